/*
 * A process-wide holder of the application context, the assets, a report flag and a volatile start
 * state that any thread may read or write.
 */
package main.symmetricalasymmetrical.control;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import app.lamp.LampRestartTask;

/**
 * Where the app's start stands: 3 once the remote config arrived, 4 when it failed, 16 and 18 as
 * the lamp screens run.
 */
public class ControlManager {

    private static ControlManager instance;

    public Context context;
    public AssetManager assets;
    public boolean reportEnabled;
    public volatile int state;

    /**
     * Synchronized, so threads that race on first use still share one instance.
     */
    public static synchronized ControlManager getInstance() {
        if (instance == null) {
            instance = new ControlManager();
        }
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void start(Context context) {
        // Keeps the application context, so the singleton holds no activity alive.
        this.context = context.getApplicationContext();
        // LampRestartTask runs later on the main thread, after start has returned.
        new Handler(Looper.getMainLooper()).post(new LampRestartTask(this));
    }
}
