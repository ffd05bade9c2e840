/*
 * Stores each value under its own SharedPreferences type. A value is read back only when its
 * stored type matches the caller's default, so a mismatch returns the default instead of throwing
 * ClassCastException.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The remote config and ad counters, one SharedPreferences file of typed values. */
public class ConfigReader {

    static SharedPreferences prefs(Context context) {
        // Going through the application context keeps every caller on the same file, whatever
        // Context it passed.
        return context.getApplicationContext().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, including Double and null, is stored as its string form, so a null
            // value is stored as the text null.
            editor.putString(key, String.valueOf(value));
        }
        // commit writes synchronously, so a read right after sees the value; it blocks the calling
        // thread on disk.
        editor.commit();
    }

    /** The stored value when it has the default's type, else the default. */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        // A stored Integer 5 read with the default 0L returns 0L, because Integer and Long differ;
        // a null default always returns null.
        if (value != null && defaultValue != null && value.getClass() == defaultValue.getClass()) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Same as get.
     */
    public static Object read(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }
}
