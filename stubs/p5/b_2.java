// Stand-in for an obfuscated WorkManager class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package p5;

import java.util.concurrent.Executor;

public class b_2 {
    public Executor a;
}
