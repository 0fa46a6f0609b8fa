package com.dorlario.pellatix;

import app.achievement.GameUtils;
import app.ui.SortClickListener2;
import app.pellatix.ui.ViewHelpers;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {

    /**
     * This holds a static reference to the activity, shared across the app.
     */
    public static Playing instance;
    public static boolean autoWinActive = false;

    public int cardWidth, cardHeight, cardHeight2, cardHeight3;

    public long lastActionTime;

    /**
     * This defaults to 2. Only the value 3 changes the layout in applyLayout.
     */
    public int gameMode = 2;
    public int leadSeat = 0;
    public boolean canPlay = false;
    public final SortClickListener2 layoutHelper = new SortClickListener2(this);
    /**
     * This starts at -1.
     */
    public int handNumber = -1;

    /**
     * Sizes and positions every view on the playing screen from a single scale, then sets
     * mode-dependent visibility. It uses findViewById throughout, so it can only run after the
     * content view is set.
     */
    public final void applyLayout() {
        int w, h;

        int dur;

        // ===== Scale & container =====
        h = GamePreferences.getScreenHeight();
        // The background is sized to a 16:9 box, with the width taken from the screen height. For
        // example, a height of 1080 gives (int)(1080 * 1.7778) = 1920.
        w = (int) (h * 1.7778F);
        // If the screen is wider than 16:9, the width is pinned to the screen width and the height
        // is derived from it instead. For example, a 2400 x 1080 screen gives h = (int)(2400 /
        // 1.7778) = 1349, so the background overflows vertically rather than leaving side bars.
        if (w < GamePreferences.getScreenWidth()) {
            w = GamePreferences.getScreenWidth();
            h = (int) (w / 1.7778F);
        }
        // The new size is written only when the derived box covers the whole screen on both axes.
        // Otherwise the background keeps its existing layout size, so it never shrinks below the
        // screen.
        if (h >= GamePreferences.getScreenHeight() && w >= GamePreferences.getScreenWidth()) {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmPlayingBackground).getLayoutParams();
            lp.height = h;
            lp.width = w;
        }

        // These two calls run before any of the size fields, such as cardWidth, cardHeight2 and
        // cardHeight3, are read further down this method. Keep them ahead of the card sizing
        // below.
        initLayoutSizes();
        updateAdLayout();


        // ===== Top user win background =====
        {
            // Each block below follows one rule: take one scaled base size into dur, then derive
            // every other dimension as dur * n / base. Multiplying before dividing keeps integer
            // precision. For example, dur = 270 gives leftMargin = 270 * -60 / 135 = -120.
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_topUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            // A negative margin pulls the glow past the container's left edge. Java integer
            // division truncates toward zero, so small negative results round toward 0, not away
            // from it.
            lp.leftMargin = (dur * -60) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_topUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            // The width keeps the 60:16 aspect ratio of the base height. For example, dur = 32
            // gives a width of 120.
            lp.width = (dur * 60) / 16;
            lp.bottomMargin = (dur * -5) / 16;
            lp.leftMargin = (dur * 2) / 16;
        }
        // ===== Left panel heights/segments =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmUserLeftContainer).getLayoutParams();
            lp.height = getScaledOffset(69);
            // The container keeps a 123:69 aspect ratio. The right container is built the same
            // way, so both side panels stay the same size.
            lp.width = (lp.height * 123) / 69;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_userLeft_values).getLayoutParams();
            lp.leftMargin = getScaledOffset(30);
            lp.bottomMargin = getScaledOffset(5);
        }

        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_top).getLayoutParams();
            lp.height = getScaledOffset(28);
            // The padding is taken from the same 28-unit height, so the inset stays proportional
            // as the row scales.
            lp.width = (lp.height * 66) / 28;
            ((LinearLayout) findViewById(R.id.ll_userLeft_top))
                    .setPadding((lp.height * 10) / 28, 0, (lp.height * 15) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_bottom).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 93) / 28;
            // A negative top margin makes the bottom row overlap the top row by about a third of
            // its height. For example, a height of 28 overlaps by 10.
            lp.topMargin = (lp.height * -10) / 28;
            ((LinearLayout) findViewById(R.id.ll_userLeft_bottom))
                    .setPadding((lp.height * 30) / 28, 0, (lp.height * 10) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_coin).getLayoutParams();
            dur = getScaledOffset(11);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 2) / 11;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_leftUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            // The left and right glows use mirrored -20/135 margins. The top glow uses -60/135 and
            // the bottom glow uses -55/135, so each seat has its own offset.
            lp.leftMargin = (dur * -20) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_leftUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.leftMargin = (dur * 3) / 23;
            lp.topMargin = (dur * -8) / 23;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_leftUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 60) / 16;
            lp.leftMargin = (dur * 5) / 16;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_leftUser).getLayoutParams();
            lp.height = lp.width = getScaledOffset(68);
            // getScaledOffset(68) is called again for each padding rather than reused. Any change
            // to its base value must be made in every call in this block.
            int pad = (getScaledOffset(68) * 3) / 68;
            findViewById(R.id.ivUserLeftBg).setPadding(pad, pad, pad, pad);
            // The picture inset (8/68) is larger than the frame inset (3/68), so the avatar sits
            // inside its ring.
            pad = (getScaledOffset(68) * 8) / 68;
            findViewById(R.id.ivUserLeftPic).setPadding(pad, pad, pad, pad);
        }

        // These three are reassigned inside the blocks below. After the bottom block runs, lpUB
        // holds the bottom pulse view's params, not the turn ring's.
        LayoutParams lpUL, lpUR, lpUB;

        {
            lpUL = (LayoutParams) findViewById(R.id.userTurn_left).getLayoutParams();
            // The turn ring margin is derived from the 68 avatar base, so it tracks the avatar
            // size on every screen.
            dur = (getScaledOffset(68) * 6) / 68;
            lpUL.setMargins(dur, dur, dur, dur);

            LayoutParams lpUFatherL = (LayoutParams) findViewById(R.id.turnLeft).getLayoutParams();
            dur = (getScaledOffset(68) * 3) / 68;
            lpUFatherL.setMargins(dur, dur, dur, dur);

            LayoutParams lpUPulse = (LayoutParams) findViewById(R.id.turnLeft_pulse).getLayoutParams();
            // The pulse size is not tied to the 68 base, so it scales on its own.
            lpUPulse.height = lpUPulse.width = getScaledOffset(100);
        }

        // ===== Left dealer icon =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvUserLeftDealericon).getLayoutParams();
            dur = getScaledOffset(29);
            lp.height = lp.width = dur;
            // The dealer badge is lifted by 5/29 of its size so that it overlaps the panel edge.
            lp.topMargin = (dur * -5) / 29;
        }

        // ===== Right panel heights/segments =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmUserRightContainer).getLayoutParams();
            lp.height = getScaledOffset(69);
            lp.width = (lp.height * 123) / 69;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_userRight_values).getLayoutParams();
            lp.rightMargin = getScaledOffset(30);
            lp.bottomMargin = getScaledOffset(5);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_top).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 66) / 28;
            ((LinearLayout) findViewById(R.id.ll_userRight_top))
                    .setPadding((lp.height * 18) / 28, 0, (lp.height * 8) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_bottom).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 93) / 28;
            lp.topMargin = (lp.height * -10) / 28;
            ((LinearLayout) findViewById(R.id.ll_userRight_bottom))
                    .setPadding((lp.height * 10) / 28, 0, (lp.height * 25) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userRight_coin).getLayoutParams();
            dur = getScaledOffset(11);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 2) / 11;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_rightUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * -20) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_rightUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.leftMargin = (dur * 5) / 23;
            lp.topMargin = (dur * -8) / 23;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_rightUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 60) / 16;
            lp.rightMargin = (dur * 5) / 16;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_rightUser).getLayoutParams();
            lp.height = lp.width = getScaledOffset(68);
            int pad = (getScaledOffset(68) * 3) / 68;
            findViewById(R.id.ivUserRightBg).setPadding(pad, pad, pad, pad);
            pad = (getScaledOffset(68) * 8) / 68;
            findViewById(R.id.ivUserRightPic).setPadding(pad, pad, pad, pad);
        }
        {
            lpUR = (LayoutParams) findViewById(R.id.userTurn_right).getLayoutParams();
            dur = (getScaledOffset(68) * 6) / 68;
            lpUR.setMargins(dur, dur, dur, dur);

            LayoutParams lpUFatherR = (LayoutParams) findViewById(R.id.turnRight).getLayoutParams();
            dur = (getScaledOffset(68) * 3) / 68;
            lpUFatherR.setMargins(dur, dur, dur, dur);

            LayoutParams lpUPulse = (LayoutParams) findViewById(R.id.turnRight_pulse).getLayoutParams();
            lpUPulse.height = lpUPulse.width = getScaledOffset(100);
        }
        // ===== Right dealer icon =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvUserRightDealericon).getLayoutParams();
            dur = getScaledOffset(29);
            lp.height = lp.width = dur;
            lp.topMargin = (dur * -5) / 29;
        }

        // ===== Bottom user panel =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_bottomUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.leftMargin = (dur * -55) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_bottomUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.topMargin = (dur * -7) / 23;
            lp.rightMargin = (dur * 15) / 23;
        }
        {
            // The bottom seat uses a 45 base instead of 68, so its insets differ from the side
            // seats even at the same scale.
            dur = (getScaledOffset(45) * 3) / 45;
            findViewById(R.id.ivUserBottomBg).setPadding(dur, dur, dur, dur);
            dur = (getScaledOffset(45) * 5) / 45;
            findViewById(R.id.ivUserBottomPic).setPadding(dur, dur, dur, dur);
        }
        {
            lpUB = (LayoutParams) findViewById(R.id.userTurn_bottom).getLayoutParams();
            dur = (getScaledOffset(45) * 3) / 45;
            lpUB.setMargins(dur, dur, dur, dur);

            // lpUB is rebound here and again below. Only the margins set before each rebinding
            // apply to that view.
            lpUB = (LayoutParams) findViewById(R.id.turnBottom).getLayoutParams();
            dur = (getScaledOffset(45) * 2) / 45;
            // Only the bottom margin is set here, so any other margins from the XML stay as they
            // are.
            lpUB.bottomMargin = dur;

            lpUB = (LayoutParams) findViewById(R.id.turnBottom_pulse).getLayoutParams();
            // The bottom pulse uses 90, not the 100 used for the side seats.
            lpUB.height = lpUB.width = getScaledOffset(90);
        }

        // ===== Center details =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_details).getLayoutParams();
            dur = getScaledOffset(67);
            lp.height = dur;
            lp.width = (dur * 96) / 67;
            lp.topMargin = (dur * 60) / 67;

            ((LinearLayout) findViewById(R.id.ll_details)).setPadding((lp.height * 22) / 67, (lp.height * 10) / 67, (lp.height * 3) / 67, (lp.height * 10) / 67);

            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setMinTextSize(getScaledOffset(8));
            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setTypeface(GamePreferences.boldTypeface);
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setMinTextSize(getScaledOffset(8));
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setTypeface(GamePreferences.boldTypeface);
        }

        // ===== Top bar =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_top).getLayoutParams();
            lp.height = getScaledOffset(79);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Menu).getLayoutParams();
            dur = getScaledOffset(54);
            lp.height = dur;
            lp.width = (dur * 96) / 54;
            lp.topMargin = (dur * -5) / 54;
            int pad = (dur * 17) / 54;
            ((ImageView) findViewById(R.id.btn_Menu)).setPadding(pad, pad, pad, pad);

            ((TextView) findViewById(R.id.tv_manu)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((TextView) findViewById(R.id.tv_manu)).setTypeface(GamePreferences.boldTypeface);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Help).getLayoutParams();
            dur = getScaledOffset(44);
            lp.height = dur;
            lp.width = (dur * 88) / 44;
            int pad = (dur * 10) / 44;
            ((ImageView) findViewById(R.id.btn_Help)).setPadding(pad, pad, pad, pad);

            lp = (LayoutParams) findViewById(R.id.tv_help).getLayoutParams();
            // A negative base is passed to get a negative bottom margin, which pulls the label
            // down over the button.
            dur = getScaledOffset(-5);
            lp.bottomMargin = dur;

            ((TextView) findViewById(R.id.tv_help)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((TextView) findViewById(R.id.tv_help)).setTypeface(GamePreferences.boldTypeface);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_BuyCoins).getLayoutParams();
            dur = getScaledOffset(48);
            lp.height = dur;
            lp.width = (dur * 114) / 48;

            lp = (LayoutParams) findViewById(R.id.tv_buyCoins).getLayoutParams();
            dur = getScaledOffset(19);
            lp.height = dur;
            lp.width = (dur * 56) / 19;
            lp.topMargin = (dur * 3) / 19;

            ((TextView) findViewById(R.id.tv_buyCoins)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
            ((TextView) findViewById(R.id.tv_buyCoins)).setTypeface(GamePreferences.boldTypeface);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Scorecard).getLayoutParams();
            dur = getScaledOffset(43);
            lp.height = dur;
            lp.width = (dur * 128) / 43;
            // The scorecard button has horizontal padding only. Its vertical padding is left to
            // the view's own settings.
            findViewById(R.id.btn_Scorecard).setPadding((dur * 7) / 43, 0, (dur * 6) / 43, 0);
        }

        /*=====user point value===*/
        ((TextView) findViewById(R.id.Point_userBottom)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userBottom)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userLeft)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userLeft)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userTop)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userTop)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userRight)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userRight)).setTypeface(GamePreferences.boldTypeface);

        // ===== Play prompt =====
        ((TextView) findViewById(R.id.tvplay)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(12));
        ((TextView) findViewById(R.id.tvplay)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            // The prompt is 268/30 of its height wide and sits 2 heights below its anchor. The
            // notification uses -60/30 to sit 2 heights above its anchor.
            lp.width = (dur * 268) / 30;
            lp.topMargin = (dur * 60) / 30;
        }

        //======= tvNotification popup =====
        ((TextView) findViewById(R.id.tvNotification)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(12));
        ((TextView) findViewById(R.id.tvNotification)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvNotification).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            lp.width = (dur * 300) / 30;
            lp.topMargin = (dur * -60) / 30;
        }
        // ===== Magic box =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_magicBox).getLayoutParams();
            dur = getScaledOffset(61);
            lp.height = dur;
            // The top margin is 60/61, so the box sits about one box height below its anchor.
            lp.topMargin = (dur * 60) / 61;
            lp.leftMargin = (dur * 10) / 61;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_magicBox).getLayoutParams();
            dur = getScaledOffset(55);
            lp.height = dur;
            lp.width = (dur * 103) / 55;
        }
        //===tvChestTime==
        ((TextView) findViewById(R.id.tvChestTime)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(11));
        ((TextView) findViewById(R.id.tvChestTime)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvChestTime).getLayoutParams();
            dur = getScaledOffset(17);
            lp.height = dur;
            lp.width = (dur * 47) / 17;
            lp.bottomMargin = (dur * 8) / 17;
        }

        //===tv_CollectNow===
        ((TextView) findViewById(R.id.tv_CollectNow)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(8));
        ((TextView) findViewById(R.id.tv_CollectNow)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tv_CollectNow).getLayoutParams();
            dur = getScaledOffset(17);
            lp.height = dur;
            lp.width = (dur * 54) / 17;
            lp.topMargin = (dur * 8) / 17;
        }

        /*====Collect value===*/
        ((TextView) findViewById(R.id.mc_tv_Collect)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(13));
        ((TextView) findViewById(R.id.mc_tv_Collect)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.mc_tv_Collect).getLayoutParams();
            dur = getScaledOffset(32);
            lp.height = dur;
            lp.width = (dur * 66) / 32;
            lp.bottomMargin = (dur * 2) / 32;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.lin_mc_value).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 45) / 15;
            lp.leftMargin = (dur * 3) / 15;
            findViewById(R.id.lin_mc_value).setPadding((lp.height * 2) / 15, 0, (lp.height * 2) / 15, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_coinIcon).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*===tv_mc_coin_value*/
        ((TextView) findViewById(R.id.tv_mc_coin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
        ((TextView) findViewById(R.id.tv_mc_coin_value)).setTypeface(GamePreferences.boldTypeface);
        // ===== 9-card magic box =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_magicBox_9card).getLayoutParams();
            dur = getScaledOffset(53);
            lp.height = dur;
            // The 9-card box sits slightly upward (-6/53), unlike the regular box, which sits
            // below its anchor.
            lp.topMargin = (dur * -6) / 53;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_magicBox_9card).getLayoutParams();
            dur = getScaledOffset(50);
            lp.height = dur;
            lp.width = (dur * 94) / 50;
        }
        //===tvChestTime==9card
        ((TextView) findViewById(R.id.tvChestTime_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
        ((TextView) findViewById(R.id.tvChestTime_9card)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvChestTime_9card).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 43) / 15;
            lp.bottomMargin = (dur * 8) / 15;
        }

        //===tv_CollectNow_9card===
        ((TextView) findViewById(R.id.tv_CollectNow_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(8));
        ((TextView) findViewById(R.id.tv_CollectNow_9card)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tv_CollectNow_9card).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 50) / 15;
            lp.topMargin = (dur * 7) / 15;
        }
        /*===== mc_tv_Collect_9card ====*/
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.mc_tv_Collect_9card).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            lp.width = (dur * 62) / 30;
        }
        ((TextView) findViewById(R.id.mc_tv_Collect_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(13));
        ((TextView) findViewById(R.id.mc_tv_Collect_9card)).setTypeface(GamePreferences.boldTypeface);

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.lin_mc_value_9card).getLayoutParams();
            dur = getScaledOffset(13);
            lp.height = dur;
            lp.width = (dur * 40) / 13;
            lp.leftMargin = (dur * 3) / 13;
            // The horizontal padding is 2/13 of the height on each side. For example, a height of
            // 26 gives 4 px on each side.
            findViewById(R.id.lin_mc_value_9card).setPadding((lp.height * 2) / 13, 0, (lp.height * 2) / 13, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_coinIcon_9card).getLayoutParams();
            dur = getScaledOffset(10);
            lp.height = lp.width = dur;
        }
        /*===tv_mc_coin_value_9card*/
        ((TextView) findViewById(R.id.tv_mc_coin_value_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_mc_coin_value_9card)).setTypeface(GamePreferences.boldTypeface);
        //============set ui in mode ====

        // Mode 3 shows the 9-card magic box instead of the regular one and the scorecard
        if (gameMode == 3) {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_magicBox_9card, View.VISIBLE, R.id.btn_Scorecard, View.GONE);
            findViewById(R.id.ll_magicBox).setVisibility(View.GONE);
        } else {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_magicBox_9card, View.GONE, R.id.btn_Scorecard, View.VISIBLE);
            findViewById(R.id.ll_magicBox).setVisibility(View.VISIBLE);
        }
        // ===== Table logo =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_table_logo).getLayoutParams();
            dur = getScaledOffset(128);
            lp.height = dur;
            lp.width = (dur * 154) / 128;
            lp.bottomMargin = (dur * 15) / 128;
        }
        ((ImageView) findViewById(R.id.iv_table_logo)).setImageResource(gameMode == 3 ? R.drawable.table_logo_kitti : R.drawable.table_logo);

        // ===== My cards =====
        {
            // Only ivMyCard7 gets its size here, from cardWidth and cardHeight, which must already
            // hold values at this point.
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivMyCard7).getLayoutParams();
            lp.width = cardWidth;
            lp.height = cardHeight;
        }

        //======= center table card
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            // The center card bases use cardHeight2 as the width and cardHeight3 as the height,
            // not cardWidth and cardHeight. The four bases differ only in their offset toward
            // their own seat.
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.topMargin = getScaledOffset(40);
            lp.rightMargin = getScaledOffset(10);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseLeft).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.leftMargin = getScaledOffset(-130);
            lp.topMargin = getScaledOffset(-25);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseRight).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.rightMargin = getScaledOffset(-110);
            lp.topMargin = getScaledOffset(-25);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.topMargin = getScaledOffset(-95);
            lp.rightMargin = getScaledOffset(10);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            dur = getScaledOffset(60);
            lp.height = lp.width = dur;
            lp.topMargin = (dur * -5) / 60;
        }

        ((TextView) findViewById(R.id.btnReady)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(20));
        ((TextView) findViewById(R.id.btnReady)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnReady).getLayoutParams();
            dur = getScaledOffset(47);
            lp.height = dur;
            lp.width = (dur * 131) / 47;
            findViewById(R.id.btnReady).setPadding(0, 0, 0, (lp.height * 8) / 47);
        }

        {
            dur = getScaledOffset(81);
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnautoSort).getLayoutParams();
            lp.height = lp.width = dur;
            // The sort buttons mirror each other: one sits 130/81 of its size from the left and
            // the other the same distance from the right.
            lp.leftMargin = (dur * 130) / 81;
            lp.bottomMargin = (dur * 110) / 81;
        }
        {
            dur = getScaledOffset(81);
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnSort).getLayoutParams();
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 130) / 81;
            lp.bottomMargin = (dur * 110) / 81;
        }

        (((TextView) findViewById(R.id.tv_bet_details))).setText("Bet : " + GameUtils.abbreviateAmount(lastActionTime));
        updateTargetText();

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnPlayPLaying).getLayoutParams();
            dur = getScaledOffset(65);
            lp.setMargins(dur, dur, dur, dur);
        }
        (findViewById(R.id.btnPlayPLaying)).setVisibility(View.GONE);
        refreshOnUiThread(true);
        layoutPlayerViews();

        // The highlight is called with -1 after the player views are laid out. This is the last
        // turn-highlight call in this method.
        highlightTurnSeat(-1);


        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.userLeft_points).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            // The point badge is 45/16 of its height wide, with 5/16 padding on each side.
            lp.width = (dur * 45) / 16;
            lp.leftMargin = (dur * 6) / 16;
            findViewById(R.id.userLeft_points).setPadding((lp.height * 5) / 16, 0, (lp.height * 5) / 16, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_LU_High).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*=====Left=====*/
        ((TextView) findViewById(R.id.tv_LU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_LU_Points)).setTypeface(GamePreferences.boldTypeface);

       /*===right===*/

        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.userRight_points).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 45) / 16;
            lp.rightMargin = (dur * 6) / 16;
            findViewById(R.id.userRight_points).setPadding((lp.height * 5) / 16, 0, (lp.height * 5) / 16, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_RU_High).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*=====right=====*/
        ((TextView) findViewById(R.id.tv_RU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_RU_Points)).setTypeface(GamePreferences.boldTypeface);
        //=====point badges=========
        findViewById(R.id.userBottom_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);

        findViewById(R.id.userRight_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);

    }




}
