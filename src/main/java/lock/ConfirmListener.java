/*
 * Dialog button handler that sends the user to the system screen for one of two permissions. The
 * fragment tells which one came back by the request code.
 */
package lock;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import inner.strayinductances.noncutoffluminaire.ah.maker.nductanceRefferFragment;

/**
 * Confirms the permission dialog: opens the system screen for the overlay permission (overlay
 * true, result 3262) or for usage access (result 5431).
 */
public class ConfirmListener implements View.OnClickListener {

    public final nductanceRefferFragment fragment;
    public final AlertDialog dialog;
    public final boolean overlay;

    public ConfirmListener(nductanceRefferFragment fragment, AlertDialog dialog, boolean overlay) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before leaving, so the dialog is not showing on return.
        dialog.dismiss();
        if (overlay) {
            // The package URI opens the overlay setting for this app directly rather than the full
            // list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + v.getContext().getPackageName()));
            fragment.startActivityForResult(intent, 3262);
        } else {
            // This screen takes no package URI, so the user picks the app from the list there.
            fragment.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 5431);
        }
    }
}
