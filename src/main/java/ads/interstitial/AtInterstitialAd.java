/*
 * Wraps one ATInterstitial ad unit behind the AdLoader contract. loadAd creates the SDK object and
 * attaches a listener. That listener forwards load, show, click, close and failure callbacks to
 * the AdListener given to setListener, and logs analytics keys built from position and scene. show
 * displays only while isReady holds, which needs a successful load within the age limit; otherwise
 * it reports failure code "369" and asks PageQueueLoader to prefetch. launchHost hands this loader
 * and its scene to eactivePowerEasActivity through static weak references and starts that
 * activity. Set the listener and scene before loading or showing, because the callbacks read them
 * when they fire.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;
import app.analytics.EventLogger;
import app.lock.LockMonitor;
import fast.downlight.gatedrivestage.indirectlighting.header.DelayedActionManager;
import storage.AdSessionCodec;
import storage.ConfigReader;
import uniformityratioofilluminance.damping.neontubing.ratioofglazingtofloorarea.eactivePowerEasActivity;

public class AtInterstitialAd extends AdLoader {
    /**
     * Used to create the SDK object and to log events and read or write ConfigReader values; if it
     * is null, isReady is always false.
     */
    public final Activity activity;
    public ATInterstitial interstitial;
    public final int position;
    public String scene;
    public String unitId;
    public AdListener listener;
    /**
     * Wall-clock millis of the last successful load, and zero until onInterstitialAdLoaded runs.
     * With zero, the elapsed time is far above the limit, so isReady stays false.
     */
    public long loadTime;

    public AtInterstitialAd(Activity activity, String str, int i) {
        this.activity = activity;
        this.unitId = str;
        this.position = i;
    }

    // A loaded ad is treated as stale after 58 minutes.
    @Override
    public boolean isReady() {
        // The limit is 3,480,000 ms. An ad loaded at time t still passes at t plus 57 minutes, but
        // fails at t plus 58 minutes because the difference is no longer strictly less than the
        // limit.
        return this.activity != null && this.interstitial != null && this.interstitial.isAdReady() && System.currentTimeMillis() - this.loadTime < TimeUnit.MINUTES.toMillis(58);
    }

    @Override
    public void release() {
        if (this.interstitial != null) {
            // With the reference gone, isReady returns false, so show takes the failure path until
            // loadAd runs again.
            this.interstitial = null;
        }
    }

    @Override
    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public void setScene(String str) {
        this.scene = str;
    }

    @Override
    public void show(Activity activity2) {
        // Shows on the activity passed in, not on the stored one.
        if (isReady()) {
            this.interstitial.show(activity2);
            return;
        }
        AdErrorInfo adErrorInfo = new AdErrorInfo();
        adErrorInfo.errorCode = "369";
        if (this.listener != null) {
            this.listener.onAdShowFailed(adErrorInfo);
        }
        // A failed show still asks for a prefetch so another ad can be queued. The key is
        // "2311_<position>_<scene>", and a null scene is appended as the text "null".
        PageQueueLoader.getInstance().prefetch(this.activity);
        EventLogger.logEvent(this.activity, new StringBuilder("2311_").append(this.position).append("_").append(this.scene).toString());
    }

    @Override
    public void launchHost() {
        Context context = this.activity;
        String str = this.scene;
        WeakReference<AdLoader> previousCallback = eactivePowerEasActivity.pendingCallback;
        try {
            // reset runs before the new pending references are assigned, so whatever it clears
            // cannot wipe the values set on the next two lines.
            eactivePowerEasActivity.reset();
            // Weak references keep the static fields from holding this loader or the scene string
            // alive once nothing else does.
            eactivePowerEasActivity.pendingCallback = new WeakReference<>(this);
            eactivePowerEasActivity.pendingValue = new WeakReference<>(str);
            EventLogger.logEvent(context, "9309");
            Intent intent = new Intent(context, eactivePowerEasActivity.class);
            // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP reuses an existing
            // instance of the activity in its task and finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Any exception from the launch is swallowed, which leaves the pending references set
            // with no callback or log of the failure.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void loadAd(){

        com.anythink.interstitial.api.ATInterstitialListener iSListener = new com.anythink.interstitial.api.ATInterstitialListener() {
            @Override
            public void onInterstitialAdClicked(ATAdInfo ATAdInfo) {
                if (AtInterstitialAd.this.listener != null) {
                    AtInterstitialAd.this.listener.onAdClicked();
                }
                EventLogger.logEvent(AtInterstitialAd.this.activity,new StringBuilder("8644_").append(AtInterstitialAd.this.position).append("_").append(AtInterstitialAd.this.scene).toString());
                // Click events also log LockMonitor's retryCount together with
                // DelayedActionManager's state under the "7748_" key.
                int count = LockMonitor.getInstance(AtInterstitialAd.this.activity).retryCount;
                EventLogger.logEvent(AtInterstitialAd.this.activity, "7748_" + count + "_" + DelayedActionManager.getInstance().state);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // If adError is null, errorCode keeps the AdErrorInfo default, and that value is what
                // goes into the "3208_" key.
                AdErrorInfo adErrorInfo = new AdErrorInfo();
                if (adError != null) {
                    adErrorInfo.errorCode = adError.getCode();
                    adError.getDesc();
                }
                if (AtInterstitialAd.this.listener != null) {
                    AtInterstitialAd.this.listener.onAdLoadFailed(adErrorInfo);
                }
                EventLogger.logEvent(AtInterstitialAd.this.activity, new StringBuilder("3208_").append(AtInterstitialAd.this.position).append("_").append(adErrorInfo.errorCode).toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                // loadTime is stamped before the listener is notified, so an onAdLoaded handler
                // that calls isReady or show right away already sees a fresh ad.
                AtInterstitialAd.this.loadTime = System.currentTimeMillis();
                if (AtInterstitialAd.this.listener != null) {
                    AtInterstitialAd.this.listener.onAdLoaded(AtInterstitialAd.this);
                }
                EventLogger.logEvent(AtInterstitialAd.this.activity, new StringBuilder("1953_").append(AtInterstitialAd.this.position).toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo ATAdInfo) {
                if (AtInterstitialAd.this.listener != null) {
                    AtInterstitialAd.this.listener.onAdShown();
                }

                // For scene "cabNvb", the show time is stored under "rubSkc", and "endNic" is
                // rewritten as "<now>:<count+1>". For example, if parseCount reads 2 from the old
                // value, the new value ends in ":3".
                if (TextUtils.equals("cabNvb", AtInterstitialAd.this.scene)) {
                    ConfigReader.put(AtInterstitialAd.this.activity, "rubSkc", System.currentTimeMillis());
                    String existingValue = (String) ConfigReader.get(AtInterstitialAd.this.activity, "endNic", "");
                    ConfigReader.put(AtInterstitialAd.this.activity, "endNic", AdSessionCodec.now() + ":" + (AdSessionCodec.parseCount(existingValue) + 1));
                }
                // For scene "welWrrCac", only the "barDpwRep" counter is bumped, in the same
                // "<now>:<count+1>" form, and no timestamp key is written.
                if (TextUtils.equals("welWrrCac", AtInterstitialAd.this.scene)) {
                    String existingValue2 = (String) ConfigReader.get(AtInterstitialAd.this.activity, "barDpwRep", "");
                    ConfigReader.put(AtInterstitialAd.this.activity, "barDpwRep", AdSessionCodec.now() + ":" + (AdSessionCodec.parseCount(existingValue2) + 1));
                }
                EventLogger.logEvent(AtInterstitialAd.this.activity, new StringBuilder("9986_").append(AtInterstitialAd.this.position).append("_").append(AtInterstitialAd.this.scene).toString());
                int count = LockMonitor.getInstance(AtInterstitialAd.this.activity).retryCount;
                EventLogger.logEvent(AtInterstitialAd.this.activity, "815_" + count + "_" + DelayedActionManager.getInstance().state);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo ATAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo ATAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo ATAdInfo) {
                if (AtInterstitialAd.this.listener != null) {
                    AtInterstitialAd.this.listener.onAdClosed();
                }
                // Closing an ad asks for a prefetch so the next ad is requested.
                PageQueueLoader.getInstance().prefetch(AtInterstitialAd.this.activity);
            }
        };
        // Each call replaces any earlier SDK object. The listener is attached before load() so no
        // callback is missed.
        interstitial = new ATInterstitial(activity, unitId);
        interstitial.setAdListener(iSListener);
        interstitial.load();

        // The "3431_<position>" key is logged when the load is requested, before it succeeds or
        // fails.
        EventLogger.logEvent(activity, new StringBuilder("3431_").append(position).toString());

    }
}
