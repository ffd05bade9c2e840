/*
 * Feeds FingerprintManager results into a LockWidget's titleText and fingerprintIcon. Error,
 * failure and help paint the title red, set the text and set a status icon. Success sets the
 * success icon and calls unlock without changing the title colour. Each override calls the
 * superclass first.
 */
package app.lockui;

import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;

import com.applock.pro.filemanager.five.R;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final LockWidget client;

    public FingerprintAuthCallback(LockWidget client) {
        this.client = client;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        super.onAuthenticationError(i, charSequence);
        // No branch sets the colour back.
        client.titleText.setTextColor(Color.RED);
        client.titleText.setText(charSequence);
        client.fingerprintIcon.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        client.titleText.setTextColor(Color.RED);
        // A failed match gets a fixed message, because this callback carries no text.
        client.titleText.setText("fingerprint failed");
        client.fingerprintIcon.setImageResource(R.drawable.ignitor);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        super.onAuthenticationHelp(i, charSequence);
        client.titleText.setTextColor(Color.RED);
        client.titleText.setText(charSequence);
        // Help shares the red text but uses a distinct icon, which separates recoverable hints
        // from errors and failed matches.
        client.fingerprintIcon.setImageResource(R.drawable.coresaturatio);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        super.onAuthenticationSucceeded(authenticationResult);
        // The success icon is set before unlock is called.
        client.fingerprintIcon.setImageResource(R.drawable.lampholde);
        client.unlock();
    }
}
