/*
 * Runs the follow-up step of many game UI animations when an animator starts or ends, picking the
 * branch by an integer kind fixed at construction and casting target to the type that kind
 * expects. Several kinds chain: a step builds a new AnimatorSet and registers a fresh
 * AnimationStepListener that wraps itself under another kind, so the later step reaches earlier
 * state through target.target (2 leads to 1, 14 to 13, 19 to 18, 23 to 22). End steps hide disable
 * frames, reset button scales, remove finished views, start queued animators or refresh screens. A
 * kind paired with the wrong target type fails with a ClassCastException when the callback fires.
 */
package app.pellatix.anim;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlario.pellatix.R;

import app.pellatix.ui.GameAnimatorListener;
import app.pellatix.ui.ViewHelpers;
import app.pellatix.ui.RewardTask;
import app.pellatix.ui.ToggleAnimationListener;
import app.pellatix.ui.UiTaskRunner;

import app.popup.ClaimAnimEndListener;
import app.popup.MultiAnimEndListener;
import app.popup.ProgressAnimListener;
import app.popup.UiActionTask;
import app.popup.EventPopupDialog;
import app.popup.GetExtraCoinsDialog;
import app.popup.HomeSwipePopup;
import app.popup.WinLossDialog;

import app.ui.AchievementClaimListener;
import app.ui.FrameAnimationTask;
import app.ui.FrameHideTask;
import app.ui.HiLoGame;
import app.ui.HideOnAnimationEndListener;
import app.ui.ProgressEndListener;
import app.ui.ScratchCardController;

import app.achievement.PrefKeys;
import app.achievement.SaveManager;

import app.cards.CardView;

import animation.AnimValueUpdater;
import animation.CallbackAnimListener;
import animation.CoinAnimListener;
import animation.CoinLabelBuilder;
import animation.ImageFadeListener;
import animation.LongEvaluator;

import overlay.ViewRemovalHolder;

import round.RoundStarter;
import app.popup.DelayedTask;
import scheduling.Scheduler;
import tint.TintHolder;
import tint.TintState;

import java.util.ArrayList;
import java.util.Random;

import utility.GamePreferences;

/**
 * Animator listener whose behaviour is selected by {@code kind}; {@code target} holds the object it acts on.
 */
public final class AnimationStepListener
extends AnimatorListenerAdapter {
    /**
     * Selects the branch in both callbacks; any value without its own case in onAnimationEnd falls
     * to the default, which treats target as a RoundStarter.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type depends on kind, and chained kinds
     * receive the previous listener here rather than the original object.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public AnimationStepListener(Object object, int n) {
        super();
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                DialogCallback drawable = (DialogCallback)this.target;
                // Iterates a copy of the callback list, so the loop keeps a fixed length even if
                // setTintList changes drawable.callbacks.
                ArrayList list = new ArrayList<>(drawable.callbacks);
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    // Each holder with a tint list re-applies it, so with several holders the last
                    // non-null list is the one left in place; null lists are skipped and do not
                    // clear an existing tint.
                    ColorStateList tintList = ((TintHolder)list.get(i)).state.tintList;
                    if (tintList != null) {
                        drawable.setTintList(tintList);
                    }
                }
                return;
            }
            // Second stage of the coin label: target is the kind-2 listener, so target.target is
            // the CoinAnimListener whose owner holds the layout; the layout is detached only while
            // it still has a parent, so a repeat end or an earlier removal does nothing.
            case 1: {
                super.onAnimationEnd(animator);
                CoinAnimListener coinListener = (CoinAnimListener)((AnimationStepListener)this.target).target;
                View layout = ((CoinLabelBuilder)coinListener.owner).layout;
                if (layout != null && layout.getParent() != null) {
                    ((ViewGroup)((CoinLabelBuilder)coinListener.owner).layout.getParent()).removeView(((CoinLabelBuilder)coinListener.owner).layout);
                }
                return;
            }
            // When the first animation ends, shrinks the label to zero on both axes over 200 ms
            // after a 200 ms pause, then kind 1 removes it; the same kind-1 listener starts the
            // count-up when this set starts.
            case 2: {
                super.onAnimationEnd(animator);
                CoinLabelBuilder label = (CoinLabelBuilder)((CoinAnimListener)this.target).owner;
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(label.layout, View.SCALE_X, new float[]{1.0f, 0.0f});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(label.layout, View.SCALE_Y, new float[]{1.0f, 0.0f});
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.setDuration(200L);
                set.setStartDelay(200L);
                set.setInterpolator(new LinearInterpolator());
                // Passes this listener, not the CoinAnimListener, so kind 1 reaches it through
                // target.target.
                set.addListener(new AnimationStepListener(this, 1));
                set.start();
                return;
            }
            // The view is made visible in onAnimationStart and removed here, so it stays on screen
            // only while the animation runs.
            case 3: {
                super.onAnimationEnd(animator);
                ViewRemovalHolder holder = (ViewRemovalHolder)this.target;
                View view = (FrameLayout)holder.view;
                // Hides the view before it is removed from its parent.
                view.setVisibility(View.INVISIBLE);
                ((ViewGroup)holder.parent).removeView(view);
                return;
            }
            // Sequences two animations by starting the AnimatorSet held as target when this one
            // ends.
            case 4: {
                super.onAnimationEnd(animator);
                ((AnimatorSet)this.target).start();
                return;
            }
            // Resets the card's Y rotation after a flip and, only when the card has a scheduler,
            // queues a follow-up dispatch 1500 ms later; with no scheduler nothing further runs.
            case 5: {
                super.onAnimationEnd(animator);
                Playing29Card card = (Playing29Card)this.target;
                card.currentCard.setRotationY(0.0f);
                Scheduler scheduler = card.handler;
                if (scheduler != null) {
                    scheduler.schedule(new app.core.DispatchRunnable(this, 15), 1500L);
                }
                return;
            }
            // Reveals the right chest sign in the event popup, records in preferences that it was
            // shown, then posts a kind-8 UI task to run after 2000 ms.
            case 6: {
                super.onAnimationEnd(animator);
                ((EventPopupDialog)((MultiAnimEndListener)this.target).target).findViewById(R.id.ev_iv_chest_right_sign).setVisibility(View.VISIBLE);
                GamePreferences.editor.putBoolean(PrefKeys.CHEST_RIGHT_SIGN_SHOWN, true);
                GamePreferences.editor.apply();
                // new Handler() with no argument binds to the looper of the calling thread, which
                // for animator callbacks is the thread running the animation.
                new Handler().postDelayed(new UiTaskRunner(this, 8), 2000L);
                return;
            }
            // Hides the extra-coins dialog's disable frame first, then calls clear() on the task's
            // target.
            case 7: {
                super.onAnimationEnd(animator);
                GameAnimatorListener task = (GameAnimatorListener)this.target;
                ((GetExtraCoinsDialog)task.hostView).findViewById(R.id.gec_frm_disable).setVisibility(View.GONE);
                ((SaveManager)task.target).clear();
                return;
            }
            // Kinds 8, 9, 15, 16 and 17 all do the same thing: hide the claim dialog's disable
            // view once its animation finishes.
            case 8: {
                super.onAnimationEnd(animator);
                ((ClaimAnimEndListener)this.target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            case 9: {
                super.onAnimationEnd(animator);
                ((ClaimAnimEndListener)this.target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            // index is the animated item's position among the popup's claim buttons; with n
            // buttons only index n-1 calls clear(), so the earlier items' animations end with no
            // effect.
            case 10: {
                super.onAnimationEnd(animator);
                app.popup.AnimationEndListener step = (app.popup.AnimationEndListener)this.target;
                // only the last item continues the sequence
                if (step.index == ((HomeSwipePopup)step.target).claimButtons.length - 1) {
                    ((SaveManager)step.callback).clear();
                }
                return;
            }
            // Unlike kind 10, clears without checking which item finished.
            case 11: {
                super.onAnimationEnd(animator);
                ((SaveManager)((app.popup.AnimationEndListener)this.target).callback).clear();
                return;
            }
            case 12: {
                super.onAnimationEnd(animator);
                ((SaveManager)((app.popup.AnimationEndListener)this.target).callback).clear();
                return;
            }
            // Final stage after kind 14: target is the kind-14 listener, whose target is the
            // UiActionTask, and the disable view is hidden once the purchased icon has popped in.
            case 13: {
                super.onAnimationEnd(animator);
                ((app.popup.PurchaseClickListener2)((UiActionTask)((AnimationStepListener)this.target).target).target).gameScreen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            // Swaps the claim controls for the purchased icon: the coin button, the or label and
            // the ad button are hidden, the two buttons also disabled, and each scale reset to 1
            // so they show at full size if made visible again.
            case 14: {
                super.onAnimationEnd(animator);
                app.popup.PurchaseClickListener2 panel = (app.popup.PurchaseClickListener2)((UiActionTask)this.target).target;
                panel.gameScreen.findViewById(R.id.hsl_lin_button_coin_claim).setVisibility(View.GONE);
                panel.gameScreen.findViewById(R.id.hsl_lin_button_coin_claim).setEnabled(false);
                panel.gameScreen.findViewById(R.id.hsl_lin_button_coin_claim).setScaleX(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_lin_button_coin_claim).setScaleY(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_tv_or).setVisibility(View.GONE);
                panel.gameScreen.findViewById(R.id.hsl_tv_or).setScaleX(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_tv_or).setScaleY(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_frm_button_ad_claim).setVisibility(View.GONE);
                panel.gameScreen.findViewById(R.id.hsl_frm_button_ad_claim).setEnabled(false);
                panel.gameScreen.findViewById(R.id.hsl_frm_button_ad_claim).setScaleX(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_frm_button_ad_claim).setScaleY(1.0f);
                panel.gameScreen.findViewById(R.id.hsl_iv_purchased_icon).setVisibility(View.VISIBLE);
                // Pops the icon in with keyframes 0, 1.2, 1 on both axes over 200 ms; with a
                // linear interpolator the keyframes are evenly spaced, so it reaches 1.2 at 100 ms
                // and settles at 1 at 200 ms.
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(panel.gameScreen.findViewById(R.id.hsl_iv_purchased_icon),
                        View.SCALE_X, new float[]{0.0f, 1.2f, 1.0f}),
                        ObjectAnimator.ofFloat(panel.gameScreen.findViewById(R.id.hsl_iv_purchased_icon), View.SCALE_Y,
                        new float[]{0.0f, 1.2f, 1.0f}));
                set.setInterpolator(new LinearInterpolator());
                set.setDuration(200L);
                set.addListener(new AnimationStepListener(this, 13));
                set.start();
                return;
            }
            case 15: {
                super.onAnimationEnd(animator);
                ((ClaimAnimEndListener)this.target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            case 16: {
                super.onAnimationEnd(animator);
                ((ClaimAnimEndListener)this.target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            case 17: {
                super.onAnimationEnd(animator);
                ((ClaimAnimEndListener)this.target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            // Final stage after kind 19, reached through target.target to the progress listener's
            // dialog.
            case 18: {
                super.onAnimationEnd(animator);
                ((ProgressAnimListener)((AnimationStepListener)this.target).target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            }
            // Replaces the go and skip buttons with the collect and collect-2x buttons: the hidden
            // buttons get scale 1 back so they show at full size if made visible again, and the
            // new ones grow together from 0 to 1 over 250 ms before kind 18 runs.
            case 19: {
                super.onAnimationEnd(animator);
                Dialog dialog = ((ProgressAnimListener)this.target).dialog;
                dialog.findViewById(R.id.hsac_tv_go_btn).setVisibility(View.GONE);
                dialog.findViewById(R.id.hsac_tv_go_btn).setScaleX(1.0f);
                dialog.findViewById(R.id.hsac_tv_go_btn).setScaleY(1.0f);
                dialog.findViewById(R.id.hsac_frm_skip_progress_btn).setVisibility(View.GONE);
                dialog.findViewById(R.id.hsac_frm_skip_progress_btn).setScaleX(1.0f);
                dialog.findViewById(R.id.hsac_frm_skip_progress_btn).setScaleY(1.0f);
                dialog.findViewById(R.id.hsac_frm_collect_2x_btn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.hsac_tv_collect_btn).setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                View collect2xView = dialog.findViewById(R.id.hsac_frm_collect_2x_btn);
                Property<View, Float> scaleX = View.SCALE_X;
                ObjectAnimator collect2xScaleX = ObjectAnimator.ofFloat(collect2xView, scaleX, new float[]{0.0f, 1.0f});
                View collect2xView2 = dialog.findViewById(R.id.hsac_frm_collect_2x_btn);
                Property<View, Float> scaleY = View.SCALE_Y;
                set.playTogether(collect2xScaleX, ObjectAnimator.ofFloat(collect2xView2, scaleY, new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_tv_collect_btn), scaleX,
                        new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_tv_collect_btn), scaleY,
                        new float[]{0.0f, 1.0f}));
                set.setInterpolator(new LinearInterpolator());
                set.setDuration(250L);
                set.addListener(new AnimationStepListener(this, 18));
                set.start();
                return;
            }
            // Restores full opacity before hiding the frame, so after a fade-out it shows fully
            // opaque the next time it is made visible.
            case 20: {
                super.onAnimationEnd(animator);
                View view = (FrameLayout)this.target;
                view.setAlpha(1.0f);
                view.setVisibility(View.GONE);
                return;
            }
            // Refreshes the win/loss content, resets the main frame's alpha to 1 and plays the
            // scale_alpha_in view animation on it, with a kind-2 ToggleAnimationListener attached.
            case 21: {
                super.onAnimationEnd(animator);
                WinLossDialog dialog = (WinLossDialog)this.target;
                dialog.refreshContent();
                dialog.findViewById(R.id.wl_frm_main).setAlpha(1.0f);
                Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_alpha_in);
                dialog.findViewById(R.id.wl_frm_main).startAnimation(animation);
                animation.setAnimationListener(new ToggleAnimationListener(this, 2));
                return;
            }
            // Final stage after kind 23: walks target.target to the ProgressEndListener, then to
            // its parent RewardTask's target, and asks that screen to refresh its items.
            case 22: {
                super.onAnimationEnd(animator);
                ((AchievementClaimListener)((ProgressEndListener)((AnimationStepListener)this.target).target).parent.target).screen.refreshItems();
                return;
            }
            // Row-level counterpart of kind 19 for an achievement row: go and skip are hidden with
            // scale restored, claim and claim-2x are shown and grown from 0 to 1 over 250 ms, then
            // kind 22 refreshes the list.
            case 23: {
                super.onAnimationEnd(animator);
                RewardTask holder = ((ProgressEndListener)this.target).parent;
                ((AchievementClaimListener)holder.target).rowHolder.goButton.setVisibility(View.GONE);
                ((AchievementClaimListener)holder.target).rowHolder.goButton.setScaleX(1.0f);
                ((AchievementClaimListener)holder.target).rowHolder.goButton.setScaleY(1.0f);
                ((AchievementClaimListener)holder.target).rowHolder.skipButton.setVisibility(View.GONE);
                ((AchievementClaimListener)holder.target).rowHolder.skipButton.setScaleX(1.0f);
                ((AchievementClaimListener)holder.target).rowHolder.skipButton.setScaleY(1.0f);
                ((AchievementClaimListener)holder.target).rowHolder.claim2xButton.setVisibility(View.VISIBLE);
                ((AchievementClaimListener)holder.target).rowHolder.claimButton.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                FrameLayout collect2x = ((AchievementClaimListener)holder.target).rowHolder.claim2xButton;
                Property<View, Float> scaleX = View.SCALE_X;
                ObjectAnimator collect2xScaleX = ObjectAnimator.ofFloat(collect2x, scaleX, new float[]{0.0f, 1.0f});
                FrameLayout collect2x2 = ((AchievementClaimListener)holder.target).rowHolder.claim2xButton;
                Property<View, Float> scaleY = View.SCALE_Y;
                set.playTogether(collect2xScaleX, ObjectAnimator.ofFloat(collect2x2, scaleY, new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(((AchievementClaimListener)holder.target).rowHolder.claimButton, scaleX, new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(((AchievementClaimListener)holder.target).rowHolder.claimButton, scaleY, new float[]{0.0f, 1.0f}));
                set.setInterpolator(new LinearInterpolator());
                set.setDuration(250L);
                set.addListener(new AnimationStepListener(this, 22));
                set.start();
                return;
            }
            // Hides the dialog frame, then throws a revealed card to the throw-card slot when
            // there is one; with no revealed cards it hides the disable frame directly, since no
            // throw animation will finish to do so.
            case 24: {
                super.onAnimationEnd(animator);
                HiLoGame game = (HiLoGame)((RewardTask)this.target).target;
                game.game.findViewById(R.id.frm_dialog).setVisibility(View.GONE);
                if (game.revealedCards.size() > 0) {
                    // move the last card onto the throw position with a small random tilt
                    CardView card = (CardView)ViewHelpers.getFromEnd(game.revealedCards, 1);
                    // X and Y each get a single value, so the animation starts from the card's
                    // current position and ends on the throw slot.
                    ObjectAnimator moveX = ObjectAnimator.ofFloat(card, View.X,
                            new float[]{game.game.findViewById(R.id.iv_throwCard).getX()});
                    ObjectAnimator moveY = ObjectAnimator.ofFloat(card, View.Y,
                            new float[]{game.game.findViewById(R.id.iv_throwCard).getY()});
                    // nextInt(20) returns 0 to 19, so the tilt ends at a whole number of degrees
                    // from -10 to 9.
                    ObjectAnimator rotate = ObjectAnimator.ofFloat(card, View.ROTATION,
                            new float[]{0.0f, new Random().nextInt(20) - 10});
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(500L);
                    set.playTogether(moveX, moveY, rotate);
                    set.addListener(new HideOnAnimationEndListener(game, 0));
                    set.start();
                } else {
                    game.game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                }
                return;
            }
            // Hides the faded image only while it is still attached; a null view or one already
            // removed from its parent is left alone.
            case 25: {
                super.onAnimationEnd(animator);
                ImageView imageView = ((ImageFadeListener)this.target).view;
                if (imageView != null && imageView.getParent() != null) {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            case 26: {
                super.onAnimationEnd(animator);
                ((FrameHideTask)this.target).clear();
                return;
            }
            // Hides both the disable frame and the scratch-card dialog frame, then starts the
            // scratch-card game.
            case 27: {
                super.onAnimationEnd(animator);
                ScratchCardController controller = (ScratchCardController)this.target;
                Activity activity = controller.activity;
                activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                activity.findViewById(R.id.frm_dialog_sc).setVisibility(View.GONE);
                controller.startGame();
                return;
            }
            // Hides both frames and redraws the ticket row: icons before scratchesUsed get the
            // disabled image and the rest the active one, so with 5 icons and scratchesUsed 2,
            // icons 0 and 1 are disabled and 2 to 4 active.
            case 28: {
                super.onAnimationEnd(animator);
                ScratchCardController controller = (ScratchCardController)((FrameAnimationTask)this.target).listener;
                controller.activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                controller.activity.findViewById(R.id.frm_dialog_sc).setVisibility(View.GONE);
                int i = 0;
                while (true) {
                    ImageView[] tickets = controller.ticketIcons;
                    if (i >= tickets.length) {
                        return;
                    }
                    if (i < controller.scratchesUsed) {
                        tickets[i].setImageResource(R.drawable.mi_iv_ticket_disable);
                    } else {
                        tickets[i].setImageResource(R.drawable.mi_iv_ticket);
                    }
                    ImageView[] allTickets = controller.ticketIcons;
                    // Only the last icon is explicitly made visible; the loop leaves by returning
                    // once i reaches the length, so an empty array returns at once.
                    if (i == allTickets.length - 1) {
                        allTickets[i].setVisibility(View.VISIBLE);
                    }
                    i++;
                }
            }
            // Any kind without its own case prepares the round and then starts its start animator,
            // so preparation always runs before that animation begins.
            default: {
                RoundStarter starter = (RoundStarter)this.target;
                starter.prepare();
                starter.startAnimator.start();
                return;
            }
        }
    }

    /**
     * Only kinds 0, 1 and 3 act here; every other kind just defers to the adapter.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Unlike the end branch, each tint list is resolved to a single colour for the
            // holder's current drawable state, falling back to the list's default colour when no
            // state matches, and applied with setTint.
            case 0: {
                DialogCallback drawable = (DialogCallback)this.target;
                ArrayList list = new ArrayList<>(drawable.callbacks);
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    TintState state = ((TintHolder)list.get(i)).state;
                    ColorStateList tintList = state.tintList;
                    if (tintList != null) {
                        drawable.setTint(tintList.getColorForState(state.drawableState, tintList.getDefaultColor()));
                    }
                }
                return;
            }
            // Starts the 1 s count-up for the coin label, running from amount minus the absolute
            // value up to amount; with amount 500 and value -120 it counts from 380 to 500, since
            // the sign of value is ignored.
            case 1: {
                super.onAnimationStart(animator);
                CoinAnimListener coinListener = (CoinAnimListener)((AnimationStepListener)this.target).target;
                CoinLabelBuilder label = (CoinLabelBuilder)coinListener.owner;
                long end = coinListener.amount;
                SaveManager saveManager = (SaveManager)coinListener.target;
                long start = end - Math.abs(label.value);
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new LongEvaluator(0), start, end);
                valueAnimator.addUpdateListener(new AnimValueUpdater(label, 0));
                valueAnimator.addListener(new CallbackAnimListener(saveManager, 0));
                valueAnimator.setDuration(1000L);
                valueAnimator.start();
                return;
            }
            // Makes the overlay visible as the animation begins; the kind-3 end step hides it and
            // removes it.
            case 3: {
                super.onAnimationStart(animator);
                ((FrameLayout)((ViewRemovalHolder)this.target).view).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }
}
