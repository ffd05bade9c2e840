package model.app;

import android.content.pm.ApplicationInfo;

/**
 * One launcher app as stored in lock_info_table: totalSize is the row id, checked is islock,
 * hidden is isfaviter, selectable is issystem, cached is issetlock.
 */
public class AppEntry {

    public long totalSize;
    public String packageName;
    public String label;
    public boolean checked;
    public boolean hidden;
    public boolean selectable;
    public boolean cached;
    public ApplicationInfo appInfo;

    public AppEntry() {
    }

    public AppEntry(String packageName, boolean checked, boolean hidden) {
        this.packageName = packageName;
        this.checked = checked;
        this.hidden = hidden;
    }
}
