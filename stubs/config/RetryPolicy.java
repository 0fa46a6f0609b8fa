// Stand-in for a library configuration object (used by ServiceHelper).
package config;

public class RetryPolicy {
    public static Object DEFAULT;
}
