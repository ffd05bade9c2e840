/*
 * A host screen for showing an ad. A caller stores the ad and scene in the static weak references
 * and starts this activity. The activity takes both, clears them, and stays open only while the ad
 * is showing.
 */
package uniformityratioofilluminance.damping.neontubing.ratioofglazingtofloorarea;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;

/** Shows the ad handed to it through pendingCallback and closes with it. */
public class eactivePowerEasActivity extends Activity {

    /**
     * Weak references, so an ad that nobody else holds can be collected before this screen starts;
     * the screen then just closes.
     */
    public static WeakReference<AdLoader> pendingCallback;
    public static WeakReference<String> pendingValue;

    public static void reset() {
        pendingCallback = null;
        pendingValue = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLoader ad = pendingCallback == null ? null : pendingCallback.get();
        String scene = pendingValue == null ? null : pendingValue.get();
        // Cleared before use, so a later launch cannot pick up the same ad again.
        reset();
        if (ad == null) {
            finish();
            return;
        }
        ad.setScene(scene);
        // Both the close path and the show-failure path finish the screen, so it does not outlive
        // the ad.
        ad.setListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdShowFailed(AdErrorInfo error) {
                finish();
            }
        });
        ad.show(this);
    }
}
