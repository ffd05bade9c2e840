/*
 * Tells callers whether fingerprint unlock can be offered on this device.
 */
package settings;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintSupport {

    /** True when the device has a fingerprint sensor and at least one enrolled finger. */
    public static boolean isAvailable(Context context) {
        // The service can be missing on devices without fingerprint support, so null counts as
        // unavailable.
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
