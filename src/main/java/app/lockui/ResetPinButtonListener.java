/*
 * A click listener whose only action is to call resetPin on the stored PatternLockActivity.
 */
package app.lockui;

import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class ResetPinButtonListener implements View.OnClickListener {

    public final PatternLockActivity activity;

    public ResetPinButtonListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPin();
    }
}
