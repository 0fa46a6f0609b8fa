/*
 * When run, posts a DispatchRunnable built from this object onto the Playing activity's UI thread.
 * Mode 0 gives it code 7 and any other mode gives code 14. run itself never reads index or list;
 * they are only kept as public fields.
 */
package app.ui;

import com.dorlario.pellatix.Playing;

import java.util.ArrayList;

public final class DelayedPlayRunnable implements Runnable {
    public final int mode;
    public final Playing playing;
    public final int index;
    public final ArrayList list;

    public DelayedPlayRunnable(Playing playing, int index, ArrayList list, int mode) {
        this.mode = mode;
        this.playing = playing;
        this.index = index;
        this.list = list;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                DispatchRunnable runnable = new DispatchRunnable(this, 7);
                this.playing.runOnUiThread(runnable);
                break;
            default:
                runnable = new DispatchRunnable(this, 14);
                this.playing.runOnUiThread(runnable);
                break;
        }
    }
}
