// Stand-in for a library session (used by ReviewManager).
package session;

public class SessionCallback {
}
