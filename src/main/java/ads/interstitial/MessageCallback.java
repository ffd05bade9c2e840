/*
 * Error bridge for stage one of PageQueueLoader.requestPage: a failure becomes message 2021 on the
 * loader's main-thread handler, which runs loadFirstPage with the same activity and listener,
 * while a loaded ad goes straight to the caller.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Message;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;
import admodel.LoadRequest;

public class MessageCallback extends AdListener {
    public final PageQueueLoader loader;
    public final AdListener listener;
    public final Activity activity;

    public MessageCallback(PageQueueLoader loader, AdListener cb, Activity act) {
        this.loader = loader;
        this.listener = cb;
        this.activity = act;
    }

    @Override
    public void onError(AdErrorInfo adErrorInfo) {
        LoadRequest param = new LoadRequest();
        param.activity = activity;
        param.listener = listener;
        // Message.obtain takes a pooled Message rather than allocating a new one for each failure.
        Message msg = Message.obtain();
        msg.what = 2021;
        msg.obj = param;
        loader.handler.sendMessage(msg);
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

}
