/*
 * Activity that only sets the key_biasi_frame layout as its content when created and holds no
 * state.
 */
package about.thinfilmhybridcircuit.componentdensity;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class ticalBenchNewesActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_biasi_frame);
    }
}
