/*
 * Turns keypad presses into numeric input on WholeDirectLumiActivity. It keeps the typed digits in
 * the activity's buffer and one dot image per digit in inputDotsLayout. Each press may vibrate
 * first and then deletes, backs out or appends a digit. The press that makes the sixth digit calls
 * submitInput.
 */
package app.lockui;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applock.pro.filemanager.five.R;

import app.lock.ui.KeypadAdapter;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;
import common.AppPrefs;

public class PinPadListener implements KeypadAdapter.KeyListener {
    public final WholeDirectLumiActivity activity;

    public PinPadListener(WholeDirectLumiActivity activity) {
        this.activity = activity;
    }

    // Keys 0-8 enter digits 1-9, key 10 enters 0, key 11 deletes, any other key backs out.
    @Override
    public void onKeyPressed(int n) {
        // The preference is read on every press, so a change takes effect on the next key. The
        // vibration lasts 200 ms.
        if (AppPrefs.getInstance().prefs.getBoolean("pattern_vibrate", false)) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE))
                    .vibrate(200L);
        }
        // The buffer is created lazily, so the first press works even when the activity has not
        // made one yet.
        if (activity.buffer == null) {
            activity.buffer = new StringBuffer();
        }
        // Key 10 is excluded here, so it falls through to the digit branch. Keys 9, 11 and above
        // reach this block.
        if (n >= 9 && n != 10) {
            if (n == 11) {
                // Deleting on an empty entry does nothing.
                if (activity.inputDotsLayout.getChildCount() > 0) {
                    // The dot count stands in for the buffer length, so the buffer and the dots
                    // must stay in step. With three dots, for example, this deletes buffer index
                    // 2, the last digit.
                    activity.buffer.delete(activity.inputDotsLayout
                            .getChildCount() - 1, activity.inputDotsLayout.getChildCount());
                    activity.inputDotsLayout.removeViewAt(activity.inputDotsLayout.getChildCount() - 1);
                    if (activity.inputDotsLayout.getChildCount() == 0) {
                        // In lock modes 5 and 6 the hint stays hidden even after the last digit is
                        // removed.
                        if (activity.lockMode != 5
                                && activity.lockMode != 6) {
                            activity.hintText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                activity.onBackPressed();
            }
        } else {
            // The hint is hidden before a dot is added, so it never shows alongside typed digits.
            activity.hintText.setVisibility(View.GONE);
            ImageView imageView = new ImageView(activity);
            int size = activity.getResources().getDimensionPixelSize(R.dimen.ctluminaire_top);
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                    size, size);
            lp.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.rtificiallighti);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(activity.iconResId);
            activity.inputDotsLayout.addView(imageView);
            activity.inputDotsLayout.invalidate();
            if (n < 9) {
                // append(int) writes decimal text, so each press adds exactly one character. For
                // example, key 4 appends 5.
                activity.buffer.append(n + 1);
            } else {
                activity.buffer.append(0);
            }
            // The check uses equality, so submission fires only on the press that makes the sixth
            // digit.
            if (activity.buffer.toString().length() == 6) {
                activity.submitInput();
            }
        }
    }
}
