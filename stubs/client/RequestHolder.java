// Stand-in for GmsClient as a RemoteCall receives it: the bound service interface.
package client;

public class RequestHolder {
    public Object getService() {
        return null;
    }
}
