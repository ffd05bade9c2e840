/*
 * Holds one publicly assignable ad loader reference, which is null until something sets it.
 */
package app.hook;

public class ConfigHolder {
    public admodel.AdLoader config;
}
