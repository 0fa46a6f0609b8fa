// Stand-in for Play services' BaseGmsClient: the client of a bound service and its service interface.
package service;

public class ServiceClient {
    public ClientService service;

    public ClientService getService() {
        return service;
    }
}
