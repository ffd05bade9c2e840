/*
 * Error bridge for stage one of AdSchedulerHub.requestPage: a failure becomes message 3021 on the
 * hub's main-thread handler, which starts the primary-item stage, while a loaded ad is forwarded
 * to the caller.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Message;

import admodel.AdErrorInfo;
import admodel.AdListener;
import admodel.AdLoader;
import admodel.LoadRequest;

public class ForwardToHandler3021 extends AdListener {

    public final AdSchedulerHub loader;
    public final AdListener listener;
    public final Activity activity;

    public ForwardToHandler3021(AdSchedulerHub loader, AdListener cb, Activity act) {
        this.loader = loader;
        this.listener = cb;
        this.activity = act;
    }

    @Override
    public void onError(AdErrorInfo adErrorInfo) {
        // The LoadRequest carries the original activity and listener, so the next stage reports to
        // the same place.
        LoadRequest param = new LoadRequest();
        param.activity = activity;
        param.listener = listener;
        Message msg = Message.obtain();
        msg.what = 3021;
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
