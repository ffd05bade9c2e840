/*
 * Tests call start() before touching app data, so the app's content provider is up under its
 * authority first.
 */
package testing;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import org.robolectric.Robolectric;

/** Robolectric 4.18 installs no manifest providers: start the app's one as the process start would. */
public class AppProcess {

    public static void start() {
        Robolectric.setupContentProvider(CommutatorNewesProvider.class, "com.applock.pro.filemanager.five.context");
    }
}
