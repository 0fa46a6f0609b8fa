// Stand-in for a library session (used by DispatchHolder).
package session;

public class Session {
}
