package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Delayed steps of the multiplayer table, chosen by kind: 2 the game is won (target is the
 * PlayerActionTask that found the winners, extra the winning seats) and the table moves to the
 * end of the game; 3 a coin label that has finished flying (target a FlyAnimatorListener) leaves
 * its parent (extra).
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunner(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Kind 2 hands the end of the game to the UI thread; every other kind is handled as 3.
        if (kind == 2) {
            ((PlayerActionTask) target).player.runOnUiThread(new DispatchRunnable(this, 25));
            // This return keeps kind 2 from reaching the view removal below.
            return;
        }
        ((ViewGroup) extra).removeView((View) ((FlyAnimatorListener) target).view);
    }
}
