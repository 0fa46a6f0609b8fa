// Stand-in for a library callback interface that ChildHolder's library branches implement; nothing calls through it.
package ui;

public interface ScreenCallback {
}
