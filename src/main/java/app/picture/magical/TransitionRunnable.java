package app.picture.magical;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

import com.luck.picture.lib.magical.MagicalView;

/**
 * 过渡周期的运行布局
 */
public class TransitionRunnable implements Runnable {
    public final MagicalView view;
    public TransitionRunnable(MagicalView view) {
        this.view = view;
    }
    @Override
    public void run() {
        TransitionSet transitionSet = new TransitionSet().setDuration(250);
        ChangeBounds changeBounds = new ChangeBounds();
        ChangeTransform changeTransform = new ChangeTransform();
        ChangeImageTransform changeImageTransform = new ChangeImageTransform();
        transitionSet.addTransition(changeBounds);
        transitionSet.addTransition(changeTransform);
        transitionSet.addTransition(changeImageTransform);
        TransitionManager.beginDelayedTransition((ViewGroup) view.H.getParent(), transitionSet);
        view.b(true);
        view.H.setTranslationX(0.0f);
        view.H.setTranslationY(0.0f);
        view.J.setWidth(view.w);
        view.J.setHeight(view.v);
        view.J.setTopMargin(view.u);
        view.J.setLeftMargin(view.t);
        view.c(true);
    }
}
