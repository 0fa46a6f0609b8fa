/*
 * Listens to a flying reward view on one of three screens, chosen by kind: 0 is HomeScreen with a
 * LinearLayout, 1 is Playing, and any other value is Playing_MultiPlayer with an ImageView. On
 * start, kind 0 does nothing, and the other kinds post a DispatchRunnable to the screen's handler.
 * On end, the view is hidden and a task given its parent runs later. Kind 0 also credits the
 * amount and refreshes the home balance texts, then posts after 1000 ms, while the game screens
 * schedule after 500 ms. Cancel and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pellatix.callback.TaskRunnable;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

import scheduling.Scheduler;

import utility.GamePreferences;

public final class FlyAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Activity activity;
    public final boolean isCoinReward;
    public final long amount;
    public final View view;

    /**
     * This is the home-screen constructor. It fixes kind at 0 so the casts to HomeScreen and
     * LinearLayout in the callbacks match.
     */
    public FlyAnimatorListener(HomeScreen activity, LinearLayout view, boolean isCoinReward, long amount) {
        this.kind = 0;
        this.activity = activity;
        this.view = view;
        this.isCoinReward = isCoinReward;
        this.amount = amount;
    }

    /**
     * The caller's kind must be 1 for a Playing activity or another value for Playing_MultiPlayer,
     * or the activity casts in the callbacks fail.
     */
    public FlyAnimatorListener(Activity activity, boolean z, long j, ImageView view, int i) {
        this.kind = i;
        this.activity = activity;
        this.isCoinReward = z;
        this.amount = j;
        this.view = view;
    }

    // Empty per-kind animation callbacks
    private final void onHomeCancel(Animator animator) {}

    private final void onHomeRepeat(Animator animator) {}

    private final void onHomeStart(Animator animator) {}

    private final void onSingleCancel(Animator animator) {}

    private final void onSingleRepeat(Animator animator) {}

    private final void onMultiCancel(Animator animator) {}

    private final void onMultiRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((Playing) this.activity).handler.post(new DispatchRunnable(this, 10));
                return;
            default:
                Handler handler = ((Playing_MultiPlayer) this.activity).handler;
                if (handler != null) {
                    // In multiplayer, a null handler skips the post without error.
                    handler.post(new DispatchRunnable(this, 28));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                HomeScreen homeScreen = (HomeScreen) this.activity;
                LinearLayout linearLayout = (LinearLayout) this.view;
                linearLayout.setVisibility(View.GONE);
                // isCoinReward picks the balance: true adds the amount to coins, false adds it to
                // diamonds. For example, 200 coins on a balance of 1000 shows 1200 in tvUserCoin.
                if (this.isCoinReward) {
                    GamePreferences.setCoins(GamePreferences.getCoins() + this.amount);
                } else {
                    GamePreferences.setDiamonds(GamePreferences.getDiamonds() + this.amount);
                }
                ViewGroup viewGroup = (ViewGroup) linearLayout.getParent();
                ((TextView) homeScreen.findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
                ((TextView) homeScreen.findViewById(R.id.tvUserDiamond)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
                // An exception from creating the Handler or from posting is printed and swallowed,
                // and the credit made above stays saved.
                try {
                    new Handler().postDelayed(new TaskRunnable(21, this, viewGroup, false), 1000);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ImageView imageView = (ImageView) this.view;
                imageView.setVisibility(View.GONE);
                ViewGroup viewGroup2 = (ViewGroup) imageView.getParent();
                // On the game screens, handler is a Scheduler; a null one means the follow-up task
                // is skipped.
                Scheduler scheduler = ((Playing) this.activity).handler;
                if (scheduler != null) {
                    scheduler.schedule(new TaskRunnable(25, this, viewGroup2, false), 500);
                    return;
                }
                return;
            default:
                ImageView imageView2 = (ImageView) this.view;
                imageView2.setVisibility(View.GONE);
                ViewGroup viewGroup3 = (ViewGroup) imageView2.getParent();
                Scheduler scheduler2 = ((Playing_MultiPlayer) this.activity).handler;
                if (scheduler2 != null) {
                    // Multiplayer schedules a TaskRunner of kind 3 instead of a TaskRunnable, with
                    // the same 500 ms delay.
                    scheduler2.schedule(new TaskRunner(3, this, viewGroup3), 500);
                    return;
                }
                return;
        }
    }
}
