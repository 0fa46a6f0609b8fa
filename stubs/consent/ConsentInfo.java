// Stand-in for the Measurement SDK's trigger-registration state.
package consent;

public final class ConsentInfo {
    public Object cacheService;
    public boolean isFetching;
    public int isConsentRequired;

    public void ensureInitialized() {
    }

    public void persistState() {
    }
}
