/*
 * Lists a screen's ad events, all empty by default, plus the one required step, configure. show
 * delegates to configure.
 */
package adevents;

import admodel.AdLoader;

/** What a screen does with the ad it was handed. */
public interface AdCallback {

    default void onAdLoaded() {
    }

    default void onAdFailed() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    /** Prepares the ad and shows it. */
    void configure(AdLoader loader);

    /**
     * Unless overridden, showing an ad is exactly configuring it.
     */
    default void show(AdLoader loader) {
        configure(loader);
    }

    /** There is no ad to show this time. */
    default void skip() {
    }
}
