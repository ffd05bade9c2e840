/*
 * A dialog-button listener that calls resetPin on its PatternLockActivity whatever button was
 * pressed. It gives dialogs the same action that ResetPinButtonListener gives views.
 */
package app.lockui;

import android.content.DialogInterface;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class ResetPinDialogListener implements DialogInterface.OnClickListener {

    public final PatternLockActivity activity;

    public ResetPinDialogListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetPin();
    }
}
