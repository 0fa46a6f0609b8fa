// Stand-in for material's TextInputLayout (material is not on the class path): its end icon and collapsing hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public EndLayout c;
    public Hint w0 = new Hint();

    public TextInputLayout(Context context) {
        super(context);
        c = new EndLayout(new View(context));
    }

    public static final class EndLayout {
        /** The end icon. */
        public final View g;

        public EndLayout(View endIcon) {
            this.g = endIcon;
        }
    }

    public static final class Hint {
        /** How far the hint has collapsed, from 0 to 1. */
        public float fraction;

        public void m(float value) {
            fraction = value;
        }
    }
}
