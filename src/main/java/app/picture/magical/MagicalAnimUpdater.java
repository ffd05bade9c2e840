package app.picture.magical;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

/**
 * 动画实现更新的监听布局
 * */
public class MagicalAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MagicalView view;

    public MagicalAnimUpdater(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (float) valueAnimator.getAnimatedValue();
        view.k(false, progress, view.u, view.A, view.t, view.D,
                view.w, view.B, view.v, view.C);
    }
}
