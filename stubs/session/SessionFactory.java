// Stand-in for a library session factory: opens a named session.
package session;

public interface SessionFactory {
    Session createSession(String name);
}
