/*
 * A lock-screen style page that may show an ad on open and sends a relock broadcast on leaving.
 * onCreate reads a threshold through ConfigReader and draws a random number from 0 to 99. An ad is
 * tried only when the draw is below the threshold. If DelayedActionManager supplies an AdLoader,
 * it is loaded and shown through an AdSession. If there is no loader, or the draw misses, the
 * session's listener is told to skip. Tapping indirectlumina or pressing back broadcasts
 * RELOCK_ACTION with the current time. When lockFrom is 0 it also opens PrintingLiteActivity
 * before finishing.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import ralvezo.split.bus.PrintingLiteActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.hook.AdConfig;
import app.hook.AdEventListener;

import ad.AdLoadObserver;
import ad.AdSession;

import about.noloadcurrent.epoxyglasssubstrate.luminaire.transferfunction.ActivityLifecycleTracker;

import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import fast.downlight.gatedrivestage.indirectlighting.header.DelayedActionManager;

import storage.ConfigReader;

import java.util.Random;

import admodel.AdLoader;

import base.BaseActivity;

public class InductanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate from the "lock_from" extra, which defaults to 0. Only the value 0 selects
     * the extra steps in onBackPressed.
     */
    public int lockFrom;
    public Intent relockIntent;

    @Override
    public void onBackPressed() {
        // Every back press broadcasts this action with the time it happened, whatever lockFrom
        // holds.
        Intent relockBroadcast = new Intent("RELOCK_ACTION");
        relockBroadcast.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
        // lockFrom 0 also covers a launch without the "lock_from" extra. Only this case opens
        // PrintingLiteActivity, adds a package name to the broadcast and sets relockIntent. For
        // any other value relockIntent keeps its previous value.
        if (lockFrom==0) {
            startActivity(new Intent(InductanceActivity.this, PrintingLiteActivity.class));
            relockBroadcast.putExtra("LOCK_SERVICE_LASTAPP", "com.applock.pro.filemanager.five");
            relockIntent =  relockBroadcast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        sendBroadcast(relockBroadcast);
        finish();

        if (relockIntent!=null){
            relockIntent.putExtra("marblelamplight", 1046850560.00f);
        }
    }

    @Override
    public void onClick(View v) {
        // The close view goes through the same path as the back key, so both send the broadcast.
        if (v.getId() == R.id.indirectlumina) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.oneshots_origin);
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        SharedPreferences.Editor localEditor = CommutatorNewesProvider.appContext.getSharedPreferences("etailrealestatecache", MODE_PRIVATE).edit();
        localEditor.putInt("copolymer", 9967);
        localEditor.commit();

        // A missing extra gives 0, which makes a later back press take the lockFrom == 0 branch.
        lockFrom = getIntent().getIntExtra("lock_from", 0);
        getIntent().getStringExtra("lock_package_name");
        getIntent().getStringExtra("lock_from_finish");

        this.findViewById(R.id.indirectlumina).setOnClickListener(this);

        AdConfig adConfig=new AdConfig();
        AdSession session=new AdSession(this);

        session.listener=new AdEventListener(adConfig,this);

        // The result is used as a percentage. nextInt(100) returns 0 to 99, so the ad path runs
        // when the draw is below the threshold. For example, 30 lets draws 0 to 29 pass, which is
        // 30 times in 100. A value of 0 or less never passes, and 100 or more always does.
        int read= (int)ConfigReader.read(this,"",0);
        int i=new Random().nextInt(100);
        if(i<read)
        {
            AdLoader adLoader=DelayedActionManager.getInstance().resolveProvider(this);
            if(adLoader!=null) {
                // Clears the static ActivityLifecycleTracker flag before the load starts. Nothing
                // in this class sets it back.
                ActivityLifecycleTracker.enabled = false;
                adLoader.load(new AdLoadObserver(session));
                if(session.listener!=null)
                {
                    session.listener.show(adLoader);
                }
                // When a loader exists, the check is scheduled with 10. Without one it is
                // scheduled with 0. Both calls use the same tag.
                DelayedActionManager.getInstance().scheduleDelayedCheck(this,10,"fooModEir");
            }
            else
            {
                DelayedActionManager.getInstance().scheduleDelayedCheck(this,0,"fooModEir");
                if(session.listener!=null)
                {
                    session.listener.skip();
                }
            }

        }
        else
        {
            // When the draw misses, the listener skips and no delayed check is scheduled, unlike
            // the branch without a loader.
            if(session.listener!=null)
            {
                session.listener.skip();
            }
        }

    }

}
