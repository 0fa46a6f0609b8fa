/*
 * A scheduled task that resumes the game's timers by calling setTimersPaused(false) on the owner's
 * card; both modes do the same. MainMenuClickListener gives it to a scorecard dialog's close
 * button to undo the pause it set when the dialog opened.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import app.tasks.ScheduledTask;

public final class DelayedHideTask extends ScheduledTask {
    public final int mode;
    public final MainMenuClickListener owner;

    public DelayedHideTask(MainMenuClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Playing29Card playing29Card;
        MainMenuClickListener owner = this.owner;
        Playing29Card playing29Card3 = owner.card;
        switch (mode) {
            case 0:
                playing29Card = owner.card;
                playing29Card.setTimersPaused(false);
                return;
            default:
                playing29Card3 = owner.card;
                playing29Card3.setTimersPaused(false);
                return;
        }
    }
}
