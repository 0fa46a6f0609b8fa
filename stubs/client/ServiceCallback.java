// Stand-in for a Play services callback interface that ChildHolder's library branches implement; nothing calls
// through it.
package client;

public interface ServiceCallback {
}
