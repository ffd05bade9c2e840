/*
 * Holds reusable arrays of Android permission names for storage, write-only storage and camera
 * requests, plus a non-final pendingPermissions array that starts empty.
 */
package permission;

import android.Manifest;

public class PermissionGroups {
    /**
     * 存储空间权限
     */
    public static final String[] storagePermissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 存储空间写权限
     */
    public static final String[] writeStoragePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 相机权限
     */
    public static final String[] cameraPermissions = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * Unlike the other arrays, this one is not final and can be reassigned.
     */
    public static String[] pendingPermissions = new String[] {
    };
}
