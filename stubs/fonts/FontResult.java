// Stand-in for FontsContractCompat's font provider query (used by ReviewManager).
package fonts;

import android.graphics.Typeface;

public class FontResult {
    public int status;
    public Typeface typeface;
}
