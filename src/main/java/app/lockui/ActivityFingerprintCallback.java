/*
 * Drives a PatternLockActivity's message text and background image from the older
 * FingerprintManager API, in the same way as the BiometricPrompt callback. Error, failure and help
 * also turn the message text red. Success changes only the image and then calls unlockSuccess,
 * leaving the text colour untouched.
 */
package app.lockui;

import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;

import com.applock.pro.filemanager.five.R;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class ActivityFingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final PatternLockActivity activity;

    public ActivityFingerprintCallback(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // No branch here restores the colour.
        activity.messageText.setTextColor(Color.RED);
        activity.messageText.setText(errString);
        activity.backgroundView.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        activity.messageText.setTextColor(Color.RED);
        // A finger that does not match gets a fixed message, since this callback receives no text
        // from the system.
        activity.messageText.setText("fingerprint failed");
        activity.backgroundView.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        activity.messageText.setTextColor(Color.RED);
        activity.messageText.setText(helpString);
        // Help keeps the red colour but shows a separate image, so a hint looks different from an
        // error or a failed match.
        activity.backgroundView.setImageResource(R.drawable.coresaturatio);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationresult) {
        super.onAuthenticationSucceeded(authenticationresult);
        // The image is updated before unlockSuccess is called.
        activity.backgroundView.setImageResource(R.drawable.lampholde);
        activity.unlockSuccess();
    }
}
