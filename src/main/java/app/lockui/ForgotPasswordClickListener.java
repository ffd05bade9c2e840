/*
 * Shows a dialog built from a layout when the forgot-password control is tapped. The dialog is
 * anchored to the bottom edge at full width, and its two buttons are wired: one dismisses the
 * dialog and the other runs ForgotAnswerListener. Along the way it writes extras onto the
 * activity's startIntent and drawIntent when those are non-null.
 */
package app.lockui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applock.pro.filemanager.five.R;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class ForgotPasswordClickListener implements View.OnClickListener {

    public final PatternLockActivity activity;

    public ForgotPasswordClickListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.coefficientofsu_layout, null);
        builder.setView(dialogView);
        if (activity.startIntent != null) {
            activity.startIntent.putExtra("level_trippoint", 3);
        }
        AlertDialog dialog = builder.create();
        if (activity.startIntent != null) {
            activity.startIntent.getExtras();
        }
        // Styling and the findViewById calls below come after show, because an AlertDialog
        // installs its content view only once it is shown. Before that, the lookups could return
        // null.
        dialog.show();
        ComponentName componentName = activity.component;
        if (componentName != null) {
            componentName.getShortClassName();
        }
        // Replaces the default dialog frame with a drawable resource.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ameproofluminai);
        if (activity.startIntent != null) {
            activity.startIntent.putExtra("large_membranes", "nor_scanfilling");
        }
        // BOTTOM gravity pins the dialog to the lower edge of the screen.
        dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        // The sheet spans the full width with height fitting its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (activity.drawIntent != null) {
            activity.drawIntent.putExtra("eglassfibree", 2);
        }
        // Both button ids must exist in the inflated layout, or findViewById returns null and
        // setting the listener throws.
        dialog.findViewById(R.id.powergood_ver).setOnClickListener(new DismissDialogListener(activity, dialog));
        dialog.findViewById(R.id.ocessingpdp_all).setOnClickListener(new ForgotAnswerListener(activity, dialog));
        if (activity.lockIntent != null) {
            activity.lockIntent.getType();
        }
    }
}
