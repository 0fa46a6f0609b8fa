// Stand-in for a library listener (used by DispatchHolder).
package listeners;

public class ClickTarget extends Object {
}
