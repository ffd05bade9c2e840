/*
 * A screen that passes straight through: it tries to load and show an ad, then closes at once.
 * onCreate initializes AdSessionCodec, logs an entry event, and asks DelayedActionManager for an
 * AdLoader. With a loader, it loads and shows through an AdSession that uses ConfigAdListener.
 * Without one, it logs a different event and tells the listener to skip. Either branch then
 * schedules a delayed check. The activity finishes and afterwards sets a boolean in private
 * preferences.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.hook.AdConfig;
import app.hook.ConfigAdListener;

import ad.AdLoadObserver;
import ad.AdSession;

import app.analytics.EventLogger;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import fast.downlight.gatedrivestage.indirectlighting.header.DelayedActionManager;

import storage.AdSessionCodec;

import admodel.AdLoader;

import base.BaseActivity;

import java.util.Scanner;

public class TXpActivity extends BaseActivity {

    public long n=86;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (n>184){
            Scanner scanner = new Scanner(System.in);
            int a = scanner.nextInt();
            int b = scanner.nextInt();
            int c = scanner.nextInt();

                boolean isTriangle =
                        (a * a) + (b * b) == (c * c) ||
                                (a * a) + (c * c) == (b * b) ||
                                (a * a) == (b * b) + (c * c);

                if (isTriangle) {
                    System.out.println("yes");
                } else {
                    System.out.println("no a triangle");
                }
        }

        setContentView(R.layout.havy_capacitor);
        AdConfig adConfig=new AdConfig();
        AdSession session=new AdSession(this);
        session.listener=new ConfigAdListener(adConfig);
        // Any exception from initialization or loading ends up in the catch. The catch only skips
        // and schedules no delayed check.
        try {

            AdSessionCodec.initialize(this);

            // Each path logs its own code, so logs show which ran: 3246 on entry, 5761 when a
            // loader exists, 3118 when none does.
            EventLogger.logEvent(session.context,"3246");
            AdLoader adLoader=DelayedActionManager.getInstance().resolveProvider(session.context);
            if(adLoader!=null) {
                EventLogger.logEvent(session.context,"5761");
                adLoader.load(new AdLoadObserver(session));
                if(session.listener!=null)
                {
                    session.listener.show(adLoader);
                }

                // 15 when a loader was found, 0 in the other branch. The tag is the same.
                DelayedActionManager.getInstance().scheduleDelayedCheck(session.context,15,"");
            }
            else
            {
                EventLogger.logEvent(session.context,"3118");
                if(session.listener!=null)
                {
                    session.listener.skip();
                }
                DelayedActionManager.getInstance().scheduleDelayedCheck(session.context,0,"");

            }

        }catch (Exception e){
            if(session.listener!=null)
            {
                session.listener.skip();
            }
        }
        // finish() only requests closing. The rest of onCreate still runs, so the preference write
        // below takes place.
        finish();
        Context ctx= CommutatorNewesProvider.appContext;

        SharedPreferences.Editor localEditor = ctx.getSharedPreferences("stpolyimidefilm", MODE_PRIVATE).edit();
        localEditor.putBoolean("breakAwayPlanel",false);
        localEditor.commit();
    }

}
