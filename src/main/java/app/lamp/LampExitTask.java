/*
 * Runnable that starts atStartFluorescCoder from a DischargeLampx activity, finishes that
 * activity, sets the shared ControlManager state to 18 and logs event "921".
 */
package app.lamp;

import android.content.Intent;

import app.analytics.EventLogger;
import main.symmetricalasymmetrical.control.ControlManager;
import main.symmetricalasymmetrical.control.DischargeLampx;
import main.symmetricalasymmetrical.control.atStartFluorescCoder;

public class LampExitTask implements Runnable {

    public final DischargeLampx lamp;

    public LampExitTask(DischargeLampx dischargeLampx){
        this.lamp = dischargeLampx;
    }

    @Override
    public void run() {
        // The lamp activity serves as the Context, so no NEW_TASK flag is added here.
        Intent intent = new Intent(this.lamp, atStartFluorescCoder.class);
        this.lamp.startActivity(intent);
        this.lamp.finish();
        ControlManager manager = ControlManager.getInstance();
        manager.setState(18);
        EventLogger.logEvent(this.lamp, "921");
    }
}
