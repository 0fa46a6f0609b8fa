package callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import Playing29.Playing29Card;
import animation.AnimValueUpdater;
import animation.CallbackAnimListener;
import animation.LongEvaluator;
import app.achievement.SaveManager;
import app.achievement.GameUtils;
import app.ludo.Player;
import app.pellatix.ui.GameActionTask;
import app.popup.CollectCallback;
import app.popup.UiActionTask;
import utility.GamePreferences;

/**
 * Callbacks chosen by kind: 4 follows the 29 table's history pager, 12 and 13 run when a dialog
 * closes (home screen free coins, mini games converter), 14 collects a Playing reward, 15 confirms
 * leaving the multiplayer table, 23 counts a Ludo seat's coins (boot payment, payout).
 */
public final class ActionCallback implements app.popup.ActionCallback, CollectCallback, ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAction() {
        // Kinds other than 12 and 13 reach the default, which treats target as the multiplayer
        // table.
        switch (kind) {
            case 12:
                // Runs the home screen's pending step once the free coins popup is gone.
                new UiActionTask(this, 15).clear();
                break;
            case 13: {
                MiniGames miniGames = (MiniGames) target;
                ((TextView) miniGames.findViewById(R.id.tv_coinsValues)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
                ((TextView) miniGames.findViewById(R.id.tv_diamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
                break;
            }
            default:
                ((Playing_MultiPlayer) target).exitGame();
                break;
        }
    }

    /**
     * Kind 23: the Ludo seat's coin text counts from the seat's coins by delta over one second,
     * then done runs (it changes the seat's coins).
     */
    public final void animateCount(TextView textView, long delta, SaveManager done) {
        // Stays 0 when no seat owns textView, so the count then runs from 0 to delta.
        long start = 0;
        for (Player player : PlayingLudo.seats.values()) {
            // Compared by identity: only the seat whose panel holds this very view matches, and
            // the last match wins.
            if (player.panel.tvCoins == textView) {
                start = player.score;
            }
        }
        // Counts from start to start plus delta, e.g. score 500 and delta -100 count down from 500
        // to 400.
        ValueAnimator counter = ValueAnimator.ofObject(new LongEvaluator(0), start, start + delta);
        // The count always lasts one second, so a larger delta ticks faster.
        counter.setDuration(1000);
        counter.addUpdateListener(new AnimValueUpdater(textView, 1));
        // done runs at the end, so the seat's coins change only after the text shows the new
        // amount.
        counter.addListener(new CallbackAnimListener(done, 0));
        counter.start();
    }

    /** Kind 14: the reward (already added) is shown on the Playing table with the coin sound. */
    @Override
    public final void onCollect() {
        GameActionTask task = (GameActionTask) target;
        Playing playing = (Playing) task.target;
        x4_2.f(playing).r(x4_2.k);
        Playing.showAmountPopup(playing, task.amount, false);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Kind 4: the header reads "Trick N / M" for the page shown, and the history scroll arrows show
     * only where there is a page to scroll to.
     */
    @Override
    public final void onPageSelected(int position) {
        Playing29Card card = (Playing29Card) target;
        // last is the final page's index; an empty adapter gives -1, and then both arrows hide.
        int last = card.historyPager.getAdapter().getCount() - 1;
        ((TextView) card.findViewById(R.id.tvCurrentTrick)).setText(String.valueOf(position + 1));
        ((TextView) card.findViewById(R.id.tvTotalTricks)).setText(String.valueOf(last + 1));
        // INVISIBLE keeps the arrow's space, so the header does not shift as arrows hide and show.
        card.findViewById(R.id.btnHistoryScrollLeft).setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // With 5 pages, page index 4 hides the right arrow and the header reads 5 / 5.
        card.findViewById(R.id.btnHistoryScrollRight).setVisibility(position < last ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
