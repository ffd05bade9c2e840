/*
 * The dialog-button counterpart of ClearClickListener. Whatever button index arrives, it calls
 * setupLockMode on the stored LockWidget.
 */
package app.lockui;

import android.content.DialogInterface;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class ClearDialogListener implements DialogInterface.OnClickListener {

    public final LockWidget client;

    public ClearDialogListener(LockWidget c) {
        this.client = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        client.setupLockMode();
    }
}
