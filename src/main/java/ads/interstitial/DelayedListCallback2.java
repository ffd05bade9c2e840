package ads.interstitial;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;

public class DelayedListCallback2 extends AdListener {
    public final PageQueueLoader loader;
    public final AdListener listener;
    public final Activity activity;
    public final List pendingPages;

    public DelayedListCallback2(PageQueueLoader loader, AdListener cb, Activity act, List list) {
        this.loader = loader;
        this.listener = cb;
        this.activity = act;
        this.pendingPages = list;
    }

    @Override
    public void onError(AdErrorInfo adErrorInfo) {
        if (loader.handler != null) {
            loader.handler.postDelayed((new Runnable() {
                public void run() {
                    PageQueueLoader.loadPageChain(loader, activity, DelayedListCallback2.this.pendingPages, DelayedListCallback2.this.listener);
                }
            }), TimeUnit.SECONDS.toMillis(0L));
        }
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

}
