/*
 * A Runnable that makes sure an app-specific external directory exists, creating any parent
 * folders as needed. It then passes that directory to VaultLister.loadFiles together with the
 * activity's scanHandler.
 */
package app.lockui;

import java.io.File;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.ReferenceSurfacActivity;
import util.VaultLister;

public class LockDirCreator implements Runnable {

    public final ReferenceSurfacActivity activity;

    public LockDirCreator(ReferenceSurfacActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File lockDir = activity.getExternalFilesDir("yys.lock.file");
        if (!lockDir.exists()) {
            lockDir.mkdirs();
        }
        VaultLister.loadFiles(activity.scanHandler, lockDir);
    }
}
