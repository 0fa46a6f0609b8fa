// Stand-in for a library logger (Lottie Logger / Firebase Logger style): static log calls that go to Logcat.
package logging;

public interface Logger {
    static void trace() {
    }

    static void warning(String str) {
        android.util.Log.w("Logger", str);
    }

    static void log(String str) {
        android.util.Log.d("Logger", str);
    }
}
