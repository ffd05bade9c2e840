/*
 * Closes the prompt dialog and opens the system screen for the all-files access permission. It
 * does this with the raw action string behind Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION.
 */
package app.lockui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.ReferenceSurfacActivity;

public class SettingsAccessClickListener implements View.OnClickListener {

    public final ReferenceSurfacActivity activity;
    public final AlertDialog dialog;

    public SettingsAccessClickListener(ReferenceSurfacActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the settings screen starts.
        dialog.dismiss();
        Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
        activity.startActivity(intent);
    }
}
