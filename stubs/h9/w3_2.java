// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class w3_2 {
    public w3_2(h4_2 h4) {
    }

    public void p() {
    }
}
