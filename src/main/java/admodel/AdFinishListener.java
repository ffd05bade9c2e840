/*
 * Declares a single callback that runs when something finishes.
 */
package admodel;

public interface AdFinishListener {
    void onFinish();
}
