/*
 * Packs many small tasks into one Runnable: the kind fixed at construction picks the branch of
 * run() and the type target is cast to, so a caller must pair each kind with the matching target
 * type or run() throws ClassCastException. Branches cover ad SDK start-up, an auto-scroll frame
 * that reposts itself, library callbacks, and card-game steps such as hiding bid labels, building
 * the single-hand dialog, sending seat messages to Playing29Card.activeDialog and removing
 * finished animation images. Some branches chain: kind 26 schedules kind 25 with itself as target.
 */
package app.core;

import Playing29.Playing29Card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.k0_2;
import androidx.viewpager.widget.ViewPager;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.cards.CardView;
import app.cards.PlayerData;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.AnimatorEndCallback;
import app.pellatix.ui.CancelBidClickListener;
import app.pellatix.ui.CardActionTask;
import app.pellatix.ui.CardAnimationRunnable;
import app.pellatix.ui.CardDealTask;
import app.pellatix.ui.CardFlyTask;
import app.pellatix.ui.CardImageTask;
import app.pellatix.ui.CardSlideAnimTask;
import app.pellatix.ui.DealAnimationClickListener;
import app.pellatix.ui.DoubleBidClickListener;
import app.pellatix.ui.GameAnimatorListener;
import app.pellatix.ui.GameRoundTask;
import app.pellatix.ui.RewardTask;
import app.pellatix.ui.SingleHandYesListener;
import app.pellatix.ui.UiTaskRunner;
import app.pellatix.ui.YesClickListener;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import scheduling.Scheduler;

import utility.GamePreferences;

import viewsupport.ViewSupport;

import widget.AutoScrollListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Its runtime type depends on kind; each branch of run() casts it to the type that branch
     * expects.
     */
    public final Object target;
    /**
     * Values 0 to 28 have their own case; any other value, negative ones included, falls to
     * default, which expects a UiTaskRunner.
     */
    public final int kind;

    /**
     * Fixes kind at 11 and rejects a null target at once with NullPointerException, so the fault
     * shows at construction rather than when the task runs.
     */
    public DispatchRunnable(com.google.android.gms.common.api.internal.z_2 target) {
        super();
        this.kind = 11;
        this.target = java.util.Objects.requireNonNull(target);
    }

    /**
     * No null check here; a null target fails only inside run(), when the chosen branch reads from
     * it.
     */
    public DispatchRunnable(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Google start-up succeeded: the interstitial, reward and rewarded-interstitial
                // state objects are all bound to the same activity and context taken from the
                // InitCallback2 target, stored on the AdManager, and then the native ad is built
                // and shown.
                Log.d("MARLO_INTERSTITIAL__", "sdkInitSuccess: google");
                AdManager adManager = ((app.core.InitCallback2) this.target).manager;
                Activity act = ((app.core.InitCallback2) this.target).activity;
                Context ctx = ((app.core.InitCallback2) this.target).context;
                InterstitialState google = new InterstitialState();
                google.activity = act;
                google.context = ctx;
                adManager.googleInterstitial = google;
                RewardedState victory = new RewardedState();
                victory.activity = act;
                victory.context = ctx;
                adManager.googleReward = victory;
                RewardedInterstitialState defeat = new RewardedInterstitialState();
                defeat.activity = act;
                defeat.context = ctx;
                adManager.googleRewardedInterstitial = defeat;
                adManager.nativeAd = new NativeAdHolder(act, ctx);
                adManager.showNativeAd();
                SaveManager callback = ((app.core.InitCallback2) this.target).callback;
                // callback.clear() runs only after every ad holder above is in place, and is
                // skipped when callback is null.
                if (callback != null) {
                    callback.clear();
                }
                return;
            case 1:
                // Reports Google initialization as success to the listener's callback; there is no
                // failure path in this branch.
                InitListener initListener = (InitListener) this.target;
                Log.d("__ShowAdHelper__", "onInitializationComplete: GoogleAds");
                initListener.callback.onSuccess();
                return;
            case 2:
                autoscroll.ScrollAnimTask task = (autoscroll.ScrollAnimTask) this.target;
                AutoScrollListView recyclerView = task.view;
                autoscroll.ScrollState scrollState = task.state;
                // A stopped task returns without reposting, which ends the frame loop.
                if (!task.running) {
                    return;
                }
                // The first frame starts the clock: start and last time become now, end time is -1
                // so the end check below stays off, and progress is set to 0.5.
                if (task.firstFrame) {
                    task.firstFrame = false;
                    scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scrollState.endTime = -1L;
                    scrollState.lastTime = scrollState.startTime;
                    scrollState.progress = 0.5f;
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                // Once an end time is set, the loop stops on the first frame past end plus
                // duration; for example end 1000 ms with duration 500 ms stops on the first frame
                // after 1500 ms.
                if (scrollState.endTime > 0L && currentTime > scrollState.endTime + scrollState.duration) {
                    task.running = false;
                    return;
                }
                if (!task.canContinue()) {
                    task.running = false;
                    return;
                }
                // Sends one ACTION_CANCEL event (action 3) to the list each time cancelTouch is
                // set, and recycles the event after use.
                if (task.cancelTouch) {
                    task.cancelTouch = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0, 0, 0);
                    recyclerView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // A lastTime of 0 means timing has not started; this branch then raises the
                // failure below instead of scrolling.
                if (scrollState.lastTime != 0L) {
                    long currentTime2 = AnimationUtils.currentAnimationTimeMillis();
                    float x = scrollState.interpolate(currentTime2);
                    long delta = currentTime2 - scrollState.lastTime;
                    scrollState.lastTime = currentTime2;
                    // easedProgress is 4x - 4x², which is 0 at x = 0 and x = 1 and peaks at 1 when
                    // x = 0.5; for x = 0.25 it is 0.75, so a 16 ms frame at scale 2 scrolls
                    // (int)(16 * 0.75 * 2) = 24, with the cast truncating toward zero.
                    float easedProgress = x * 4.0f + -4.0f * x * x;
                    int distance = (int) (delta * easedProgress * scrollState.scale);
                    task.target.scrollListBy(distance);
                    // Reading the helper's map makes sure its class is initialized.
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    // Reposts this same runnable for the next animation frame, so the loop runs
                    // until one of the stop checks above returns.
                    recyclerView.postOnAnimation(this);
                    return;
                } else {
                    checks.Failures.raise("Cannot compute scroll delta before calling start()");
                    return;
                }
            case 3:
                ((androidx.fragment.app.o_2) this.target).U.onDismiss(((androidx.fragment.app.o_2) this.target).c0);
                return;
            case 4:
                if (((androidx.fragment.app.t_2) this.target).H != null) {
                    ((androidx.fragment.app.t_2) this.target).f().getClass();
                    return;
                }
                return;
            case 5:
                ((k0_2) this.target).y(true);
                return;
            case 6:
                Object obj;
                synchronized (((androidx.lifecycle.a0_2) this.target).a) {
                    obj = ((androidx.lifecycle.a0_2) this.target).f;
                    ((androidx.lifecycle.a0_2) this.target).f = androidx.lifecycle.a0_2.k;
                }
                ((androidx.lifecycle.a0_2) this.target).j(obj);
                return;
            case 7:
                // ViewPager's own end-of-scroll step (idle state, then populate) is not public API;
                // a layout pass populates the pages again.
                ((ViewPager) this.target).requestLayout();
                return;
            case 8:
                ((com.bumptech.glide.p_2) this.target).c.a((com.bumptech.glide.p_2) this.target);
                return;
            case 9:
                ((com.google.android.gms.common.api.internal.p_2) this.target).a();
                return;
            case 10:
                com.google.android.gms.common.api.internal.p_2 client = (com.google.android.gms.common.api.internal.p_2) ((connection.ChildHolder) this.target).client;
                gmsclient.ApiServiceClient apiClient = client.b;
                String name = client.b.getClass().getName();
                ((gmsclient.ConnectionClient) apiClient).disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            case 11:
                results.ResultInfo connectionFailed = new results.ResultInfo(4, null, null);
                ((com.google.android.gms.common.api.internal.z_2) this.target).h.d(connectionFailed);
                return;
            case 12:
                Activity cardActivity = ((CardDealTask) this.target).card;
                // Hides the player's bid labels at the top, left and right seats; each id must
                // exist in the activity's layout, or findViewById returns null and setVisibility
                // throws.
                int[] bidViewIds = {R.id.tvMyBidTop, R.id.tvMyBidLeft, R.id.tvMyBidRight};
                for (int id : bidViewIds) {
                    View bidView = cardActivity.findViewById(id);
                    bidView.setVisibility(android.view.View.INVISIBLE);
                }
                return;
            case 13:
                DoubleBidClickListener listener = (DoubleBidClickListener) this.target;
                // The double-bid dialog is cancelled before the redouble prompt for the right seat
                // opens, so the two are never on screen together from this step.
                listener.dialog.cancel();
                Playing29Card.showRedoubleDialog(listener.game, "OPPONENT CALLED RE-DOUBLE ", Playing29Card.SEAT_RIGHT);
                return;
            case 14:
                Playing29Card cancelGame = ((CancelBidClickListener) this.target).game;
                Playing29Card.startDealAnimation(cancelGame);
                return;
            case 15:
                Playing29Card cardGame = (Playing29Card) ((app.pellatix.anim.AnimationStepListener) this.target).target;
                final Playing29Card card = Playing29Card.activeInstance;
                // Deals with a 300 argument, then posts a message with what 19 carrying the bid
                // round under "si".
                cardGame.animateDealCards(300);
                JSONObject payload = new JSONObject();
                // activeDialog must be non-null here; only JSONException is caught, so a
                // NullPointerException from sendMessage escapes run().
                try {
                    payload.put("si", cardGame.bidRound);
                    Message msg = new Message();
                    msg.obj = payload;
                    msg.what = 19;
                    Playing29Card.activeDialog.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 16:
                // Takes the card at index 6 (the seventh) from the hand of the player at key 0 in
                // GameUtils.cacheMap, records its parameter string as the game's selectedCard,
                // removes it from that hand, then deals. Key 0 must be present and the hand must
                // hold at least seven cards, or this throws NullPointerException or
                // IndexOutOfBoundsException.
                LinkedHashMap<Integer, PlayerData> cacheMap = GameUtils.cacheMap;
                Playing29Card card2 = Playing29Card.activeInstance;
                ArrayList<CardView> playerCards = cacheMap.get(0).cards;
                CardView selectedCard = playerCards.get(6);
                String selectedCardParam = selectedCard.getCardsParam();
                Playing29Card cardGame2 = (Playing29Card) ((GameAnimatorListener) this.target).hostView;
                cardGame2.selectedCard = selectedCardParam;
                CardView selectedCard2 = GameUtils.cacheMap.get(0).cards.get(6);
                ArrayList<CardView> playerCards2 = GameUtils.cacheMap.get(0).cards;
                Playing29Card.removeCardFromList(selectedCard2, playerCards2);
                cardGame2.animateDealCards(300);
                return;
            case 17:
                Playing29Card cardActivity2 = ((CardActionTask) this.target).activity;
                Playing29Card card3 = Playing29Card.activeInstance;
                x4_2.f(cardActivity2).r(x4_2.m);
                // The single-hand prompt is built from scratch on each run, so every show gets
                // fresh views and fresh listeners.
                Dialog dialog = new Dialog(cardActivity2, R.style.Theme_Transparent);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.singlehandplaying);
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
                int baseHeight = 220;
                int scaledHeight = Playing29Card.scaleSize(baseHeight);
                View mainDialog = dialog.findViewById(R.id.MainDialog);
                FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) mainDialog.getLayoutParams();
                // Each box keeps its design proportions by scaling a base height and deriving
                // width and margin from it; if scaleSize(220) returned 330, width would be 330 *
                // 361 / 220 = 541 after integer division and the bottom margin 330 * 40 / 220 =
                // 60.
                mainParams.width = (scaledHeight * 361) / baseHeight;
                mainParams.height = scaledHeight;
                mainParams.bottomMargin = (scaledHeight * 40) / baseHeight;
                int frmBase = 200;
                int frmHeight = Playing29Card.scaleSize(frmBase);
                View frmMain = dialog.findViewById(R.id.frm_main);
                FrameLayout.LayoutParams frmParams = (FrameLayout.LayoutParams) frmMain.getLayoutParams();
                frmParams.width = (frmHeight * 345) / frmBase;
                frmParams.height = frmHeight;
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
                tvTitle.setTypeface(GamePreferences.boldTypeface);
                tvTitle.setText("SINGLE HAND");
                int contentBase = 100;
                int contentHeight = Playing29Card.scaleSize(contentBase);
                View dialogContent = dialog.findViewById(R.id.DialogContent);
                FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) dialogContent.getLayoutParams();
                contentParams.width = (contentHeight * 260) / contentBase;
                contentParams.height = contentHeight;
                contentParams.bottomMargin = (contentHeight * 25) / contentBase;
                TextView dialogMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
                dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(17));
                dialogMessage.setTypeface(GamePreferences.boldTypeface);
                dialogMessage.setText("WOULD YOU LIKE TO PLAY SINGLE HAND?");
                int headerBase = 46;
                int headerHeight = Playing29Card.scaleSize(headerBase);
                View header = dialog.findViewById(R.id.frm_haderTitle);
                FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) header.getLayoutParams();
                headerParams.width = (headerHeight * 240) / headerBase;
                headerParams.height = headerHeight;
                View buttonContainer = dialog.findViewById(R.id.linbtn);
                FrameLayout.LayoutParams btnContainerParams = (FrameLayout.LayoutParams) buttonContainer.getLayoutParams();
                btnContainerParams.bottomMargin = Playing29Card.scaleSize(17);
                int buttonBase = 52;
                int buttonHeight = Playing29Card.scaleSize(buttonBase);
                View yesBtnView = dialog.findViewById(R.id.YES);
                LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yesBtnView.getLayoutParams();
                int yesWidth = (buttonHeight * 125) / buttonBase;
                yesParams.width = yesWidth;
                yesParams.height = buttonHeight;
                View noBtnView = dialog.findViewById(R.id.NO);
                LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) noBtnView.getLayoutParams();
                // NO reuses the width computed for YES, so the two buttons always match.
                noParams.width = yesWidth;
                noParams.height = buttonHeight;
                Button btnNo = (Button) dialog.findViewById(R.id.NO);
                btnNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
                btnNo.setTypeface(GamePreferences.boldTypeface);
                btnNo.setText("NO");
                Button btnYes = (Button) dialog.findViewById(R.id.YES);
                btnYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
                btnYes.setTypeface(GamePreferences.boldTypeface);
                btnYes.setText("YES");
                btnYes.setVisibility(android.view.View.VISIBLE);
                btnNo.setVisibility(android.view.View.VISIBLE);
                // The bottom card view and animated icon are hidden while the prompt is up; the
                // YES and NO listeners each receive both the activity and this dialog.
                cardActivity2.bottomCardView.setVisibility(android.view.View.INVISIBLE);
                cardActivity2.animatedIcon.setVisibility(android.view.View.INVISIBLE);
                btnYes.setOnClickListener(new SingleHandYesListener(cardActivity2, dialog));
                btnNo.setOnClickListener(new DealAnimationClickListener(cardActivity2, dialog));
                // Skips the show when the activity is finishing or this dialog is already showing,
                // since showing a dialog on a finishing activity can throw a window error.
                if (!cardActivity2.isFinishing() && !dialog.isShowing()) {
                    // Showing while FLAG_NOT_FOCUSABLE is set, then copying the activity's system
                    // UI visibility onto the dialog's decor view, lets the dialog take the
                    // activity's system bar state before it gains focus; clearing the flag
                    // afterwards lets the buttons receive input.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.show();
                    dialog.getWindow().getDecorView().setSystemUiVisibility(cardActivity2.getWindow().getDecorView().getSystemUiVisibility());
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    cardActivity2.overridePendingTransition(R.anim.scale_alpha_in, 0);
                }
                return;
            case 18:
                SingleHandYesListener singleHand = (SingleHandYesListener) this.target;
                JSONObject payload2 = new JSONObject();
                try {
                    // Same message as kind 15, with the bid round taken from the listener's game
                    // and the same non-null rule for activeDialog.
                    payload2.put("si", singleHand.game.bidRound);
                    Message msg2 = new Message();
                    msg2.obj = payload2;
                    msg2.what = 19;
                    Playing29Card.activeDialog.sendMessage(msg2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 19:
                JSONObject payload3 = new JSONObject();
                try {
                    // Same message as kind 15, with the bid round taken from the listener's card.
                    payload3.put("si", ((DealAnimationClickListener) this.target).card.bidRound);
                    Message msg3 = new Message();
                    msg3.obj = payload3;
                    msg3.what = 19;
                    Playing29Card.activeDialog.sendMessage(msg3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 20:
                Playing29Card controller = (Playing29Card) ((androidx.fragment.app.l_2) this.target).b;
                // handsShown is set before the deal animation starts, so it is already true by the
                // time dealing begins.
                controller.handsShown = true;
                Playing29Card.startDealAnimation(controller);
                return;
            case 21:
                Activity boxActivity = (Playing29Card) ((AdCountdownTimer) this.target).target;
                // Puts the magic-box views in their collect state: new icon, time and collect-now
                // texts gone, collect hint shown. The timer's target must be a Playing29Card, or
                // the cast throws.
                ImageView treasureIcon = (ImageView) boxActivity.findViewById(R.id.iv_magicBox29);
                treasureIcon.setImageResource(R.drawable.mc_iv_icn);
                View timeText = boxActivity.findViewById(R.id.tvChestTime29);
                timeText.setVisibility(android.view.View.GONE);
                View collectNow = boxActivity.findViewById(R.id.tv_CollectNow29);
                collectNow.setVisibility(android.view.View.GONE);
                View collectHint = boxActivity.findViewById(R.id.mc_tv_Collect29);
                collectHint.setVisibility(android.view.View.VISIBLE);
                return;
            case 22:
                CardSlideAnimTask rewardTask = (CardSlideAnimTask) ((AnimatorEndCallback) this.target).target;
                // Adds rewardTask.delay to the stored coins only when faceUp is true; either way
                // the local player at key 0 is updated from the stored total, so 500 coins plus a
                // delay of 100 shows 600.
                if (rewardTask.faceUp) {
                    GamePreferences.setCoins(GamePreferences.getCoins() + rewardTask.delay);
                }
                LinkedHashMap<Integer, PlayerData> playerMap = GameUtils.cacheMap;
                Playing29Card rewardGame = Playing29Card.activeInstance;
                PlayerData localPlayer = playerMap.get(0);
                localPlayer.updateCoins(GamePreferences.getCoins());
                return;
            case 23:
                ImageView view = ((CardFlyTask) this.target).view;
                // The image is hidden first, then detached; any exception from removal, including
                // a NullPointerException when the view has no parent, is caught and logged so the
                // task still returns normally.
                view.setVisibility(android.view.View.GONE);
                ViewGroup parent = (ViewGroup) view.getParent();
                try {
                    parent.removeView(view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 24:
                ImageView flyImage = (ImageView) ((CardImageTask) this.target).imageView;
                // Same clean-up as kind 23, applied to the CardImageTask's image.
                flyImage.setVisibility(android.view.View.GONE);
                ViewGroup flyParent = (ViewGroup) flyImage.getParent();
                try {
                    flyParent.removeView(flyImage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 25:
                // Scheduled by kind 26 with that DispatchRunnable as target, so target.target is
                // the CardAnimationRunnable whose game starts dealing.
                Playing29Card.startDealAnimation(((CardAnimationRunnable) ((DispatchRunnable) this.target).target).game);
                return;
            case 26:
                CardAnimationRunnable animRunnable = (CardAnimationRunnable) this.target;
                ImageView animImage = animRunnable.image;
                animImage.setVisibility(android.view.View.GONE);
                ViewGroup imgParent = (ViewGroup) animImage.getParent();
                try {
                    // When animated is set and the game has a scheduler, kind 25 (0x19) is queued
                    // 200 ms later with this runnable as its target; if removeView throws, that
                    // follow-up is skipped because it sits in the same try.
                    imgParent.removeView(animImage);
                    if (animRunnable.animated) {
                        Playing29Card animGame = animRunnable.game;
                        Scheduler scheduler = animGame.handler;
                        if (scheduler != null) {
                            Runnable slideTask = new DispatchRunnable(this, 0x19);
                            scheduler.schedule(slideTask, 200L);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 27:
                Playing29Card winGame = ((GameRoundTask) ((RewardTask) this.target).target).game;
                Playing29Card.showJackpotWin(winGame);
                return;
            case 28:
                Playing29Card yesGame = ((YesClickListener) this.target).game;
                yesGame.delayMillis = Playing29Card.revealTrumpCard(yesGame, 0);
                return;
            default:
                JSONObject jsonRes = new JSONObject();
                try {
                    // Reached by every kind above 28 and by any negative kind; the target must be
                    // a UiTaskRunner wrapping a CardDealTask, whose seat is sent as message 19
                    // under "si".
                    CardDealTask cardTask = (CardDealTask) ((UiTaskRunner) this.target).target;
                    jsonRes.put("si", cardTask.seat);
                    Message msg4 = new Message();
                    msg4.obj = jsonRes;
                    msg4.what = 19;
                    Playing29Card.activeDialog.sendMessage(msg4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
