/*
 * Click handler for a dialog button that leads to the app's system settings page.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** Closes the dialog and opens this app's page in the system settings. */
public class SettingsClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;

    public SettingsClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is gone when the user comes back from settings.
        dialog.dismiss();
        // fromParts builds a package URI that points the settings screen at this app's details
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
