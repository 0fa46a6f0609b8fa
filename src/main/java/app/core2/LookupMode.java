/*
 * Two lookup modes, GENERAL and FALLBACK, with no behaviour attached.
 */
package app.core2;

public enum LookupMode {
    GENERAL,
    FALLBACK
}
