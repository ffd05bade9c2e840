package app.lockui;

import app.lock.ui.KeypadAdapter;
import app.screens.LockScreenClient;

public class DigitInputListener implements KeypadAdapter.KeyListener {

    public final LockScreenClient client;

    public DigitInputListener(LockScreenClient client) {
        this.client = client;
    }

    @Override
    public void onKeyPressed(int key) {
        // Forwards every key code unchanged to the static inputNumber.
        LockScreenClient.inputNumber(client, key);
    }
}
