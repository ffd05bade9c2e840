/*
 * BroadcastReceiver whose onReceive is empty, so any broadcast delivered to it triggers no work.
 */
package quaratro.subnet.damping.chroma.roadlighting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class iffanyLampLightReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are received but ignored.
    }
}
