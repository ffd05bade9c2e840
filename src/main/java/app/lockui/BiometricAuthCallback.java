/*
 * Feeds BiometricPrompt results into a LockWidget's titleText and fingerprintIcon. Error and help
 * show the system-supplied text, and a failed match shows a fixed message. Success sets the
 * success icon and then calls the widget's unlock. Each override calls the superclass first.
 */
package app.lockui;

import android.hardware.biometrics.BiometricPrompt;

import com.applock.pro.filemanager.five.R;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LockWidget client;

    public BiometricAuthCallback(LockWidget client) {
        this.client = client;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        super.onAuthenticationError(i, charSequence);
        // The error string is passed straight from the platform.
        this.client.titleText.setText(charSequence);
        client.fingerprintIcon.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        client.titleText.setText("fingerprint fail");
        client.fingerprintIcon.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        super.onAuthenticationHelp(i, charSequence);
        client.titleText.setText(charSequence);
        // Help gets its own drawable, so a hint can be told apart from an error or a failure.
        client.fingerprintIcon.setImageResource(R.drawable.coresaturatio);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        super.onAuthenticationSucceeded(authenticationResult);
        // The icon changes before unlock runs.
        client.fingerprintIcon.setImageResource(R.drawable.lampholde);
        client.unlock();
    }
}
