/*
 * A guard to check before touching an activity's UI or starting anything from it.
 */
package support;

import android.app.Activity;

public class ActivityChecker {

    /** True when there is no activity to ask from, or it is closing. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
