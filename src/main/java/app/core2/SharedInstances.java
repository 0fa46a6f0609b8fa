/*
 * Two process-wide SharedInstance constants, built from arguments 0 and 1.
 */
package app.core2;

public abstract class SharedInstances {
    public static final SharedInstance PRIMARY = new SharedInstance(0);
    public static final SharedInstance SECONDARY = new SharedInstance(1);
}
