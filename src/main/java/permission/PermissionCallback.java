/*
 * A single callback, run once every requested permission has been granted.
 */
package permission;

public interface PermissionCallback {
    void onGranted();
}
