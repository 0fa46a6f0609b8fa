// Stand-in for an obfuscated GMS WakeLock class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package l9;

public class a_2 {
    public Object a;
    public int c;
    public int j;

    public boolean b() {
        return false;
    }

    public void d() {
    }

    public void e() {
    }
}
