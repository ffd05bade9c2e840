package app.picture.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

import listener.OnAnimEndCallback;

/**
 * 动画结束回调监听
 * */
public class CallbackAnimListener extends AnimatorListenerAdapter {
    public final MagicalView view;

    public CallbackAnimListener(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MagicalViewListener callback = view.N;
        if (callback != null) {
            ((OnAnimEndCallback) callback).onAnimEnd();
        }
    }

}
