/*
 * A headless fragment that receives the permission result for its activity and runs the stored
 * callback once every asked permission is held.
 */
package support;

import androidx.fragment.app.Fragment;

import permission.PermissionCallback;
import permission.PermissionHelper;

/** Asks for permissions on its activity's behalf and calls back once all of them are granted. */
public class PermissionFragment extends Fragment {

    public PermissionCallback callback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permissions through PermissionHelper rather than reading grantResults. When
        // any permission is still denied, the callback stays in place.
        if (callback != null && getContext() != null && PermissionHelper.hasPermissions(getContext(), permissions)) {
            PermissionCallback granted = callback;
            // Cleared before the call, so a repeated result cannot run it twice.
            callback = null;
            granted.onGranted();
        }
    }
}
