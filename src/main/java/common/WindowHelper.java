/*
 * Static helpers that change status bar flags on a window.
 */
package common;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowHelper {

    /** Lets the screen's content run under a translucent status bar. */
    public static void setTranslucentStatus(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Dark status bar icons on a light screen when true, light icons when false. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and the other
        // visibility flags stay.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing the bit gives light icons.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
