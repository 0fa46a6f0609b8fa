// Stand-in for ConstraintLayout ConstraintSet parsing (used by ReviewManager).
package constraints;

import android.content.Context;
import android.content.res.XmlResourceParser;

public class CustomAttribute {
    public static void parse(Context context, XmlResourceParser xmlResourceParser, Object obj) {
    }
}
