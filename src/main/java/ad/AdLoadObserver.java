/*
 * Forwards an ad loader's events to the AdCallback of the AdSession it was built with.
 * session.listener is read again at every event, so a callback set after this observer was made
 * still receives the events that follow.
 */
package ad;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;

/** Hands a loader's events on to its session's callback. */
public class AdLoadObserver extends AdListener {

    public final AdSession session;

    public AdLoadObserver(AdSession session) {
        this.session = session;
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
        // Each event is dropped while the session has no callback set.
        if (session.listener != null) {
            session.listener.onAdLoaded();
        }
    }

    @Override
    public void onError(AdErrorInfo error) {
        if (session.listener != null) {
            session.listener.onAdFailed();
        }
    }

    @Override
    public void onAdShowFailed(AdErrorInfo error) {
        // A failed show reaches the callback as onAdFailed, the same as a failed load, because
        // AdListener also routes load failures to onError.
        onError(error);
    }

    @Override
    public void onAdShown() {
        if (session.listener != null) {
            session.listener.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (session.listener != null) {
            session.listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (session.listener != null) {
            session.listener.onAdClosed();
        }
    }
}
