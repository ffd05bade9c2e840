/*
 * A click listener for a forget action on a LockWidget. It writes an error-level log entry tagged
 * dialog, then calls closeLock with the code 4.
 */
package app.lockui;

import android.util.Log;
import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class ForgetClickListener implements View.OnClickListener {

    public final LockWidget client;

    public ForgetClickListener(LockWidget c) {
        this.client = c;
    }

    @Override
    public void onClick(View v) {
        Log.e("dialog", "forgetDialog show");
        client.closeLock(4);
    }
}
