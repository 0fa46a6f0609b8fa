package androidx.fragment.app;

import android.content.DialogInterface;

import Playing29.Playing29Card;

import app.core.DispatchRunnable;

/**
 * Runs when the user's trump dialog of the 29 Card table closes after a suit was picked: the hands
 * are shown and the rest of the deal starts (DispatchRunnable kind 20 reads b).
 */
public final class l_2 implements DialogInterface.OnCancelListener {
    public final Playing29Card b;
    public final int kind;

    /**
     * The DispatchRunnable reads game from this listener, so it must not be null.
     */
    public l_2(Playing29Card game, int kind) {
        this.b = game;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Posted to the UI thread because the dispatch step changes the table's views.
        b.runOnUiThread(new DispatchRunnable(this, 20));
    }
}
