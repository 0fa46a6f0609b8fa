// Stand-in for Play services' BaseGmsClient: an API client that can be disconnected.
package gmsclient;

public abstract class ConnectionClient implements ApiServiceClient {
    public String disconnectReason;

    public void disconnect(String reason) {
        // Only records the reason in this stub, unlike BaseGmsClient, which also ends the service
        // connection.
        disconnectReason = reason;
    }
}
