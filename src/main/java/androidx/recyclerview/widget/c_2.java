package androidx.recyclerview.widget;

import android.app.Activity;

import app.handler.ChildHolder;
import app.events.ProxyHandler;
import app.popup.ActionCallback;

/**
 * Runs when the diamonds-to-coins dialog opened on leaving a table closes: the table checks the
 * balance against b again and either leaves or plays on. Kind 6 is the 29 Card table (ProxyHandler
 * kind 8), kind 7 the Ludo table (ChildHolder's default branch).
 */
public final class c_2 implements ActionCallback {
    public final Activity c;
    /**
     * The balance the table must still cover once the dialog closes.
     */
    public final long b;
    public final int kind;

    public c_2(Activity activity, long amount, int kind) {
        this.c = activity;
        this.b = amount;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 6:
                // The 29 Card table rechecks through ProxyHandler kind 8.
                new ProxyHandler(this, 8).c();
                return;
            default:
                // Every other kind goes to ChildHolder with the same kind.
                new ChildHolder(this, kind).onComplete();
                return;
        }
    }
}
