// Stand-in for material's BottomSheetBehavior (material is not on the class path): the fields the inset and settle
// callbacks read and write. No bottom sheet is shown by the app's jobs.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    /** The sheet's background shape. */
    public ga.i_2 i;
    /** The drag helper. */
    public d1.d_2 O;
    /** The sheet state; 2 is settling. */
    public int N;
    /** Inset bookkeeping: gesture bottom inset, bottom inset, top inset. */
    public int m;
    public int v;
    public int w;
    /** Which sides take the window insets as padding (o bottom, p left, q right) or margin (s left, t right, u top). */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void C(int state) {
        N = state;
    }

    public void E(View child, int state, boolean animate) {
        N = state;
    }

    /** Recomputes the peek height; this stand-in keeps none. */
    public void I() {
    }
}
