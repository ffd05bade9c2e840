/*
 * Chooses the first screen on launch, starts a one-off background config fetch, and finishes, so
 * it does not stay in the back stack.
 */
package main.symmetricalasymmetrical.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.AppPrefs;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;
import magin.circuitbreaker.printedboard.report.ConfigFetcher;
import ralvezo.split.bus.PrintingLiteActivity;

/**
 * The launcher's entry: a first-time user creates a pattern, others go to the main screen. The
 * remote config is fetched once per app start; when its end brings the app back here, the screen
 * already open is brought to the front rather than opened a second time.
 */
public class atStartFluorescCoder extends Activity {

    /**
     * Static, so the flag lasts as long as the process; a relaunch in the same process skips the
     * fetch.
     */
    static boolean configFetched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!configFetched) {
            configFetched = true;
            // The fetch runs on its own thread and does not hold up the choice of screen below.
            new Thread(new ConfigFetcher(getApplicationContext())).start();
        }
        Intent next;
        // is_lock defaults to true, so with no saved preference the user is sent to create a
        // pattern.
        if (AppPrefs.getInstance().prefs.getBoolean("is_lock", true)) {
            next = new Intent(this, WholeDirectLumiActivity.class);
            next.putExtra("password_create+mode", 1);
            next.putExtra("lock_package_name", getPackageName());
            next.putExtra("lock_from", "lock_from_lock_main_activity");
        } else {
            next = new Intent(this, PrintingLiteActivity.class);
        }
        // CLEAR_TOP together with SINGLE_TOP reuses an instance already on the stack and drops the
        // screens above it, instead of opening a second copy.
        next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(next);
        // Finished at once, so back does not land on this routing screen.
        finish();
    }
}
