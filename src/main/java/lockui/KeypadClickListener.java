/*
 * Turns keypad taps into PIN entry on a PatternLockActivity. The typed digits go into the
 * activity's pattern buffer, and each digit adds one dot view to its pattern container, so the
 * buffer and the dots stay the same length. A delete trims one from each. The sixth digit hands
 * the buffer to the activity's checkPattern and then empties both.
 */
package lockui;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lock.ui.KeypadAdapter;
import com.applock.pro.filemanager.five.R;
import common.AppPrefs;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

/**
 * The PIN keys of the unlock screen, as the overlay and the setup screen handle theirs: keys 0-8
 * enter 1-9, key 10 enters 0, key 11 deletes, key 9 leaves. The sixth digit checks the PIN.
 */
public class KeypadClickListener implements KeypadAdapter.KeyListener {

    public final PatternLockActivity activity;

    public KeypadClickListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyPressed(int key) {
        // Vibrates for 200 ms on every key, including back and delete, while the setting is on.
        if (AppPrefs.getInstance().prefs.getBoolean("pattern_vibrate", false)) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
        // The buffer is created here on first use, so the activity may start with it null.
        if (activity.pattern == null) {
            activity.pattern = new StringBuffer();
        }
        LinearLayout dots = activity.patternContainer;
        if (key == 9) {
            activity.onBackPressed();
        } else if (key == 11) {
            // Checks the dot count; it matches the buffer length, so a delete on an empty keypad
            // does nothing.
            if (dots.getChildCount() > 0) {
                activity.pattern.deleteCharAt(activity.pattern.length() - 1);
                dots.removeViewAt(dots.getChildCount() - 1);
                // The hint comes back when the last dot is removed, except in lock modes 5 and 6.
                if (dots.getChildCount() == 0 && activity.lockMode != 5 && activity.lockMode != 6) {
                    activity.hintView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any digit hides the hint, even when it is not the first digit.
            activity.hintView.setVisibility(View.GONE);
            ImageView dot = new ImageView(activity);
            int size = activity.getResources().getDimensionPixelSize(R.dimen.ctluminaire_top);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.rtificiallighti);
            dot.setLayoutParams(lp);
            dot.setImageResource(activity.bottomImageRes);
            dots.addView(dot);
            // Maps the key index to a digit: key 0 gives 1, key 8 gives 9, key 10 gives 0. Keys 9
            // and 11 never reach this branch.
            activity.pattern.append(key < 9 ? key + 1 : 0);
            // checkPattern reads the full buffer first; the dots and buffer are reset afterwards
            // so the next entry starts empty.
            if (activity.pattern.length() == 6) {
                activity.checkPattern();
                dots.removeAllViews();
                activity.pattern = new StringBuffer();
            }
        }
    }
}
