/*
 * Implements an ad callback whose loaded, failed, impression, clicked and closed hooks do nothing.
 * Only configure acts: it tags the given loader and shows it on the activity captured at
 * construction.
 */
package app.hook;

import android.app.Activity;

public class AdEventListener implements adevents.AdCallback {

    public final Activity activity;

    public AdEventListener(AdConfig controller, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void configure(admodel.AdLoader config) {
        config.setTag("fooModEir");
        config.show(activity);
    }
}
