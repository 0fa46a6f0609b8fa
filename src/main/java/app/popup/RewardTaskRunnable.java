/*
 * Performs one UI step for an EventPopupDialog, chosen by the action code fixed at construction.
 * Code 0 fades in the close button. Code 1 advances the stored claim progress and schedules the
 * next step. Any other code rewrites every slot label from the current event level. Because it
 * touches views and creates a Handler, it must run on a thread with a Looper.
 */
package app.popup;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.emoji2.text.i_2;

import app.achievement.PrefKeys;
import app.pellatix.ui.ViewHelpers;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Runnable that performs one UI action of an EventPopupDialog, chosen by the action code
 * given at construction: fading in the close button, advancing the claim progress, or
 * filling the reward slot labels from the current claim progress.
 * <p>
 * It touches the dialog's views and must run on the main thread.
 */
public final class RewardTaskRunnable implements Runnable {
    public final EventPopupDialog dialog;
    public final int action;

    public RewardTaskRunnable(EventPopupDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        EventPopupDialog d = this.dialog;

        switch (this.action) {
            case 0:
                // Close button fade-in animation
                if (d.homeScreen != null && !d.homeScreen.isFinishing() && d.isShowing()) {
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(d.findViewById(R.id.btnClose), View.ALPHA, 0.0F, 1.0F);
                    fadeIn.setDuration(500L);
                    fadeIn.setInterpolator(new LinearInterpolator());
                    fadeIn.start();
                }
                break;

            case 1:
                // Advance the claim progress
                GamePreferences.editor.putInt(PrefKeys.CLAIM_PROGRESS_KEY, GamePreferences.getEventLevel() + 1);
                GamePreferences.editor.apply();

                int currentProgress = GamePreferences.getEventLevel();
                int[] amounts = EventPopupDialog.rewardAmounts;

                // At a progress of 10 or more, the progress animation runs with a UiActionTask as
                // its callback. Otherwise, an i_2 built from the progress and 11 is posted 1.5
                // seconds later.
                if (currentProgress > 9) {
                    EventPopupDialog.animateProgress(d, new UiActionTask(this, 0));
                } else {
                    int finalCurrentProgress = GamePreferences.getEventLevel();
                    new Handler().postDelayed(new i_2(finalCurrentProgress,11, this), 1500L);
                }
                break;


            default:
                HomeScreen homeScreen = d.homeScreen;

                // requiredCounts must be at least as long as claimTexts. Slots below the level
                // read as claimed. The slot at the level shows its progress or the claim label,
                // and later slots show zero progress or the free label.
                for (int i = 0; i < d.claimTexts.length; i++) {

                    if(i >= GamePreferences.getEventLevel()) {
                        if(GamePreferences.getEventLevel() == i) {

                            if(EventPopupDialog.requiredCounts[i] >0){
                                // At level 2, with a stored event progress of 3 and
                                // requiredCounts[2] = 5, the prefix "3/" is passed to
                                // appendAndSetText together with 5. A missing progress value
                                // counts as 0.
                                ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.prefs.getInt(PrefKeys.EVENT_PROGRESS,0)).append("/"),EventPopupDialog.requiredCounts[i], d.claimTexts[i]);
                            }else{
                                ViewHelpers.setTextFromResource(homeScreen, R.string.FC_Claim, d.claimTexts[i]);
                            }

                        }else {
                            if(EventPopupDialog.requiredCounts[i] >0){
                                ViewHelpers.appendAndSetText(new StringBuilder().append("0/"),EventPopupDialog.requiredCounts[i], d.claimTexts[i]);
                            }else{
                                ViewHelpers.setTextFromResource(homeScreen, R.string.ep_free, d.claimTexts[i]);
                            }
                        }
                    }else{
                        ViewHelpers.setTextFromResource(homeScreen, R.string.FC_Claimed, d.claimTexts[i]);
                    }

                }
                break;
        }
    }
}
