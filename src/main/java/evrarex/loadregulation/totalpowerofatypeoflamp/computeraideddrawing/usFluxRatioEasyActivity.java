/*
 * Activity that only sets the busbar_about_layout layout as its content when created and keeps no
 * state of its own.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class usFluxRatioEasyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.busbar_about_layout);
    }
}
