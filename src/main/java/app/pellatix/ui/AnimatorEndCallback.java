package app.pellatix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.CardView;
import app.popup.CoinRewardTask;
import app.ui.CardAnimationListener2;
import app.ui.ConfirmChainTask;
import app.ui.HiLoGame;
import app.ui.HomeScreenAnimateClickListener;
import app.ui.UpDownController;
import utility.GamePreferences;

/**
 * End listener shared by several animation chains; kind picks the step and the type of target.
 * Kind 0: target is the next AnimatorSet of a chain, started when this one ends. Kind 3: target is
 * the home screen's room picker back button (HomeScreenAnimateClickListener) whose flying game tile
 * has landed back on its place.
 */
public final class AnimatorEndCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorEndCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        switch (kind) {
            case 0:
                ((AnimatorSet) target).start();
                break;
            case 3: {
                HomeScreenAnimateClickListener back = (HomeScreenAnimateClickListener) target;
                HomeScreen screen = back.screen;
                // The flying copy goes away, the tile shows again and the room picker closes.
                ((FrameLayout) screen.findViewById(R.id.frmMain)).removeView(screen.flyingImage);
                // Cleared so that no reference to the removed view is kept.
                screen.flyingImage = null;
                back.anchor.setVisibility(View.VISIBLE);
                screen.findViewById(R.id.frmRoomsMain).setVisibility(View.GONE);
                // flags[0] is set only by the play button (BetClickListener), after its balance
                // check: then the tile's game starts at the chosen boot value. A plain back tap
                // only closes the picker.
                if (back.flags[0]) {
                    // Reset first, so that a later plain back tap does not start a game again.
                    back.flags[0] = false;
                    // The anchor is compared by identity with each tile's view.
                    if (back.anchor == screen.findViewById(R.id.ff29Card)) {
                        HomeScreen.launchPlaying29Game(screen, screen.selectedBet);
                    } else if (back.anchor == screen.findViewById(R.id.ffLudo)) {
                        HomeScreen.launchLudoGame(screen, screen.selectedBet);
                    } else {
                        // Play Now is Pellatix on points, the 9 Card tile its own game type; a new
                        // game replaces any saved one and takes the picker's grouping choice.
                        GameUtils.gameType = back.anchor == screen.findViewById(R.id.ffplayNineCardnow)
                                ? GameUtils.GAME_TYPE_2 : GameUtils.GAME_TYPE_1;
                        GamePreferences.setHintShown(false);
                        GamePreferences.editor.putBoolean(PrefKeys.GAME_GROUPING, ((SwitchCompat) screen.findViewById(R.id.btn_grouping)).isChecked());
                        // apply() updates the preferences in memory at once and writes to disk in
                        // the background. The launch below does not wait for the disk write.
                        GamePreferences.editor.apply();
                        HomeScreen.launchPlayingGame(screen, screen.selectedBet);
                    }
                }
                break;
            }
            case 5:
            case 6: {
                // Hi-Lo: a won card (high 5, low 6) has landed on the throw spot; the coins just
                // paid fly to the counter, and CoinAnimTask frees the table afterwards.
                HiLoGame game = ((CardAnimationListener2) target).table;
                // Reads the payout just before payoutIndex. With payoutIndex 0 the index is -1 and
                // the array access throws.
                game.animateCoins(game.payouts[game.payoutIndex - 1]);
                break;
            }
            case 7: {
                // 7 Up-Down: the drawn card has landed (target is its ThrowAnimationListener). A
                // hit pays what its option shows and the coins fly to the counter; then the round
                // ends.
                ThrowAnimationListener thrown = (ThrowAnimationListener) target;
                UpDownController game = (UpDownController) thrown.target;
                // The rank of the drawn card decides the payout; 0 or less is a miss.
                long won = game.payout(((CardView) thrown.view).getRank());
                if (won > 0) {
                    // The stored balance goes up before the coins start to fly.
                    GamePreferences.setCoins(GamePreferences.getCoins() + won);
                    // The same round-end task is handed to the coin task instead of being run
                    // here.
                    new CoinRewardTask(game, won, new ConfirmChainTask(this, 2), 2).clear();
                } else {
                    new ConfirmChainTask(this, 2).clear();
                }
                break;
            }
            // Kinds 1, 2 and 4, and any others, do nothing here.
            default:
                break;
        }
    }
}
