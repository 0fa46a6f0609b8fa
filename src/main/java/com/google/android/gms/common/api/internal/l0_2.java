package com.google.android.gms.common.api.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's delayed task for the loading overlay of the game screens (kinds 1, 5 and 7: b is the
 * screen, c the dimming view, d the spinner), and a holder of three values for other kinds.
 */
public final class l0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l0_2(Object b, Object c, Object d, int kind) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (a) {
            case 1:
            case 5:
            case 7:
                // Takes the dimming view and the spinner off the screen.
                removeFromParent((View) c);
                removeFromParent((View) d);
                break;
            // The other kinds only hold their three values, so running them has no effect.
            default:
                break;
        }
    }

    /**
     * Detaches the view only while it still has a parent, so running the task again after the
     * views are gone does nothing.
     */
    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
