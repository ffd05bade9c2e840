/*
 * Caching listener used by PageQueueLoader.prefetch: a loaded ad is appended to the shared static
 * pageQueue unless it is already there, and any exception while adding is swallowed.
 */
package ads.interstitial;

import admodel.AdListener;
import admodel.AdLoader;

/**
 * 缓存
 */
public class CacheAddCallback extends AdListener {
    public final PageQueueLoader loader;

    public CacheAddCallback(PageQueueLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
        try {
            if (!PageQueueLoader.pageQueue.contains(ad)) {
                synchronized (PageQueueLoader.pageQueue) {
                    PageQueueLoader.pageQueue.add(ad);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
