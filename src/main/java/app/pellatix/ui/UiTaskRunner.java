package app.pellatix.ui;

import Playing29.Playing29Card;

import android.util.Log;
import android.view.View;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import app.achievement.AchievementCatalog;
import app.core.DispatchRunnable;
import app.pellatix.anim.AnimationStepListener;
import app.popup.FreeCoinsDialog;
import app.ui.AchivementAdapter;

import utility.GamePreferences;

/**
 * One {@link Runnable} shared by many call sites: {@link #kind} selects the action
 * to run and {@link #target} is the object that action works on.
 */
public final class UiTaskRunner implements Runnable {

    /**
     * kind and target are fixed at construction, so one instance always runs the same action.
     */
    public final int kind;
    public final Object target;

    /** @param kind which action to execute. */
    public UiTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to the type that case expects, so a kind paired with the wrong
        // target fails with ClassCastException at run time.
        switch (kind) {
            case 0:
                ((CardDealTask) target).card.handler.postDelayed(new DispatchRunnable(this, 29), 0L);
                break;
            case 1: {
                // Decides whose bid turn comes next and whether it is played immediately.
                final Playing29Card c = ((BidButtonClickListener) target).card;
                // Throughout this case -1 marks a seat that has not bid yet.
                int rightBid = c.rightBid;
                // If the bottom seat has not bid, the left seat goes only when both right and top
                // are also unset, or when right is unset and waiting is set.
                if (c.bottomBid == -1) {
                    if (rightBid == -1 && c.topBid == -1) {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 1);
                    } else if (rightBid == -1 && !c.isWaiting) {
                        c.playBidTurn(Playing29Card.SEAT_TOP, 1);
                    } else if (rightBid == -1) {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 1);
                    } else if (c.topBid == -1 && c.declared) {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 1);
                    } else if (c.declared) {
                        c.playBidTurn(Playing29Card.SEAT_TOP, 1);
                    } else {
                        c.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
                    }
                } else if (rightBid == -1 && c.topBid == -1) {
                    // Bottom has bid but right and top have not, so left is next. The second
                    // argument is 1 only when left already holds the current seat.
                    if (c.currentSeat == Playing29Card.SEAT_LEFT) {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 1);
                    } else {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 0);
                    }
                } else {
                    int leftBid = c.leftBid;
                    // Left has bid and passed is set, so left goes next with argument 0.
                    if (leftBid != -1 && c.bidPassed) {
                        c.playBidTurn(Playing29Card.SEAT_LEFT, 0);
                    } else {
                        int topBid = c.topBid;
                        // Top has bid, left has not, and waiting is set, so top is next. The
                        // argument is 1 only when currentTurn is already top.
                        if (topBid != -1 && c.isWaiting && leftBid == -1) {
                            if (c.currentSeat == Playing29Card.SEAT_TOP) {
                                c.playBidTurn(Playing29Card.SEAT_TOP, 1);
                            } else {
                                c.playBidTurn(Playing29Card.SEAT_TOP, 0);
                            }
                        } else if (rightBid == -1) {
                            // Right has not bid while top has, so top is next with argument 1.
                            c.playBidTurn(Playing29Card.SEAT_TOP, 1);
                        } else if (!c.declared) {
                            c.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
                        } else if (leftBid == -1 && topBid == -1) {
                            // Right has bid and left and top have not. The second argument is 1
                            // only when right already holds the current seat.
                            if (c.currentSeat == Playing29Card.SEAT_RIGHT) {
                                c.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
                            } else {
                                c.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
                            }
                        } else {
                            c.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
                        }
                    }
                }
                break;
            }
            case 2: {
                // The reward amount is passed unchanged to ScreenCallback with mode 0. Kind 24
                // does the same through a different dialog with mode 2.
                DebouncedClickListener l = (DebouncedClickListener) ((RewardTask) target).target;
                ScorecardDialog s = l.screen;
                long t = l.rewardAmount;
                // The 400 passed to play is the coin animation length. The three views must be
                // found in this dialog's layout, or the casts and the animator get null.
                new animation.CoinAnimator(s.activity, (android.widget.FrameLayout) s.findViewById(R.id.s29_sc_frm_coin_anim),
                        (android.widget.FrameLayout) s.findViewById(R.id.FrameProfileBackGroundBottom),
                        (android.widget.ImageView) s.findViewById(R.id.s29_sc_iv_revert)).play(400, false,
                        new CoinAnimTask(s, t, 0));
                break;
            }
            case 3:
                ((table.TableController) target).refresh(0);
                break;
            case 4: {
                app.popup.Collect2xClickListener l = (app.popup.Collect2xClickListener) ((RewardTask) target).target;
                // The callback runs before the dismiss. If the dialog is already closed or its
                // activity is finishing, the dismiss is skipped but the callback still runs.
                l.callback.onCollect();
                if (l.dialog.isShowing() && !l.dialog.activity.isFinishing()) l.dialog.dismiss();
                break;
            }
            case 5: {
                app.popup.Collect2xClickListener2 l = (app.popup.Collect2xClickListener2) ((RewardTask) target).target;
                // Same order as kind 4: the reward is granted first, and the dialog is dismissed
                // only if it still shows and its activity is alive.
                l.callback.grantReward();
                if (l.dialog.isShowing() && !l.dialog.activity.isFinishing()) l.dialog.dismiss();
                break;
            }
            case 6: {
                app.popup.DailyBonusDialog d = (app.popup.DailyBonusDialog) target;
                // The Collect button only fades in while the dialog and its activity are both
                // alive. Starting an animator on a detached view would have no visible effect.
                if (d.activity != null && !d.activity.isFinishing() && d.isShowing()) {
                    android.animation.ObjectAnimator btnCollectShow = android.animation.ObjectAnimator.ofFloat(
                            d.findViewById(R.id.btn_Collect), android.view.View.ALPHA, 0f, 1.0f);
                    btnCollectShow.setDuration(500L);
                    btnCollectShow.setInterpolator(new android.view.animation.LinearInterpolator());
                    btnCollectShow.start();
                }
                break;
            }
            case 7: {
                // target here is the kind 8 action itself, queued one second after the spinner
                // screen opens. The unwrapping must match the structure that kind 8 builds.
                app.pellatix.anim.AnimationStepListener l = (app.pellatix.anim.AnimationStepListener) ((UiTaskRunner) target).target;
                // A second later the home screen may be finishing or the popup already gone, so
                // the dismiss runs only when both checks pass.
                if (!((app.popup.EventPopupDialog) ((app.popup.MultiAnimEndListener) l.target).target).homeScreen.isFinishing()
                        && ((app.popup.EventPopupDialog) ((app.popup.MultiAnimEndListener) l.target).target).isShowing()) {
                    ((app.popup.EventPopupDialog) ((app.popup.MultiAnimEndListener) l.target).target).dismiss();
                }
                break;
            }
            case 8: {
                app.popup.MultiAnimEndListener l = (app.popup.MultiAnimEndListener) ((AnimationStepListener) target).target;
                android.content.Intent intent = new android.content.Intent(
                        ((app.popup.EventPopupDialog) l.target).homeScreen, com.dorlario.pellatix.MySpinnerClass.class);
                intent.putExtra(app.achievement.PrefKeys.AUTO_SPIN, true);
                ((app.popup.EventPopupDialog) l.target).homeScreen.startActivity(intent);
                ((app.popup.EventPopupDialog) l.target).homeScreen.overridePendingTransition(com.dorlario.pellatix.R.anim.fadeout, 0);
                // The event popup is dismissed one second later through kind 7 rather than right
                // away, so it stays up behind the fade transition.
                new android.os.Handler().postDelayed(new UiTaskRunner(this, 7), 1000);
                // A non-null callback of any other type fails this cast.
                app.achievement.SaveManager m = (app.achievement.SaveManager) l.callback;
                // callback may be null. The clear happens only when a SaveManager is present.
                if (m != null) m.clear();
                break;
            }
            case 9: {
                FreeCoinsDialog m = (FreeCoinsDialog) target;
                if (m.recyclerView != null && m.recyclerView.getAdapter() != null) {
                    // The adapter is refreshed before the scroll, so the scroll target comes from
                    // the updated data.
                    m.recyclerView.getAdapter().notifyDataSetChanged();
                    // The stored free coins count is used directly as the adapter position to
                    // scroll to.
                    m.recyclerView.smoothScrollToPosition(GamePreferences.getFreeCoinsCount());
                }
                break;
            }
            case 10: {
                app.popup.GetExtraCoinsDialog d = (app.popup.GetExtraCoinsDialog) target;
                // Same fade as kind 6 but for the No Thanks frame, guarded by the home screen
                // instead of the dialog's activity.
                if (d.homeScreen != null && !d.homeScreen.isFinishing() && d.isShowing()) {
                    android.animation.ObjectAnimator btnNoThanksShow = android.animation.ObjectAnimator.ofFloat(
                            d.findViewById(R.id.gec_frm_no_thanks), android.view.View.ALPHA, 0f, 1.0f);
                    btnNoThanksShow.setDuration(500);
                    btnNoThanksShow.setInterpolator(new android.view.animation.LinearInterpolator());
                    btnNoThanksShow.start();
                }
                break;
            }
            case 11: {
                app.popup.HomeSwipePopup c = ((app.popup.DelayedTask) target).owner;
                app.popup.UiActionTask closeRunnable = new app.popup.UiActionTask(this, 3);
                // claimThresholds, adKeys, claimButtons, adIcons, claimTexts and collectedTexts
                // are all indexed by x. Each must be at least as long as claimButtons.
                int[] v = c.claimThresholds;
                String[] keys = c.adKeys;

                for (int x = 0; x < c.claimButtons.length; x++) {
                    String resetPref = keys[x];
                    // Every counter is reset to 0 before its label is drawn, so each label reads
                    // "0/threshold". For example, 0 and 5 give "0/5".
                    GamePreferences.editor.putInt(resetPref, 0);
                    GamePreferences.editor.apply();

                    // Only the button at the stored active index stays enabled. All other buttons
                    // are shown disabled.
                    int activeIndex = GamePreferences.getStackIndex();
                    if (x == activeIndex) {
                        c.claimButtons[x].setEnabled(true);
                        c.claimButtons[x].setBackgroundResource(R.drawable.new_re_btn_green_mi);
                        c.adIcons[x].setImageResource(R.drawable.mi_iv_ad_icn);
                        ViewHelpers.appendAndSetText(
                                new StringBuilder().append(GamePreferences.getIntByKey(keys[x])).append("/"), v[x], c.claimTexts[x]);
                    } else {
                        c.claimButtons[x].setEnabled(false);
                        c.claimButtons[x].setBackgroundResource(R.drawable.mi_iv_btn_green_disable);
                        c.adIcons[x].setImageResource(R.drawable.mi_iv_ad_icn_disable);
                        ViewHelpers.appendAndSetText(
                                new StringBuilder().append(GamePreferences.getIntByKey(keys[x])).append("/"), v[x], c.claimTexts[x]);
                    }

                    // With three values over 300 ms and a linear interpolator, the text grows to
                    // 1.2 at 150 ms and shrinks to 0 at 300 ms, so it ends hidden.
                    android.animation.ObjectAnimator scaleIn = android.animation.ObjectAnimator.ofFloat(
                            c.collectedTexts[x], android.view.View.SCALE_X, 1f, 1.2f, 0);
                    android.animation.ObjectAnimator scaleInY = android.animation.ObjectAnimator.ofFloat(
                            c.collectedTexts[x], android.view.View.SCALE_Y, 1f, 1.2f, 0);
                    android.animation.AnimatorSet scaleInSet = new android.animation.AnimatorSet();
                    scaleInSet.playTogether(scaleIn, scaleInY);
                    scaleInSet.setInterpolator(new android.view.animation.LinearInterpolator());
                    scaleInSet.setDuration(300);
                    // Each row starts 150 ms after the previous one. Row 0 starts at 0 ms and row
                    // 2 at 300 ms, and each runs for 300 ms.
                    scaleInSet.setStartDelay(x * 150);
                    // All rows share one closeRunnable, kind 3 of UiActionTask.
                    scaleInSet.addListener(new app.popup.AnimationEndListener(x, 1, c, closeRunnable));
                    scaleInSet.start();
                }
                break;
            }
            case 12:
                ((app.popup.HomeSwipePopup) ((CoinAnimTask) ((app.popup.UiActionTask) target).target).target)
                        .findViewById(R.id.hsa_clp_header_main).setVisibility(View.INVISIBLE);
                break;
            case 13: {
                app.popup.StoreRedirectListener l = (app.popup.StoreRedirectListener) target;
                // Kinds 13, 14 and 15 differ only in the listener type and the value 1, 2 or 3 put
                // under MINI_GAME_EXTRA_KEY.
                android.content.Intent newgame = new android.content.Intent(l.holder.homeScreen, MiniGames.class);
                newgame.putExtra(app.achievement.PrefKeys.MINI_GAME_EXTRA_KEY, 1);
                l.holder.homeScreen.startActivity(newgame);
                l.holder.homeScreen.overridePendingTransition(R.anim.fadeout, 0);
                break;
            }
            case 14: {
                app.popup.AltStoreRedirectListener l = (app.popup.AltStoreRedirectListener) target;
                android.content.Intent newgame = new android.content.Intent(l.holder.homeScreen, MiniGames.class);
                newgame.putExtra(app.achievement.PrefKeys.MINI_GAME_EXTRA_KEY, 2);
                l.holder.homeScreen.startActivity(newgame);
                l.holder.homeScreen.overridePendingTransition(R.anim.fadeout, 0);
                break;
            }
            case 15: {
                app.popup.CoinsCheckClickListener l = (app.popup.CoinsCheckClickListener) target;
                android.content.Intent newgame = new android.content.Intent(l.popup.homeScreen, MiniGames.class);
                newgame.putExtra(app.achievement.PrefKeys.MINI_GAME_EXTRA_KEY, 3);
                l.popup.homeScreen.startActivity(newgame);
                l.popup.homeScreen.overridePendingTransition(R.anim.fadeout, 0);
                break;
            }
            case 16: {
                android.os.Message message = new android.os.Message();
                org.json.JSONObject json = new org.json.JSONObject();
                try {
                    json.put("iqg", true);
                    // message.what = 40 with this JSON is sent only if HomeScreen's handler
                    // exists. Otherwise the message is dropped.
                    json.put("qno", ((app.popup.CollectClickListener3) target).dialog.selectedTask.index);
                    message.obj = json;
                    message.what = 40;
                    // The handler is read when this runs, not when the task is created, so a
                    // handler set in between is still used.
                    android.os.Handler handler = com.dorlario.pellatix.HomeScreen.localBroadcastManager;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 17:
                ((app.popup.CollectRewardClickListener) ((app.popup.UiActionTask) target).target).dialog
                        .findViewById(R.id.hsa_clp_header_main).setVisibility(View.INVISIBLE);
                break;
            case 18:
                ((app.popup.DelayedTask) target)
                        .owner.findViewById(R.id.hsa_clp_header_main).setVisibility(View.INVISIBLE);
                break;
            case 19: {
                app.popup.SettingsDialog d = (app.popup.SettingsDialog) target;
                // The frame must be in this dialog's layout, or setVisibility below throws
                // NullPointerException.
                android.widget.FrameLayout nativeFrame = (android.widget.FrameLayout) d.findViewById(R.id.m_na_frm_advance_native_view);
                // The ad view is inflated with a null parent so it can be attached to nativeFrame
                // below, after the frame is cleared.
                android.view.View nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView)
                        d.getLayoutInflater().inflate(com.dorlario.pellatix.R.layout.nativead_advance_menu, null);
                nativeFrame.setVisibility(android.view.View.VISIBLE);
                nativeFrame.removeAllViews();
                nativeFrame.addView(nativeAdView);
                // The progress bar shows and the ad body stays hidden until the listener fills
                // them in.
                nativeAdView.findViewById(com.dorlario.pellatix.R.id.adv_progress_bar).setVisibility(android.view.View.VISIBLE);
                nativeAdView.findViewById(R.id.adv_lin_main_ads).setVisibility(android.view.View.GONE);
                app.core.AdManager smLib = app.achievement.GameUtils.getSharedHelper(d.activity,
                        d.activity.getApplicationContext());
                app.util.HelperHolder nativeListener = new app.util.HelperHolder(21, d, nativeAdView);
                app.core.NativeAdHolder ADHelper = smLib.nativeAd;
                // If a holder exists, the listener is attached and populated right away, with null
                // when no ad has loaded yet. If not, a holder is created and a load starts, and
                // this listener is not attached on that path.
                if (ADHelper != null) {
                    ADHelper.nativeListener = nativeListener;
                    com.google.android.gms.ads.nativead.NativeAd c = ADHelper.nativeAd;
                    if (c != null) {
                        nativeListener.populateNativeAd(c);
                    } else {
                        nativeListener.populateNativeAd(null);
                    }
                } else {
                    app.core.NativeAdHolder ADHelper2 = new app.core.NativeAdHolder(smLib.activity, smLib.context);
                    // The new holder is stored on smLib, so the next run of this case takes the
                    // attach-and-populate path above.
                    smLib.nativeAd = ADHelper2;
                    ADHelper2.loadNativeAd();
                }
                break;
            }
            case 20:
                ((app.popup.WinLossDialog)
                        ((app.popup.CoinRewardTask) ((app.popup.UiActionTask) target).target).target)
                        .findViewById(R.id.wl_clp_header_main).setVisibility(android.view.View.INVISIBLE);
                break;
            case 21:
                ((id.ClickHandler) target).handle(null);
                break;
            case 22: {
                android.view.View v = ((purchase.BillingPurchaseHelper) target).overlayView;
                // The overlay is hidden with GONE, so it no longer takes space or touches. A null
                // overlay is skipped. Kind 23 does the same for DiamondPurchaseHelper.
                if (v != null) v.setVisibility(android.view.View.GONE);
                break;
            }
            case 23: {
                android.view.View v = ((purchase.DiamondPurchaseHelper) target).overlayView;
                if (v != null) v.setVisibility(android.view.View.GONE);
                break;
            }
            case 24: {
                app.dialogs.DebouncedClickListener l = (app.dialogs.DebouncedClickListener) ((RewardTask) target).target;
                app.dialogs.RewardAdDialog rewardDialog = l.dialog;
                long t = l.rewardAmount;
                new animation.CoinAnimator(rewardDialog.activity, (android.widget.FrameLayout) rewardDialog.findViewById(R.id.ld_sc_frm_coin_anim),
                        (android.widget.FrameLayout) rewardDialog.findViewById(R.id.ld_sc_frm_bottom),
                        (android.widget.ImageView) rewardDialog.findViewById(R.id.ld_sc_iv_revert)).play(400, false,
                        new CoinAnimTask(rewardDialog, t, 2));
                break;
            }
            case 25: {
                app.ui.AchievementClickListener l = (app.ui.AchievementClickListener) ((RewardTask) target).target;
                if (l.owner.enabled) {
                    // Which branch runs is decided by owner.enabled. One branch marks the unlock
                    // key for this position, the other adds the sorted points.
                    GamePreferences.editor.putBoolean(AchievementCatalog.instance.extraKeys[l.position], true);
                    GamePreferences.editor.apply();
                } else {
                    GamePreferences.markStreakCollected(AchivementAdapter.getSortedPoint(l.position));
                }
                // The item is marked selected before the rewards are added, and refreshItems runs
                // last, so the list is redrawn with that state.
                l.owner.items.get(l.position).selected = true;
                // Both the coin reward (timeMillis) and the diamond reward (count) are double the
                // item's values. For example, a count of 5 grants 10 diamonds.
                long mReward = l.owner.items.get(l.position).timeMillis * 2L;
                int coinReward = l.owner.items.get(l.position).count * 2;
                // Coins and diamonds are saved before the dialog opens, so the balances are
                // already updated when it shows.
                GamePreferences.setCoins(GamePreferences.getCoins() + mReward);
                GamePreferences.setDiamonds(GamePreferences.getDiamonds() + coinReward);
                l.owner.showRewardDialog(coinReward, mReward);
                l.owner.refreshItems();
                break;
            }
            case 26: {
                app.ui.HomeScreenAction h = (app.ui.HomeScreenAction) ((UiTaskRunner) target).target;
                com.dorlario.pellatix.HomeScreen hs = h.screen;
                app.core.AdManager ads = GamePreferences.adManager;
                if (ads != null) {
                    // The same listener is wrapped for the ad load and is called directly through
                    // onFail when no ad is loaded.
                    app.ui.InterstitialAdListener playingView = new app.ui.InterstitialAdListener(hs, 0);
                    // When the device is ad-free or offline, the app continues straight away
                    // instead of loading an interstitial. If adManager is null, nothing happens.
                    if (!GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(ads.context)) {
                        ads.loadInterstitial(new app.core.ChainedCallback(ads, playingView, 1));
                    } else {
                        playingView.onFail();
                    }
                }
                break;
            }
            case 27:
                Log.d("ADS_INTERSTITIAL__", "sdkInitSuccess: google");
                // Kind 26, which loads the interstitial, runs one second after SDK init.
                new android.os.Handler().postDelayed(new UiTaskRunner(this, 26), 1000);
                break;
            case 28:
                ((app.ui.HomeScreenAction) target).screen
                        .findViewById(com.dorlario.pellatix.R.id.hm_frm_enable_disable_view).setVisibility(android.view.View.GONE);
                break;
            default: {
                // Any kind not listed above, including 29 posted by kind 0, ends up here. Its
                // target must be a HomeScreenTask.
                app.ui.HomeScreenTask o = (app.ui.HomeScreenTask) target;
                // hide
                o.screen.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
                // The overlay is hidden before Playing starts, so it is already gone when the user
                // returns to the home screen.
                android.content.Intent intent = new android.content.Intent(o.screen, Playing.class);
                intent.putExtra("RESUME", true);
                o.screen.startActivity(intent);
                o.screen.overridePendingTransition(R.anim.fadeout, 0);
                break;
            }
        }
    }
}
