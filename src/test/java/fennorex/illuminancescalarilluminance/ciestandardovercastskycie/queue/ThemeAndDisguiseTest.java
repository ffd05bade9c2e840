/*
 * Drives three settings screens. A pick on the theme grid opens a preview whose apply button
 * stores the choice in lock_mode; the grid then marks it after a resume. The icon disguise button
 * switches the enabled launcher alias and back, recording the choice in icon_change. The settings
 * dialog either closes without effect or opens the system details page for this package.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import common.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndDisguiseTest {

    Application app;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chosenThemeIsAppliedAndCheckedOnTheGrid() {
        ActivityController<efficientOfsunsActivity> grid = Robolectric.buildActivity(efficientOfsunsActivity.class).setup();
        RecyclerView list = grid.get().findViewById(R.id.mponentdensity_);
        // layOut forces the RecyclerView to lay out and bind its rows. Without it
        // findViewHolderForAdapterPosition returns null.
        testing.LockInput.layOut(list);
        // Picking position 3 and applying in the preview stores 3 in lock_mode, so the stored
        // value equals the grid position.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent preview = shadowOf(app).getNextStartedActivity();
        HumanBodyModelhActivity previewScreen = Robolectric.buildActivity(HumanBodyModelhActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.startingcurren).performClick();
        assertEquals(3, AppPrefs.getInstance().preferences.getInt("lock_mode", 0));
        assertEquals("Change mode success", ShadowToast.getTextOfLatestToast());
        assertTrue(previewScreen.isFinishing());

        // Pause and resume make the grid read lock_mode again and rebind. After that the fourth
        // row's checkbox is checked and the first's is not.
        grid.pause().resume();
        testing.LockInput.layOut(list);
        CheckBox fourth = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.relative_cstage);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_cstage);
        assertTrue(fourth.isChecked());
        assertFalse(first.isChecked());
    }

    @Test
    public void iconDisguiseSwitchesAliasesAndBack() {
        avyIndirectLumiActivity screen = Robolectric.buildActivity(avyIndirectLumiActivity.class).setup().get();
        PackageManager pm = app.getPackageManager();
        ComponentName defaultAlias = new ComponentName(app, "ui.DefaultAlias");
        ComponentName welcome2 = new ComponentName(app, "ui.welcome2");

        // The first click enables ui.welcome2, disables ui.DefaultAlias and stores 2. The second
        // click returns both aliases to the DEFAULT state rather than an explicit ENABLED, and
        // stores 0.
        screen.findViewById(R.id.lowvoltagelampl).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(welcome2));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(defaultAlias));
        assertEquals(2, AppPrefs.getInstance().preferences.getInt("icon_change", 0));
        assertTrue(((CheckBox) screen.findViewById(R.id.oilremovalsurfa)).isChecked());

        screen.findViewById(R.id.lowvoltagelampl).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(welcome2));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(defaultAlias));
        // Reading with a default of -1 shows that 0 was actually written, not just left absent.
        assertEquals(0, AppPrefs.getInstance().preferences.getInt("icon_change", -1));
        assertFalse(((CheckBox) screen.findViewById(R.id.oilremovalsurfa)).isChecked());
    }

    @Test
    public void settingsDialogCancelsOrOpensTheAppsSettings() {
        BrightnessaActivity screen = Robolectric.buildActivity(BrightnessaActivity.class).setup().get();
        screen.findViewById(R.id.ed_downlampligh).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // This dialog button only dismisses the dialog; nothing is started. The other button at
        // 357 opens the details page for a package: URI.
        dialog.findViewById(R.id.powergood_ver).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.findViewById(R.id.ed_downlampligh).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.ocessingpdp_all).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.applock.pro.filemanager.five", settings.getData().toString());
    }
}
