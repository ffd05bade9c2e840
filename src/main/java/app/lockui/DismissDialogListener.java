/*
 * A click listener that dismisses its stored AlertDialog. ForgotPasswordClickListener attaches it
 * to one button of its sheet, so a tap there just closes the sheet.
 */
package app.lockui;

import android.app.AlertDialog;
import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(PatternLockActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
