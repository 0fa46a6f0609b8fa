// Stand-in for WorkManager StartStopTokens (used by ServiceHelper).
package tokens;

public class CacheValue {
}
