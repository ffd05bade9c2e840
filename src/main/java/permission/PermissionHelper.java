/*
 * Checks and requests Android runtime permissions. The static checks return true only when each
 * listed permission is granted. requestPermissions asks only for the permissions still denied,
 * through a fragment that must be a PermissionFragment, whose callback field it sets before
 * requesting.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import support.ActivityChecker;
import support.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static PermissionHelper instance;
    /**
     * Creates the shared instance on first use; the second null check inside the lock covers a
     * thread that was waiting for it.
     */
    public static PermissionHelper getInstance(){
        if (instance==null){
            synchronized (PermissionHelper.class){
                if (instance==null){
                    instance=new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty array counts as granted; the first denied permission returns false without
     * checking the rest.
     */
    public static boolean hasPermissions(Context context,String[] permissions){
        if (permissions!=null){
            for (String permission:permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(),permission)!= PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks READ_EXTERNAL_STORAGE alone.
     */
    public static boolean hasStoragePermission(Context context){
        String[] permissions=new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        return hasPermissions(context,permissions);
    }

    public void requestPermissions( Fragment fragment, String[] permissions, PermissionCallback callback) {
        List<String[]> permissionGroups = new ArrayList<>();
        permissionGroups.add(permissions);

        // If the fragment's activity is unavailable, this returns without calling the callback, so
        // the caller gets no answer.
        if (ActivityChecker.isUnavailable(fragment.getActivity())) {
            return;
        }

        // Below Android 6.0, permissions are granted at install, so the callback runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }

        FragmentActivity activity = fragment.getActivity();

        // Only the permissions that are not granted yet are requested
        List<String> missingPermissions = new ArrayList<>();
        for (String[] eachGroup : permissionGroups) {
            for (String eachPermission : eachGroup) {
                if (ContextCompat.checkSelfPermission(activity,eachPermission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(eachPermission);
                }
            }
        }

        // Only permissions still denied are requested, once, with code 10086 through the fragment,
        // which hands the result to the callback. With none missing, onGranted runs synchronously.
        if (missingPermissions.size() > 0) {
            ((PermissionFragment) fragment).callback = callback;
            String[] request = new String[missingPermissions.size()];
            missingPermissions.toArray(request);
            fragment.requestPermissions(request, 10086);
        } else {
            callback.onGranted();
        }
    }
}
