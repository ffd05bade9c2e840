package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventLogger {

    public static FirebaseAnalytics analytics;

    public static void logEvent(Context context, String event) {
        try {
            if (analytics == null) {
                try {
                    analytics = FirebaseAnalytics.getInstance(context);
                } catch (Exception ignored) {
                }
            }

            String eventName = "" + event;
            Bundle bundle = new Bundle();
            analytics.logEvent(eventName, bundle);
        } catch (Exception ignored) {
        }
    }

}
