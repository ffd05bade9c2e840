/*
 * A keypad listener that passes every pressed key code, unchanged, to the static
 * LockWidget.inputNumber along with the widget it was built for.
 */
package app.lockui;

import app.lock.ui.KeypadAdapter;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;

public class DigitInputListener implements KeypadAdapter.KeyListener {

    public final LockWidget client;

    public DigitInputListener(LockWidget client) {
        this.client = client;
    }

    @Override
    public void onKeyPressed(int key) {
        LockWidget.inputNumber(client, key);
    }
}
