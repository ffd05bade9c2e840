/*
 * Static helpers that read stored ad counters and delays. Any bad input falls back to 0 instead of
 * throwing.
 */
package storage;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;

/**
 * Ad counters are stored as "<day>:<count>"; a count from another day counts as 0, so counters
 * start again each day. Delays are stored as milliseconds.
 */
public class AdSessionCodec {

    /** Makes sure the stored ad units are loaded before a screen asks for an ad. */
    public static void initialize(Context context) {
        // Called only for its side effect of loading the list; the result is discarded.
        RemoteConfig.getPrimaryList(context);
    }

    public static String now() {
        // Locale.US keeps the day key in ASCII digits whatever the device language; the day itself
        // follows the device time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int parseCount(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String[] parts = value.split(":");
        // Anything without exactly one colon, or stamped with another day, counts as 0;
        // "<today>:3" gives 3.
        if (parts.length != 2 || !parts[0].equals(now())) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int decodeDelay(String value) {
        try {
            // Trims before parsing and clamps negatives, so " 250 " gives 250 and "-5" gives 0; a
            // null or non-numeric value is caught and gives 0.
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }
}
