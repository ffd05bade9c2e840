/*
 * Covers first start and password creation. launch resolves the app's launcher entry, runs
 * atStartFluorescCoder with that intent, and returns whatever screen it started. That is the setup
 * screen while no lock_pwd is stored, and PrintingLiteActivity afterwards. The pattern and PIN
 * tests drive WholeDirectLumiActivity and read the saved password and flags back from AppPrefs.
 * The last test checks that LockSettingsActivity shows the pattern or number panel according to
 * unlock_mode.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LockInput.drawPattern;
import static testing.LockInput.pin;
import static testing.LockInput.tapKeys;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.applock.pro.filemanager.five.R;

import common.AppPrefs;
import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;
import main.symmetricalasymmetrical.control.atStartFluorescCoder;
import ralvezo.split.bus.PrintingLiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockCoreTest {

    Application app;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does and returns the screen it opens. */
    Intent launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(main, 0);
        // Without an icon disguise, the launcher entry must be the default alias.
        // ThemeAndDisguiseTest switches exactly this alias.
        assertEquals("ui.DefaultAlias", entry.activityInfo.name);
        Robolectric.buildActivity(atStartFluorescCoder.class, main).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartCreatesAPatternThenOpensTheMainScreen() {
        Intent first = launch();
        assertEquals(WholeDirectLumiActivity.class.getName(), first.getComponent().getClassName());
        WholeDirectLumiActivity setup = Robolectric.buildActivity(WholeDirectLumiActivity.class, first).setup().get();

        // Three dots are refused with a toast, so a pattern needs at least four. The dots 0,1,2,5
        // drawn twice, first to enter and then to confirm, are saved as "0125", their indices
        // joined in drawing order.
        drawPattern(setup.imageView, setup.tileViews, 0, 1, 2);
        assertEquals("Please be longer than four", ShadowToast.getTextOfLatestToast());
        drawPattern(setup.imageView, setup.tileViews, 0, 1, 2, 5);
        drawPattern(setup.imageView, setup.tileViews, 0, 1, 2, 5);

        assertEquals("0125", AppPrefs.getInstance().prefs.getString("lock_pwd", ""));
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("app_lock_state", false));
        // Confirming starts elvinConnectionService, opens PrintingLiteActivity and finishes the
        // setup screen, in that queue order.
        assertEquals(elvinConnectionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(PrintingLiteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());

        Intent again = launch();
        assertEquals(PrintingLiteActivity.class.getName(), again.getComponent().getClassName());
        // When the config fetch's lamp screens bring the app back here, the open screen is reused.
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // also carries.
        assertEquals(reuse, again.getFlags() & reuse);
    }

    @Test
    public void pinIsEnteredTwiceAndSaved() {
        // The extra key contains a plus sign and must match exactly. Mode 2 gives the PIN keypad.
        Intent intent = new Intent(app, WholeDirectLumiActivity.class).putExtra("password_create+mode", 2).putExtra("lock_from", "lock_from_finish");
        WholeDirectLumiActivity setup = Robolectric.buildActivity(WholeDirectLumiActivity.class, intent).setup().get();
        // The first entry is taken as the new PIN and the second as its confirmation. A match
        // saves the six digits and sets unlock_mode, so later unlocks use the keypad.
        tapKeys(setup.rv, pin("123450"));
        tapKeys(setup.rv, pin("123450"));
        assertEquals("123450", AppPrefs.getInstance().prefs.getString("lock_pwd", ""));
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false));
    }

    @Test
    public void unlockTypeScreenShowsTheActiveModesOptionsAndOpensPinCreation() {
        LockSettingsActivity settings = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        // Fresh prefs lack unlock_mode, which reads as false, so only the pattern panel shows.
        assertEquals(View.VISIBLE, settings.patternSettingsView.getVisibility());
        assertEquals(View.GONE, settings.numberSettingsView.getVisibility());
        settings.findViewById(R.id.ld_freewheeldio).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(WholeDirectLumiActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(2, create.getIntExtra("password_create+mode", 0));

        // unlock_mode is read when the activity is set up, so a new instance is needed to see the
        // number panel.
        AppPrefs.getInstance().prefs.edit().putBoolean("unlock_mode", true).commit();
        LockSettingsActivity numberMode = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, numberMode.numberSettingsView.getVisibility());
        assertEquals(View.GONE, numberMode.patternSettingsView.getVisibility());
    }
}
