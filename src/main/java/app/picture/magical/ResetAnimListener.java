package app.picture.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

/**
 *动画结束监听布局
 * */
public class ResetAnimListener extends AnimatorListenerAdapter {
    public final MagicalView view;

    public ResetAnimListener(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.h();
    }

}
