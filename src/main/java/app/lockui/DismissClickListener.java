/*
 * A click listener that dismisses one AlertDialog. Its three constructors pair the dialog with an
 * Activity, in either argument order, or with a Fragment. Each constructor stores only the dialog.
 */
package app.lockui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(Activity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    public DismissClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
    }

    public DismissClickListener(Fragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
