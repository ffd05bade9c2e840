/*
 * Subclass that adds nothing to AtInterstitialAd; the constructor passes activity, unit id and
 * position straight through.
 */
package ads.interstitial;

import android.app.Activity;

/** The ads of AdSchedulerHub's own cache; they load and show as AtInterstitialAd does. */
public class NativeAdHolder extends AtInterstitialAd {

    public NativeAdHolder(Activity activity, String unitId, int position) {
        super(activity, unitId, position);
    }
}
