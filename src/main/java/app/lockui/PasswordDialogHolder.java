/*
 * Pairs a SecurityQuestionActivity with an AlertDialog and acts as a TextChoiceAdapter choice
 * listener. No methods are declared here beyond the constructor.
 */
package app.lockui;

import android.app.AlertDialog;

import app.lock.ui.TextChoiceAdapter;
import app.screens.SecurityQuestionActivity;

public class PasswordDialogHolder implements TextChoiceAdapter.ChoiceListener {

    public final SecurityQuestionActivity activity;
    public final AlertDialog dialog;

    public PasswordDialogHolder(SecurityQuestionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
