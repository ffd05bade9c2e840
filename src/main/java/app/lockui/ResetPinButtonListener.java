package app.lockui;

import android.view.View;

import app.screens.UnlockActivity;

public class ResetPinButtonListener implements View.OnClickListener {

    public final UnlockActivity activity;

    public ResetPinButtonListener(UnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click resets the PIN with no confirmation.
        activity.resetPin();
    }
}
