// Stand-in for androidx WindowInsetsCompat internals (used by ServiceHelper).
package insets;

public class WindowInsetsCompat {
    public InsetsCompatReader impl;

    public int getBottomInset() {
        return 0;
    }
}
