package app.lockui;

import android.view.View;

import app.screens.LockScreenClient;

public class ClearClickListener implements View.OnClickListener {

    public final LockScreenClient client;

    public ClearClickListener(LockScreenClient c) {
        this.client = c;
    }

    @Override
    public void onClick(View v) {
        // A click only refreshes the hint visibility.
        client.updateHintVisibility();
    }
}
