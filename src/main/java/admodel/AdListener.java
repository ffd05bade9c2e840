/*
 * Base listener for an ad's events; every method is empty, so subclasses override only the events
 * they handle.
 */
package admodel;

/** An ad's events; each does nothing unless overridden. A failed load is an error. */
public abstract class AdListener {

    public void onAdLoaded(AdLoader ad) {
    }

    public void onAdLoadFailed(AdErrorInfo error) {
        // A load failure goes to onError, so overriding onError alone also covers failed loads.
        onError(error);
    }

    public void onError(AdErrorInfo error) {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(AdErrorInfo error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
