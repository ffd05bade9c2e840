/*
 * Eager singleton wrapping the SharedPreferences file app_lock_prefs. Whenever the provider's
 * context exists, getInstance runs init again on every call. Before then, prefs stays null unless
 * a method that takes a Context has been called. The write helpers first init from the given
 * context and then commit synchronously.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

/**
 * The app's settings, one SharedPreferences file; prefs and preferences are the same object.
 */
public class AppPrefs {

    private static final AppPrefs INSTANCE = new AppPrefs();

    public SharedPreferences prefs;
    public SharedPreferences preferences;

    public static AppPrefs getInstance() {
        if (CommutatorNewesProvider.appContext != null) {
            INSTANCE.init(CommutatorNewesProvider.appContext);
        }
        return INSTANCE;
    }

    public static AppPrefs instance() {
        return getInstance();
    }

    public void init(Context context) {
        // Always goes through the application context, so passing an activity does not tie the
        // preferences to it.
        prefs = context.getApplicationContext().getSharedPreferences("app_lock_prefs", Context.MODE_PRIVATE);
        preferences = prefs;
    }

    public void putInt(Context context, String key, int value) {
        init(context);
        // commit blocks until the value is written; its success result is ignored.
        preferences.edit().putInt(key, value).commit();
    }

    public long readLong(Context context, String key, long defaultValue) {
        init(context);
        return preferences.getLong(key, defaultValue);
    }

    public void writeBoolean(Context context, String key, boolean value) {
        init(context);
        preferences.edit().putBoolean(key, value).commit();
    }
}
