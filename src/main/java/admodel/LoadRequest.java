/*
 * Plain holder of the two values passed along while a waterfall load goes on.
 */
package admodel;

import android.app.Activity;

/** What a loader's handler needs to go on with a waterfall: the activity and the caller's listener. */
public class LoadRequest {
    public Activity activity;
    public AdListener listener;
}
