// Stand-in for a GMS remote-service binding type (used by ServiceHelper).
package remote;

public class ServiceHolder {
    public ServiceConnectionImpl getService() {
        return null;
    }
}
