/*
 * Handles the answer button of the forgot-password sheet. It dismisses the sheet and then reads
 * the stored question_answer preference. If no answer is stored, it opens WholeDirectLumiActivity
 * with a lock type; otherwise it opens SecurityQuestionActivity. Both intents carry the locked
 * package name and the new-task flag.
 */
package app.lockui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;
import app.screens.SecurityQuestionActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;
import common.AppPrefs;

public class ForgotAnswerListener implements View.OnClickListener {

    public final PatternLockActivity activity;
    public final AlertDialog dialog;

    public ForgotAnswerListener(PatternLockActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String savedAnswer = AppPrefs.getInstance().prefs.getString("question_answer", "");
        // An empty string or a missing preference both count as having no answer, since the
        // default is an empty string.
        if (TextUtils.isEmpty(savedAnswer)) {
            Intent intent = new Intent(v.getContext(), WholeDirectLumiActivity.class);
            // The lock type defaults to 1 and becomes 2 when the unlock_mode preference is true;
            // for example, with unlock_mode false the extra holds 1.
            int lockType = 1;
            if (AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false)) {
                lockType = 2;
            }
            // This key contains a plus sign, and the receiving activity must read exactly the same
            // spelling.
            intent.putExtra("password_create+mode", lockType);
            intent.putExtra("lock_package_name", activity.lockedPackage);
            intent.putExtra("lock_from", "lock_from_forgot_activity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(v.getContext(), SecurityQuestionActivity.class);
            // Here lock_from is an int, while the other branch sends a string, so each target has
            // to read the type it is given.
            intent.putExtra("lock_from", 1);
            intent.putExtra("lock_package_name", activity.lockedPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
