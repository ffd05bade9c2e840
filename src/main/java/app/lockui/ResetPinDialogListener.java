package app.lockui;

import android.content.DialogInterface;

import app.screens.UnlockActivity;

public class ResetPinDialogListener implements DialogInterface.OnClickListener {

    public final UnlockActivity activity;

    public ResetPinDialogListener(UnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button resets the PIN; which is not checked.
        activity.resetPin();
    }
}
