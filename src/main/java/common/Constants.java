/*
 * Holds one static screen mode shared across the app.
 */
package common;

public class Constants {
    /** The screen's mode; 0 unless set. */
    public static int mode;
}
