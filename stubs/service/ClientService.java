// Stand-in for a GMS service-binding type (used by ChildHolder).
package service;

import binder.BaseProxy;

public class ClientService extends BaseProxy {
}
