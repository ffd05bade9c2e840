/*
 * Hosts a screen that only sets its content view to the cap_view layout when created, with no
 * other logic.
 */
package inner.strayinductances.noncutoffluminaire.ah.maker;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class aSurfaceLightSoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cap_view);
    }
}
