/*
 * Parses the stored config string into two lists of unit ids, cached in static fields. The getters
 * load lazily while primary is null and always return a fresh copy. The trimmed variants strip
 * whitespace from each id.
 */
package fast.downlight.gatedrivestage.indirectlighting.header;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storage.ConfigReader;

/**
 * The ad units of the remote config: the JSON object ConfigFetcher stores, with the interstitial
 * cache's units under "primary" and the second cache's under "secondary".
 */
public class RemoteConfig {

    private static List<String> primary;
    private static List<String> secondary;

    public static synchronized void loadConfig(Context context) {
        try {
            // Any parse failure is swallowed and leaves the lists as they were. An unparsable
            // string therefore keeps primary null, and the next getter call tries again.
            JSONObject config = new JSONObject((String) ConfigReader.get(context, "", ""));
            // optJSONArray gives null for a missing key, and toList turns that into an empty list.
            primary = toList(config.optJSONArray("primary"));
            secondary = toList(config.optJSONArray("secondary"));
        } catch (Exception ignored) {
        }
    }

    static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        // Checking for null in the loop condition makes a null array yield an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static synchronized List<String> loaded(Context context, boolean first) {
        // Only primary is checked, so once a parse has set it, secondary is never reloaded.
        if (primary == null) {
            loadConfig(context);
        }
        List<String> list = first ? primary : secondary;
        // A copy is returned so callers cannot change the cache. Before a successful parse the
        // result is the immutable emptyList.
        return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    static List<String> trimmed(List<String> list) {
        List<String> result = new ArrayList<>();
        for (String id : list) {
            // optString never returns null, so parsed ids are always safe to trim.
            result.add(id.trim());
        }
        return result;
    }

    public static List<String> getPrimaryList(Context context) {
        return loaded(context, true);
    }

    public static List<String> getTrimmedPrimaryList(Context context) {
        return trimmed(getPrimaryList(context));
    }

    public static List<String> getSecondaryList(Context context) {
        return loaded(context, false);
    }

    public static List<String> getTrimmedSecondaryList(Context context) {
        return trimmed(getSecondaryList(context));
    }

    /** The first interstitial unit, or null. */
    public static String getPrimaryItem(Context context) {
        List<String> list = getPrimaryList(context);
        // For the list ["a", "b"] this returns "a".
        return list.isEmpty() ? null : list.get(0);
    }
}
