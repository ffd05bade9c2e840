/*
 * Routes BiometricPrompt results to a PatternLockActivity. Error, failure and help update its
 * message text and background image, and success swaps the image and then calls unlockSuccess.
 * Each override calls the superclass before touching the views.
 */
package app.lockui;

import android.hardware.biometrics.BiometricPrompt;

import com.applock.pro.filemanager.five.R;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class ActivityBiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final PatternLockActivity activity;

    public ActivityBiometricCallback(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // The system-supplied error text is shown as it arrives, while a failed match gets a fixed
        // message because that callback carries no text.
        activity.messageText.setText(errString);
        activity.backgroundView.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        activity.messageText.setText("fingerprint fail");
        activity.backgroundView.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        activity.messageText.setText(helpString);
        // Help uses a different drawable from error and failure, so the image tells a recoverable
        // hint apart from a rejection.
        activity.backgroundView.setImageResource(R.drawable.coresaturatio);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // The success image is set before unlockSuccess runs.
        activity.backgroundView.setImageResource(R.drawable.lampholde);
        activity.unlockSuccess();
    }
}
