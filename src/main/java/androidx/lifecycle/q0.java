package androidx.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.DispatchRunnable;

/**
 * Runs when a seat's coin label has finished its move: the label leaves the table, and for the
 * user's stake label (flag set) the dealer icon moves on. Kind 1 is the Playing table, kind 2 the
 * multiplayer table.
 */
public final class q0 implements Runnable {
    public final Activity d;
    public final View view;
    public final boolean flag;
    public final int kind;

    /**
     * activity is used only to post the dealer step to the UI thread.
     */
    public q0(Activity activity, View view, boolean flag, int kind) {
        this.d = activity;
        this.view = view;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The label may already have left its parent; it is removed at most once.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        if (flag) {
            // DispatchRunnable kind 13 moves the dealer on the Playing table, 27 on the
            // multiplayer table.
            d.runOnUiThread(new DispatchRunnable(this, kind == 1 ? 13 : 27));
        }
    }
}
