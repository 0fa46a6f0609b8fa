package com.dorlario.pellatix;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.DebouncedPlayListener;
import app.ui.PlayingActionTask2;
import app.ui.ThrottledPlayListener;
import com.makeramen.roundedimageview.RoundedImageView;
import app.achievement.GameUtils;
import java.util.ArrayList;
import app.cards.PlayerData;
import scaling.ScaleUtil;
import scheduling.Scheduler;
import app.pellatix.ui.CardTouchListener;
import app.pellatix.ui.ViewHelpers;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Game table screen. The static instance, autoWinActive and the public view arrays are shared
 * state that other classes can read and change.
 */
public class Playing extends Activity implements View.OnClickListener {

    public static Playing instance;
    public static boolean autoWinActive = false;
    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);

    public int gameMode = 2;
    public final Scheduler handler = new Scheduler(this);

    public RoundedImageView[] bottomAvatars;
    public RoundedImageView[] avatarImages;
    public RoundedImageView[] avatarViews;
    public RoundedImageView[] rightAvatars;

    public final ArrayList bottomSeatCards = new ArrayList<>();
    public int animDelay = 0;
    public int leadSeat = 0;

    // Presses "ready" automatically after the given delay while the bottom player still holds cards.
    public final void queueDelayedAction(int delay) {
        // Runs only in group mode and only while seat 0 still holds at least one card; otherwise
        // nothing is scheduled. Seat 0 must already be in cacheMap, or the cast and size call
        // fail.
        if (GamePreferences.isGroupMode() && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
            PlayingActionTask2 task = new PlayingActionTask2(this, 3);
            // The task runs 20 ms after the requested delay, so a delay of 0 still fires 20 ms
            // later.
            handler.schedule(task, delay + 20);
        }
    }

    public boolean adsEnabled = false;

    /**
     * Sizes and positions every player, score and button view from the current screen scale. Views
     * that depend on adsEnabled take their smaller or shifted variant when it is true, so the
     * method must run again after adsEnabled changes. The avatar arrays must be filled before
     * gameMode 3 reaches the loops below.
     */
    public final void layoutPlayerViews() {
        findViewById(R.id.frmMainContainer).requestLayout();
        
        // Ad layout and base sizes are set first because every getScaledOffset call below reads
        // them.
        updateAdLayout();
        initLayoutSizes();

        FrameLayout.LayoutParams tableParams;
        LinearLayout.LayoutParams llParams;

        FrameLayout.LayoutParams dnPromptParams;

        FrameLayout.LayoutParams runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        // Each size is a scaled height, and width and margins are fixed ratios of that height, so
        // the design proportions hold on any screen. For example, a height of 86 px gives a width
        // of 86 * 125 / 43 = 250 px.
        runningParams.height = getScaledOffset(43);
        runningParams.width = runningParams.height * 125 / 43;

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_userTop_bottom).getLayoutParams();
        llParams.height = getScaledOffset(35);
        llParams.width = llParams.height * 131 / 35;
        llParams.leftMargin = llParams.height * 10 / 35;
        // Integer division truncates toward zero, so small heights give smaller negative margins;
        // a height of 17 px gives 17 * -2 / 35 = 0.
        llParams.topMargin = llParams.height * -2 / 35;
        findViewById(R.id.ll_userTop_bottom).setPadding(llParams.height * 17 / 35, 0, llParams.height * 15 / 35, 0);
        findViewById(R.id.tvUserTopName).setPadding(llParams.height * 7 / 35, 0, 0, 0);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_win_topUser).getLayoutParams();
        dnPromptParams.leftMargin = ScaleUtil.scale(-21, 719);

        FrameLayout.LayoutParams underPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_topUser).getLayoutParams();
        underPromptParams.height = getScaledOffset(23);
        underPromptParams.width = underPromptParams.height * 25 / 23;
        underPromptParams.topMargin = underPromptParams.height * -5 / 23;
        underPromptParams.rightMargin = underPromptParams.height * (adsEnabled ? 18 : 20) / 23;

        findViewById(R.id.iv_crown_topUser).setRotation(-15);
        findViewById(R.id.iv_crown_bottomUser).setRotation(-5);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_coin).getLayoutParams();
        // Coin icon is square: width follows the scaled height, with a right gap of 2/11 of that
        // height.
        llParams.height = getScaledOffset(11);
        llParams.width = llParams.height;
        llParams.rightMargin = llParams.height * 2 / 11;

        FrameLayout.LayoutParams infoUserTopPicParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_topUser).getLayoutParams();
        infoUserTopPicParams.height = infoUserTopPicParams.width = getScaledOffset(adsEnabled ? 45 : 50);
        // Multiplying and then dividing by the same base reduces to about -12 scaled units, give
        // or take rounding. Base 50 at offset 100 px gives 100 * -12 / 50 = -24 px.
        infoUserTopPicParams.leftMargin = getScaledOffset(adsEnabled ? 45 : 50) * -12 / (adsEnabled ? 45 : 50);
        infoUserTopPicParams.topMargin = getScaledOffset(adsEnabled ? 45 : 50) * (adsEnabled ? -2 : 2) / (adsEnabled ? 45 : 50);

        FrameLayout.LayoutParams aniUserTopPicParams = (FrameLayout.LayoutParams) findViewById(R.id.turnTop_pulse).getLayoutParams();
        aniUserTopPicParams.height = aniUserTopPicParams.width = getScaledOffset(adsEnabled ? 95 : 100);

        findViewById(R.id.ivUserTopBg).setPadding(getScaledOffset(3), getScaledOffset(3), getScaledOffset(3), getScaledOffset(3));
        findViewById(R.id.ivUserTopPic).setPadding(getScaledOffset(5), getScaledOffset(5), getScaledOffset(5), getScaledOffset(5));

        findViewById(R.id.frmUserTopContainer).setScaleX(adsEnabled ? 0.85f : 0.95f);
        findViewById(R.id.frmUserTopContainer).setScaleY(adsEnabled ? 0.85f : 0.95f);

        // runningParams is fetched again, so it points at the same params object changed above;
        // only the top margin is added here.
        runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        runningParams.topMargin = getScaledOffset(adsEnabled ? -2 : 2);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserTopDealericon).getLayoutParams();
        dnPromptParams.height = dnPromptParams.width = getScaledOffset(29);
        dnPromptParams.leftMargin = dnPromptParams.width * (adsEnabled ? 15 : 20) / 29;

        runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserBottomContainer).getLayoutParams();
        runningParams.height = getScaledOffset(43);
        runningParams.width = runningParams.height * 125 / 43;
        runningParams.bottomMargin = runningParams.height * (adsEnabled ? -3 : 0) / 43;

        findViewById(R.id.frmUserBottomContainer).setScaleX(adsEnabled ? 0.9f : 1f);
        findViewById(R.id.frmUserBottomContainer).setScaleY(adsEnabled ? 0.9f : 1f);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_userBottom_bottom).getLayoutParams();
        llParams.height = getScaledOffset(35);
        llParams.width = llParams.height * 131 / 35;
        llParams.leftMargin = llParams.height * 15 / 35;
        llParams.bottomMargin = llParams.height * -3 / 35;
        findViewById(R.id.ll_userBottom_bottom).setPadding(llParams.height * (adsEnabled ? 15 : 20) / 35, 0, llParams.height * 5 / 35, 0);
        findViewById(R.id.tvUserBottomName).setPadding(llParams.height * 5 / 35, 0, 0, 0);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_win_bottomUser).getLayoutParams();
        dnPromptParams.leftMargin = ScaleUtil.scale(-21, 719);

        FrameLayout.LayoutParams undPrompentParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_bottomUser).getLayoutParams();
        undPrompentParams.height = getScaledOffset(16);
        undPrompentParams.width = undPrompentParams.height * 60 / 16;
        undPrompentParams.bottomMargin = undPrompentParams.height * -2 / 16;

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
        // This bottom margin is overwritten below in group mode, where 30 and 15 replace 22 and 5.
        llParams.bottomMargin = getScaledOffset(adsEnabled ? 22 : 5);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userBottom_coin).getLayoutParams();
        llParams.height = getScaledOffset(adsEnabled ? 11 : 8);
        llParams.width = llParams.height;
        // The divisor follows the same ad-dependent base as the height, so the margin stays about
        // 2/11 or 2/8 of the icon size.
        llParams.rightMargin = llParams.height * 2 / (adsEnabled ? 11 : 8);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.userTop_points).getLayoutParams();
        llParams.height = getScaledOffset(16);
        llParams.width = llParams.height * 45 / 16;
        llParams.leftMargin = llParams.height * 10 / 16;
        llParams.topMargin = llParams.height * -4 / 16;
        findViewById(R.id.userTop_points).setPadding(llParams.height * 5 / 16, 0, llParams.height * 5 / 16, 0);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_TU_High).getLayoutParams();
        llParams.height = llParams.width = getScaledOffset(12);

        ((TextView) findViewById(R.id.tv_TU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_TU_Points)).setTypeface(GamePreferences.typeface);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.userBottom_points).getLayoutParams();
        llParams.height = getScaledOffset(adsEnabled ? 14 : 16);
        llParams.width = llParams.height * 45 / (adsEnabled ? 14 : 16);
        llParams.leftMargin = llParams.height * 10 / (adsEnabled ? 14 : 16);
        llParams.bottomMargin = llParams.height * -4 / (adsEnabled ? 14 : 16);
        findViewById(R.id.userBottom_points).setPadding(llParams.height * 5 / (adsEnabled ? 14 : 16), 0, llParams.height * 5 / (adsEnabled ? 14 : 16), 0);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_BU_High).getLayoutParams();
        llParams.height = llParams.width = getScaledOffset(12);

        ((TextView) findViewById(R.id.tv_BU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 8 : 9));
        ((TextView) findViewById(R.id.tv_BU_Points)).setTypeface(GamePreferences.typeface);

        FrameLayout.LayoutParams infoUserBottomPicParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser).getLayoutParams();
        infoUserBottomPicParams.leftMargin = getScaledOffset(adsEnabled ? 40 : 45) * -12 / (adsEnabled ? 40 : 45);
        infoUserBottomPicParams.height = infoUserBottomPicParams.width = getScaledOffset(adsEnabled ? 40 : 45);

        // The group footer is the bottom avatar size plus 2 units; the group panel sits on top of
        // it and is 3 units lower when ads are shown.
        if (GamePreferences.isGroupMode()) {
            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_footerLayout).getLayoutParams();
            llParams.height = getScaledOffset(adsEnabled ? 40 : 45) + getScaledOffset(2);
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_GroupLayout).getLayoutParams();
            if (adsEnabled)
                dnPromptParams.bottomMargin = getScaledOffset(adsEnabled ? 40 : 45) - getScaledOffset(3);
            else
                dnPromptParams.bottomMargin = getScaledOffset(adsEnabled ? 40 : 45);

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
            llParams.bottomMargin = getScaledOffset(adsEnabled ? 30 : 15);
        }

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserBottomDealericon).getLayoutParams();
        dnPromptParams.height = dnPromptParams.width = getScaledOffset(29);
        dnPromptParams.rightMargin = dnPromptParams.width * 32 / 29;
        dnPromptParams.topMargin = dnPromptParams.width * (adsEnabled ? -2 : -8) / 29;
        dnPromptParams.leftMargin = dnPromptParams.width * (adsEnabled ? 10 : 15) / 29;

        // The table is scaled to 0.95 in both axes; group mode then sets Y back to 1 below.
        findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
        findViewById(R.id.frmPlayingTable).setScaleY(0.95f);

        if (GamePreferences.isGroupMode()) {
            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.frmPlayingTable).getLayoutParams();
            // The unconditional assignment after this one sets the margin to 45 units whatever
            // adsEnabled is.
            if (adsEnabled)
                tableParams.bottomMargin = (getScaledOffset(40));
            tableParams.bottomMargin = (getScaledOffset(45));


            findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
            findViewById(R.id.frmPlayingTable).setScaleY(1f);

            TextView textView2 = findViewById(R.id.tv_g_sort);
            tableParams = (FrameLayout.LayoutParams) textView2.getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(35);
                tableParams.width = tableParams.height * 92 / 35;
                textView2.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                tableParams.height = getScaledOffset(40);
                tableParams.width = tableParams.height * 84 / 40;
                textView2.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }
            // Bottom padding is 3/40 of the button height, which lifts the label off the base of
            // the background image.
            textView2.setPadding(
                    0,
                    0,
                    0,
                    (tableParams.height * 3 / 40));
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 10 : 12));
            textView2.setTypeface(GamePreferences.typeface);
            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_ad_icn_g_sort).getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(24);
                tableParams.width = tableParams.height * 21 / 24;
                tableParams.rightMargin = tableParams.height * 43 / 24;
            } else {
                tableParams.height = getScaledOffset(27);
                tableParams.width = tableParams.height * 23 / 27;
                tableParams.rightMargin = tableParams.height * 40 / 27;
            }

            textView2 = findViewById(R.id.tv_g_ready);
            tableParams = (FrameLayout.LayoutParams) textView2.getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(35);
                tableParams.width = tableParams.height * 92 / 35;
                textView2.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                tableParams.height = getScaledOffset(40);
                tableParams.width = tableParams.height * 84 / 40;
                textView2.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }

            // This padding uses 84 as the divisor, while the sort button uses 40, so the ready
            // label gets a much smaller bottom inset. For example, a height of 80 px gives 2 px
            // here and 6 px on the sort button.
            textView2.setPadding(0, 0, 0, tableParams.height * 3 / 84);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 10 : 12));
            textView2.setTypeface(GamePreferences.typeface);

            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            if (adsEnabled)
                tableParams.topMargin = (getScaledOffset(28));
            else
                tableParams.topMargin = (getScaledOffset(30));
        }

        // Only mode 3 shows the four point rows; in every other mode all four are hidden and their
        // avatar arrays are left untouched.
        if (gameMode == 3) {
            ViewHelpers.setVisibilities(this, R.id.ll_bottom_point, View.VISIBLE, R.id.ll_left_point, View.VISIBLE);
            ViewHelpers.setVisibilities(this, R.id.ll_top_point, View.VISIBLE, R.id.ll_right_point, View.VISIBLE);
            // Point icons are 10 units square, with a gap of half their size.
            int w = getScaledOffset(10), l = w * 5 / 10;

            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_top_point).getLayoutParams();
            dnPromptParams.leftMargin = (getScaledOffset(15));
            dnPromptParams.bottomMargin = (getScaledOffset(5));
            for (RoundedImageView avatarView : avatarViews) {
                llParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_bottom_point).getLayoutParams();
            dnPromptParams.leftMargin = (getScaledOffset(15));
            if (adsEnabled)
                dnPromptParams.topMargin = (getScaledOffset(5));
            else
                dnPromptParams.topMargin = (getScaledOffset(3));
            for (RoundedImageView bottomAvatar : bottomAvatars) {
                llParams = (LinearLayout.LayoutParams) bottomAvatar.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_left_point).getLayoutParams();
            llParams.leftMargin = ScaleUtil.scale(6, 719);
            // Left-side icons take their gap on the left, while the other three rows take it on
            // the right.
            for (RoundedImageView avatarImage : avatarImages) {
                llParams = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.leftMargin = l;
            }

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_right_point).getLayoutParams();
            llParams.rightMargin = ScaleUtil.scale(6, 719);
            for (RoundedImageView rightAvatar : rightAvatars) {
                llParams = (LinearLayout.LayoutParams) rightAvatar.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

        } else {
            ViewHelpers.setVisibilities(this, R.id.ll_bottom_point, View.GONE, R.id.ll_left_point, View.GONE);
            ViewHelpers.setVisibilities(this, R.id.ll_top_point, View.GONE, R.id.ll_right_point, View.GONE);
        }


        // Seat 0 is the bottom player. An Integer key is used so containsKey and get look up the
        // boxed key.
        Integer bottomSeat = 0;
        if (GameUtils.cacheMap != null) {

            int topSeat = GameUtils.topSeat;
            // A seat that is missing from the map leaves its avatar view unbound and unchanged.
            if (GameUtils.cacheMap.containsKey(topSeat)) {
                findViewById(R.id.ivUserTopPic).invalidate();
                ((PlayerData) GameUtils.cacheMap.get(topSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserTopPic);
                PlayerData topPlayer = (PlayerData) GameUtils.cacheMap.get(topSeat);
                // getAvatarIndex must be inside avatarResIds, or this throws.
                int avatarRes = GameUtils.avatarResIds[topPlayer.getAvatarIndex()];
                topPlayer.avatar.setImageResource(avatarRes);
                // wins is given the avatar resource id, not a win count; code that reads wins for
                // this seat gets that id.
                topPlayer.wins = avatarRes;
            }
            if (GameUtils.cacheMap.containsKey(bottomSeat)) {
                findViewById(R.id.ivUserBottomPic).invalidate();
                ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserBottomPic);
                PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(bottomSeat);
                // The preference name is stored on the player as its title and is also passed as
                // the image source to loadBase64Image.
                String title = bottomPlayer.title = GamePreferences.getSoundPreferenceName();
                ((MyImageView) bottomPlayer.avatar).loadBase64Image(this, title);
            }
        }
        if (GamePreferences.isGroupMode()) {
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            dnPromptParams.topMargin = getScaledOffset(-92);
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            dnPromptParams.height = getScaledOffset(60);
            dnPromptParams.width = dnPromptParams.height;
            dnPromptParams.topMargin = dnPromptParams.height * -13 / 60;
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            // This reduces to about 10 scaled units, give or take rounding.
            dnPromptParams.topMargin = getScaledOffset(30) * 10 / 30;

            // Sort and ready get their own listener types and are rebound on every layout pass,
            // each time replacing the earlier listener.
            findViewById(R.id.tv_g_sort).setOnClickListener(new DebouncedPlayListener(this));
            findViewById(R.id.tv_g_ready).setOnClickListener(new ThrottledPlayListener(this));
        }
    }

}
