/*
 * Carries the code of a failed ad load or show.
 */
package admodel;

/** Why an ad did not load or show. */
public class AdErrorInfo {
    public String errorCode;
}
