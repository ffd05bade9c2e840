/*
 * A plain mutable holder with no logic of its own; the comment below lists which table column each
 * flag maps to.
 */
package model.app;

import android.content.pm.ApplicationInfo;

/**
 * One launcher app as stored in lock_info_table: id is the row id, locked is islock,
 * hidden is isfaviter, system is issystem, setLock is issetlock.
 */
public class AppEntry {

    public long id;
    public String packageName;
    public String label;
    public boolean locked;
    public boolean hidden;
    public boolean system;
    public boolean setLock;
    public ApplicationInfo appInfo;

    public AppEntry() {
    }

    /**
     * Leaves id at 0, label and appInfo null, and system and setLock false.
     */
    public AppEntry(String packageName, boolean locked, boolean hidden) {
        this.packageName = packageName;
        this.locked = locked;
        this.hidden = hidden;
    }
}
