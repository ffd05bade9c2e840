/*
 * Broadcast receiver whose onReceive does nothing with any delivered intent, so receiving a
 * broadcast changes no state.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SunshineDuratioReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
