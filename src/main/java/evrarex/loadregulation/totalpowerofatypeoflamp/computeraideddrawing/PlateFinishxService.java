/*
 * Service whose onBind returns null, so binding clients receive no interface; it has no other
 * behaviour.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PlateFinishxService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
