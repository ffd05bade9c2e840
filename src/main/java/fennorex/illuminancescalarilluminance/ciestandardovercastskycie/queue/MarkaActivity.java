/*
 * A screen with a single action: the nor_bstageresin view turns off locking for every app through
 * LockInfoRepository and shows a toast, while vacuumlam closes the screen. onCreate builds
 * lockManager before any click can arrive, registers this activity as the listener on five views,
 * and writes a boolean to private preferences each time it opens.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import base.BaseActivity;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

public class MarkaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate, and onClick relies on it. Clicks cannot arrive before then, because
     * listeners are attached after it is built.
     */
    public LockInfoRepository lockManager;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.nor_bstageresin){
            // Passing false unlocks every app at once. The toast appears no matter what this call
            // does.
            lockManager.setAllSetLock(false);
            Toast.makeText(this,"Unlock all apps success!", Toast.LENGTH_SHORT).show();
        }else if (id == R.id.vacuumlam){
            finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_e);
        lockManager = new LockInfoRepository(this);

        findViewById(R.id.vacuumlam).setOnClickListener(this);
        findViewById(R.id.nor_bstageresin).setOnClickListener(this);

        // These three views share the listener, but onClick has no branch for their ids, so
        // tapping them leaves the screen unchanged.
        findViewById(R.id.pendantlampligh).setOnClickListener(this);
        findViewById(R.id.tilizationfacto).setOnClickListener(this);
        findViewById(R.id.out_masterdrawi).setOnClickListener(this);

        // commit() writes synchronously on the UI thread before onCreate returns.
        SharedPreferences.Editor localEditor = CommutatorNewesProvider.appContext.getSharedPreferences("lmluminousfluxstack", MODE_PRIVATE).edit();
        localEditor.putBoolean("buileUpPrintedB",true);
        localEditor.commit();



    }

}
