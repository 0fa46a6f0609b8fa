/*
 * Handles the toolbar and score controls of the 29 game screen, dispatching on the clicked view's
 * id. Clicks are ignored within 800 ms of the last accepted one or while card.inputEnabled is
 * false. An accepted click may open the menu, showExitDialog2, help, the coin store, the collect
 * action or the profile screen. It may instead pass a HistoryDialogTask to
 * card.showUnlockFeaturePopup, or open a ScorecardDialog with timers paused until its close button
 * runs a DelayedHideTask. Other ids do nothing.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;

public final class MainMenuClickListener implements View.OnClickListener {
    public final Playing29Card card;

    public MainMenuClickListener(Playing29Card card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime is shared with BidButtonClickListener, so a recent bid tap also blocks
        // these clicks.
        if (SystemClock.elapsedRealtime() - card.lastClickTime < 800L) return;
        if (card.inputEnabled) {
            card.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(card).r(x4_2.m);
            int id = v.getId();
            if (id == R.id.btn_Menu) {
                card.showMenuDialog();
            } else if (id == R.id.btn_Theme) {
                Playing29Card.showExitDialog2(card);
            } else if (id == R.id.btn_Help) {
                Playing29Card.openHelp(card);
            } else if (id == R.id.btn_BuyCoins) {
                Playing29Card.openCoinsStore(card);
            } else if (id == R.id.ll_magicBox29) {
                card.onCollectClicked();
            } else if (id == R.id.ivUserBottomPic) {
                Intent intent = new Intent(card, UserProfile.class);
                intent.putExtra("FromPlaying", true);
                card.startActivity(intent);
                card.overridePendingTransition(R.anim.fadeout, 0);
            } else {
                if (id == R.id.btnHistory) {
                    // While trumpBanner is visible, which HistoryDialogTask mode 0 causes, a
                    // repeated history click is ignored.
                    if (card.trumpBanner.getVisibility() != View.VISIBLE) {
                        card.showUnlockFeaturePopup(new HistoryDialogTask(this,0));
                    }
                } else {
                    if (id == R.id.btncardsHistory) {
                        // Mode 1 asks for the remaining-cards dialog, with no visibility check.
                        card.showUnlockFeaturePopup(new HistoryDialogTask(this,1));
                    } else {
                        if (v.getId() == R.id.frmYourScore) {
                            // Both score views need at least one entry in the static
                            // Playing29Card.adItems; otherwise only a popup is shown.
                            if (Playing29Card.adItems.size() > 0) {
                                // Timers are paused before the dialog is built. The close button's
                                // DismissDialogClickListener gets a DelayedHideTask that resumes
                                // them.
                                card.setTimersPaused(true);
                                ScorecardDialog dialog = new ScorecardDialog(card);
                                MainMenuClickListener menuListener = this;
                                View closeButton;
                                (closeButton = dialog.findViewById(R.id.btnClose)).setVisibility(View.VISIBLE);
                                closeButton.setOnClickListener(new DismissDialogClickListener(dialog, new DelayedHideTask(menuListener, 0)));

                            } else {
                                GameUtils.showPopup(card, "Scoreboard is not generated.");
                            }
                        } else if (v.getId() == R.id.frmoppoScore) {
                            if (card.adItems.size() > 0) {
                                card.setTimersPaused(true);
                                ScorecardDialog dialog = new ScorecardDialog(card);
                                MainMenuClickListener menuListener = this;
                                View closeButton;
                                (closeButton = dialog.findViewById(R.id.btnClose)).setVisibility(View.VISIBLE);
                                // Mode 1 resumes the timers exactly as mode 0 does.
                                closeButton.setOnClickListener(new DismissDialogClickListener(dialog, new DelayedHideTask(menuListener, 1)));

                            } else {
                                GameUtils.showPopup(card, "Scoreboard is not generated.");
                            }
                        }
                    }
                }
            }
        }
    }
}
