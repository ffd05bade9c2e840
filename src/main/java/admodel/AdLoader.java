/*
 * Abstract ad: subclasses supply a few primitive operations, and the concrete methods below only
 * forward to them. load sets the listener, setTag and request set the scene, show() opens the host
 * screen and destroy releases the ad.
 */
package admodel;

import android.app.Activity;
import android.view.View;

/** One ad of a placement: loaded, cached, then shown on an activity or through the host screen. */
public abstract class AdLoader {

    public abstract boolean isReady();

    public abstract void release();

    public abstract void setListener(AdListener listener);

    public abstract void setScene(String scene);

    public abstract void show(Activity activity);

    /** Opens the screen that shows this ad. */
    public abstract void launchHost();

    /** Takes over a loaded ad: its events go to the given listener from now on. */
    public void load(AdListener listener) {
        // No request is made here; only the listener is swapped.
        setListener(listener);
    }

    public void setTag(String tag) {
        setScene(tag);
    }

    /** The view to put in a container; a full-screen ad has none. */
    public View getAdView() {
        // Null unless a subclass supplies a view.
        return null;
    }

    public void request(String scene) {
        setScene(scene);
    }

    public void show() {
        launchHost();
    }

    public void destroy() {
        release();
    }
}
