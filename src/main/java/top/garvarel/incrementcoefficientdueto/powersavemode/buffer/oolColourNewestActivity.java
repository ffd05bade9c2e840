/*
 * Activity that only shows the balsolarradiati_layout screen and adds no behaviour of its own.
 */
package top.garvarel.incrementcoefficientdueto.powersavemode.buffer;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class oolColourNewestActivity extends Activity
{

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.balsolarradiati_layout);
    }
}
