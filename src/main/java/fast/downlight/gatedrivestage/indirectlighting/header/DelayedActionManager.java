/*
 * Singleton that hands screens a cached ad and schedules cache refills. scheduleDelayedCheck
 * records the scene and the activity, sets state 1, and posts a main-thread task. That task later
 * sets state 2 and asks PageQueueLoader to prefetch for the recorded activity. resolveProvider
 * takes one cached ad and tags it with the last recorded scene.
 */
package fast.downlight.gatedrivestage.indirectlighting.header;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import admodel.AdLoader;
import ads.interstitial.PageQueueLoader;

/**
 * Sets the ad system going: screens take a ready ad from PageQueueLoader's cache and ask for the
 * cache to be filled again after a delay. state is 1 while a refill waits and 2 once it ran.
 */
public class DelayedActionManager {

    private static DelayedActionManager instance;

    public int state;
    public Activity activity;
    public String scene;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DelayedActionManager getInstance() {
        if (instance == null) {
            instance = new DelayedActionManager();
        }
        return instance;
    }

    /** A ready ad from the cache, tagged with the last scene asked for, or null. */
    public AdLoader resolveProvider(Context context) {
        // Null when the cache has no ready ad; callers must handle that.
        AdLoader ad = PageQueueLoader.getInstance().takeCachedPage(context);
        if (ad != null && scene != null) {
            // A null scene leaves the ad's own scene unchanged.
            ad.setScene(scene);
        }
        return ad;
    }

    public void scheduleDelayedCheck(Context context, int seconds, String scene) {
        // A context that is not an activity keeps the previously recorded activity, which is null
        // before any activity has been passed.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.scene = scene;
        state = 1;
        // Captured now, so a later call that changes the activity does not redirect this refill.
        final Activity target = activity;
        // Each call posts its own task and none is cancelled, so two calls lead to two prefetches.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                state = 2;
                PageQueueLoader.getInstance().prefetch(target);
            }
        }, TimeUnit.SECONDS.toMillis(seconds));
    }
}
