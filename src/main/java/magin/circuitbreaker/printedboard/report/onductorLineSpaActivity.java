package magin.circuitbreaker.printedboard.report;

import android.app.Activity;
import android.os.Bundle;

import com.applock.pro.filemanager.five.R;

public class onductorLineSpaActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iffuseskyradiat_layout);
    }
}
