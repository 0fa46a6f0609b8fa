package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import Playing29.Playing29Card;
import app.achievement.SaveManager;
import app.pellatix.ui.GameActionTask;
import app.popup.ActionCallback;
import app.popup.CollectCallback;
import app.ui.PlayingDismissListener;
import app.ui.UpDownController;
import popup.CompleteCallback;

/**
 * Callbacks chosen by kind: 4 collects a 29 table reward, 10, 12 and 13 run when a store or
 * converter closes, 11 runs when the reward ad gate closes. Built with a view and an activity it
 * keeps the view in the activity's immersive mode.
 */
public final class ClickCallback implements CollectCallback, ActionCallback, CompleteCallback, View.OnSystemUiVisibilityChangeListener {
    /**
     * Holds a different owner per kind and is cast to it in each hook; the view constructor stores
     * the activity here.
     */
    public final Object target;
    public final int kind;
    public final View view;
    public final Activity activity;

    /**
     * For the callback kinds. view and activity stay null, so this object must never be registered
     * as a system UI listener.
     */
    public ClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.view = null;
        this.activity = null;
    }

    /**
     * For the immersive-mode listener: onSystemUiVisibilityChange needs both view and activity.
     */
    public ClickCallback(View view, Activity activity, int kind) {
        this.target = activity;
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    /** Kind 4: the reward (already added) is shown on the 29 table with the coin sound. */
    @Override
    public final void onCollect() {
        // target must be a GameActionTask whose own target is the 29 table; the amount shown is
        // the task's, not a new one.
        GameActionTask task = (GameActionTask) target;
        Playing29Card card = (Playing29Card) task.target;
        x4_2.f(card).r(x4_2.k);
        Playing29Card.showAmountAnimation(card, task.amount, false);
    }

    @Override
    public final void onAction() {
        // Any kind but 10 and 12 takes the default branch and needs an UpDownController target.
        switch (kind) {
            case 10:
                // The gift shop shows the balances the converter left.
                ((GiftStore) target).refreshBalances();
                break;
            case 12:
                // Back from the coin store: the Playing table checks the balance again.
                ((PlayingDismissListener) target).onAction();
                break;
            default: {
                // Closing the mini game's converter opens the coin store instead.
                Activity owner = ((UpDownController) target).activity;
                owner.startActivity(new Intent(owner, SuperMarket.class).putExtra("IsCoinsStore", true));
                // Enter animation fadeout; 0 gives the closing screen no exit animation.
                owner.overridePendingTransition(R.anim.fadeout, 0);
                break;
            }
        }
    }

    /**
     * Kind 11: the reward ad gate closed without an ad; the waiting step goes on, if one is
     * attached (HomeScreen.showRewardedAd(null) has none).
     */
    @Override
    public final void onComplete() {
        // A null target means no step is waiting, so a bare close does nothing.
        if (target != null) {
            ((SaveManager) target).clear();
        }
    }

    /**
     * Called on every system UI change of view.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // A cleared fullscreen bit means the bars came back: the activity's flags hide them again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // Copying the decor view's flags puts the activity's fullscreen and hidden-bar flags
            // back on this view.
            view.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }
}
