/*
 * Checks that PermissionHelper asks for a missing camera permission through a fragment, calls back
 * only once the grant result reaches that fragment, and calls back at once when the permission is
 * already held.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.PermissionFragment;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void callsBackOnceTheMissingPermissionIsGrantedAndAtOnceWhenHeld() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the request
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        String[] camera = PermissionGroups.cameraPermissions;
        // A one-element array, because the lambda cannot reassign a local int.
        int[] granted = {0};

        PermissionHelper.getInstance().requestPermissions(fragment, camera, () -> granted[0]++);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, granted[0]);

        // The grant is recorded in the shadow before the result arrives, so the helper sees the
        // permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.onRequestPermissionsResult(10086, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted[0]);

        PermissionHelper.getInstance().requestPermissions(fragment, camera, () -> granted[0]++);
        assertEquals(2, granted[0]);
    }
}
