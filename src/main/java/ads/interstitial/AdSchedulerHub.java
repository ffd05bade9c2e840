/*
 * Loads native ads through a three-stage fallback and keeps the loaded ones in a shared cache.
 * requestPage tries the first secondary-list id, then the single primary item, then a rotated walk
 * over the trimmed secondary list. Each stage's listener moves on to the next stage on error,
 * either by posting a message to the main-thread handler or by retrying with the remaining ids.
 * prefetch refills the static pageQueue when no ready ad is left, and takeCachedPage serves ads
 * from its front.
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.analytics.EventLogger;
import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;
import storage.AdSessionCodec;
import storage.ConfigReader;
import adutil.NetworkChecker;
import admodel.AdErrorInfo;
import admodel.AdFinishListener;
import admodel.AdListener;
import admodel.AdLoader;
import admodel.LoadRequest;

/**
 * 广告预加载
 */
@SuppressLint("HandlerLeak")
public class AdSchedulerHub {
    public volatile static AdSchedulerHub instance;
    /**
     * Rotation cursor for loadRotatedPages; starting at Integer.MAX_VALUE makes the first call
     * exceed any list size and choose a random start.
     */
    public int pageIndex = Integer.MAX_VALUE;

    /**
     * Static, so every instance shares it; prefetch appends loaders and takeCachedPage removes
     * them from the front.
     */
    public final static List<AdLoader> pageQueue = Collections.synchronizedList(new LinkedList<AdLoader>());
    /**
     * Bound to the main looper, so each stage started by a message runs on the UI thread,
     * whichever thread the failing listener was called on.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 3022:
                    LoadRequest param22 = (LoadRequest) msg.obj;
                    loadRotatedPages(param22.activity, param22.listener);
                    break;
                // Repeats stage two of requestPage after ForwardToHandler3021 reports a failed
                // first id, and falls back to rotation when no primary item is configured.
                case 3021:
                    LoadRequest param21 = (LoadRequest) msg.obj;
                    Activity act21 = param21.activity;
                    AdListener cb21 = param21.listener;
                    String unitId = RemoteConfig.getPrimaryItem(act21);
                    if (!TextUtils.isEmpty(unitId)) {
                        NativeAdHolder holder21 = new NativeAdHolder(act21, unitId, 2);
                        holder21.listener = new RetryCallback(AdSchedulerHub.this, cb21, act21);
                        holder21.loadAd();
                    } else {
                        loadRotatedPages(act21, cb21);
                    }
                    break;
                case 3020:
                    LoadRequest param20 = (LoadRequest) msg.obj;
                    Activity activity_ = param20.activity;
                    // The configured wait runs on its own thread, not on the main looper.
                    new Thread(() -> {
                        try {
                            // A failure to read or decode the delay, or a negative value rejected
                            // by Thread.sleep, lands in the empty catch and just ends the thread.
                            int timeoutDurationL = AdSessionCodec.decodeDelay((String) ConfigReader.read(activity_, "", ""));
                            EventLogger.logEvent(activity_, "7750");
                            File cacheDirL = cacheDir;
                            if (cacheDirL != null) {
                                cacheDirL.isDirectory();
                            }
                            Thread.sleep(timeoutDurationL);
                        } catch (Exception e) {}
                    }).start();
                    break;
                default:
                    break;
            }
        }
    };



    public static AdSchedulerHub getInstance() {
        if (instance == null) {
            synchronized (AdSchedulerHub.class) {
                if (instance == null) {
                    instance = new AdSchedulerHub();
                }
            }
        }
        return instance;
    }

    /**
     * Pops loaders off the front of pageQueue, dropping each one whose isReady is false, until a
     * ready one turns up or the queue is empty; null means no ready ad. A queue of [stale, ready,
     * ready] loses the stale entry, returns the first ready one and keeps the last.
     */
    @Nullable
    public AdLoader takeCachedPage(Context context) {
        EventLogger.logEvent(context, "8351");
        if (pageQueue.isEmpty()) {
            EventLogger.logEvent(context, "3965");
            return null;
        }

        AdLoader toReturn;
        do{
            toReturn = !pageQueue.isEmpty() ? pageQueue.remove(0) : null;
        }while (toReturn != null && !toReturn.isReady());
        if (toReturn == null) {
            EventLogger.logEvent(context, "3277");
            if (context != null) {
                filesDir = context.getFilesDir();
            }
        } else {
            EventLogger.logEvent(context, "536");
            if (context != null) {
                context.getTheme();
            }
        }
        return toReturn;
    }

    /**
     * Stage one loads the first secondary-list id as type 1, and its failure goes through
     * ForwardToHandler3021 to message 3021. Without that id it starts stage two directly, and
     * without a primary item either it goes straight to rotation.
     */
    public final void requestPage(Activity activity, AdListener forwardCb) {
        String primary_id = null;
        // Any exception while reading the list leaves primary_id null, so a config failure falls
        // through to the later stages.
        try {
            List<String> primaryList = RemoteConfig.getSecondaryList(activity);
            if (primaryList != null && !primaryList.isEmpty()) {
                primary_id = primaryList.get(0);
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(primary_id)) {
            NativeAdHolder holder = new NativeAdHolder(activity, primary_id, 1);
            holder.listener = new ForwardToHandler3021(this, forwardCb, activity);
            holder.loadAd();
            File filesDirL = filesDir;
            if (filesDirL != null) {
                filesDirL.canExecute();
            }
        } else {
            String unitId = RemoteConfig.getPrimaryItem(activity);
            if (!TextUtils.isEmpty(unitId)) {
                NativeAdHolder holder = new NativeAdHolder(activity, unitId, 2);
                holder.listener = new RetryCallback(this, forwardCb, activity);
                holder.loadAd();
            } else {
                loadRotatedPages(activity, forwardCb);
            }
        }
    }

    /**
     * Makes as many picks as the trimmed secondary list has entries, each at the next rotation
     * position, and passes them to loadPages. With three ids and a first random pick of 2,
     * pageIndex goes to 3, wraps to 0, and the ids come out as 0, 1, 2. Three steps bring the
     * cursor back to where it started, so later calls with the same list size start at 0 again.
     */
    public final void loadRotatedPages(Activity activity, AdListener callback) {
        List<String> lists = RemoteConfig.getTrimmedSecondaryList(activity);
        if (lists != null && !lists.isEmpty()) {
            List<String> temp = new ArrayList<>();
            for (String ignored : lists) {
                File filesDirL = filesDir;
                if (filesDirL != null) {
                    filesDirL.getPath();
                }
                String unitId = null;
                try {
                    List<String> lists2 = RemoteConfig.getTrimmedSecondaryList(activity);
                    // A list containing an empty string gives no id for that pick; if every pick
                    // is skipped, temp stays empty and loadPages reports 2829.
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
            loadPages(activity, temp, callback);
        } else {
            AdErrorInfo error;
            error = new AdErrorInfo();
            error.errorCode = "7682";
            if (callback != null) {
                callback.onError(error);
            }
        }
    }

    /**
     * Removes the first id, loads it as type 3, and lets DelayedRetryCallback call back here with
     * the shortened list on failure. Ids are therefore tried in order until one loads, or until
     * the list runs out and l gets 2829. The list is changed in place, so it must support removal.
     */
    public final void loadPages(Activity activity, List<String> pendingPages, AdListener l) {
        if (pendingPages == null || pendingPages.isEmpty()) {
            AdErrorInfo error;
            error = new AdErrorInfo();
            error.errorCode = "2829";
            if (l != null) {
                l.onError(error);
            }
            return;
        }

        Iterator<String> iterator = pendingPages.iterator();
        File filesDirL = filesDir;
        if (filesDirL != null) {
            filesDirL.mkdirs();
        }
        if (iterator.hasNext()) {
            String id = iterator.next();
            iterator.remove();
            File filesDirL2 = filesDir;
            if (filesDirL2 != null) {
                try {
                    filesDirL2.createNewFile();
                } catch (IOException ignored) {
                }
            }
            NativeAdHolder holder = new NativeAdHolder(activity, id, 3);
            holder.listener = new DelayedRetryCallback(this, l, activity, pendingPages);
            holder.loadAd();
        }
    }

    /**
     * Finishes at once when the secondary list is missing, empty or holds an empty string, when
     * the device is offline, or when a ready ad is still cached; otherwise onFinish waits for
     * requestPage's chain to error or load.
     */
    public void prefetch(Activity activity, AdFinishListener onFinish) {
        // Exceptions anywhere below are swallowed, so one thrown before a branch reaches onFinish
        // leaves the listener uncalled.
        try {
            List<String> list = RemoteConfig.getSecondaryList(activity);
            if (activity != null) {
                activity.setVolumeControlStream(activity.getVolumeControlStream());
            }
            if (list != null && !list.isEmpty()) {
                if (list.contains("")) {
                    if (onFinish != null) {
                        onFinish.onFinish();
                    }
                    return;
                }
                if (!NetworkChecker.isOnline(activity)) {
                    if (onFinish != null) {
                        onFinish.onFinish();
                    }
                    return;
                }
                try {
                    // Drops loaders that are no longer ready so the size check counts only usable
                    // ads; a failure while pruning is ignored.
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
                    requestPage(activity, new AdListener() {
                        @Override
                        public void onError(AdErrorInfo error) {
                            if (onFinish != null) {
                                onFinish.onFinish();
                            }
                        }

                        @Override
                        public void onAdLoaded(final AdLoader ad) {
                            try {
                                // Adds the ad only if it is absent; onFinish runs even when adding
                                // throws.
                                if (!pageQueue.contains(ad)) {
                                    synchronized (pageQueue) {
                                        pageQueue.add(ad);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (onFinish != null) {
                                onFinish.onFinish();
                            }
                        }
                    });
                } else {
                    if (onFinish != null) {
                        onFinish.onFinish();
                    }
                }
            } else {
                if (onFinish != null) {
                    onFinish.onFinish();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public File filesDir;
    public File cacheDir;

}
