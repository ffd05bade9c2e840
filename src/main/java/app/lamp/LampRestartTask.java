/*
 * Runnable that uses a ControlManager's context to launch DischargeLampx in a new task. It then
 * sets the manager's state to 16, logs event "7802" and stores the context's AssetManager in
 * manager.assets.
 */
package app.lamp;

import android.content.Context;
import android.content.Intent;

import app.analytics.EventLogger;
import main.symmetricalasymmetrical.control.ControlManager;
import main.symmetricalasymmetrical.control.DischargeLampx;

public class LampRestartTask implements Runnable {

    public final ControlManager controller;

    public LampRestartTask(ControlManager controlManager){
        this.controller = controlManager;
    }

    @Override
    public void run() {
        ControlManager manager = this.controller;
        Context context = manager.context;
        Intent intent = new Intent(context, DischargeLampx.class);
        // NEW_TASK is required because manager.context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        manager.setState(16);
        EventLogger.logEvent(context, "7802");
        // manager.assets is assigned only after the launch and state change, so it is not set
        // while startActivity runs.
        manager.assets = context.getAssets();
    }
}
