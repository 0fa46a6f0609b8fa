// Stand-in for material's attribute reader (obfuscated e_2.r): a boolean theme attribute, or the default when unset.
package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

public class e_2 {
    public static boolean r(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
