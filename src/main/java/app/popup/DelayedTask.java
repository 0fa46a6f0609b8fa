/*
 * Runs one of two follow-ups for a HomeSwipePopup when clear() is called, chosen by mode. Mode 0
 * advances the stored task progress and then schedules a one-second follow-up, which differs by
 * whether the target was reached. Any other mode hides the blocking view, credits doubled coins
 * and diamonds, refreshes and animates the home screen, then schedules a two-second follow-up.
 */
package app.popup;

import android.os.Handler;
import android.view.View;

import com.dorlario.pellatix.R;

import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.pellatix.ui.UiTaskRunner;
import utility.GamePreferences;

public final class DelayedTask extends SaveManager {
    public final int mode;
    public final HomeSwipePopup owner;

    public DelayedTask(HomeSwipePopup homeSwipePopup, int i) {
        super();
        this.mode = i;
        this.owner = homeSwipePopup;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            default:
                HomeSwipePopup homeSwipePopup = this.owner;
                homeSwipePopup.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                // The non-zero mode credits both rewards doubled, e.g. a coin reward of 50 adds
                // 100.
                GamePreferences.setCoins(GamePreferences.getCoins() + (this.owner.selectedTask.coins * 2L));
                GamePreferences.setDiamonds(GamePreferences.getDiamonds() + (this.owner.selectedTask.diamonds * 2L));
                HomeSwipePopup.refreshHome();
                HomeSwipePopup.animateRewards(homeSwipePopup, this.owner.selectedTask.coins * 2L, this.owner.selectedTask.diamonds * 2L);
                // A no-argument Handler is bound to the calling thread's looper, so the task runs
                // on that thread two seconds later.
                new Handler().postDelayed(new UiTaskRunner(this, 18), 2000L);
                return;
            case 0:
                GamePreferences.editor.putInt(PrefKeys.TASK_PROGRESS, GamePreferences.getStackIndex() + 1);
                GamePreferences.editor.apply();
                // Example: with stackCount 5 and a stored index of 4, 5 is written; if
                // getStackIndex then returns 5, progress resets to 0. At index 2 the new value 3
                // is passed on below instead.
                if (GamePreferences.getStackIndex() == this.owner.stackCount) {
                    // Target reached: reset the stored progress
                    GamePreferences.editor.putInt(PrefKeys.TASK_PROGRESS, 0);
                    GamePreferences.editor.apply();
                    new Handler().postDelayed(new UiTaskRunner(this, 11), 1000L);
                    return;
                }
                int progress = GamePreferences.getStackIndex();
                new Handler().postDelayed(new androidx.emoji2.text.i_2(progress, 13, this), 1000L);
                return;
        }
    }
}
