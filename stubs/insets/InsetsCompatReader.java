// Stand-in for androidx WindowInsetsCompat internals (used by ServiceHelper).
package insets;

import graphics.InsetsData;

public class InsetsCompatReader {
    public InsetsData getInsets(int i) {
        return null;
    }
}
