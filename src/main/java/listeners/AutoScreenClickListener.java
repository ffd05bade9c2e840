/*
 * Click handler that flips one boolean preference, chosen by key. It reads the stored value,
 * commits its negation and checks the box to match. Only for lock_auto_screen does it also update
 * the fragment's lockAutoScreenBox.
 */
package listeners;

import android.view.View;
import android.widget.CheckBox;

import common.AppPrefs;
import quaratro.subnet.damping.chroma.roadlighting.LuminanceDetailFragment;

/**
 * Relock when the screen goes off: a tap turns the setting over and shows it in the box and in the
 * settings tab's own box.
 */
public class AutoScreenClickListener implements View.OnClickListener {

    public final LuminanceDetailFragment fragment;
    public final CheckBox box;
    final String key;

    public AutoScreenClickListener(LuminanceDetailFragment fragment, CheckBox box) {
        this(fragment, box, "lock_auto_screen");
    }

    /**
     * Package-private so subclasses can supply another key.
     */
    AutoScreenClickListener(LuminanceDetailFragment fragment, CheckBox box, String key) {
        this.fragment = fragment;
        this.box = box;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // A missing key reads as false, so the first tap turns the setting on.
        boolean on = !AppPrefs.getInstance().prefs.getBoolean(key, false);
        AppPrefs.getInstance().prefs.edit().putBoolean(key, on).commit();
        box.setChecked(on);
        if (key.equals("lock_auto_screen")) {
            fragment.lockAutoScreenBox.setChecked(on);
        }
    }
}
