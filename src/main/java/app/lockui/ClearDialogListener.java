package app.lockui;

import android.content.DialogInterface;

import app.screens.LockScreenClient;

public class ClearDialogListener implements DialogInterface.OnClickListener {

    public final LockScreenClient client;

    public ClearDialogListener(LockScreenClient c) {
        this.client = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button only refreshes the hint visibility; which is ignored.
        client.updateHintVisibility();
    }
}
