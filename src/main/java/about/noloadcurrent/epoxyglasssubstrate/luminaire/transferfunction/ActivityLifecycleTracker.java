/*
 * Holds one static switch that other code reads and writes to turn screen tracking on or off.
 */
package about.noloadcurrent.epoxyglasssubstrate.luminaire.transferfunction;

/** Whether screens are tracked; an ad screen switches it off while its ad shows. */
public class ActivityLifecycleTracker {
    public static boolean enabled = true;
}
