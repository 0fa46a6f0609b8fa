// Stand-in for the ads SDK's signals callback: collected signals as a JSON string, or the failure message.
package signals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String message);
}
