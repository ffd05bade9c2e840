// Stand-in for Firebase Analytics, which no registry here serves: it sends nothing and keeps the
// events it is given, in order, so that they can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps the name only and drops params, unlike Firebase, which logs and uploads both.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    /** The names logged so far. */
    public List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
