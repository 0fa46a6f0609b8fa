// Stand-in for AppSet's service client (zzl): a RequestHolder for IAppSetService.
package appsetclient;

import client.RequestHolder;

public class ServiceRequest extends RequestHolder {
}
