/*
 * Checks MarkaActivity's unlock-all button. Two lock entries are inserted and locked: one for
 * another package and one under the app's own package name. One click must clear only the other
 * package, leave the app's own entry locked, and show a success toast.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.applock.pro.filemanager.five.R;

import java.util.List;

import model.app.AppEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

@RunWith(RobolectricTestRunner.class)
public class MarkaActivityTest {

    @Before
    public void startApp() {
        testing.AppProcess.start();
    }

    @Test
    public void unlockAllClearsEveryLockButThisApp() {
        LockInfoRepository repository = new LockInfoRepository(RuntimeEnvironment.getApplication());
        // The second name is the app's own package, the same one its settings URI uses, and so is
        // the entry the button keeps locked.
        repository.insertLockInfos(List.of(new AppEntry("com.example.a", false, false), new AppEntry("com.applock.pro.filemanager.five", false, false)));
        repository.setPackageSetLock("com.example.a", true);
        repository.setPackageSetLock("com.applock.pro.filemanager.five", true);

        MarkaActivity activity = Robolectric.buildActivity(MarkaActivity.class).setup().get();
        activity.findViewById(R.id.nor_bstageresin).performClick();

        assertFalse(repository.isPackageLocked("com.example.a"));
        assertTrue(repository.isPackageLocked("com.applock.pro.filemanager.five"));
        assertEquals("Unlock all apps success!", ShadowToast.getTextOfLatestToast());
    }
}
