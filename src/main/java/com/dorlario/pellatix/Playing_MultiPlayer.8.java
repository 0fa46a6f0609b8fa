package com.dorlario.pellatix;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.achievement.GameUtils;
import java.util.ArrayList;
import java.util.Map;
import app.cards.PlayerData;
import app.ui.MultiPlayerClickListener;
import utility.GamePreferences;
import utility.MyImageView;

/**
 * Game-table activity for the multiplayer table; applyLayoutSizes sizes the top and bottom player
 * panels, message bubbles and, on tablets, the footer buttons, using scaledSize and the adEnabled
 * flag.
 */
public class Playing_MultiPlayer extends Activity  {

    public View[] cardViews1;
    public View[] cardViews2;
    public final ArrayList cardList = new ArrayList<>();
    public boolean isPaused = false;
    public boolean adEnabled = false;
    public boolean isReady = false;
    public boolean grouping = false;

    /**
     * Applies calculated dimensions and setup to Views (Sizing Logic).
     */
    public final void applyLayoutSizes() {
        // The ad view and base layout are prepared before any LayoutParams below are read, so the
        // views looked up here exist and carry their inflated params.
        updateAdView();
        initLayout();
        // User Top Container
        FrameLayout.LayoutParams frmUserTopContainerParams;
        LinearLayout.LayoutParams memberparam;

        frmUserTopContainerParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        frmUserTopContainerParams.height = scaledSize(43);
        // Width follows height in a fixed 125:43 ratio, so the container keeps its shape on every
        // screen; for example, a height of 86 px gives a width of 250 px.
        frmUserTopContainerParams.width = frmUserTopContainerParams.height * 125 / 43;

        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.ll_userTop_bottom).getLayoutParams();
        memberparam.height = scaledSize(35);
        memberparam.width = memberparam.height * 131 / 35;
        memberparam.leftMargin = memberparam.height * 10 / 35;
        // A negative top margin pulls the row upward over the container edge; the value scales
        // with the height, so the overlap stays proportional.
        memberparam.topMargin = memberparam.height * -2 / 35;
        findViewById(R.id.ll_userTop_bottom).setPadding(memberparam.height * 17 / 35, 0, memberparam.height * 15 / 35, 0);

        findViewById(R.id.tvUserTopName).setPadding(memberparam.height * 7 / 35, 0, 0, 0);

        ((FrameLayout.LayoutParams) findViewById(R.id.frm_win_topUser).getLayoutParams()).leftMargin = util.ScaleUtil.scale(-21, 719);


        // User Top Crown
        FrameLayout.LayoutParams ivCrown;
        ivCrown = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_topUser).getLayoutParams();
        ivCrown.height = scaledSize(23);
        ivCrown.width = ivCrown.height * 25 / 23;
        ivCrown.topMargin = ivCrown.height * -5 / 23;
        // With the ad shown, the crown sits a little closer to the edge (18/23 of its height
        // instead of 20/23).
        ivCrown.rightMargin = ivCrown.height * (adEnabled ? 18 : 20) / 23;
        findViewById(R.id.iv_crown_topUser).setRotation(-15);


        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_coin).getLayoutParams();
        memberparam.height = scaledSize(11);
        memberparam.width = memberparam.height;
        memberparam.rightMargin = memberparam.height * 2 / 11;


        // Top User Image
        FrameLayout.LayoutParams frmmemberImgParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_topUser).getLayoutParams();
        frmmemberImgParams.width = scaledSize(adEnabled ? 45 : 50);
        frmmemberImgParams.height = scaledSize(adEnabled ? 45 : 50);
        // Left margin is -12/45 or -12/50 of the width, depending on adEnabled, so the avatar
        // frame always overhangs the container's left edge by the same share of its own size.
        frmmemberImgParams.leftMargin = (frmmemberImgParams.width * -12 / (adEnabled ? 45 : 50));
        frmmemberImgParams.topMargin = (frmmemberImgParams.width * (adEnabled ? -2 : 2) / (adEnabled ? 45 : 50));

        FrameLayout.LayoutParams ivGradientParams = (FrameLayout.LayoutParams) findViewById(R.id.turnTop_pulse).getLayoutParams();
        // Width and height get the same value, so the pulse ring stays square around the avatar.
        ivGradientParams.width = ivGradientParams.height = scaledSize(adEnabled ? 95 : 100);

        int currpadding = scaledSize(3);
        findViewById(R.id.ivUserTopBg).setPadding(currpadding, currpadding, currpadding, currpadding);

        currpadding = scaledSize(5);
        findViewById(R.id.ivUserTopPic).setPadding(currpadding, currpadding, currpadding, currpadding);

        // Scaling changes only drawing, not measured layout, so the margins set above still use
        // the unscaled sizes.
        findViewById(R.id.frmUserTopContainer).setScaleX(adEnabled ? 0.85f : 0.95f);
        findViewById(R.id.frmUserTopContainer).setScaleY(adEnabled ? 0.85f : 0.95f);

        FrameLayout.LayoutParams rlvCardsParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        rlvCardsParams.topMargin = scaledSize(adEnabled ? -2 : 2);

        // Top User Dealer Icon
        FrameLayout.LayoutParams tvUserDealericonParams;
        tvUserDealericonParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserTopDealericon).getLayoutParams();
        tvUserDealericonParams.height = scaledSize(29);
        tvUserDealericonParams.width = tvUserDealericonParams.height;
        tvUserDealericonParams.leftMargin = (tvUserDealericonParams.height * (adEnabled ? 15 : 20) / 29);

        // User Bottom Container
        FrameLayout.LayoutParams frmCardCenterParams;
        frmCardCenterParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserBottomContainer).getLayoutParams();
        frmCardCenterParams.height = scaledSize(43);
        frmCardCenterParams.width = frmCardCenterParams.height * 125 / 43;
        // The bottom margin becomes negative only when the ad is shown; without the ad it works
        // out to zero.
        frmCardCenterParams.bottomMargin = frmCardCenterParams.height * (adEnabled ? -3 : 0) / 43;

        findViewById(R.id.frmUserBottomContainer).setScaleX(adEnabled ? 0.9f : 1);
        findViewById(R.id.frmUserBottomContainer).setScaleY(adEnabled ? 0.9f : 1);

        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.ll_userBottom_bottom).getLayoutParams();
        memberparam.height = scaledSize(35);
        memberparam.width = memberparam.height * 131 / 35;
        memberparam.leftMargin = memberparam.height * 15 / 35;
        memberparam.bottomMargin = memberparam.height * -3 / 35;
        findViewById(R.id.ll_userBottom_bottom).setPadding(memberparam.height * (adEnabled ? 15 : 20) / 35, 0, memberparam.height * 5 / 35, 0);

        findViewById(R.id.tvUserBottomName).setPadding(memberparam.height * 5 / 35, 0, 0, 0);

        ((FrameLayout.LayoutParams) findViewById(R.id.frm_win_bottomUser).getLayoutParams()).leftMargin = util.ScaleUtil.scale(-21, 719);

        // Bottom User Winning Badge
        FrameLayout.LayoutParams iv_winning_bottomUserParams;

        iv_winning_bottomUserParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_bottomUser).getLayoutParams();
        iv_winning_bottomUserParams.height = scaledSize(16);
        iv_winning_bottomUserParams.width = iv_winning_bottomUserParams.height * 60 / 16;
        iv_winning_bottomUserParams.bottomMargin = iv_winning_bottomUserParams.height * -2 / 16;

        LinearLayout.LayoutParams rlvCardsParams1 = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
        // The cards row is lifted higher (22 instead of 5) when the ad is shown; on tablets this
        // value is replaced again below.
        rlvCardsParams1.bottomMargin = scaledSize(adEnabled ? 22 : 5);


        LinearLayout.LayoutParams iv_userBottom_coinParams;
        iv_userBottom_coinParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userBottom_coin).getLayoutParams();
        iv_userBottom_coinParams.height = scaledSize((adEnabled ? 11 : 8));
        iv_userBottom_coinParams.width = iv_userBottom_coinParams.height;
        // The divisor follows the same adEnabled choice as the height, so the right margin is
        // always about 2/11 or 2/8 of the coin size.
        iv_userBottom_coinParams.rightMargin = iv_userBottom_coinParams.height * 2 / (adEnabled ? 11 : 8);

        //userTop points
        LinearLayout.LayoutParams userTop_pointsParam;
        userTop_pointsParam = (LinearLayout.LayoutParams) findViewById(R.id.userTop_points).getLayoutParams();
        userTop_pointsParam.height = scaledSize(16);
        userTop_pointsParam.width = userTop_pointsParam.height * 45 / 16;
        userTop_pointsParam.leftMargin = userTop_pointsParam.height * 10 / 16;
        userTop_pointsParam.topMargin = userTop_pointsParam.height * -4 / 16;
        findViewById(R.id.userTop_points).setPadding(userTop_pointsParam.height * 5 / 16, 0, userTop_pointsParam.height * 5 / 16, 0);

        LinearLayout.LayoutParams iv_TU_HighParam;
        iv_TU_HighParam = (LinearLayout.LayoutParams) findViewById(R.id.iv_TU_High).getLayoutParams();
        iv_TU_HighParam.height = scaledSize(10);
        iv_TU_HighParam.width = scaledSize(10);

        TextView txttempt = (TextView) findViewById(R.id.tv_TU_Points);
        // COMPLEX_UNIT_PX is required because scaledSize returns pixels; a value given in sp would
        // be scaled a second time by the system.
        txttempt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txttempt.setTypeface(GamePreferences.typeface);


        LinearLayout.LayoutParams userBottom_pointsParam;
        userBottom_pointsParam = (LinearLayout.LayoutParams) findViewById(R.id.userBottom_points).getLayoutParams();
        userBottom_pointsParam.height = (adEnabled ? scaledSize(14) : scaledSize(16));
        // Each derived value divides by the base height that was chosen (14 or 16), so the 45:14
        // or 45:16 proportions hold in both ad states.
        userBottom_pointsParam.width = userBottom_pointsParam.height * 45 / (adEnabled ? 14 : 16);
        userBottom_pointsParam.leftMargin = userBottom_pointsParam.height * 10 / (adEnabled ? 14 : 16);
        userBottom_pointsParam.bottomMargin = userBottom_pointsParam.height * -4 / (adEnabled ? 14 : 16);

        findViewById(R.id.userBottom_points).setPadding(userBottom_pointsParam.height * 5 / (adEnabled ? 14 : 16), 0, userBottom_pointsParam.height * 5 / (adEnabled ? 14 : 16), 0);

        LinearLayout.LayoutParams iv_BU_HighParam;
        iv_BU_HighParam = (LinearLayout.LayoutParams) findViewById(R.id.iv_BU_High).getLayoutParams();
        iv_BU_HighParam.height = scaledSize(10);
        iv_BU_HighParam.width = scaledSize(10);

        TextView txttempttv_BU_Points = (TextView) findViewById(R.id.tv_BU_Points);
        txttempttv_BU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 8 : 9));
        txttempttv_BU_Points.setTypeface(GamePreferences.typeface);

        FrameLayout.LayoutParams memberFrameparam;
        memberFrameparam = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser).getLayoutParams();
        // The size is computed before the width is assigned, so the margin is -12/40 or -12/45 of
        // the size; for a size of 90 px that gives -24 px.
        memberFrameparam.leftMargin = scaledSize(adEnabled ? 40 : 45) * -12 / (adEnabled ? 40 : 45);
        memberFrameparam.width = scaledSize(adEnabled ? 40 : 45);
        memberFrameparam.height = memberFrameparam.width;


        if (GamePreferences.isTabletLayout()) {
            LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) findViewById(R.id.ll_footerLayout).getLayoutParams();
            // The footer is 2 scaled units taller than the bottom avatar frame, so the frame fits
            // inside the footer.
            llparams.height = scaledSize(adEnabled ? 40 : 45) + scaledSize(2);
            FrameLayout.LayoutParams frmGlayoutparam = (FrameLayout.LayoutParams) findViewById(R.id.frm_GroupLayout).getLayoutParams();
            // With the ad shown, the group layout sits 3 scaled units lower than the avatar size;
            // without the ad it equals that size.
            frmGlayoutparam.bottomMargin = adEnabled ? (scaledSize(adEnabled ? 40 : 45) - scaledSize(3)) : scaledSize(adEnabled ? 40 : 45);

            LinearLayout.LayoutParams cardparam = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
            // On tablets this overrides the cards bottom margin set earlier, so the value written
            // here is the one that stays.
            cardparam.bottomMargin = (adEnabled ? scaledSize(30) : scaledSize(15));
        }

        FrameLayout.LayoutParams tvUserDealerBottomParams;
        tvUserDealerBottomParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserBottomDealericon).getLayoutParams();
        tvUserDealerBottomParams.height = scaledSize(29);
        tvUserDealerBottomParams.width = tvUserDealerBottomParams.height;
        tvUserDealerBottomParams.rightMargin = tvUserDealerBottomParams.height * 32 / 29;
        // The factor is applied before dividing by 29, so the integer result is -2/29 or -8/29 of
        // the height.
        tvUserDealerBottomParams.topMargin = (adEnabled ? -2 : -8) * tvUserDealerBottomParams.height / 29;
        tvUserDealerBottomParams.leftMargin = tvUserDealerBottomParams.height * (adEnabled ? 10 : 15) / 29;

        TextView tv_chat_grouping = (TextView) findViewById(R.id.tv_chat_grouping_Counter);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_chat_grouping.getLayoutParams();
        params.height = scaledSize(22);
        params.width = params.height * 25 / 22;
        params.bottomMargin = params.height * 27 / 22;
        if (adEnabled) {
            // With the ad shown, the counter moves further from the right edge (45/22 of its
            // height instead of 37/22).
            params.rightMargin = params.height * 45 / 22;
        } else {
            params.rightMargin = params.height * 37 / 22;
        }
        tv_chat_grouping.setPadding(params.height * 5 / 22, 0, 0, 0);
        tv_chat_grouping.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(8));
        tv_chat_grouping.setTypeface(GamePreferences.typeface);


        TextView tvBottom = (TextView) findViewById(R.id.tv_msg_Bottom);
        FrameLayout.LayoutParams paramMsg = (FrameLayout.LayoutParams) tvBottom.getLayoutParams();
        paramMsg.bottomMargin = scaledSize(40);

        tvBottom.setMaxWidth(scaledSize(220));
        tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvBottom.setTypeface(GamePreferences.typeface);
        // All four message bubbles start hidden; only their size, font and position are set here.
        tvBottom.setVisibility(View.GONE);

        TextView tvTop = (TextView) findViewById(R.id.tv_msg_Top);
        paramMsg = (FrameLayout.LayoutParams) tvTop.getLayoutParams();
        // The top bubble's margin is reduced by the value that allReady() returns. On tablets this
        // margin is set again further down.
        paramMsg.topMargin = scaledSize(64) - allReady();

        tvTop.setMaxWidth(scaledSize(220));
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvTop.setTypeface(GamePreferences.typeface);
        tvTop.setVisibility(View.GONE);

        TextView tvLeft = (TextView) findViewById(R.id.tv_msg_Left);
        paramMsg = (FrameLayout.LayoutParams) tvLeft.getLayoutParams();
        paramMsg.leftMargin = scaledSize(125);

        tvLeft.setMaxWidth(scaledSize(220));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvLeft.setTypeface(GamePreferences.typeface);
        tvLeft.setVisibility(View.GONE);

        TextView tvRight = (TextView) findViewById(R.id.tv_msg_Right);
        paramMsg = (FrameLayout.LayoutParams) tvRight.getLayoutParams();
        paramMsg.rightMargin = scaledSize(125);

        tvRight.setMaxWidth(scaledSize(220));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvRight.setTypeface(GamePreferences.typeface);
        tvRight.setVisibility(View.GONE);
        // The table is shrunk to 95% on both axes. On tablets the vertical scale is reset to 1
        // below.
        findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
        findViewById(R.id.frmPlayingTable).setScaleY(0.95f);

        if (GamePreferences.isTabletLayout()) {
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.frmPlayingTable).getLayoutParams();
            if (adEnabled)
                paramMsg.bottomMargin = scaledSize(40);
            // This line always runs, so on tablets the bottom margin ends up as 45 scaled units
            // whether or not the ad is shown.
            paramMsg.bottomMargin = scaledSize(45);
            findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
            findViewById(R.id.frmPlayingTable).setScaleY(1);

            tvBottom = (TextView) findViewById(R.id.tv_g_sort);
            params = (FrameLayout.LayoutParams) tvBottom.getLayoutParams();

            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
                tvBottom.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
                tvBottom.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }

            // Bottom padding is 3/40 of the button height. For example, a 40 px button gets 3 px
            // of padding.
            tvBottom.setPadding(0, 0, 0, params.height * 3 / 40);
            tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 10 : 12));
            tvBottom.setTypeface(GamePreferences.typeface);

            tvTop = (TextView) findViewById(R.id.tv_g_ready);
            params = (FrameLayout.LayoutParams) tvTop.getLayoutParams();
            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
                tvTop.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
                tvTop.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }
            // This padding divides by 84 rather than 40, so it is smaller than the sort button's
            // padding at the same height.
            tvTop.setPadding(0, 0, 0, params.height * 3 / 84);
            tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 10 : 12));
            tvTop.setTypeface(GamePreferences.typeface);


            tv_chat_grouping = (TextView) findViewById(R.id.tv_chat_grouping);
            params = (FrameLayout.LayoutParams) tv_chat_grouping.getLayoutParams();

            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
            }

            // Padding always uses the 15/40 ratio, even when the height comes from the 35-unit ad
            // branch.
            tv_chat_grouping.setPadding(params.height * 15 / 40, 0, 0, 0);
            tv_chat_grouping.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
            tv_chat_grouping.setTypeface(GamePreferences.typeface);
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            if (adEnabled) {
                paramMsg.topMargin = scaledSize(28);
            } else
                paramMsg.topMargin = scaledSize(30);
        }

        // Every point row starts hidden, whatever the device or ad state.
        findViewById(R.id.ll_bottom_point).setVisibility(View.GONE);
        findViewById(R.id.ll_left_point).setVisibility(View.GONE);
        findViewById(R.id.ll_top_point).setVisibility(View.GONE);
        findViewById(R.id.ll_right_point).setVisibility(View.GONE);

        // Bind the avatar views of the top and bottom players
        Map playerMap = GameUtils.cacheMap;
        if (playerMap != null) {
            int topSeat = GameUtils.topSeatIndex;
            if (playerMap.containsKey(topSeat)) {
                ((PlayerData) GameUtils.cacheMap.get(topSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserTopPic);
                PlayerData topPlayer = (PlayerData) GameUtils.cacheMap.get(topSeat);
                int avatarRes = GameUtils.avatarResources[topPlayer.getAvatarIndex()];
                topPlayer.avatar.setImageResource(avatarRes);
                topPlayer.avatarResId = avatarRes;
            }
            // Seat 0 is the bottom, local player, whose picture is loaded by name rather than from
            // avatarResources.
            if (GameUtils.cacheMap.containsKey(0)) {
                ((PlayerData) GameUtils.cacheMap.get(0)).avatar = (RoundedImageView) findViewById(R.id.ivUserBottomPic);
                PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(0);
                // The same string is stored as the player's title and used as the picture name.
                String picName = bottomPlayer.title = GamePreferences.getSoundPreferenceName();
                ((MyImageView) bottomPlayer.avatar).setProPic(Playing_MultiPlayer.this, picName);
            }
        }

        if (GamePreferences.isTabletLayout()) {
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.tv_msg_Top).getLayoutParams();
            // On tablets this replaces the top bubble margin set earlier, so allReady() no longer
            // affects it.
            paramMsg.topMargin = scaledSize(48);

            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            paramMsg.topMargin = scaledSize(-92);

            FrameLayout.LayoutParams params_Arrow = (FrameLayout.LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            params_Arrow.height = scaledSize(60);
            params_Arrow.width = params_Arrow.height;
            params_Arrow.topMargin = params_Arrow.height * -13 / 60;
            params = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            // Equivalent to scaledSize(30) apart from integer rounding.
            params.topMargin = 10 * scaledSize(30) / 30;

            // The sort button gets its click listener only on tablets; on other layouts none is
            // set here.
            findViewById(R.id.tv_g_sort).setOnClickListener(new MultiPlayerClickListener(Playing_MultiPlayer.this));
        }
    }

}
