/*
 * Loads interstitial ads from the primary list through a three-stage fallback and keeps loaded
 * ones in its own static pageQueue. requestPage tries the list's first id, loadFirstPage its
 * second, and loadRotatedPages a rotated walk over the trimmed list. A failed stage posts 2021 or
 * 2022 to the main-thread handler, and a rotated chain advances through DelayedListCallback and
 * loadPageChain. prefetch refills the cache through CacheAddCallback and takes no completion
 * listener.
 */
package ads.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applock.pro.filemanager.five.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.analytics.EventLogger;
import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;
import adutil.NetworkChecker;
import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;
import admodel.LoadRequest;

@SuppressLint("HandlerLeak")
public class PageQueueLoader {
    public volatile static PageQueueLoader instance = null;

    /**
     * Static so that DelayedListCallback can resume the chain. It removes the first id, loads it
     * as type 3, and on failure the callback comes back with the shortened list; once the list is
     * empty, l receives error 2829. The list must be mutable and hold strings.
     */
    public static void loadPageChain(PageQueueLoader loader, Activity activity, List pendingPages, AdListener l) {
        if (pendingPages == null || pendingPages.isEmpty()) {
            AdErrorInfo error;
            error = new AdErrorInfo();
            error.errorCode = "2829";
            if (activity != null) {
                activity.getPackageName();
            }
            if (l != null) {
                l.onError(error);
            }
            return;
        }

        Iterator<String> iterator = pendingPages.iterator();
        if (iterator.hasNext()) {
            String id = iterator.next();
            iterator.remove();
            AtInterstitialAd atInterstitialAd = new AtInterstitialAd(activity, id, 3);
            atInterstitialAd.listener = new DelayedListCallback(loader, l, activity, pendingPages);
            atInterstitialAd.loadAd();
        }
    }

    /**
     * Starts at Integer.MAX_VALUE so the first rotation exceeds any list size and draws a random
     * start.
     */
    public int pageIndex = Integer.MAX_VALUE;
    /**
     * Separate from AdSchedulerHub's queue; CacheAddCallback adds to it and takeCachedPage empties
     * it from the front.
     */
    public final static List<AdLoader> pageQueue = Collections.synchronizedList(new LinkedList<AdLoader>());
    /**
     * Runs on the main looper; 2021 comes from MessageCallback and 2022 from MessageRetryCallback,
     * and other codes are ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2022:
                    LoadRequest param22 = (LoadRequest) msg.obj;
                    loadRotatedPages(param22.activity, param22.listener);
                    break;
                case 2021:
                    LoadRequest param21 = (LoadRequest) msg.obj;
                    loadFirstPage(param21.activity, param21.listener);
                    break;
            }
        }
    };

    public static PageQueueLoader getInstance() {
        if (instance == null) {
            synchronized (PageQueueLoader.class) {
                if (instance == null) {
                    instance = new PageQueueLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first ready loader after discarding any not-ready ones ahead of it, or null when
     * none is left.
     */
    @Nullable
    public AdLoader takeCachedPage(Context context) {
        EventLogger.logEvent(context, "6898");
        if (context != null) {
            context.getObbDirs();
        }
        if (pageQueue.isEmpty()) {
            EventLogger.logEvent(context, "8894");
            if (context != null) {
                context.getExternalMediaDirs();
            }
            return null;
        }
        AdLoader toReturn;
        do{
            toReturn = !pageQueue.isEmpty() ? pageQueue.remove(0) : null;
        }while (toReturn != null && !toReturn.isReady());
        if (toReturn == null) {
            EventLogger.logEvent(context, "1676");
            if (context != null) {
                context.fileList();
            }
        } else {
            EventLogger.logEvent(context, "7003");
        }
        return toReturn;
    }

    /**
     * Stage one loads the first primary-list id as type 1 with MessageCallback, whose failure
     * posts 2021 to run loadFirstPage; with no usable first id it calls loadFirstPage directly.
     */
    public final void requestPage(Activity activity, AdListener forwardCb) {
        String primary_id = null;
        try {
            List<String> primaryList = RemoteConfig.getPrimaryList(activity);
            if (primaryList != null && !primaryList.isEmpty()) {
                primary_id = primaryList.get(0);
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(primary_id)) {
            AtInterstitialAd atInterstitialAd = new AtInterstitialAd(activity, primary_id, 1);
            atInterstitialAd.listener = new MessageCallback(this, forwardCb, activity);
            if (activity != null) {
                activity.getCallingPackage();
            }
            atInterstitialAd.loadAd();
        } else {
            loadFirstPage(activity, forwardCb);
        }
    }

    /**
     * Makes one rotation pick per entry of the trimmed primary list, wrapping pageIndex to 0 at
     * the list size, then loads the first pick itself and leaves the rest to DelayedListCallback.
     * With two ids and pageIndex 0 left by an earlier call, the picks are 1 and then 0.
     */
    public final void loadRotatedPages(Activity activity, AdListener callback) {
        List<String> lists = RemoteConfig.getTrimmedPrimaryList(activity);
        if (activity != null) {
            activity.getLoaderManager();
        }
        if (lists != null && !lists.isEmpty()) {
            List<String> temp = new ArrayList<>();
            if (activity != null) {
                activity.getText(R.string.escapelighting_);
            }
            for (String ignored : lists) {
                String unitId = null;
                try {
                    List<String> lists2 = RemoteConfig.getTrimmedPrimaryList(activity);
                    // An empty-string entry makes the pick yield nothing; when every pick fails,
                    // the else branch below reports 2829.
                    if (lists2 != null && !lists2.isEmpty() && !lists2.contains("")) {
                        // round-robin over the ids, starting at a random one the first time
                        if (pageIndex > lists2.size()) {
                            pageIndex = new Random().nextInt(lists2.size());
                        }
                        pageIndex++;
                        if (pageIndex >= lists2.size()) {
                            pageIndex = 0;
                        }
                        unitId = lists2.get(pageIndex);
                    }
                } catch (Exception ignored2) {
                }
                if (!TextUtils.isEmpty(unitId)) {
                    temp.add(unitId);
                }
            }
            // Starts the chain inline the same way loadPageChain does; the remaining picks stay in
            // temp for DelayedListCallback to retry.
            if (!temp.isEmpty()) {
                Iterator<String> iterator = temp.iterator();
                if (iterator.hasNext()) {
                    String id = iterator.next();
                    iterator.remove();
                    AtInterstitialAd atInterstitialAd = new AtInterstitialAd(activity, id, 3);
                    atInterstitialAd.listener = new DelayedListCallback(this, callback, activity, temp);
                    atInterstitialAd.loadAd();
                }
            } else {
                AdErrorInfo error;
                error = new AdErrorInfo();
                error.errorCode = "2829";
                if (callback != null) {
                    callback.onError(error);
                }
            }
        } else {
            // A null or empty trimmed list ends the chain at once with 7682 instead of trying any
            // id.
            AdErrorInfo error;
            error = new AdErrorInfo();
            error.errorCode = "7682";
            if (callback != null) {
                callback.onError(error);
            }
        }
    }

    /**
     * Stage two loads the second primary-list id as type 2 with MessageRetryCallback, whose
     * failure posts 2022 to start rotation; with no second id it rotates directly.
     */
    public final void loadFirstPage(Activity activity, AdListener callback) {
        String secondary_id = null;
        // A list with one entry makes get(1) throw; the empty catch turns that into a null id and
        // sends the call to the rotated stage.
        try {
            List<String> primaryList = RemoteConfig.getPrimaryList(activity);
            if (primaryList != null && !primaryList.isEmpty()) {
                secondary_id = primaryList.get(1);
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(secondary_id)) {
            AtInterstitialAd atInterstitialAd = new AtInterstitialAd(activity, secondary_id, 2);
            atInterstitialAd.listener = new MessageRetryCallback(this, callback, activity);
            atInterstitialAd.loadAd();
            if (activity != null) {
                activity.getContentTransitionManager();
            }
        } else {
            loadRotatedPages(activity, callback);
        }
    }

    /**
     * Fire-and-forget refill: returns without loading when offline, when the primary list is
     * missing, empty or holds an empty string, or when a ready ad is still cached after stale ones
     * are pruned; exceptions are swallowed.
     */
    public void prefetch(Activity activity) {
        try {
            if (!NetworkChecker.isOnline(activity)) {
                return;
            }

            List<String> list = RemoteConfig.getPrimaryList(activity);
            if (list != null && !list.isEmpty()) {
                if (list.contains("")) {
                    return;
                }
                try {
                    if (pageQueue != null && !pageQueue.isEmpty()) {
                        Iterator<AdLoader> it = pageQueue.iterator();
                        while (it.hasNext()) {
                            AdLoader p = it.next();
                            if (p != null && !p.isReady()) {
                                it.remove();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                if (pageQueue.size() < 1) {
                    // CacheAddCallback stores only a successful load, so a failed chain leaves the
                    // cache empty until the next prefetch.
                    requestPage(activity, new CacheAddCallback(this));
                }
            }
        } catch (Exception ignored) {
        }
    }

}
