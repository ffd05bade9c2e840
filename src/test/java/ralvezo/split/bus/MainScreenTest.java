/*
 * Drives the main activity under Robolectric: the app-list tab, locking apps once the overlay and
 * usage-access grants are in, the reload after usage access, unlock-all, and the settings tab
 * whose toggles land in AppPrefs. setUp starts the app's content provider, installs two launcher
 * apps and only then builds PrintingLiteActivity, so its list holds exactly Mail and Chat. shown()
 * finds the tab on screen, appList() waits for its rows and lays them out, and row() picks a row
 * by its label.
 */
package ralvezo.split.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.util.concurrent.TimeUnit;

import common.AppPrefs;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.ReferenceSurfacActivity;
import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.AppListSyncTest;
import inner.strayinductances.noncutoffluminaire.ah.maker.nductanceRefferFragment;
import quaratro.subnet.damping.chroma.roadlighting.LuminanceDetailFragment;
import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Application app;
    PrintingLiteActivity main;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built, since Robolectric does not start the app's
        // content provider by itself.
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        AppListSyncTest.installLauncherApp("com.example.mail", "Mail");
        AppListSyncTest.installLauncherApp("com.example.chat", "Chat");
        main = Robolectric.buildActivity(PrintingLiteActivity.class).setup().get();
    }

    Fragment shown() {
        // The host fragment under R.id.mirroring keeps the visible tab as its child manager's
        // primary navigation fragment, so this returns whichever tab the bottom bar last selected.
        return main.getSupportFragmentManager().findFragmentById(R.id.mirroring).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    RecyclerView appList() throws Exception {
        nductanceRefferFragment apps = (nductanceRefferFragment) shown();
        // Polls for up to 10 seconds, draining the main looper and sleeping 10 ms a turn, until
        // the adapter holds at least two items; on timeout it returns anyway and the later counts
        // fail.
        long end = System.currentTimeMillis() + 10000;
        while ((apps.adapter.items == null || apps.adapter.items.size() < 2) && System.currentTimeMillis() < end) {
            testing.LockInput.idle();
            Thread.sleep(10);
        }
        return testing.LockInput.layOut(apps.appList);
    }

    View row(RecyclerView list, String label) {
        // Only attached children are searched, so the list must be laid out after any change; a
        // missing label throws an AssertionError carrying that label.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.ft_lineregulati)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void appListLocksATappedAppOnceBothPermissionsAreGranted() throws Exception {
        assertTrue(shown() instanceof nductanceRefferFragment);
        RecyclerView list = appList();
        assertEquals(2, list.getAdapter().getItemCount());

        // Neither permission is held yet, so the tap opens a dialog and Mail stays unlocked.
        row(list, "Mail").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(new LockInfoRepository(app).isPackageLocked("com.example.mail"));

        // The permission screens hand back no data.
        nductanceRefferFragment appsTab = (nductanceRefferFragment) shown();
        // Each grant is set in the shadow before its result is delivered, because the result
        // carries no data and the fragment must find the permission held; after this first grant
        // alone it only asks for another tap.
        ShadowSettings.setCanDrawOverlays(true);
        appsTab.onActivityResult(3262, Activity.RESULT_CANCELED, null);
        assertEquals("Authorization succeeded,please click again.", ShadowToast.getTextOfLatestToast());
        // With usage access also allowed, this second result locks Mail with no further tap, as
        // the repository check below shows.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        appsTab.onActivityResult(5431, Activity.RESULT_CANCELED, null);
        // Laying out again rebinds the rows, so Mail's checkbox shows the new lock.
        testing.LockInput.layOut(list);
        assertTrue(new LockInfoRepository(app).isPackageLocked("com.example.mail"));
        assertTrue(((CheckBox) row(list, "Mail").findViewById(R.id.logicsimulation)).isChecked());
        row(list, "Chat").performClick();
        assertTrue(new LockInfoRepository(app).isPackageLocked("com.example.chat"));

        // Usage access granted: the list is loaded again onto the one shown.
        appsTab.onActivityResult(1324, Activity.RESULT_OK, new Intent());
        // Shutting the executor down and waiting lets the background reload finish before idle()
        // delivers its result to the list.
        appsTab.executor.shutdown();
        assertTrue(appsTab.executor.awaitTermination(10, TimeUnit.SECONDS));
        testing.LockInput.idle();
        testing.LockInput.layOut(list);
        // The reload replaces the rows instead of adding to them, and Mail keeps its lock; row()
        // throws if Chat is gone, so that call alone is the check.
        assertEquals(2, list.getChildCount());
        assertTrue(((CheckBox) row(list, "Mail").findViewById(R.id.logicsimulation)).isChecked());
        row(list, "Chat");

        View apps = shown().getView();
        apps.findViewById(R.id.eneraldiffusedl).performClick();
        assertEquals("Unlock all apps success!", ShadowToast.getTextOfLatestToast());
        assertFalse(new LockInfoRepository(app).isPackageLocked("com.example.mail"));
        apps.findViewById(R.id.ircitsimulation).performClick();
        assertEquals(ReferenceSurfacActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomBarOpensSettingsWhoseTogglesAreStored() {
        main.findViewById(R.id.navigation_dashboard).performClick();
        testing.LockInput.idle();
        assertTrue(shown() instanceof LuminanceDetailFragment);
        View settings = shown().getView();

        // pattern_vibrate starts false and pattern_line_visible true, so each tap flips one of
        // them and the box follows the stored value.
        settings.findViewById(R.id.newest_utilizat).performClick();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("pattern_vibrate", false));
        settings.findViewById(R.id.tlosscoefficien).performClick();
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("pattern_line_visible", true));
        assertFalse(((CheckBox) settings.findViewById(R.id.costmetrix_l)).isChecked());
        // Opens the popup; its diffusere row sets lock_auto_screen_time, while the tab's own
        // lockAutoScreenBox stays unchecked until the popup's eofcompensation row sets
        // lock_auto_screen.
        settings.findViewById(R.id.eofcompensation).performClick();
        View popup = ((LuminanceDetailFragment) shown()).popupWindow.getContentView();
        popup.findViewById(R.id.diffusere).performClick();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("lock_auto_screen_time", false));
        assertTrue(((CheckBox) popup.findViewById(R.id.fast_spotlampli)).isChecked());
        CheckBox tabBox = ((LuminanceDetailFragment) shown()).lockAutoScreenBox;
        assertFalse(tabBox.isChecked());
        popup.findViewById(R.id.eofcompensation).performClick();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("lock_auto_screen", false));
        assertTrue(tabBox.isChecked());

        main.findViewById(R.id.navigation_home).performClick();
        testing.LockInput.idle();
        assertTrue(shown() instanceof nductanceRefferFragment);
        // Tapping the settings tab twice still leaves a single back-stack entry, so reselecting
        // the current tab pushes nothing.
        main.findViewById(R.id.navigation_dashboard).performClick();
        main.findViewById(R.id.navigation_dashboard).performClick();
        testing.LockInput.idle();
        assertEquals(1, main.getSupportFragmentManager().findFragmentById(R.id.mirroring).getChildFragmentManager().getBackStackEntryCount());
    }
}
