/*
 * A BaseCardTask owned by the scoreboard dialog. When its visibility callback fires and the
 * dialog's activity is not finishing, it resets the shared Playing.cardsHolder and dispatches a
 * message to it. Kinds 0 and 1 send what 24, and any other kind sends 23. Kind 1 also clears
 * Playing.autoWinActive, and the result argument is never read.
 */
package app.ui;

import android.os.Message;

import com.dorlario.pellatix.Playing;

import app.tasks.BaseCardTask;

public final class PlayingMessageTask extends BaseCardTask {
    public final ScoreboardDialog owner;

    public final int kind;

    public PlayingMessageTask(ScoreboardDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChanged(boolean result) {
        switch (kind) {
            case 0:
                if (!this.owner.activity.isFinishing()) {
                    try {
                        Playing.cardsHolder.reset();
                        Message message = new Message();
                        message.what = 24;
                        Playing.cardsHolder.dispatch(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (!this.owner.activity.isFinishing()) {
                    // Unlike in the other kinds, this reset sits outside the try, so an exception
                    // from it is not caught here.
                    Playing.cardsHolder.reset();
                    try {
                        Message message = new Message();
                        message.what = 24;
                        Playing.cardsHolder.dispatch(message);
                        // autoWinActive is cleared only if dispatch returns without throwing.
                        Playing.autoWinActive = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (!this.owner.activity.isFinishing()) {
                    try {
                        Playing.cardsHolder.reset();
                        Message message = new Message();
                        message.what = 23;
                        Playing.cardsHolder.dispatch(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
