/*
 * Pairs a screen's context with the callback that AdLoadObserver forwards ad events to.
 */
package ad;

import android.content.Context;

import adevents.AdCallback;

/** One screen's ad: where it shows and what handles it. */
public class AdSession {

    public final Context context;
    /**
     * May stay null; events are then dropped.
     */
    public AdCallback listener;

    public AdSession(Context context) {
        this.context = context;
    }
}
