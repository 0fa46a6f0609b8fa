/*
 * Holds a kind, a target and an amount, and runs one reward step in runAction, with onFinish doing
 * any cleanup afterwards. Kinds 0 and 5 and the default add amount to the stored coins, call into
 * the game screen and store a LevelUpDialog on it. Kinds 3 and 4 preload a reward and store a
 * FreeCoinsDialog on the home screen. Kind 1 advances event progress and kind 2 hands off to
 * FreeCoinsDialog. The task passes itself into every callback it installs, so each callback keeps
 * a reference to it.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.view.View;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.popup.DismissListener;
import app.popup.EventPopupDialog;
import app.popup.FreeCoinsDialog;
import app.popup.LevelUpDialog;
import app.ui.HomeScreenCallback2;

import actions.ClickCallback;
import callbacks.ActionCallback;
import app.handler.ChildHolder;
import app.tasks.BaseCardTask;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Runs one reward-related action chosen by kind; target must be the object type that kind casts
 * to, or runAction throws ClassCastException.
 */
public final class GameActionTask extends BaseCardTask {
    /**
     * Branch selector for both runAction and onFinish; any value other than 0 to 5, including a
     * negative one, falls into the multiplayer default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Coins to grant in most branches; in kind 1 it is used as an index into requiredCounts and
     * claimTexts instead.
     */
    public final int amount;

    public GameActionTask(int amount, int kind, Object target) {

        this.kind = kind;
        this.target = target;
        this.amount = amount;

    }

    @Override
    public void onFinish() {
        // Only kinds 1 and 3 have cleanup, and both hide an overlay view; kind 3 reaches the home
        // screen through the HomeScreenCallback2 wrapper.
        switch (kind) {
            case 1:
                ((EventPopupDialog)this.target).findViewById(R.id.fe_frm_disable).setVisibility(View.GONE);
                break;

            case 3:
                ((HomeScreenCallback2)this.target).screen.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public final void runAction() {
        switch (this.kind) {
            case 0:
                // Adds amount to the stored coins before the reward dialog is built.
                GamePreferences.setCoins(GamePreferences.getCoins() + (long) this.amount);
                Playing29Card card = (Playing29Card) this.target;
                Playing29Card currentCard = Playing29Card.activeInstance;
                card.showCollectCoinsDialog(this.amount);
                card.advanceRoundTimer();
                // The dialog is built after the screen's own calls, given ClickCallback kind 4 as
                // its collect listener and stored on rewardDialog.
                LevelUpDialog cardDialog = new LevelUpDialog((Playing29Card) this.target, false, (long) this.amount, 0L, 1);
                cardDialog.setCollectListener(new ClickCallback(this, 4));
                card.rewardDialog = cardDialog;
                break;

            case 1:
                EventPopupDialog popup = (EventPopupDialog) this.target;
                // Progress is read, incremented by one and written back with apply; a stored 2
                // becomes 3, and the label is then built from that new value, a slash and the
                // required count.
                int count = GamePreferences.prefs.getInt(PrefKeys.EVENT_PROGRESS, 0) + 1;
                GamePreferences.editor.putInt(PrefKeys.EVENT_PROGRESS, count);
                GamePreferences.editor.apply();
                ViewHelpers.appendAndSetText(new StringBuilder("").append(GamePreferences.prefs.getInt(PrefKeys.EVENT_PROGRESS, 0)).append("/"), EventPopupDialog.requiredCounts[this.amount], popup.claimTexts[this.amount]);
                // Reaching the target resets progress to 0 before claimReward; with a target of 3,
                // the label already set still shows 3 even though the stored value is now 0.
                if (GamePreferences.prefs.getInt(PrefKeys.EVENT_PROGRESS, 0) >= EventPopupDialog.requiredCounts[this.amount]) {
                    GamePreferences.editor.putInt(PrefKeys.EVENT_PROGRESS, 0);
                    GamePreferences.editor.apply();
                    popup.claimReward(this.amount);
                }

                // This overlay is hidden here as well as in onFinish for kind 1.
                popup.findViewById(R.id.fe_frm_disable).setVisibility(View.GONE);
                break;

            case 2:
                FreeCoinsDialog.claimFreeCoins((FreeCoinsDialog) this.target, this.amount);
                break;

            case 3:
                HomeScreen homeScreen = ((HomeScreenCallback2) this.target).screen;
                Dialog bonus = homeScreen.bonusPopup;
                // The null check lets this branch run when no bonus popup exists; a popup that
                // exists but is not showing is left as it is.
                if (bonus != null && bonus.isShowing()) {
                    homeScreen.bonusPopup.dismiss();
                }

                // The reward is preloaded before the FreeCoinsDialog is built, the same order used
                // in kind 4.
                GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext()).preloadReward();
                FreeCoinsDialog coinsDialog = new FreeCoinsDialog(homeScreen, this.amount);
                // The dismiss listener wraps this task in a ChildHolder with kind 15, while kind 4
                // uses 16, so the two home-screen paths pass different kinds on dismiss.
                coinsDialog.setOnDismissListener(new DismissListener(new ChildHolder(this, 15), 1));
                homeScreen.popupHolder = coinsDialog;
                break;

            case 4:
                // Same steps as kind 3, but the target is the HomeScreen itself and no bonus popup
                // is checked.
                HomeScreen screen = (HomeScreen) this.target;
                GameUtils.getSharedHelper(screen, screen.getApplicationContext()).preloadReward();
                FreeCoinsDialog freeCoins = new FreeCoinsDialog(screen, this.amount);
                freeCoins.setOnDismissListener(new DismissListener(new ChildHolder(this, 16), 1));
                screen.popupHolder = freeCoins;
                break;

            case 5:
                // Same order as kind 0 for a Playing screen: add the coins, call the screen, build
                // a LevelUpDialog with ActionCallback kind 14 and store it on activeDialog.
                GamePreferences.setCoins(GamePreferences.getCoins() + (long) this.amount);
                Playing playing = (Playing) this.target;
                Playing currentPlaying = Playing.instance;
                playing.checkMagicCoins(this.amount);
                playing.cycleTimerOption();
                LevelUpDialog playingDialog = new LevelUpDialog((Playing) this.target, false, (long) this.amount, 0L, 1);
                playingDialog.setCollectListener(new ActionCallback(this, 14));
                playing.activeDialog = playingDialog;
                break;

            default:
                // Any kind not matched above treats the target as Playing_MultiPlayer; its dialog
                // uses ChildHolder kind 19 and is stored on cardAdapter.
                GamePreferences.setCoins(GamePreferences.getCoins() + (long) this.amount);
                Playing_MultiPlayer multiPlayer = (Playing_MultiPlayer) this.target;
                Playing_MultiPlayer currentMultiPlayer = Playing_MultiPlayer.instance;
                multiPlayer.showLoadingOverlay(this.amount);
                multiPlayer.nextFirstSeat();
                LevelUpDialog multiDialog = new LevelUpDialog((Playing_MultiPlayer) this.target, false, (long) this.amount, 0L, 1);
                multiDialog.setCollectListener(new ChildHolder(this, 19));
                multiPlayer.cardAdapter = multiDialog;
        }
    }
}
