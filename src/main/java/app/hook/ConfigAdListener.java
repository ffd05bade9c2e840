/*
 * Minimal AdCallback that holds an AdConfig; configuring an ad just shows it.
 */
package app.hook;

import admodel.AdLoader;

/**
 * For screens that close at once: the ad is shown on its own host screen. Its events are not
 * needed here, so they keep the callback's empty defaults.
 */
public class ConfigAdListener implements adevents.AdCallback {

    public final AdConfig config;

    public ConfigAdListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void configure(AdLoader loader) {
        // show() opens the loader's host screen through launchHost instead of placing a view.
        loader.show();
    }
}
