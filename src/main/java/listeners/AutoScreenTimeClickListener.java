/*
 * Reuses the toggle with the key lock_auto_screen_time, so the fragment's lockAutoScreenBox is
 * left alone.
 */
package listeners;

import android.widget.CheckBox;

import quaratro.subnet.damping.chroma.roadlighting.LuminanceDetailFragment;

/** Relock after a time away: a tap turns the setting over and shows it in the box. */
public class AutoScreenTimeClickListener extends AutoScreenClickListener {

    public AutoScreenTimeClickListener(LuminanceDetailFragment fragment, CheckBox box) {
        super(fragment, box, "lock_auto_screen_time");
    }
}
