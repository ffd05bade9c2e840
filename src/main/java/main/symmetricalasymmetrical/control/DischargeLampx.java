/*
 * An activity that hands itself to LampExitTask once its window's view is ready.
 */
package main.symmetricalasymmetrical.control;

import android.app.Activity;
import android.os.Bundle;

import app.lamp.LampExitTask;

public class DischargeLampx extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting through the decor view runs the task after the view is attached.
        getWindow().getDecorView().post(new LampExitTask(this));
    }
}
