package Playing29;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import app.cards.CardView;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.popup.NoThanksClickListener;
import app.popup.ScaledDialog;
import app.popup.SystemUiVisibilityListener;
import app.popup.UnlockFeatureClickListener;
import scheduler.Scheduler;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.CardAnimationRunnable;
import app.pellatix.ui.ChainCallback;
import app.pellatix.ui.DelayedAction;
import ui.LogHelper;
import app.pellatix.ui.PlayingTask;
import app.pellatix.ui.UiCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public ScaledDialog unlockPopup;
    public boolean animating = false;
    public final String logTag;
    public final boolean[] seatFlags;
    public final ArrayList deckList;
    public TextView leftBidText;
    public CountDownTimer roundTimer;
    public ImageView bottomPlayerIcon;
    public final LinkedHashMap<Integer, CardView> seatCards = new LinkedHashMap<>();
    public boolean animateEnabled = true;
    public final float cardRotationX;
    public Scheduler handler;
    public boolean gameActive = true;
    public boolean gameEnded;
    public long coinAmount;
    public boolean centerCardsShown = true;
    public final float cardScale;
    public long frameStartTime;
    public long lastActionTime;
    public boolean popupDismissed = false;
    public boolean isFinished;
    public int cardWidth;
    public int cardHeight;

    public final void startChestTimer(long duration) {
        // Cancel any running timer first, so two countdowns never write to the same text view.
        if (roundTimer != null) {
            roundTimer.cancel();
        }

        TextView tvTime = (TextView) findViewById(R.id.tvChestTime29);
        runOnUiThread(new PlayingTask(this, 14));

        roundTimer = new AdCountdownTimer(this, duration, tvTime, 0).start();
    }

    public final void showUnlockFeaturePopup(final SaveManager save) {
        int hw = 0;

        // While an animation runs, no popup is shown; the UI is refreshed and the SaveManager is
        // cleared instead, so the caller's pending state is dropped rather than deferred.
        if (animating) {
            refreshOnUiThread();
            save.clear();
            return;
        }

        // Only one unlock popup at a time; a second call while it is visible does nothing and
        // leaves its listeners in place.
        if (unlockPopup != null && unlockPopup.isShowing()) {
            return;
        }
        unlockPopup = new ScaledDialog(this, R.style.Theme_Transparent, hw);
        unlockPopup.startTime = 0L;
        unlockPopup.requestWindowFeature(1);
        unlockPopup.setContentView(R.layout.popup_unlocked_features);
        // hw is fixed at 0 above, so the popup is never cancelable by back press or outside touch.
        unlockPopup.setCancelable(hw != 0);
        unlockPopup.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        unlockPopup.ownerActivity = this;

        FrameLayout.LayoutParams params;

        // Each height is scaled first and the width and margins are derived from it, keeping the
        // design aspect ratio. Example: the main frame is 419 by 268 in design units, so a scaled
        // height of 536 gives a width of 536 * 419 / 268 = 838.
        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_main).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(268);
        params.width = (params.height * 419) / 268;

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_tv_title).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(34);
        params.width = (params.height * 130) / 34;
        params.topMargin = (params.height * 6) / 34;
        TextView tvTitle = (TextView) unlockPopup.findViewById(R.id.uf_tv_title);
        tvTitle.setTextSize(0, ScaledDialog.scaleDouble(20));
        tvTitle.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_lin_center).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(200);
        params.leftMargin = (params.height * 20) / 200;
        params.rightMargin = (params.height * 20) / 200;
        params.topMargin = (params.height * 15) / 200;

        LinearLayout.LayoutParams lParams;

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_tv_desc).getLayoutParams();
        lParams.topMargin = ScaledDialog.scaleDouble(2);
        TextView tvDesc = (TextView) unlockPopup.findViewById(R.id.uf_tv_desc);
        tvDesc.setTextSize(0, ScaledDialog.scaleDouble(14));
        tvDesc.setTypeface(GamePreferences.boldTypeface);

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_lin_icon).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(103);
        lParams.width = (lParams.height * 347) / 103;
        lParams.topMargin = (lParams.height * 3) / 103;
        lParams.bottomMargin = (lParams.height * 3) / 103;
        unlockPopup.findViewById(R.id.uf_lin_icon).setPadding(0, 0, 0, ScaledDialog.scaleDouble(5));

        ImageView[] ivGlow = {
                unlockPopup.findViewById(R.id.uf_iv_glow_card_remain),
                unlockPopup.findViewById(R.id.uf_iv_glow_trick),
                unlockPopup.findViewById(R.id.uf_iv_glow_undo)
        };

        for (ImageView imageView : ivGlow) {
            FrameLayout.LayoutParams fParams;
            fParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            fParams.height = ScaledDialog.scaleDouble(97);
            fParams.width = ScaledDialog.scaleDouble(97);
            fParams.bottomMargin = (fParams.height * 12) / 97;
        }

        ImageView[] ivIcon = {
                unlockPopup.findViewById(R.id.uf_iv_icon_trick),
                unlockPopup.findViewById(R.id.uf_iv_icon_card_remain),
                unlockPopup.findViewById(R.id.uf_iv_icon_undo)
        };

        for (ImageView imageView : ivIcon) {
            FrameLayout.LayoutParams fParams;
            fParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            fParams.height = ScaledDialog.scaleDouble(52);
            fParams.width = ScaledDialog.scaleDouble(52);
            fParams.bottomMargin = (fParams.height * 12) / 52;
        }

        TextView[] tvSub = {
                unlockPopup.findViewById(R.id.uf_tv_trick),
                unlockPopup.findViewById(R.id.uf_tv_card_remain),
                unlockPopup.findViewById(R.id.uf_tv_undo)
        };

        for (TextView tv : tvSub) {
            tv.setTextSize(0, ScaledDialog.scaleDouble(12));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_unlock_feature_btn).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(40);
        lParams.width = (lParams.height * 101) / 40;
        lParams.bottomMargin = (lParams.height * 8) / 40;
        TextView tvUnlock = (TextView) unlockPopup.findViewById(R.id.uf_tv_unlock_feature);
        tvUnlock.setTextSize(0, ScaledDialog.scaleDouble(12));
        tvUnlock.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_iv_ad_icon).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(28);
        params.width = (params.height * 24) / 28;
        // A negative left margin pulls the ad icon 5 design units to the left, overlapping its
        // neighbour.
        params.leftMargin = (params.height * -5) / 28;

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_no_thanks).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(20);

        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setPadding(ScaledDialog.scaleDouble(10), 0, ScaledDialog.scaleDouble(10), 0);
        TextView tvNoThanks = unlockPopup.findViewById(R.id.uf_tv_no_thanks);
        tvNoThanks.setTextSize(0, ScaledDialog.scaleDouble(12));
        tvNoThanks.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_iv_underline).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(1);
        // Bottom margin is twice the scaled underline height.
        params.bottomMargin = (params.height * 2);

        // The no-thanks button starts fully transparent; the task posted below on a 2000 ms delay
        // is the only code here that runs afterwards to act on it.
        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setAlpha(0.0f);
        new Handler().postDelayed(new TaskRunnable(15, unlockPopup, this, hw != 0), 2000L);
        // Showing a dialog on a finishing activity can fail, so show only while the activity is
        // alive.
        if (!this.isFinishing() && !unlockPopup.isShowing()) {
            // Flag 8 is FLAG_NOT_FOCUSABLE. The dialog is shown unfocusable, given the activity's
            // system UI visibility, then made focusable again, so the dialog's window copies the
            // activity's system bar state as it appears.
            unlockPopup.getWindow().setFlags(8, 8);
            unlockPopup.show();
            unlockPopup.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            View view = unlockPopup.getWindow().getDecorView();
            view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(view, this, 3));
            unlockPopup.getWindow().clearFlags(8);
        }

        // Click listeners are attached even when show was skipped above; they hold the same
        // SaveManager passed in.
        ChainCallback listener = new ChainCallback(this, save);
        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setOnClickListener(new NoThanksClickListener(unlockPopup, listener));
        UiCallback callbackEvent = new UiCallback(this, save, hw);
        unlockPopup.findViewById(R.id.uf_frm_unlock_feature_btn).setOnClickListener(new UnlockFeatureClickListener(unlockPopup, callbackEvent));
    }

    /**
     * Sums the point values of the cards held in seatCards.
     */
    public final int calculateHandScore() {
        // Worth-based hand score over seatCards: rank 1 adds 3, rank 2 adds 2, ranks 3 and 4 add
        // 1, and every other rank adds nothing. Example: cards of rank 1, 3 and 7 give 3 + 1 + 0 =
        // 4. An empty map gives 0.
        int score = 0;
        for (int seat : seatCards.keySet()) {
            // Each key comes from keySet, so get returns the stored value; a null CardView stored
            // under a seat would throw on getRank.
            CardView card = seatCards.get(seat);
            int rank = card.getRank();
            if (rank == 1) {
                score += 3;
            } else if (rank == 2) {
                score += 2;
            } else if (rank == 3 || rank == 4) {
                score += 1;
            }
        }

        return score;
    }

    public final void showSeatAmountPopup(long amount, int seatId, boolean isTeamWinning) {
        // Only seats present in GameUtils.cacheMap get an amount popup; a null map also means no
        // popup.
        if (GameUtils.cacheMap == null || !GameUtils.cacheMap.containsKey(seatId)) return;

        // x stays 0 for a seat id other than 0 to 3, and location then stays at 0, 0.
        int x = 0, y;

        int[] location = new int[2];
        if (seatId == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserBottomPic).getWidth() / 2;
        } else if (seatId == SEAT_LEFT) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserLeftPic).getWidth() / 2;
        } else if (seatId == SEAT_TOP) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserTopPic).getWidth() / 2;
        } else if (seatId == SEAT_RIGHT) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserRightPic).getWidth() / 2;
        }

        // y is the top edge of the avatar in window coordinates, not its centre.
        y = location[1];

        // The sign is written separately from the abbreviated magnitude, and 0 shows as "+".
        // Math.abs(Long.MIN_VALUE) stays negative.
        long absAmount = Math.abs(amount);
        String prefix = "";
        if (amount < 0) {
            prefix = "-";
        } else {
            prefix = "+";
        }
        String scoreText = prefix + GameUtils.abbreviateAmount(absAmount);

        ImageView popup = new ImageView(this);
        Bitmap amountBitmap = buildAmountBitmap(scoreText);
        popup.setImageBitmap(amountBitmap);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        FrameLayout container = findViewById(R.id.frmuserFrameLayout);
        container.addView(popup, lp);

        // Added invisible so it does not flash at its default position before the posted runnable
        // places it.
        popup.setVisibility(View.INVISIBLE);

        // Horizontal start is the avatar's centre; when that is not positive, the raw left edge is
        // used.
        final int startX = (x > 0) ? x : location[0];
        final int startY = y;

        // Posted so it runs after the view is attached and laid out.
        popup.post(new CardAnimationRunnable(this, popup, startX, startY, seatId, amount, isTeamWinning));
    }

    public final void updatePointCard(int seat, int point) {
        // The point card keeps a 3:4 width to height ratio. If scaleSize(48) is 100, the size is
        // 75 by 100.
        int pointCardWidth = (int) ((scaleSize(48) * 3) / 4);
        int pointCardHeight = scaleSize(48);
        FrameLayout.LayoutParams lp;
        // Only seat 0 and SEAT_RIGHT are drawn; the other seats change nothing.
        if (seat == 0) {
            findViewById(R.id.UserPointCard).setBackgroundResource(0);
            // A positive point shows diamond6 and zero or less shows spade6; the sign picks only
            // the face, so the cover layout for -n matches that for n.
            if (point > 0) {
                findViewById(R.id.UserPointCard).setBackgroundResource(R.drawable.diamond6);
            } else {
                findViewById(R.id.UserPointCard).setBackgroundResource(R.drawable.spade6);
            }
            lp = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            // Margins and rotation are reset before the per-value offsets, so values from an
            // earlier call never leak into this one.
            lp.setMargins(0, 0, 0, 0);
            // From here on lp refers to the cover's params, so the later lp margins move the
            // cover, not the card.
            lp = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCardCover).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);

            findViewById(R.id.UserPointCardCover).setRotation(0);
            findViewById(R.id.UserPointCardCover).setVisibility(View.VISIBLE);
            if (point == 1 || point == -1) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 4) / 48;
                lp.leftMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 2) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(45);
            } else if (point == 2 || point == -2) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 3) / 48;
                lp.topMargin = (pointCardHeight * 10) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(90);
            } else if (point == 3 || point == -3) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 12) / 48;
                lp.leftMargin = (pointCardHeight * 6) / 48;
                lp.topMargin = (pointCardHeight * 4) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(45);
            } else if (point == 4 || point == -4) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 15) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(90);
            } else if (point == 5 || point == -5) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 19) / 48;
                lp.topMargin = (pointCardHeight * 5) / 48;
                lp.leftMargin = (pointCardHeight * 11) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(42);
            } else if (point >= 6 || point <= -6) {
                findViewById(R.id.UserPointCardCover).setVisibility(View.INVISIBLE);
            }

        }
        // Same layout as the seat 0 branch, applied to the opponent views.
        if (seat == SEAT_RIGHT) {
            findViewById(R.id.OpponentPointCard).setBackgroundResource(0);
            if (point > 0) {
                findViewById(R.id.OpponentPointCard).setBackgroundResource(R.drawable.diamond6);
            } else {
                findViewById(R.id.OpponentPointCard).setBackgroundResource(R.drawable.spade6);
            }
            lp = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);
            lp = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCardCover).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);

            findViewById(R.id.OpponentPointCardCover).setRotation(0);
            findViewById(R.id.OpponentPointCardCover).setVisibility(View.VISIBLE);
            if (point == 1 || point == -1) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 4) / 48;
                lp.leftMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 2) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(45);
            } else if (point == 2 || point == -2) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 3) / 48;
                lp.topMargin = (pointCardHeight * 10) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(90);
            } else if (point == 3 || point == -3) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 12) / 48;
                lp.leftMargin = (pointCardHeight * 6) / 48;
                lp.topMargin = (pointCardHeight * 4) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(45);
            } else if (point == 4 || point == -4) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 15) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(90);
            } else if (point == 5 || point == -5) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 19) / 48;
                lp.topMargin = (pointCardHeight * 5) / 48;
                lp.leftMargin = (pointCardHeight * 11) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(42);
            } else if (point >= 6 || point <= -6) {
                findViewById(R.id.OpponentPointCardCover).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Places the thrown center card visual for the given seat
     */
    public final void showThrownCenterCard(int seat) {
        LogHelper.logWithValue(seat, "C_ROBOTCenter: SEAT : ", logTag);
        // Nothing is drawn for a seat with no card.
        if (seatCards.get(seat) != null) {
            Log.d(logTag, "C_ROBOTCenter: " + seatCards.get(seat).toString());
            ImageView ivTarget = null;
            int rot = 0;
            // Seat 0 and unknown seats leave ivTarget null, so setX below would throw for them.
            if (seat == SEAT_LEFT) {
                ivTarget = findViewById(R.id.ivUserLeftThrownCenterCard);
                rot = -90;
            } else if (seat == SEAT_TOP) {
                ivTarget = findViewById(R.id.ivUserTopThrownCenterCard);
                // 360 turns the card a full circle, so it ends upright like 0.
                rot = 360;
            } else if (seat == SEAT_RIGHT) {
                ivTarget = findViewById(R.id.ivUserRightThrownCenterCard);
                rot = 90;
            }

            CardView view = seatCards.get(seat);
            // The card is attached to frmUserCards only when it has no parent; if it already has a
            // parent elsewhere, it stays there.
            if (view.getParent() == null) {
                FrameLayout container = findViewById(R.id.frmUserCards);
                container.addView(view);
            }
            view.bringToFront();
            view.setScaleX(cardScale);
            view.setScaleY(cardScale);
            view.setX(ivTarget.getX());
            view.setY(ivTarget.getY());

            // A hardware layer is set only on API level 33.
            if (Build.VERSION.SDK_INT == 33) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            view.setRotation(rot);
            view.setRotationX(cardRotationX);
            view.refreshCard();
            // Replacing the layout params resets any margins to the fixed card size.
            view.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f);
        }
    }

    public final void hideStatusMessage() {
        // Hidden at once; the follow-up DelayedAction runs 1.5 s later and only if a scheduler
        // exists.
        leftBidText.setVisibility(View.GONE);
        if (handler != null) {
            handler.schedule(new DelayedAction(this, 22), 1500L);
        }
    }
}
