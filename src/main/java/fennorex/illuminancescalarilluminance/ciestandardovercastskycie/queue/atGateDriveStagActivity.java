/*
 * Shows the minousintensity layout and nothing else, with no listeners, state or extras read.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class atGateDriveStagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minousintensity);
    }

}
