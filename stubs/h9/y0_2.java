// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class y0_2 {
    public Controller a;

    public y0_2(h4_2 h4) {
    }

    /** The controller the source reports to. */
    public static class Controller {
        public void N() {
        }
    }
}
