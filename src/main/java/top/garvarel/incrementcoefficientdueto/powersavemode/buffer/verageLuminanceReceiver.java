/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it is ignored.
 */
package top.garvarel.incrementcoefficientdueto.powersavemode.buffer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class verageLuminanceReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
