/*
 * Runs the app-list sync in place. It builds an olourAppearanceService by hand, gives it the
 * fragment's package manager and lock manager, and calls onHandleIntent with a null intent. Then
 * it queries every row and hands the rows to the fragment's handler.
 */
package lock;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.olourAppearanceService;
import inner.strayinductances.noncutoffluminaire.ah.maker.nductanceRefferFragment;

/**
 * Brings lock_info_table up to date with the launcher apps, as the app-list service does, then
 * hands every row to the fragment's handler.
 */
public class LoadAppsTask implements Runnable {

    public final nductanceRefferFragment fragment;

    public LoadAppsTask(nductanceRefferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        olourAppearanceService sync = new olourAppearanceService();
        sync.packageManager = fragment.lockManager.packageManager;
        sync.database = fragment.lockManager;
        // Called directly rather than started as a service, so the sync runs on this Runnable's
        // thread and finishes before the query.
        sync.onHandleIntent(null);
        // Runs after the sync so the handler gets the updated rows.
        fragment.lockManager.queryAllLockInfo(fragment.handler);
    }
}
