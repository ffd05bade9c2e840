/*
 * A view click listener whose only action is to call setupLockMode on the LockWidget it was built
 * with.
 */
package app.lockui;

import android.view.View;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class ClearClickListener implements View.OnClickListener {

    public final LockWidget client;

    public ClearClickListener(LockWidget c) {
        this.client = c;
    }

    @Override
    public void onClick(View v) {
        client.setupLockMode();
    }
}
