package app.lockui;

import java.io.File;

import app.screens.FileVaultActivity;
import core.AdSchedulerHub;

public class LockDirCreator implements Runnable {

    public final FileVaultActivity activity;

    public LockDirCreator(FileVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File lockDir = activity.getExternalFilesDir("yys.lock.file");
        // The directory is created before it is handed on, so the scheduler gets an existing path.
        if (!lockDir.exists()) {
            lockDir.mkdirs();
        }
        // Passes the directory along with the activity's scan handler.
        AdSchedulerHub.schedule(activity.scanHandler, lockDir);
    }
}
