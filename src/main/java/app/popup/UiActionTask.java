/*
 * Runs one of many small UI follow-up steps, chosen by an integer code fixed at construction:
 * re-enabling dialog buttons, hiding overlay views, crediting coin and diamond rewards, refreshing
 * balance labels, and building and showing the Ludo scorecard dialog. Each code expects `target`
 * to be a particular type, or a wrapper whose field leads to it, and casts to it, so pairing a
 * code with the wrong target throws ClassCastException. Several cases hand `this` to a
 * UiTaskRunner, DispatchRunnable, GameStateTask or listener together with another code. Later
 * steps are reached through those objects or through a Handler delay. clear() holds nearly every
 * code, while setActive() reacts only to code 14.
 */
package app.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlario.pellatix.AchivementClass;
import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.cards.PlayerData;
import app.compat.DispatchHolder;
import app.dialogs.DebouncedClickListener;
import app.dialogs.DialogCancelClickListener;
import app.dialogs.DialogDismissClickListener;
import app.dialogs.IgnoreClickListener;
import app.dialogs.RewardAdDialog;
import app.dialogs.RewardAnimationListener;
import callbacks.ActionCallback;
import app.handler.ChildHolder;
import app.pellatix.anim.AnimationStepListener;
import app.pellatix.callback.TaskRunnable;
import app.ludo.Player;
import scheduling.Scheduler;
import app.pellatix.task.SwitchRunnable;
import app.pellatix.ui.GameActionTask;
import app.pellatix.ui.RoundCountDownTimer;
import app.pellatix.ui.RewardTask;
import app.pellatix.ui.UiTaskRunner;
import app.ui.AchivementAdapter;
import app.ui.CardAnimationListener2;
import app.ui.DebouncedPlayListener;
import app.ui.DispatchRunnable;
import app.ui.GameStateTask;
import app.ui.GiftListAdapter;
import app.ui.HomeScreenAction;
import app.ui.HomeScreenCallback2;
import app.ui.LudoActionTask;
import app.ui.PlayingUpdater;
import app.ui.PurchaseClickListener2;
import app.ui.RewardAnimTask;
import app.ui.ScratchCardController;
import app.ui.SortClickListener2;

import utility.GamePreferences;
import utility.MyImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Extending SaveManager lets an instance sit anywhere a SaveManager reference is held. Cases 8 and
 * 15 call clear() through such references, and case 16 calls setActive(true) on one, so these
 * tasks can chain into one another.
 */
public final class UiActionTask extends app.achievement.SaveManager {
    /**
     * Selects the branch of clear() or setActive() that runs. A code that a switch does not list
     * does nothing there. Code 14, for example, is ignored by clear() and handled only by
     * setActive().
     */
    public final int action;
    /**
     * The object each branch casts and works on. Its type depends on `action`, and some codes
     * expect a wrapper whose `c`, `target`, `payload` or `next` field holds the real owner.
     */
    public final Object target;

    /**
     * Stores both values unchanged. No check ties the code to the target's type, so a mismatch
     * shows up only when clear() or setActive() runs.
     */
    public UiActionTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void clear() {
        // Each case ends with break, so exactly one branch runs per call. Codes 5, 7, 10 and 27
        // create a Handler with its no-argument constructor, which binds to the calling thread's
        // Looper, so those codes must be run on a thread that has one, such as the main thread.
        switch (action) {
            case 0: { // RewardTaskRunnable of the event popup
                // Re-enables the popup's close button and removes the fe_frm_disable view, which
                // gives the user control of the event popup again.
                Dialog d = ((RewardTaskRunnable) target).dialog;
                int[] availableFeatures = EventPopupDialog.requiredCounts;
                d.findViewById(R.id.btnClose).setEnabled(true);
                d.findViewById(R.id.fe_frm_disable).setVisibility(View.GONE);
                break;
            }
            case 1: { // RewardTaskRunnable of the event popup
                // Same effect as code 0, but the target is a wrapper and the RewardTaskRunnable is
                // read from its `c` field.
                RewardTaskRunnable owner = (RewardTaskRunnable) ((androidx.emoji2.text.i_2) target).c;
                int[] availableFeatures = EventPopupDialog.requiredCounts;
                owner.dialog.findViewById(R.id.btnClose).setEnabled(true);
                owner.dialog.findViewById(R.id.fe_frm_disable).setVisibility(View.GONE);
                break;
            }
            case 2: { // GetExtraCoinsDialog
                // The RoundCountDownTimer's `target` field must hold a GetExtraCoinsDialog. Its
                // refreshButtons() then redraws the buttons from whatever state the dialog
                // currently holds.
                GetExtraCoinsDialog owner = (GetExtraCoinsDialog) ((RoundCountDownTimer) target).target;
                int availableFeatures = GetExtraCoinsDialog.DEFAULT_STATE;
                owner.refreshButtons();
                break;
            }
            case 3: // DelayedTask
                ((DelayedTask) ((app.pellatix.ui.UiTaskRunner) target).target).owner.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                break;
            case 4: // DelayedTask
                ((DelayedTask) ((androidx.emoji2.text.i_2) target).c).owner.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                break;
            // Waits 350 ms, then UiTaskRunner kind 12 hides the header of the home swipe popup
            // whose diamond label (CoinAnimTask kind 1) has just landed.
            case 5: {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new app.pellatix.ui.UiTaskRunner(this, 12), 350);
                break;
            }
            case 6: { // HomeSwipePopup - purchase claim animation
                HomeSwipePopup screen = ((app.popup.PurchaseClickListener2) target).gameScreen;
                // The preference is looked up with the selected luxury's `price` as its key. A
                // stored value above 0 plays the shrink-away animation of the claim buttons. Zero
                // or below only removes the disable overlay, and the buttons stay as they are.
                if (GamePreferences.getIntByKey(screen.selectedLuxury.price) > 0) {
                    AnimatorSet mAnimatorSet = new AnimatorSet();
                    // Each of the three views scales 1.0 to 1.2 to 0.0 on both axes. With the
                    // linear interpolator the three keyframes are evenly spaced. Over the 200 ms
                    // duration the 1.2 peak therefore lands at 100 ms and the views vanish at 200
                    // ms, all after the 200 ms start delay.
                    mAnimatorSet.playTogether(
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_lin_button_coin_claim), View.SCALE_X, new float[]{1.0f, 1.2f, 0.0f}),
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_lin_button_coin_claim), View.SCALE_Y, new float[]{1.0f, 1.2f, 0.0f}),
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_tv_or), View.SCALE_X, new float[]{1.0f, 1.2f, 0.0f}),
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_tv_or), View.SCALE_Y, new float[]{1.0f, 1.2f, 0.0f}),
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_frm_button_ad_claim), View.SCALE_X, new float[]{1.0f, 1.2f, 0.0f}),
                            ObjectAnimator.ofFloat(screen.findViewById(R.id.hsl_frm_button_ad_claim), View.SCALE_Y, new float[]{1.0f, 1.2f, 0.0f}));
                    mAnimatorSet.setInterpolator(new LinearInterpolator());
                    mAnimatorSet.setDuration(200);
                    mAnimatorSet.setStartDelay(200);
                    // The listener receives this task together with step code 14 and drives
                    // whatever follows once the buttons have shrunk.
                    mAnimatorSet.addListener(new app.pellatix.anim.AnimationStepListener(this, 14));
                    mAnimatorSet.start();
                } else {
                    screen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                }
                break;
            }
            case 7: { // HomeSwipePopup - reward collection
                HomeSwipePopup screen = ((CollectRewardClickListener) target).dialog;
                // The overlay is hidden before any balance changes, so the popup takes input again
                // as soon as the reward is credited.
                screen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                // The coin reward is added to the stored coins; case 17
                // compares that same value against 10000.
                GamePreferences.setCoins(GamePreferences.getCoins() + screen.selectedTask.coins);
                // The diamond reward is added in the same way as the coins. For selectedTask.coins
                // = 500 and diamonds = 2, both stored totals rise by those amounts before the home
                // screen refreshes.
                GamePreferences.setDiamonds(GamePreferences.getDiamonds() + screen.selectedTask.diamonds);
                HomeSwipePopup.refreshHome();
                // The same selectedTask values feed both the stored totals and the fly-in
                // animation, so the animated amounts match what was credited.
                RoundResult task = screen.selectedTask;
                HomeSwipePopup.animateRewards(screen, task.coins, task.diamonds);
                // After 2000 ms, giving the reward animation time to run, a UiTaskRunner with code
                // 17 receives this task as its target.
                new Handler().postDelayed(new app.pellatix.ui.UiTaskRunner(this, 17), 2000);
                break;
            }
            case 8: // SaveManager.clear
                ((app.achievement.SaveManager) target).clear();
                break;
            case 9: { // WinLossDialog - timer reset
                TimedClickListener dialog = (TimedClickListener) ((RewardTask) target).target;
                // Nothing is touched when the hosting activity is finishing or the WinLossDialog
                // is no longer showing. The countdown and duration then keep their current values.
                if (dialog.screen.activity.isFinishing() || !dialog.screen.isShowing()) break;
                WinLossDialog player = dialog.screen;
                // The running countdown is cancelled and the field is nulled, so later `countdown
                // != null` checks see no timer. The duration is then reset to 10000 ms (10 s)
                // before the dialog closes.
                if (player.countdown != null) {
                    player.countdown.cancel();
                    player.countdown = null;
                }
                player.progressDurationMs = 10000L;
                dialog.screen.dismiss();
                break;
            }
            case 10: // CoinRewardTask
                ((UiActionTask) ((CoinRewardTask) target).next).clear();
                new Handler().postDelayed(new app.pellatix.ui.UiTaskRunner(this, 20), 350);
                break;
            case 11: { // AchivementAdapter
                // Redraws the achievement screen's currency text from the current stored values.
                // The local copied just before the call is not used.
                AchivementClass dialog = ((AchivementAdapter) this.target).activity;
                int availableFeatures = AchivementClass.initialZero;
                dialog.updateCurrencyText();
                break;
            }
            case 12: // PurchaseClickListener2
                ((PurchaseClickListener2) target).host.notifyDataSetChanged();
                break;
            case 13: { // GiftListAdapter
                GiftStore dialog = ((GiftListAdapter) this.target).store;
                int availableFeatures = GiftStore.NONE;
                // Redraws the gift store's balances after a purchase or reward has changed them.
                dialog.refreshBalances();
                break;
            }
            case 15: // SaveManager.clear
                ((HomeScreenCallback2) ((ActionCallback) this.target).target).next.clear();
                break;
            case 16: { // SaveManager (enable)
                // Three wrappers are unwrapped to reach HomeScreenCallback2.next. A null `next` is
                // skipped. Otherwise setActive(true) runs on it, which reaches the setActive()
                // below when that SaveManager is a UiActionTask.
                SaveManager parent = ((HomeScreenCallback2) ((GameActionTask) ((ChildHolder) target).target).target).next;
                if (parent != null) parent.setActive(true);
                break;
            }
            case 17: { // HomeScreenAction - show offer
                HomeScreen screen = ((HomeScreenAction) target).screen;
                // The threshold is strict. With 9999 stored coins the promo branch runs, while
                // with 10000 the bet-dialog branch is considered. That branch runs only when the
                // round spinner flag or the slp setting is on; otherwise nothing happens.
                if (GamePreferences.getCoins() < 10000L) {
                    // Any offer popup that is still showing is dismissed first, so only one is
                    // ever referenced from screen.offerPopup.
                    if (screen.offerPopup != null && screen.offerPopup.isShowing()) {
                        screen.offerPopup.dismiss();
                    }
                    PromoDialog dialog = new PromoDialog(screen, 1);
                    // The close button gets a listener that dismisses this dialog and then passes
                    // control on through a DispatchHolder that carries this task with code 13.
                    DispatchHolder ctx = new DispatchHolder(this, 13);
                    dialog.findViewById(R.id.btnOfferClose)
                            .setOnClickListener(new CloseAndNotifyClick(dialog, ctx));
                    // The new popup is stored on the screen, so the next run of this code can find
                    // it and dismiss it.
                    screen.offerPopup = dialog;
                } else if (HomeScreen.hasRoundSpinner || GamePreferences.isSlpEnabled()) {
                    HomeScreen.showBetDialog(screen);
                }
                break;
            }
            case 18: { // MySpinnerClass - enable close
                MySpinnerClass dialog = (MySpinnerClass) ((androidx.emoji2.text.i_2) target).c;
                // runOnUiThread runs the switch at once when already on the UI thread and
                // otherwise queues it. On another thread, the close button can therefore become
                // clickable before the switch takes effect.
                dialog.runOnUiThread(new SwitchRunnable(dialog, true, 8));
                dialog.findViewById(R.id.btn_close).setClickable(true);
                break;
            }
            case 19: // MySpinnerClass - refresh counters
                ((MySpinnerClass) ((RewardAnimTask) target).activity).updateCounters();
                break;
            case 20: // MySpinnerClass - refresh counters
                ((MySpinnerClass) ((RewardAnimTask) target).activity).updateCounters();
                break;
            case 21: // auto-arrange hand cards
                // The unlock preference defaults to false when absent. Because && short-circuits,
                // seat 0's cached hand is read only once sorting is unlocked, and an empty hand is
                // never arranged.
                if (GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false) && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0)
                    Playing.arrangeHandCards(((SortClickListener2) target).playing);
                break;
            case 22: // auto-arrange hand cards
                if (GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false) && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0)
                    Playing.arrangeHandCards(((DebouncedPlayListener) target).playing);
                break;
            case 23: { // update player coins
                // The absolute value is added, so a lastActionTime of -250 or of 250 both raise
                // INITIAL_AMOUNT by 250. Seat 0's cached coins are then set to the stored total,
                // but only when the cache map exists.
                GameUtils.INITIAL_AMOUNT += java.lang.Math.abs(((PlayingUpdater) ((DispatchRunnable) target).payload).playing.lastActionTime);
                if (GameUtils.cacheMap != null)
                    ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
                break;
            }
            case 24: { // CardAnimationListener2
                // When the table has a scheduler, a DispatchRunnable carrying this task with code
                // 17 runs after 200 ms. With no scheduler, the step is dropped.
                Scheduler scheduler = ((CardAnimationListener2) target).table.helper;
                if (scheduler != null)
                    scheduler.postDelayed(new DispatchRunnable(this, 17), 200);
                break;
            }
            case 25: { // CardAnimationListener2
                // Same as code 24, but the DispatchRunnable is given code 19.
                Scheduler scheduler = ((CardAnimationListener2) target).table.helper;
                if (scheduler != null)
                    scheduler.postDelayed(new DispatchRunnable(this, 19), 200);
                break;
            }
            case 26: { // PlayingLudo turn message
                PlayingLudo screen = (PlayingLudo) target;
                PlayingLudo screen2 = PlayingLudo.instance;
                // The turn message goes through the PlayingLudo passed as the target, not through
                // the static instance read on the line above.
                screen.sendTurnMessage(true);
                break;
            }
            case 27: { // Ludo scorecard dialog
                // Seats are keyed by seat index, and the first entry of moveQueue is treated as
                // the winner. With a bonusValue of 100, that seat's Player gains 400, and when the
                // winner is seat 0, INITIAL_AMOUNT also rises by 400.
                HashMap<Integer, Player> seats = PlayingLudo.seats;
                PlayingLudo screen = ((LudoActionTask) target).ludo;
                ((Player) seats.get(screen.moveQueue.get(0))).addWinnings(screen.bonusValue * 4);
                if (((Integer) screen.moveQueue.get(0)).intValue() == 0)
                    GameUtils.INITIAL_AMOUNT += screen.bonusValue * 4;
                HashMap<Integer, Player> pd = PlayingLudo.seats;
                ArrayList<Integer> rank = screen.moveQueue;
                // The win branch shows four times this value, while the lose branch shows it
                // unchanged. For bonusValue 100 that gives 400 and 100.
                long winAmount = screen.bonusValue;
                final RewardAdDialog dialog = new RewardAdDialog(screen, R.style.Theme_Transparent);
                // The click-debounce fields start at 0 with a 700 ms interval, the position lists
                // are emptied, and `index` starts at the first firework slot.
                dialog.lastClickTime = 0L;
                dialog.clickIntervalMs = 700L;
                new HashMap<>();
                dialog.pendingItems = new ArrayList<>();
                dialog.xPositions = new ArrayList<>();
                dialog.yPositions = new ArrayList<>();
                dialog.index = 0;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_scorecard_ludo);
                // The dialog cannot be cancelled with back or an outside touch, so it closes only
                // through its own buttons.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
                dialog.activity = screen;
                // Copies the seat map's entries, so names and avatars are read from a fixed set of
                // seats. The Player objects themselves are shared with PlayingLudo.seats.
                HashMap<Integer, Player> pendingRewards = new HashMap<>(pd);
                // pendingItems holds the finishing order. Index 0 is the winner, and every later
                // branch reads the winner from here.
                dialog.pendingItems = new ArrayList<Integer>(rank);
                // Each view size goes through GameUtils.computeItemWidth. Heights and margins then
                // come from that result times the design ratio, multiplied before dividing so
                // integer division loses less.
                dialog.findViewById(R.id.mainParent).getLayoutParams().height = GameUtils.computeItemWidth(700);
                int s = GameUtils.computeItemWidth(278);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.img_ribben_title).getLayoutParams();
                params.width = s;
                // For example, if computeItemWidth(278) returned 556, the height would be 556 * 69
                // / 278 = 138, which keeps the 278:69 shape.
                params.height = (s * 69) / 278;
                int s1_width = GameUtils.computeItemWidth(147);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params1_height = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.img_title).getLayoutParams();
                params1_height.width = s1_width;
                // Integer division truncates. A width of 100 gives 3100 / 147 = 21, not 21.09.
                params1_height.height = (s1_width * 31) / 147;
                int s2 = GameUtils.computeItemWidth(159);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params2 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.lin_amt).getLayoutParams();
                params2.width = s2;
                params2.height = (s2 * 41) / 159;
                int s3 = GameUtils.computeItemWidth(25);
                android.widget.LinearLayout.LayoutParams params3 = (android.widget.LinearLayout.LayoutParams) dialog.findViewById(R.id.img_coin_amt).getLayoutParams();
                params3.width = s3;
                params3.height = s3;
                // If s3 came back as 50, the coin icon would be 50 by 50 with a right margin of 50
                // * 3 / 25 = 6.
                params3.rightMargin = (s3 * 3) / 25;
                PlayingLudo.styleText(20, (TextView) dialog.findViewById(R.id.txt_amt));
                int s4 = GameUtils.computeItemWidth(206);
                android.widget.FrameLayout.LayoutParams params4 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_ray_win).getLayoutParams();
                params4.width = s4;
                params4.height = s4;
                params4.topMargin = (s4 * 5) / 206;
                int s5 = GameUtils.computeItemWidth(204);
                android.widget.FrameLayout.LayoutParams params5 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_glow).getLayoutParams();
                params5.width = s5;
                params5.height = (187 * s5) / 204;
                params5.bottomMargin = (s5 * 10) / 204;
                int s6 = GameUtils.computeItemWidth(82);
                android.widget.FrameLayout.LayoutParams params6 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_win_bg).getLayoutParams();
                params6.width = s6;
                params6.height = s6;
                params6.topMargin = (s6 * 12) / 82;
                int s7 = GameUtils.computeItemWidth(82);
                android.widget.FrameLayout.LayoutParams params7 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_win).getLayoutParams();
                params7.width = s7;
                params7.height = s7;
                params7.topMargin = (s7 * 12) / 82;
                int s8 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params8 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_win_ring).getLayoutParams();
                params8.width = s8;
                params8.height = s8;
                params8.topMargin = (s8 * 12) / 92;
                int s9 = GameUtils.computeItemWidth(159);
                android.widget.FrameLayout.LayoutParams params9 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_win_crown).getLayoutParams();
                params9.width = s9;
                params9.height = (s9 * 169) / 159;
                int s10_width = GameUtils.computeItemWidth(110);
                android.widget.FrameLayout.LayoutParams params10_height = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.txt_nm_win).getLayoutParams();
                params10_height.width = s10_width;
                params10_height.height = (s10_width * 30) / 110;
                params10_height.topMargin = (53 * s10_width) / 110;
                PlayingLudo.styleText(15, (TextView) dialog.findViewById(R.id.txt_nm_win));
                int s11_width = GameUtils.computeItemWidth(75);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params11_height = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.img_vs).getLayoutParams();
                params11_height.width = s11_width;
                params11_height.height = (s11_width * 59) / 75;
                int s12 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params12 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose1_bg).getLayoutParams();
                params12.width = s12;
                params12.height = s12;
                int s13 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params13 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose1).getLayoutParams();
                params13.width = s13;
                params13.height = s13;
                int s14 = GameUtils.computeItemWidth(103);
                android.widget.FrameLayout.LayoutParams params14 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_ring_lose1).getLayoutParams();
                params14.width = s14;
                params14.height = s14;
                int s15_width = GameUtils.computeItemWidth(81);
                android.widget.LinearLayout.LayoutParams params15_height = (android.widget.LinearLayout.LayoutParams) dialog.findViewById(R.id.txt_user_nm_lose1).getLayoutParams();
                params15_height.width = s15_width;
                params15_height.height = (s15_width * 22) / 81;
                params15_height.topMargin = (s15_width * 2) / 81;
                dialog.findViewById(R.id.txt_user_nm_lose1).setPadding(
                        GameUtils.computeItemWidth(2), 0,
                        GameUtils.computeItemWidth(2),
                        GameUtils.computeItemWidth(1));
                PlayingLudo.styleText(15, (TextView) dialog.findViewById(R.id.txt_user_nm_lose1));
                int s16 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params16 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose2_bg).getLayoutParams();
                params16.width = s16;
                params16.height = s16;
                int s17 = GameUtils.computeItemWidth(10);
                android.widget.FrameLayout.LayoutParams params17 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_frm_bottom).getLayoutParams();
                params17.width = s17;
                params17.height = s17;
                int s18 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params18 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_frm_bottom1).getLayoutParams();
                params18.width = s18;
                params18.height = s18;
                int s19 = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params19 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose2).getLayoutParams();
                params19.width = s19;
                params19.height = s19;
                int avatarSize = GameUtils.computeItemWidth(103);
                android.widget.FrameLayout.LayoutParams params20 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_ring_lose2).getLayoutParams();
                params20.width = avatarSize;
                params20.height = avatarSize;
                int maxTextWidth = GameUtils.computeItemWidth(81);
                android.widget.LinearLayout.LayoutParams params21 = (android.widget.LinearLayout.LayoutParams) dialog.findViewById(R.id.txt_user_nm_lose2).getLayoutParams();
                params21.width = maxTextWidth;
                params21.height = (maxTextWidth * 22) / 81;
                params21.topMargin = (maxTextWidth * 2) / 81;
                dialog.findViewById(R.id.txt_user_nm_lose2).setPadding(
                        GameUtils.computeItemWidth(2), 0,
                        GameUtils.computeItemWidth(2),
                        GameUtils.computeItemWidth(1));
                PlayingLudo.styleText(15, (TextView) dialog.findViewById(R.id.txt_user_nm_lose2));
                int maxH = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params22 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose3_bg).getLayoutParams();
                params22.width = maxH;
                params22.height = maxH;
                int maxW = GameUtils.computeItemWidth(92);
                android.widget.FrameLayout.LayoutParams params23 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_lose3).getLayoutParams();
                params23.width = maxW;
                params23.height = maxW;
                int avatarSize2 = GameUtils.computeItemWidth(103);
                android.widget.FrameLayout.LayoutParams params24 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.img_user_ring_lose3).getLayoutParams();
                params24.width = avatarSize2;
                params24.height = avatarSize2;
                int maxTextWidth2 = GameUtils.computeItemWidth(81);
                android.widget.LinearLayout.LayoutParams params25 = (android.widget.LinearLayout.LayoutParams) dialog.findViewById(R.id.txt_user_nm_lose3).getLayoutParams();
                params25.width = maxTextWidth2;
                params25.height = (maxTextWidth2 * 22) / 81;
                params25.topMargin = (maxTextWidth2 * 2) / 81;
                dialog.findViewById(R.id.txt_user_nm_lose3).setPadding(
                        GameUtils.computeItemWidth(2), 0,
                        GameUtils.computeItemWidth(2),
                        GameUtils.computeItemWidth(1));
                PlayingLudo.styleText(15, (TextView) dialog.findViewById(R.id.txt_user_nm_lose3));
                int s26 = GameUtils.computeItemWidth(140);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params26 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.btnNewGame).getLayoutParams();
                params26.width = s26;
                params26.height = (s26 * 58) / 140;
                dialog.findViewById(R.id.btnNewGame).setPadding(0, 0, GameUtils.computeItemWidth(3), 0);
                PlayingLudo.styleText(18, (TextView) dialog.findViewById(R.id.btnNewGame));
                int s27 = GameUtils.computeItemWidth(140);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params27 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.btnExit).getLayoutParams();
                params27.width = s27;
                params27.height = (s27 * 58) / 140;
                dialog.findViewById(R.id.btnExit).setPadding(0, 0, GameUtils.computeItemWidth(3), 0);
                PlayingLudo.styleText(18, (TextView) dialog.findViewById(R.id.btnExit));
                int s28 = GameUtils.computeItemWidth(93);
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params28 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).getLayoutParams();
                params28.width = s28;
                params28.height = (s28 * 82) / 93;
                int s29 = GameUtils.computeItemWidth(15);
                android.widget.LinearLayout.LayoutParams params29 = (android.widget.LinearLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_iv_coin).getLayoutParams();
                params29.height = s29;
                params29.width = s29;
                params29.rightMargin = (s29 * 3) / 15;
                int s30 = GameUtils.computeItemWidth(60);
                android.widget.FrameLayout.LayoutParams params30 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_lin_value).getLayoutParams();
                params30.width = s30;
                params30.height = (s30 * 20) / 60;
                params30.rightMargin = (s30 * 6) / 60;
                params30.bottomMargin = (s30 * 2) / 60;
                PlayingLudo.styleText(14, (TextView) dialog.findViewById(R.id.ld_sc_tv_coin_amount));
                int s31 = GameUtils.computeItemWidth(45);
                android.widget.FrameLayout.LayoutParams params31 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_tv_get).getLayoutParams();
                params31.width = s31;
                params31.height = (s31 * 15) / 45;
                params31.topMargin = (s31 * 12) / 45;
                PlayingLudo.styleText(10, (TextView) dialog.findViewById(R.id.ld_sc_tv_get));
                int s32 = GameUtils.computeItemWidth(25);
                android.widget.FrameLayout.LayoutParams params32 = (android.widget.FrameLayout.LayoutParams) dialog.findViewById(R.id.ld_sc_tv_100).getLayoutParams();
                params32.width = s32;
                params32.height = (s32 * 15) / 25;
                params32.topMargin = (s32 * 6) / 25;
                // This margin is s32 / 25, so any width under 25 truncates it to 0.
                params32.rightMargin = s32 / 25;
                PlayingLudo.styleText(8, (TextView) dialog.findViewById(R.id.ld_sc_tv_100));
                // The reward-ad button starts hidden and is brought back further down only when
                // the local player did not win.
                dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setVisibility(View.GONE);

                // Seat 0 is the local player, so a win shows the win title, the amount times four,
                // and the name and image from the GamePreferences getters.
                if (((Integer) dialog.pendingItems.get(0)).intValue() == 0) {
                    ((ImageView) dialog.findViewById(R.id.img_title)).setImageResource(R.drawable.text_you_win_ld);
                    ((TextView) dialog.findViewById(R.id.txt_amt)).setText(GameUtils.formatAmount(winAmount * 4, true));
                    ((TextView) dialog.findViewById(R.id.txt_nm_win)).setText(GamePreferences.getSoundPreferenceValue());
                    ((MyImageView) dialog.findViewById(R.id.img_user_win)).loadBase64Image(screen, GamePreferences.getSoundPreferenceName());
                    RewardAdDialog.setPlayerRing(0, (ImageView) dialog.findViewById(R.id.img_user_win_ring), (ImageView) dialog.findViewById(R.id.img_user_win_bg));
                    // The display size is kept on the dialog for the fireworks layer inside the
                    // animation view.
                    Display display = screen.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    dialog.layoutWidth = size.x;
                    dialog.layoutHeight = size.y;
                    dialog.fireworksLayer = (RelativeLayout) dialog.findViewById(R.id.animation);
                    new RelativeLayout.LayoutParams(dialog.layoutWidth, dialog.layoutHeight);
                    GamePreferences.getScreenHeight();
                    GamePreferences.getScreenWidth();
                    // The condition `i < width - i` stops near half the width. For a width of
                    // 1080, i runs 0, 8, ..., 536, which gives 68 x slots.
                    for (int i = 0; i < GamePreferences.getScreenWidth() - i; i += 8) {
                        dialog.xPositions.add(Integer.valueOf(i));
                    }
                    Collections.shuffle(dialog.xPositions);
                    // The same halving applies to the height with a step of 12. For 1920, i runs 0
                    // to 948, which gives 80 y slots. Both lists are shuffled separately, so x and
                    // y pairs are random.
                    for (int i = 0; i < GamePreferences.getScreenHeight() - i; i += 12) {
                        dialog.yPositions.add(Integer.valueOf(i));
                    }
                    Collections.shuffle(dialog.yPositions);
                    // `index` wraps to 0 on reaching the last x slot. Both lists must be
                    // non-empty, which needs a positive screen width and height, or get(index)
                    // throws IndexOutOfBoundsException.
                    if (dialog.index == dialog.xPositions.size() - 1) dialog.index = 0;
                    dialog.launchFirework((Integer) dialog.xPositions.get(dialog.index), (Integer) dialog.yPositions.get(dialog.index));
                    dialog.index++;
                } else {
                    ((ImageView) dialog.findViewById(R.id.img_title)).setImageResource(R.drawable.text_you_lose_ld);
                    ((TextView) dialog.findViewById(R.id.txt_amt)).setText(GameUtils.formatAmount(winAmount, true));
                    TextView winName = (TextView) dialog.findViewById(R.id.txt_nm_win);
                    // Another seat won. Its name falls back to "Guest" when null, and its title
                    // and amount use the lose art and the plain bonusValue.
                    String pname = pendingRewards.get(dialog.pendingItems.get(0)).name;
                    if (pname == null) pname = "Guest";
                    winName.setText(pname);
                    MyImageView winAvatar = (MyImageView) dialog.findViewById(R.id.img_user_win);
                    int avatarRes = pendingRewards.get(dialog.pendingItems.get(0)).avatarId;
                    // The avatar drawable is decoded, compressed to PNG (lossless, so the quality
                    // of 100 has no effect) and Base64-encoded. It then goes through the same
                    // loadBase64Image path as the local player's stored image.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bm = BitmapFactory.decodeResource(screen.getResources(), avatarRes);
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    winAvatar.loadBase64Image(screen, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                    RewardAdDialog.setPlayerRing((Integer) dialog.pendingItems.get(0), (ImageView) dialog.findViewById(R.id.img_user_win_ring), (ImageView) dialog.findViewById(R.id.img_user_win_bg));
                }
                ((TextView) dialog.findViewById(R.id.txt_nm_win)).setSelected(true);

                // The loser slots are ordered lose2, lose1, lose3, so the first loser fills the
                // middle slot and later ones fill the sides.
                MyImageView[] loserAvatars = {
                        (MyImageView) dialog.findViewById(R.id.img_user_lose2),
                        (MyImageView) dialog.findViewById(R.id.img_user_lose1),
                        (MyImageView) dialog.findViewById(R.id.img_user_lose3)};
                TextView[] loserNames = {
                        (TextView) dialog.findViewById(R.id.txt_user_nm_lose2),
                        (TextView) dialog.findViewById(R.id.txt_user_nm_lose1),
                        (TextView) dialog.findViewById(R.id.txt_user_nm_lose3)};
                ImageView[] loserRings = {
                        (ImageView) dialog.findViewById(R.id.img_user_ring_lose2),
                        (ImageView) dialog.findViewById(R.id.img_user_ring_lose1),
                        (ImageView) dialog.findViewById(R.id.img_user_ring_lose3)};
                ImageView[] loserBgs = {
                        (ImageView) dialog.findViewById(R.id.img_user_lose2_bg),
                        (ImageView) dialog.findViewById(R.id.img_user_lose1_bg),
                        (ImageView) dialog.findViewById(R.id.img_user_lose3_bg)};
                int loserIdx = 0;
                // Seats 0 to size-1 are visited and the winner is skipped. For four seats with
                // winner 2: seat 0 goes to lose2, seat 1 to lose1 and seat 3 to lose3. The seat
                // keys must run without gaps, or get(p) returns null.
                for (int p = 0; p < pendingRewards.size(); p++) {
                    if (((Integer) dialog.pendingItems.get(0)).intValue() == p) continue;
                    if (p == 0) {
                        // As in the win branch, seat 0 takes its name and image from the
                        // GamePreferences getters, while other seats use their Player data.
                        loserNames[loserIdx].setText(GamePreferences.getSoundPreferenceValue());
                        loserAvatars[loserIdx].loadBase64Image(screen, GamePreferences.getSoundPreferenceName());
                    } else {
                        String lname = pendingRewards.get(p).name;
                        if (lname == null) lname = "Guest";
                        loserNames[loserIdx].setText(lname);
                        MyImageView la = loserAvatars[loserIdx];
                        int lres = pendingRewards.get(p).avatarId;
                        ByteArrayOutputStream lbaos = new ByteArrayOutputStream();
                        Bitmap lbm = BitmapFactory.decodeResource(dialog.activity.getResources(), lres);
                        lbm.compress(Bitmap.CompressFormat.PNG, 100, lbaos);
                        la.loadBase64Image(screen, Base64.encodeToString(lbaos.toByteArray(), Base64.DEFAULT));
                    }
                    loserNames[loserIdx].setSelected(true);
                    RewardAdDialog.setPlayerRing(p, loserRings[loserIdx], loserBgs[loserIdx]);
                    loserIdx++;
                }
                // With two players only one loser slot is filled, so the rows lin1 and lin2 are
                // hidden.
                if (PlayingLudo.playerCount == 2) {
                    dialog.findViewById(R.id.lin1).setVisibility(View.GONE);
                    dialog.findViewById(R.id.lin2).setVisibility(View.GONE);
                }
                dialog.findViewById(R.id.ld_sc_frm_disable).setVisibility(View.GONE);
                // The disable view is hidden and also given a click listener that ignores clicks.
                dialog.findViewById(R.id.ld_sc_frm_disable).setOnClickListener(new IgnoreClickListener());
                // After 500 ms a TaskRunnable with code 19 receives the dialog, the screen and
                // false.
                new Handler().postDelayed(new app.pellatix.callback.TaskRunnable(19, dialog, screen, false), 500);
                // Showing is skipped when the activity is finishing or the dialog is already up.
                // Only the button wiring below still runs.
                if (!screen.isFinishing() && !dialog.isShowing()) {
                    // The window cannot take focus while it is shown, so the activity's system UI
                    // flags can be copied onto it. The flag is cleared right afterwards, so the
                    // dialog can take input again.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.show();
                    dialog.getWindow().getDecorView().setSystemUiVisibility(screen.getWindow().getDecorView().getSystemUiVisibility());
                    final View decorView = dialog.getWindow().getDecorView();
                    // The listener is given the decor view, the screen and code 5, and reacts
                    // whenever the dialog's system UI visibility changes.
                    decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityKeeper(decorView, screen, 5));
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                app.ui.GameStateTask gameState = new app.ui.GameStateTask(this, 2);
                // Exit dismisses the dialog and hands control to a GameStateTask with code 2. New
                // Game cancels it and uses code 1.
                dialog.findViewById(R.id.btnExit).setOnClickListener(new DialogDismissClickListener(dialog, gameState));
                app.ui.GameStateTask exitCb = new app.ui.GameStateTask(this, 1);
                dialog.findViewById(R.id.btnNewGame).setOnClickListener(new DialogCancelClickListener(dialog, exitCb));
                // The absolute value is used, so a bonusValue of -300 offers 300 coins on the
                // reward button.
                long amount = Math.abs(screen.bonusValue.longValue());
                app.ui.GameStateTask exitCb2 = new app.ui.GameStateTask(this, 0);
                // The reward button appears only when someone else won. It fades from alpha 0 to 1
                // over 150 ms after a 300 ms delay and stays disabled while the attached listener
                // is pending.
                if (((Integer) dialog.pendingItems.get(0)).intValue() != 0) {
                    dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setAlpha(0.0f);
                    dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setEnabled(false);
                    ObjectAnimator fadeScale = ObjectAnimator.ofFloat(dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn), View.ALPHA, new float[]{1.0f});
                    fadeScale.setDuration(150);
                    fadeScale.setStartDelay(300);
                    fadeScale.start();
                    fadeScale.addListener(new RewardAnimationListener(dialog, 1));
                    ((TextView) dialog.findViewById(R.id.ld_sc_tv_coin_amount)).setText(GameUtils.abbreviateAmount(amount));
                    // The click listener gets the dialog, the amount and a GameStateTask with code
                    // 0 to run after the reward.
                    dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setOnClickListener(new DebouncedClickListener(dialog, amount, exitCb2));
                } else {
                    dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setVisibility(View.GONE);
                }
                // This is true when seat 0 finished first. After 600 ms it is passed to a
                // SwitchRunnable with code 6.
                boolean myTurn = ((Integer) screen.moveQueue.get(0)).intValue() == 0;
                new Handler().postDelayed(new SwitchRunnable(dialog, myTurn, 6), 600);
                break;
            }
            case 28: // ScratchCardController.advanceTickets
                // The ScratchCardController is read from the `c` field of the x4_2 target and its
                // tickets are advanced.
                ScratchCardController.advanceTickets((ScratchCardController) ((x4_2) target).c);
                break;
            case 29: // ScratchCardController.refreshBalances
                ((ScratchCardController) ((CoinRewardTask) target).target).refreshBalances();
                break;
        }
    }

    @Override
    public void setActive(boolean active) {
        // Only code 14 reacts here, forwarding the flag to its HomeScreenAction. Every other code,
        // including all the codes that clear() handles, ignores the call.
        switch (action) {
            case 14: // HomeScreenAction.setActive
                ((HomeScreenAction) target).setActive(active);
                break;
        }
    }
}
