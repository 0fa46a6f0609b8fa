/*
 * Applies the outcome of finished reward ads and claim steps across the game's dialogs, screens
 * and list adapters. Each instance pairs an integer kind with a target object, and all three
 * callbacks switch on kind and cast target to the listener, dialog or screen type that kind
 * expects. runAction does the main work: it credits coins or diamonds, bumps per-item ad counters
 * in GamePreferences, and either plays a claim animation once a threshold is met or shows the new
 * "count/needed" text. onFinish undoes a blocked state by hiding a disable overlay or re-enabling
 * a button. Several branches hand this same instance, with a new code, to runners, animators and
 * listeners that call back later.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.achievement.AchievementCatalog;
import app.core.DispatchRunnable;
import app.dialogs.RewardAdDialog;
import app.pellatix.anim.AnimationStepListener;
import app.popup.AdButtonClickListener;
import app.popup.AdClickListener;
import app.popup.AdClickListener2;
import app.popup.AdClickListener3;
import app.popup.AdClickListener4;
import app.popup.AdClickListener5;
import app.popup.AdDisableClick;
import app.popup.AdGateClick;
import app.popup.AdPromoClickListener;
import app.popup.ActionRunnable;
import app.popup.AlertPopup;
import app.popup.AnimationEndListener;
import app.popup.ClaimAnimEndListener;
import app.popup.ClaimClickListener;
import app.popup.Collect2xClickListener;
import app.popup.Collect2xClickListener2;
import app.popup.CoinRewardTask;
import app.popup.DailyBonusDialog;
import app.popup.DelayedTask;
import app.popup.HomeScreenClickListener;
import app.popup.HomeSwipePopup;
import app.popup.ImageLevelUpdateListener;
import app.popup.LevelUpDialog;
import app.popup.ProgressAnimListener;
import app.popup.ScaledDialog;
import app.popup.SelectOptionClickListener;
import app.popup.SelectTabClick;
import app.popup.SpeedOptionClickListener;
import app.popup.ThemeDialog;
import app.popup.ThemeUpdater;
import app.popup.TimedClickListener;
import app.popup.UiActionTask;
import app.popup.UnlockFeatureClickListener;
import app.popup.WinLossDialog;
import app.popup.WatchAdClickListener;

import app.ui.AchievementClickListener;
import app.ui.AchievementClaimListener;
import app.ui.AchivementAdapter;
import app.ui.AvatarStoreAdapter;
import app.ui.GiftClickListener;
import app.ui.GiftListAdapter;
import app.ui.GameStateTask;
import app.ui.HiLoGame;
import app.ui.HomeScreenCallback2;
import app.ui.LudoActionTask;
import app.ui.ProgressEndListener;
import app.ui.SlotClickListener;
import app.ui.SpinnerRefreshTask;

import animation.AnimValueUpdater;
import animation.CoinAnimator;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Arrays;

import utility.GamePreferences;

import app.tasks.BaseCardTask;

/**
 * A single dispatch object whose behaviour depends entirely on the kind it was built with, so a
 * kind must always be paired with a target of the matching type.
 */
public final class RewardTask extends BaseCardTask {

    
    /**
     * kind selects the branch in every callback; target is cast to a type chosen by kind, so a
     * mismatched pair throws ClassCastException at the first cast.
     */
    public final int kind; public final Object target;

    /**
     * Stores the target and the kind code; no checks are made here, so a wrong pairing shows up
     * only when a callback runs.
     */
    public RewardTask(Object listener, int kind) {
		super();
        this.kind = kind;
        this.target = listener;
    }

    private final void reset() { }
	private final void release() { }
	private final void cancel() { }

        /**
         * Releases the UI lock for the given kind by hiding a full-screen disable overlay or
         * re-enabling the button that started the ad. Kinds with no case here, and kind 5, leave
         * the screen unchanged.
         */
        @Override public void onFinish() {
            switch (kind) {
                case 1: {
                    // The scorecard's disable frame is hidden so the scorecard takes touches
                    // again.
                    ScorecardDialog ss = ((DebouncedClickListener) target).screen;
                    ss.findViewById(R.id.s29_sc_frm_disable).setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    // Kinds 2 and 3 reach the same level-up dialog through two listener types and
                    // re-enable its collect-2x button.
                    LevelUpDialog table = ((Collect2xClickListener) target).dialog;
                    table.findViewById(R.id.btn_Collect2x).setEnabled(true);
                    break;
                }
                case 3: {
                    LevelUpDialog btn = ((Collect2xClickListener2) target).dialog;
                    btn.findViewById(R.id.btn_Collect2x).setEnabled(true);
                    break;
                }
                case 5:
                    break;
                // Kinds 6 to 14 all hide the overlay with the same id, looked up on whichever
                // popup, activity or host the listener holds.
                case 6: {
                    ((AdButtonClickListener) target).owner.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 7: {
                    ((AdPromoClickListener) target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 8: {
                    ((WatchAdClickListener) target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 9: {
                    ((ClaimClickListener) target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 10: {
                    ((AdClickListener) target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 11: {
                    ((HomeScreenClickListener) target).homeScreen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 12: {
                    ((AdClickListener2) target).activity.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 13: {
                    ((AdDisableClick) target).host.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                case 14: {
                    ((AdClickListener3) target).dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                    break;
                }
                // Kinds 16 to 18 hide the theme dialog's overlay, which has its own id, different
                // from the popup overlay above.
                case 16:
                    ((SelectTabClick) target).host.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
                    break;
                case 17:
                    ((SelectOptionClickListener) target).activity.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
                    break;
                case 18:
                    ((SpeedOptionClickListener) target).owner.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
                    break;
                // Kinds 19 and 20 re-enable a single button instead of hiding an overlay.
                case 19:
                    ((UnlockFeatureClickListener) target).dialog.findViewById(R.id.uf_frm_unlock_feature_btn).setEnabled(true);
                    break;
                case 20:
                    AdClickListener5 a = ((AdClickListener5) target);
                    a.dialog.findViewById(R.id.wtc_ha_frm_get_meld_btn).setEnabled(true);
                    break;
                case 21: {
                    WinLossDialog w = ((TimedClickListener) target).screen;
                    w.findViewById(R.id.wl_frm_disable_view).setVisibility(View.GONE);
                    // The win/loss progress animation restarts only if it had already finished and
                    // a countdown object exists; otherwise hiding the overlay is the only effect.
                    if (w.progressFinished) {
                        if (w.countdown != null) {
                            w.startProgressAnimation();
                        }
                    }
                    break;
                }
                case 22: {
                    app.dialogs.DebouncedClickListener a2 = ((app.dialogs.DebouncedClickListener) target);
                    a2.dialog.findViewById(R.id.ld_sc_frm_disable).setVisibility(View.GONE);
                    break;

                }

                // After hiding the mini-game overlay, kind 28 falls through the empty 25 and 26
                // labels into default's break, so it adds no further work.
                case 28:
                    ((HiLoGame) target).game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                case 25:
                case 26:

                default:
                    // Do nothing
                    break;
            }
        }
    
    
        /**
         * Only kind 0 and kind 29 react, and the behaviour depends on kind alone; the isPause
         * argument is not read in either case.
         */
        @Override public void onVisibilityChanged(boolean isPause) {
            switch (kind) {
                case 0: {
                    GameRoundTask t = (GameRoundTask) target;
                    Playing29Card parent = t.game;
                    // isActive acts as a once-only latch: the first call clears it and resets the
                    // round, and later calls only log until something sets it again.
                    if (parent.isActive) {
                        parent.isActive = false;
                        parent.resetRound();
                        // The follow-up DispatchRunnable, carrying this instance with code 27, is
                        // scheduled 1000 ms later only when the game has a handler; without one
                        // the reset still happens.
                        if (parent.handler != null) {
                            parent.handler.schedule(new DispatchRunnable(this, 27), 1000);
                        }
                    } else {
                        Log.d("__SECOND_PLAYING__", "handleMessage: second time playing");
                    }
                    break;
                }
            
            // The Ludo target is reached through two levels of wrapping, GameStateTask then its
            // owner's target cast to LudoActionTask, so both casts must hold.
            case 29: 
                PlayingLudo.postDelayedTask(((LudoActionTask) ((GameStateTask) target).owner.target).ludo);
                break;
            
            default:
                break;
        }
    }
	
        /**
         * Runs once an ad or claim has completed and applies its reward. Most branches follow one
         * pattern: read a counter from GamePreferences, add one, read it back, and compare it with
         * the item's required count. On a match a shrink animation and claim listener take over.
         * Otherwise the overlay is hidden and the "count/needed" text is refreshed.
         */
        @Override public void runAction() {		
		switch (kind) {		
		case 1: {
			DebouncedClickListener l = (DebouncedClickListener) target;
			ScorecardDialog s = l.screen;

			// The reward button is switched off before the coins are credited, and nothing in this
			// branch switches it back on.
			s.findViewById(R.id.s29_sc_frm_reward_ads_btn).setEnabled(false);

			ScorecardDialog.stopRewardAnimation(s);
			// The stored coins grow by the listener's rewardAmount, e.g. 5000 + 30000 gives
			// 35000.
			long coins = l.rewardAmount + GamePreferences.getCoins();
			GamePreferences.setCoins(coins);
			// A no-argument Handler binds to the Looper of the calling thread, so this branch has
			// to run on a thread that has one, normally the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new UiTaskRunner(this, 2), 200);
			// The listener's callback is cleared only after the delayed runner is posted; the
			// runner receives this instance, so it can still reach the listener through target.
			l.callback.clear();
			break;
		}
		case 2: {
			LevelUpDialog table = ((Collect2xClickListener) target).dialog;

			table.findViewById(R.id.btn_Collect2x).setEnabled(true);



			// Stops before posting when the dialog has no activity or it is finishing, so no UI
			// task is queued for an activity that is going away; the button has already been
			// re-enabled by then.
			if (table.activity == null || table.activity.isFinishing()) return;
			table.activity.runOnUiThread(new UiTaskRunner(this, 4));
			break;
		}
		case 3: {
			LevelUpDialog btn = ((Collect2xClickListener2) target).dialog;
			btn.findViewById(R.id.btn_Collect2x).setEnabled(true);
			if (btn.activity == null || btn.activity.isFinishing()) return;
			btn.activity.runOnUiThread(new UiTaskRunner(this, 5));
			break;
		}
		case 4: {
			AdClickListener4 a = (AdClickListener4) target;
				DailyBonusDialog hsa = a.owner;
				// collectReward receives the listener's delay value and true; the callback is
				// cleared only if present, and the dialog is closed afterwards.
				hsa.collectReward(a.delay,true);
				if (hsa.callback != null) {
					hsa.callback.clear();
				}
				hsa.dismiss();
			break;
		}
		case 5: {
			AdGateClick a = (AdGateClick) target;
			a.listener.showPopup(a.activity.coinIndex);

			// Dismissal is skipped when the home screen is finishing or the dialog is no longer
			// showing, while the popup for coinIndex is still requested in both cases.
			if (!a.activity.homeScreen.isFinishing()) {
				if (a.activity.isShowing())
					a.activity.dismiss();
			}
			break;
		}
		case 6: {


			HomeSwipePopup hsa = ((AdButtonClickListener) target).owner;
			// The avatar's ad counter lives under its label with "ad" appended, so it stays
			// separate from the boolean under the bare label that marks the avatar as owned.
			GamePreferences.editor.putInt(hsa.selectedAvatar.label.concat("ad"), GamePreferences.getAvatarAdCount(hsa.selectedAvatar.label)+1);
			GamePreferences.editor.apply();
			// SharedPreferences.apply updates the in-memory values at once, so this read already
			// sees the new count. The test is exact equality with the avatar's timestamp field,
			// which serves as the number of ads needed.
			if (GamePreferences.getAvatarAdCount(hsa.selectedAvatar.label) == hsa.selectedAvatar.timestamp) {
				// The owned flag is written only if it is not already set.
				if (!GamePreferences.getBooleanByKey(hsa.selectedAvatar.label)) {
					GamePreferences.editor.putBoolean(hsa.selectedAvatar.label, true);
					GamePreferences.editor.apply();
				}
				AnimatorSet set = new AnimatorSet();

				// Both axes scale 1.0 to 1.2 to 0.0, so the claim button swells slightly and then
				// shrinks away over the 200 ms.
				set.playTogether(
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsa_frm_button_ad_claim_anim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsa_frm_button_ad_claim_anim), View.SCALE_Y, 1.0f, 1.2f, 0.0f)
				);
				set.setInterpolator(new LinearInterpolator());
				set.setDuration(200);
				// ClaimAnimEndListener with code 0 receives the popup and handles what follows the
				// avatar claim once the shrink ends.
				set.addListener(new ClaimAnimEndListener(hsa, 0));
				set.start();
			}
			else {
				hsa.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				TextView adText = hsa.findViewById(R.id.hsa_tv_icon_ad_value);
				// Shows progress toward the unlock, e.g. 2 ads watched of 5 needed gives "2/5".
				adText.setText(GamePreferences.getAvatarAdCount(hsa.selectedAvatar.label) + "/" + hsa.selectedAvatar.timestamp);
			}
			break;
		}
		case 7: {
			HomeSwipePopup hst_fc = ((AdPromoClickListener) target).dialog;
			// Back-card themes keep their count through setThemeAdCount and getThemeAdCount, keyed
			// by the card's label, instead of writing the editor directly.
			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(hst_fc.selectedBackCard.label) + 1, hst_fc.selectedBackCard.label);
			// As with avatars, only an exact match with the card's count triggers the claim; the
			// listener code 1 separates this from the avatar, face-card and table claims.
			if (GamePreferences.getThemeAdCount(hst_fc.selectedBackCard.label) == hst_fc.selectedBackCard.count) {
				AnimatorSet set = new AnimatorSet();

				set.playTogether(
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_bc_frm_button_ad_claim_anim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_bc_frm_button_ad_claim_anim), View.SCALE_Y, 1.0f, 1.2f, 0.0f)
				);
				set.setInterpolator(new LinearInterpolator());
				set.setDuration(200);
				set.addListener(new ClaimAnimEndListener(hst_fc, 1));
				set.start();
				// The unlock hint is requested right away, while the 200 ms shrink is still
				// running.
				hst_fc.showThemeUnlockHint();
			} else {
				hst_fc.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				TextView adText = hst_fc.findViewById(R.id.hst_bc_tv_icon_ad_value);
				// appendAndSetText joins the count, the slash and the needed amount into the
				// label, e.g. 3 of 4 gives "3/4".
				ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(hst_fc.selectedBackCard.label)).append("/"), hst_fc.selectedBackCard.count, adText);
			}
			break;
		}
		case 8: {
			HomeSwipePopup hsa = ((WatchAdClickListener) target).dialog;
			// getStackIndex picks the entry, and adKeys, claimThresholds, stackImages,
			// stackCounts, claimButtons and claimTexts are read at that same index, so these
			// arrays must stay aligned and the index must not change during this call.
			GamePreferences.editor.putInt(hsa.adKeys[GamePreferences.getStackIndex()], GamePreferences.getIntByKey(hsa.adKeys[GamePreferences.getStackIndex()])+1);
			GamePreferences.editor.apply();
			if (GamePreferences.getIntByKey(hsa.adKeys[GamePreferences.getStackIndex()]) == hsa.claimThresholds[GamePreferences.getStackIndex()]) {
				// The index is captured once here for the claim path; the counter lines above call
				// getStackIndex again each time.
				final int index = GamePreferences.getStackIndex();
				ImageView targetView = hsa.stackImages[index];
				// Diamonds grow by the stack's amount and the sum is cast to int, e.g. 120 held
				// plus 50 stores 170.
				GamePreferences.setDiamonds((int) (GamePreferences.getDiamonds() + hsa.stackCounts[index]));
				// prev holds the amount just granted and is handed to CoinAnimTask for the
				// flight's end step.
				long prev = hsa.stackCounts[index];
				hsa.findViewById(R.id.hsa_clp_header_main).setVisibility(View.VISIBLE);
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsa_clp_header_main), View.ALPHA, 0.0f, 1.0f);
				objectAnimator.setDuration(300);
				objectAnimator.setInterpolator(new LinearInterpolator());
				objectAnimator.start();
				// The coin counter is hidden and the diamond counter shown, so the header shows
				// the currency being credited and the flight can end at the diamond icon.
				hsa.findViewById(R.id.hsa_iv_coin_store).setVisibility(View.INVISIBLE);

				hsa.findViewById(R.id.hsa_tv_coin_value).setVisibility(View.INVISIBLE);
				hsa.findViewById(R.id.hsa_iv_diam_store).setVisibility(View.VISIBLE);
				hsa.findViewById(R.id.hsa_tv_diam_value).setVisibility(View.VISIBLE);
				HomeSwipePopup.refreshHome();
				// The flight runs from the stack's image to the diamond icon inside the coin
				// parent frame; CoinAnimTask with code 1 receives the popup and prev.
				new CoinAnimator(hsa.homeScreen, hsa.findViewById(R.id.hsa_frm_coin_parent), hsa.findViewById(R.id.hsa_iv_diam_store), targetView).animate(new CoinAnimTask(hsa, prev, 1));
				DelayedTask delayedTask = new DelayedTask(hsa, 0);
				// The claim button is disabled before it shrinks, so it cannot be pressed again
				// during the 300 ms animation.
				hsa.claimButtons[index].setEnabled(false);
				ObjectAnimator increase = ObjectAnimator.ofFloat(hsa.claimButtons[index], View.SCALE_X, 1.0f, 1.2f, 0.0f);
				ObjectAnimator textScale = ObjectAnimator.ofFloat(hsa.claimButtons[index], View.SCALE_Y, 1.0f, 1.2f, 0.0f);
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.playTogether(increase, textScale);
				animatorSet.setInterpolator(new LinearInterpolator());
				animatorSet.setDuration(300);
				// AnimationEndListener receives the index, code 3, the popup and the DelayedTask
				// built above, which is not started anywhere else in this branch.
				animatorSet.addListener(new AnimationEndListener(index, 3, hsa, delayedTask));
				animatorSet.start();
			} else {
				hsa.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				// On the non-claim path the matching claim text shows "count/threshold" for the
				// current stack.
				TextView adText = hsa.claimTexts[GamePreferences.getStackIndex()];
				ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getIntByKey(hsa.adKeys[GamePreferences.getStackIndex()])).append("/"), hsa.claimThresholds[GamePreferences.getStackIndex()], adText);
			}
			break;
		}
		case 9: {
			HomeSwipePopup hsa = ((ClaimClickListener) target).dialog;
			// The luxury item's currency string is the key of its ad counter, while its price
			// string is the key of the owned count bumped on a claim.
			GamePreferences.editor.putInt(hsa.selectedLuxury.currency, GamePreferences.getIntByKey(hsa.selectedLuxury.currency)+1);
			GamePreferences.editor.apply();
			if (GamePreferences.getIntByKey(hsa.selectedLuxury.currency) == hsa.selectedLuxury.quantity) {
				// Each completed claim adds one to the owned count instead of setting a flag, so
				// the same item can be owned more than once.
				GamePreferences.setIntByKey(GamePreferences.getIntByKey(hsa.selectedLuxury.price) + 1, hsa.selectedLuxury.price);
				String key = hsa.selectedLuxury.price;
				ArrayList<String> arrayList = new ArrayList<>();
				// The achievement label is added only when checkLuxuryAchievement reports true for
				// this price key; otherwise an empty list is passed on.
				if (GamePreferences.checkLuxuryAchievement(key)) {
					arrayList.add("a-Purchase Any 5 Luxury Items");
				}

				// t_2 is constructed with the home screen, this popup's window, the achievement
				// list and false; the result is not stored.
				new com.bumptech.glide.manager.t_2(hsa.homeScreen, hsa.getWindow(), arrayList, false);
				AnimatorSet set = new AnimatorSet();
				set.playTogether(
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_lin_button_coin_claim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_lin_button_coin_claim), View.SCALE_Y, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_tv_or), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_tv_or), View.SCALE_Y, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_frm_button_ad_claim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hsa.findViewById(R.id.hsl_frm_button_ad_claim), View.SCALE_Y, 1.0f, 1.2f, 0.0f)
				);
				set.setInterpolator(new LinearInterpolator());
				set.setDuration(200);
				// The three pairs of claim views (coin button, the "or" text and the ad button)
				// shrink together after a 200 ms start delay.
				set.setStartDelay(200);
				set.addListener(new ClaimAnimEndListener(hsa, 2));
				set.start();
			} else {
				// Below the threshold, the ad-count label shows e.g. "1/3" for one ad watched of
				// three.
				hsa.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				TextView adText = hsa.findViewById(R.id.hsl_tv_icon_ad_value);
				ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getIntByKey(hsa.selectedLuxury.currency)).append("/"), hsa.selectedLuxury.quantity, adText);
			}
			break;
		}
		case 10: {
			// Face-card themes mirror the back-card branch but key their counter by title and
			// compare it with the card's value; the listener code is 3.
			HomeSwipePopup hst_fc = ((AdClickListener) target).dialog;

			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(hst_fc.selectedFaceCard.title) + 1, hst_fc.selectedFaceCard.title);
			if (GamePreferences.getThemeAdCount(hst_fc.selectedFaceCard.title) == hst_fc.selectedFaceCard.value) {

				AnimatorSet set = new AnimatorSet();

				set.playTogether(
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_fc_frm_button_ad_claim_anim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_fc_frm_button_ad_claim_anim), View.SCALE_Y, 1.0f, 1.2f, 0.0f)
				);
				set.setInterpolator(new LinearInterpolator());
				set.setDuration(200);
				set.addListener(new ClaimAnimEndListener(hst_fc, 3));
				set.start();
				hst_fc.showThemeUnlockHint();
			} else {
				hst_fc.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				TextView adText = hst_fc.findViewById(R.id.hst_fc_tv_icon_ad_value);
				ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(hst_fc.selectedFaceCard.title)).append("/"), hst_fc.selectedFaceCard.value, adText);
			}
			break;
		}
		case 11: {
			// Table themes follow the same pattern, keyed by label with amount as the target, and
			// use listener code 4.
			HomeSwipePopup hst_fc = ((HomeScreenClickListener) target).homeScreen;
			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(hst_fc.selectedTable.label) + 1, hst_fc.selectedTable.label);
			if (GamePreferences.getThemeAdCount(hst_fc.selectedTable.label) == hst_fc.selectedTable.amount) {
				AnimatorSet set = new AnimatorSet();

				set.playTogether(
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_tb_frm_button_ad_claim_anim), View.SCALE_X, 1.0f, 1.2f, 0.0f),
						ObjectAnimator.ofFloat(hst_fc.findViewById(R.id.hst_tb_frm_button_ad_claim_anim), View.SCALE_Y, 1.0f, 1.2f, 0.0f)
				);
				set.setInterpolator(new LinearInterpolator());
				set.setDuration(200);
				set.addListener(new ClaimAnimEndListener(hst_fc, 4));
				set.start();
				hst_fc.showThemeUnlockHint();
			} else {
				hst_fc.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
				TextView adText = hst_fc.findViewById(R.id.hst_tb_tv_icon_ad_value);
				ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(hst_fc.selectedTable.label)).append("/"), hst_fc.selectedTable.amount, adText);
			}
			break;
		}
		case 12: {
			HomeSwipePopup activity = ((AdClickListener2) target).activity;
			int removeAdFlag = HomeSwipePopup.isRemoveAd;
			// The ActionRunnable is posted 100 ms ahead, so it runs after the dismissal below has
			// been attempted.
			new Handler().postDelayed(new ActionRunnable(activity, 0), 100);
			if (!activity.homeScreen.isFinishing()) {
				if (activity.isShowing())
					activity.dismiss();
			}
			break;
		}
		case 13: {
			HomeSwipePopup hsa = ((AdDisableClick) target).host;
			int[] ranks = new int[2];
			int ranks2 = hsa.selectedTask.index;
			// The task's progress counter is bumped first, so the completion check below reflects
			// this ad.
			GamePreferences.setProgress(GamePreferences.getProgress(hsa.selectedTask.key) + 1, hsa.selectedTask.key);
			// The label and percent tables are indexed by the task's index, which must be within
			// both arrays.
			String selectedLabel = AchievementCatalog.buildStreakLabels()[hsa.selectedTask.index];
			float selectedProgress = AchievementCatalog.getStreakProgressPercents()[hsa.selectedTask.index];
			boolean selectedCompleted = GamePreferences.isCompleted(hsa.selectedTask.key);
			ImageView iv = hsa.findViewById(R.id.hsac_iv_progress_bar);
			// The bar animates from the drawable's current level, so a second ad continues from
			// where the first one ended.
			ranks[0] = iv.getDrawable().getLevel();
			// The target level is the percent scaled by 100, e.g. 40 gives 4000.
			ranks[1] = (int) selectedProgress*100;
			ValueAnimator va = ValueAnimator.ofInt(ranks);
			va.setInterpolator(new LinearInterpolator());
			va.addUpdateListener(new ImageLevelUpdateListener(iv, 1));
			// ProgressAnimListener receives the label, the percent and the completed flag computed
			// before the animation starts, so it does not read them again.
			va.addListener(new ProgressAnimListener(hsa, iv, selectedProgress, selectedLabel, selectedCompleted));
			va.setDuration(300);
			va.start();
			break;
		}
		case 14: {
			HomeSwipePopup hsac = ((AdClickListener3) target).dialog;
			int removeAdFlag = HomeSwipePopup.isRemoveAd;
			// Both collect buttons are hidden and "completed" is shown in their place, so the
			// streak reward cannot be collected twice from this screen.
			ViewHelpers.setScreenVisibilities(hsac, R.id.hsac_tv_collect_btn, View.GONE, R.id.hsac_frm_collect_2x_btn, View.GONE);
			ViewHelpers.setScreenVisibilities(hsac, R.id.hsac_tv_completed, View.VISIBLE, R.id.hsac_tv_or, View.GONE);
			hsac.findViewById(R.id.hsa_clp_header_main).setVisibility(View.VISIBLE);
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hsac.findViewById(R.id.hsa_clp_header_main), View.ALPHA, 0.0f, 1.0f);
			objectAnimator.setDuration(200);
			objectAnimator.setInterpolator(new LinearInterpolator());
			objectAnimator.start();
			hsac.findViewById(R.id.hsa_iv_coin_store).setVisibility(View.VISIBLE);

			hsac.findViewById(R.id.hsa_tv_coin_value).setVisibility(View.VISIBLE);
			ViewHelpers.setScreenVisibilities(hsac, R.id.hsa_iv_diam_store, View.VISIBLE, R.id.hsa_tv_diam_value, View.VISIBLE);
			// The overlay is made visible here, the opposite of the other branches, and stays up
			// while the coin flight runs.
			hsac.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);
			// Collection is recorded both in preferences and on the in-memory task so the list and
			// saved state agree.
			GamePreferences.markStreakCollected(hsac.selectedTask.index);
			hsac.selectedTask.collected = true;
			// DelayedTask with code 1 is handed to the coin flight and runs when that flight
			// finishes.
			hsac.playCoinFlight(new DelayedTask(hsac, 1));
			break;
		}
		case 15: {
			((HomeScreenCallback2)((AdCountdownTimer) target).extra).clear();
			break;
		}
		case 16: {
			SelectTabClick c3 = (SelectTabClick) target; ThemeDialog th = c3.host;
			th.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
			// ThemeDialog's static tables are indexed by the listener's index: faceCardNames gives
			// the counter key and rankValues the count needed.
			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[c3.index]) + 1, ThemeDialog.faceCardNames[c3.index]);
			// Unlike the popup branches, this test uses at least, so the unlock-all option is
			// offered again for every ad after the threshold.
			if (GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[c3.index]) >= ThemeDialog.rankValues[c3.index]) {
				ThemeDialog.showUnlockAllOption(th);
			}
			// ThemeUpdater with code 1 is run on the dialog owner's UI thread, since the refresh
			// touches views.
			th.owner.runOnUiThread(new ThemeUpdater(th, 1));
			if (c3.callback != null) {
				c3.callback.clear();
			}
			break;
		}
		case 17: {
			SelectOptionClickListener c4 = (SelectOptionClickListener) target;
			ThemeDialog th = c4.activity;
			th.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
			// Table themes use tableNames for keys and rankCoins for thresholds and run
			// ThemeUpdater with code 2.
			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(ThemeDialog.tableNames[c4.index]) + 1, ThemeDialog.tableNames[c4.index]);
			if (GamePreferences.getThemeAdCount(ThemeDialog.tableNames[c4.index]) >= ThemeDialog.rankCoins[c4.index]) {
				ThemeDialog.showUnlockAllOption(th);
			}
			th.owner.runOnUiThread(new ThemeUpdater(th, 2));
			if (c4.callback != null) {
				c4.callback.clear();
			}
			break;
		}
		case 18: {
			SpeedOptionClickListener c5 = (SpeedOptionClickListener) target;
			ThemeDialog th = c5.owner;
			th.findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
			// Back-card themes use backCardNames and rankPoints and run ThemeUpdater with code 0.
			GamePreferences.setThemeAdCount(GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[c5.index]) + 1, ThemeDialog.backCardNames[c5.index]);
			if (GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[c5.index]) >= ThemeDialog.rankPoints[c5.index]) {
				ThemeDialog.showUnlockAllOption(th);
			}
			th.owner.runOnUiThread(new ThemeUpdater(th, 0));
			if (c5.callback != null) {
				c5.callback.clear();
			}
			break;
		}
		case 19: {
			UnlockFeatureClickListener listener = (UnlockFeatureClickListener) target;
			ScaledDialog dialog = listener.dialog;
			dialog.findViewById(R.id.uf_frm_unlock_feature_btn).setEnabled(true);
			// The listener's callback runs before the dialog closes, so the unlock takes effect
			// even if the dialog is not showing.
			listener.callback.runAction();
			// The owner activity is cast to Playing29Card, so this kind is only valid for dialogs
			// owned by that screen.
			if (!((Playing29Card) dialog.ownerActivity).isFinishing()) {
				if (dialog.isShowing())
					dialog.dismiss();
			}
			break;
		}
		case 20: {
			AdClickListener5 listener = (AdClickListener5) target;
			ScaledDialog dialog = listener.dialog;
			dialog.findViewById(R.id.wtc_ha_frm_get_meld_btn).setEnabled(true);

			listener.adCallback.runAction();
			// Here the owner must be a Playing activity; the dismissal guard matches the one used
			// for kind 19.
			if (!((Playing) dialog.ownerActivity).isFinishing()) {
				if (dialog.isShowing())
					dialog.dismiss();
			}
			break;
		}
		case 21: {
			TimedClickListener l = (TimedClickListener) target;
                    WinLossDialog s = l.screen;
				// The claimed flag is set before the coins are credited and the animation starts.
				s.claimed = true;
				// The stored coins grow by displayedAmount, e.g. 200 + 30000 gives 30200.
				long adjusted = s.displayedAmount + GamePreferences.getCoins();
				GamePreferences.setCoins(adjusted);
                    // The dummy coin image is where the coin flight starts.
                    ImageView targetView = s.findViewById(R.id.wl_iv_dummy_coin);

					long prev = s.displayedAmount;

					UiActionTask task = new UiActionTask(this, 9);
			// The header fades in over 300 ms with the coin counter shown and the diamond counter
			// hidden, so the flight lands on the coin icon.
			s.findViewById(R.id.wl_clp_header_main).setVisibility(View.VISIBLE);
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(s.findViewById(R.id.wl_clp_header_main), View.ALPHA, 0.0f, 1.0f);
			objectAnimator.setDuration(300);
			objectAnimator.setInterpolator(new LinearInterpolator());
			objectAnimator.start();
			s.findViewById(R.id.wl_iv_coin_store).setVisibility(View.VISIBLE);

			s.findViewById(R.id.wl_tv_coin_value).setVisibility(View.VISIBLE);
			s.findViewById(R.id.wl_iv_diam_store).setVisibility(View.INVISIBLE);
			s.findViewById(R.id.wl_tv_diam_value).setVisibility(View.INVISIBLE);
			// The message with what equal to 36 is sent inside a try, so any failure is only
			// printed and the coin animation below still starts.
			try {
				Message msg = new Message();
				msg.what = 36;
				HomeScreen.localBroadcastManager.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The flight starts after a 400 ms delay; CoinRewardTask receives the dialog, the
			// amount just granted and the UiActionTask built with code 9.
			new CoinAnimator(s.activity, s.findViewById(R.id.wl_frm_coin_parent), s.findViewById(R.id.wl_iv_coin_store), targetView).animateWithDelay(400, false, new CoinRewardTask(s, prev , task, 0));
			break;
		}
                case 22: {
                    app.dialogs.DebouncedClickListener l = (app.dialogs.DebouncedClickListener) target;
                    RewardAdDialog s = l.dialog;

                    // Same order as kind 1: the button is disabled and the reward animation
                    // stopped before the coins are added.
                    s.findViewById(R.id.ld_sc_frm_reward_ads_btn).setEnabled(false);

                    RewardAdDialog.stopRewardAnimation(s);
                    long coins = l.rewardAmount + GamePreferences.getCoins();
                    GamePreferences.setCoins(coins);
                    Handler handler = new Handler();
                    // The delayed runner waits 400 ms here instead of 200, and the callback is run
                    // instead of cleared.
                    handler.postDelayed(new UiTaskRunner(this, 24), 400);
                    l.callback.run();
                    break;
                }
                case 23: {
                    AchievementClickListener listener = (AchievementClickListener) target;
                    // Work is moved onto the owning activity's UI thread as a UiTaskRunner with
                    // code 25.
                    listener.owner.activity.runOnUiThread(new UiTaskRunner(this, 25));
                    break;
                }

                case 24:{
                    AchievementClaimListener listener = (AchievementClaimListener) target;
                    AchivementAdapter adapter = listener.screen;
                    int num = listener.index;
                    // The adapter's enabled flag picks goal mode, which uses the catalog's extra
                    // goals, or streak mode, which uses the plain progress counter.
                    boolean isGoalMode = adapter.enabled;
                    String key = adapter.items.get(num).note;

                    if (isGoalMode) {
                        SharedPreferences preferences = GamePreferences.prefs;
                        // The row's note must be one of progressKeys; indexOf returns -1 for an
                        // unknown key and the array access then throws
                        // ArrayIndexOutOfBoundsException.
                        int val = Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(key);
                        int nextCount = GamePreferences.prefs.getInt(AchievementCatalog.instance.progressKeys[val], 0) + 1;
                        int idx = Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(key);
                        // The count is stored only while it does not pass the goal, so it stops at
                        // the goal, e.g. with goal 10 and 10 stored, nextCount 11 is dropped.
                        if (nextCount <= AchievementCatalog.instance.extraGoals[idx]) {
                            GamePreferences.editor.putInt(AchievementCatalog.instance.progressKeys[idx], nextCount);
                            GamePreferences.editor.apply();
                        }
                        // The label flag is set once, on the ad that reaches the goal exactly, and
                        // only if neither the done state nor the flag is already set.
                        if (nextCount == AchievementCatalog.instance.extraGoals[idx] && !GamePreferences.isExtraDone(key) &&
                                !GamePreferences.prefs.getBoolean(AchievementCatalog.instance.extraLabelKeys[Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(key)], false)) {
                            GamePreferences.editor.putBoolean(AchievementCatalog.instance.extraLabelKeys[Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(key)], true);
                            GamePreferences.editor.apply();
                        }
                    } else {
                        // Streak mode adds one with no upper limit.
                        GamePreferences.setProgress(GamePreferences.getProgress(key) + 1, key);
                    }

                    String label;
                    float proPer;
                    boolean completedG;
                    // Goal mode reads labels and percents at the row position, while streak mode
                    // first maps the row through getSortedPoint.
                    if (adapter.enabled){
                        label = AchievementCatalog.buildLabels()[num];
                        proPer = AchievementCatalog.getProgressPercents()[num];
                        completedG = GamePreferences.isExtraDone(adapter.items.get(num).note);
                    }else {
                        label = AchievementCatalog.buildStreakLabels()[AchivementAdapter.getSortedPoint(num)];
                        proPer = AchievementCatalog.getStreakProgressPercents()[AchivementAdapter.getSortedPoint(num)];
                        completedG = GamePreferences.isCompleted(adapter.items.get(num).note);
                    }

                    // The row's progress bar animates from its current value to the percent
                    // truncated to int, e.g. 62.5 ends at 62.
                    ValueAnimator va3 = ValueAnimator.ofInt(listener.rowHolder.progressBar.getProgress(), (int) proPer);
                    va3.setInterpolator(new LinearInterpolator());
                    // AnimValueUpdater and ProgressEndListener both receive this instance, so they
                    // reach the row through target; the listener also gets the label and
                    // completion computed above.
                    va3.addUpdateListener(new AnimValueUpdater(this, 2));
                    va3.addListener(new ProgressEndListener(this, proPer, label, completedG));
                    va3.setDuration(300);
                    va3.start();
                    break;

                }

                case 25: {
                    SlotClickListener listener = (SlotClickListener) target;

                    AvatarStoreAdapter panel = listener.panel;
                    int idx = listener.slot;

                    AvatarStoreAdapter adapter = panel;

                    // The watched ad is counted; once the avatar has all its ads it is unlocked,
                    // put in use and shown on the profile. The list refreshes in every case.
                    if (adapter.getItem(idx).tryClaim()) {
                        // The avatar image is encoded from its resource id and stored with true,
                        // and the profile screen is then told to update.
                        GamePreferences.setSoundEnabledAndName(adapter.encodeResourceToBase64(adapter.getItem(idx).resId), true);
                        EditProfile.notifyUserProfileUpdate();
                    }
                    adapter.refresh();
                    break;
                }
                case 26: {
                    GiftClickListener listener = (GiftClickListener) target;
                    GiftListAdapter adapter = listener.owner;
                    int pos = listener.position;
                    String itemType = adapter.getItem(pos).iconName;
                    // The gift's icon name is the key of its ad counter and the subtitle is the
                    // key of its owned count.
                    int current = GamePreferences.getIntByKey(itemType);
                    GamePreferences.editor.putInt(itemType, current + 1);
                    GamePreferences.editor.apply();

                    // The owned count is raised only once the ad counter reaches the gift's rank;
                    // the list is refreshed on both paths so the new counts show.
                    if (GamePreferences.getIntByKey(adapter.getItem(pos).iconName) >= adapter.getItem(pos).rank) {
                        String productId = adapter.getItem(pos).subtitle;
                        GamePreferences.setIntByKey(GamePreferences.getIntByKey(adapter.getItem(pos).subtitle) + 1, productId);
                        adapter.notifyDataSetChanged();
                        GiftStore s = adapter.store;

						String key = adapter.getItem(pos).subtitle;
						ArrayList<String> arrayList = new ArrayList<>();
						if (GamePreferences.checkLuxuryAchievement(key)) {
							arrayList.add("a-Purchase Any 5 Luxury Items");
						}

                        // t_2 is given the store screen, no window, the achievement list and
                        // false.
                        new com.bumptech.glide.manager.t_2(s, null, arrayList, false);
                        String title = s.getResources().getString(R.string.titleCongrats);
                        StringBuilder msgBuilder = new StringBuilder();
                        msgBuilder.append("Congratulations! You have just purchased a ");

                        // The message ends with the gift's title and a period, e.g. title "Watch"
                        // gives "Congratulations! You have just purchased a Watch."
                        String message = ViewHelpers.appendTwoStrings(adapter.getItem(pos).title, ".", msgBuilder);
                        String okText = s.getResources().getString(R.string._TextOK);
                        new AlertPopup(s, title, message, okText, "", 1);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 27: {
                    MySpinnerClass msc = (MySpinnerClass) target;
                    // The spinner screen is refreshed on its UI thread through SpinnerRefreshTask
                    // with code 1.
                    msc.runOnUiThread(new SpinnerRefreshTask(msc, 1));
                    break;
                }
                case 28: {
                    HiLoGame hiLo = (HiLoGame) target;
                    // hasContinue is cleared before the fade starts.
                    hiLo.hasContinue = false;
                    // With a single value the animator fades the dialog from its current alpha to
                    // 0 over 300 ms.
                    ObjectAnimator diaAnim = ObjectAnimator.ofFloat(hiLo.game.findViewById(R.id.frm_dialog), View.ALPHA, new float[]{0.0f});
                    AnimatorSet s = new AnimatorSet();
                    s.playTogether(diaAnim);
                    s.setInterpolator(new LinearInterpolator());
                    // AnimationStepListener receives this instance with code 24 and handles the
                    // step after the fade ends.
                    s.addListener(new AnimationStepListener(this, 24));
                    s.setDuration(300);
                    s.start();
                    break;
                }
		default:
            break;
		}
	}
}
