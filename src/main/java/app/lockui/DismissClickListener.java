package app.lockui;

import android.app.AlertDialog;
import android.view.View;

import app.screens.FileVaultActivity;

/**
 * Closes the dialog on click. The activity argument is not stored.
 */
public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(FileVaultActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
