/*
 * Lazily created process-wide singleton holding a retry counter.
 */
package app.lock;

import android.content.Context;

/** Shared lock state that ad events are tagged with. */
public class LockMonitor {

    private static LockMonitor instance;

    public int retryCount;

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static synchronized LockMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new LockMonitor();
        }
        return instance;
    }
}
