package app.hook;

import admodel.AdLoader;

/**
 * For screens that close at once: the ad is shown on its own host screen. Its events are not
 * needed here.
 */
public class ConfigAdListener implements adevents.AdCallback {

    public final AdConfig config;

    public ConfigAdListener(AdConfig config) {
        this.config = config;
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
    public void configure(AdLoader loader) {
        loader.show();
    }
}
