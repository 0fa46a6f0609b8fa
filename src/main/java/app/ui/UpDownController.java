/*
 * Runs the screen of a card mini-game in which the player picks one of three rank ranges ("A to
 * 6", "7", "8 to K") and steps a bet through a fixed ladder. setupLayout must run first: it resets
 * the shared state, sizes every view from design pixels, wires the click listeners and sets
 * cardHeight and cardWidth, which createCardViews then uses to build the shuffled deck. The fields
 * betIndex, selectedOption and isGameLocked are shared by onClick, payout and the label updaters.
 * GamePreferences.isSortEnabled() is read wherever multipliers are shown or paid, and it doubles
 * every one of them, so the labels, the images and payout must stay in step with it.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.cards.CardView;
import app.popup.AnimationEndListener;
import app.popup.MultiAnimEndListener;
import scaling.ScaleUtil;
import utility.GamePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class UpDownController implements View.OnClickListener {
    private static final int REFERENCE_WIDTH = 719;
    /**
     * Card width to height ratio: cardWidth = cardHeight * 0.7085, truncated, so a 110 px card is
     * 77 px wide (77.935 cut to 77).
     */
    public final float ASPECT_RATIO = 0.7085f;
    /**
     * Design card height fed to scaleToScreen; also the divisor that sets the gap between the
     * thrown card and the deck to 48/110 of the actual card height.
     */
    public final int REFERENCE_CARD_HEIGHT_PX = 110;

    /**
     * Bet ladder indexed by betIndex; the plus and minus buttons move one step and stop at the
     * ends (100 and 10000).
     */
    public final int[] BET_AMOUNTS = {100, 200, 300, 400, 500, 1000, 2500, 5000, 10000};

    /**
     * Always kept within 0..BET_AMOUNTS.length-1 by onClick, so BET_AMOUNTS[betIndex] cannot go
     * out of bounds.
     */
    public int betIndex = 0;
    /**
     * 0 means nothing chosen, 1 is "A to 6", 2 is "7", 3 is "8 to K"; payout pays only when a
     * card's range equals this value.
     */
    public int selectedOption = 0;
    /**
     * While true, onClick ignores every click; setupLayout and restoreAfterAd set it back to
     * false.
     */
    public boolean isGameLocked = false;

    public long lastClickTime = 0L;

    /**
     * A copy of CardView.CARD_NAMES, so changes to this list do not write through to the source
     * array; createCardViews builds one view per entry.
     */
    public ArrayList<String> cardNames = new ArrayList<>(Arrays.asList(CardView.CARD_NAMES));
    /**
     * The deck's card views, in shuffled order once createCardViews has run; setupLayout empties
     * it.
     */
    public ArrayList<CardView> cardViews = new ArrayList<>();
    public ArrayList<CardView> resultCards = new ArrayList<>();
    public ArrayList<CardView> resultViews = new ArrayList<>();

    // UI properties
    public int cardHeight;
    /**
     * Derived from cardHeight in setupLayout; both stay 0 until setupLayout has run.
     */
    public int cardWidth;

    /**
     * Every view this class touches is looked up by id on this activity.
     */
    public final MiniGames activity;

    public UpDownController(MiniGames activity) {
        this.activity = activity;
    }

    /**
     * Shows the mi_frm_disable overlay first, then flips each of the three option frames on its
     * own. Each flip is two rotations played back to back, and each frame also carries the
     * listeners that react part-way through and at the end.
     */
    public static void playFlipAnimation(UpDownController controller, SaveManager saveManager) {
        Activity activity = controller.activity;
        activity.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
        FrameLayout[] frames = {
                activity.findViewById(R.id.frm_Ato6_main),
                activity.findViewById(R.id.frm_7_main),
                activity.findViewById(R.id.frm_8toK_main)
        };
        // The loop bound 3 matches the length of frames; each iteration builds and starts its own
        // animation, so all three frames flip at the same time.
        for (int i = 0; i < 3; i++) {
            // Rotate out from 0° to -90°
            ObjectAnimator rotateOut = ObjectAnimator.ofFloat(frames[i], View.ROTATION_Y, 0f, -90f);

            // Then rotate back in from 90° to 0°
            ObjectAnimator rotateIn = ObjectAnimator.ofFloat(frames[i], View.ROTATION_Y, 90f, 0f);

            // Attached to the first half only, so it fires when the frame is edge-on, halfway
            // through the flip.
            rotateOut.addListener(new AnimationEndListener(i, 4, controller, frames));
            AnimatorSet flipOut = new AnimatorSet();
            flipOut.play(rotateOut).before(rotateIn);
            flipOut.setInterpolator(new LinearInterpolator());
            // AnimatorSet.setDuration applies to each child animation, so each half takes 300 ms
            // and the full flip takes 600 ms.
            flipOut.setDuration(300);
            AnimatorSet scaleOut = new AnimatorSet();
            // Every keyframe is 1, so the scale never changes during these 300 ms.
            scaleOut.playTogether(
                    ObjectAnimator.ofFloat(frames[i], View.SCALE_X, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(frames[i], View.SCALE_Y, 1f, 1f, 1f)
            );
            scaleOut.setInterpolator(new LinearInterpolator());
            scaleOut.setDuration(300);

            AnimatorSet finalAnim = new AnimatorSet();
            // A set played together ends when its longest child ends, so finalAnim finishes with
            // the 600 ms flip.
            finalAnim.playTogether(flipOut, scaleOut);

            int finalI = i;
            // Added to the combined set, so it fires once per frame after both the flip and the
            // scale animation have finished.
            finalAnim.addListener(new MultiAnimEndListener(controller, finalI, frames, saveManager, 3));
            finalAnim.start();
        }
    }

    /**
     * Clears the sort flag before the three refreshes, so they all read it as false. The labels
     * return to 2x/4x/2x, the blocks turn red and the double-up button is enabled again. The input
     * overlay is hidden and clicks are unlocked.
     */
    public final void restoreAfterAd() {
        GamePreferences.setSortEnabled(false);
        activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
        isGameLocked = false;
        updateBetTexts();
        updateDoubleUpButton();
        updateMultiplierImages();
    }

    /**
     * Shows only the marker whose option number matches; 0, as passed by setupLayout, or any value
     * outside 1..3 hides all three markers.
     */
    public final void selectOption(int options) {
        Activity a = activity;
        a.findViewById(R.id.iv_select_Ato6).setVisibility(options == 1 ? View.VISIBLE : View.INVISIBLE);
        a.findViewById(R.id.iv_select_7).setVisibility(options == 2 ? View.VISIBLE : View.INVISIBLE);
        a.findViewById(R.id.iv_select_8toK).setVisibility(options == 3 ? View.VISIBLE : View.INVISIBLE);
        selectedOption = options;
    }

    // Update all bet amount displays
    public final void updateBetTexts() {
        // Read once, so all three payout labels use the same multipliers. Example: betIndex 5
        // (1000) shows 2,000 / 4,000 / 2,000 with the flag off and 4,000 / 8,000 / 4,000 with it
        // on.
        boolean isPremium = GamePreferences.isSortEnabled();
        Activity a = activity;
        ((TextView) a.findViewById(R.id.tv_betValue)).setText(GameUtils.formatAmount(BET_AMOUNTS[betIndex], true));
        ((TextView) a.findViewById(R.id.tv_coinsValues_Ato6)).setText(GameUtils.formatAmount(BET_AMOUNTS[betIndex] * (isPremium ? 4 : 2), true));
        ((TextView) a.findViewById(R.id.tv_coinsValues_7)).setText(GameUtils.formatAmount(BET_AMOUNTS[betIndex] * (isPremium ? 8 : 4), true));
        ((TextView) a.findViewById(R.id.tv_coinsValues_8tok)).setText(GameUtils.formatAmount(BET_AMOUNTS[betIndex] * (isPremium ? 4 : 2), true));
    }

    /**
     * What a drawn card of this rank pays on the chosen option, the amount its label shows:
     * "A to 6" (the ace counts low) and "8 to K" twice the bet, "7" four times, all doubled by
     * double-up; a card outside the option pays 0.
     */
    public final long payout(int rank) {
        // Maps the rank to its option: 7 goes to option 2, ranks up to 6 and 14 (the ace) go to
        // option 1, and everything else, 8 to 13, goes to option 3. Ranks are not range-checked,
        // so any value below 2 also lands on option 1.
        int option = rank == 7 ? 2 : (rank <= 6 || rank == 14) ? 1 : 3;
        // Returns 0 whenever selectedOption is 0, because no rank maps to 0.
        if (option != selectedOption) {
            return 0;
        }
        boolean isPremium = GamePreferences.isSortEnabled();
        // Casting to long before the multiply keeps the product in long. The multipliers match
        // updateBetTexts, so the amount paid equals the label shown. Example: bet 10000 on "7"
        // with the flag on pays 80000.
        return (long) BET_AMOUNTS[betIndex] * (option == 2 ? (isPremium ? 8 : 4) : (isPremium ? 4 : 2));
    }

    // Update multiplier images based on premium status
    public final void updateMultiplierImages() {
        // The three arrays share the same option order (A to 6, 7, 8 to K), so index i refers to
        // the same option in each.
        Activity a = activity;
        ImageView[] buttons = {
                (ImageView) a.findViewById(R.id.btn_Ato6),
                (ImageView) a.findViewById(R.id.btn_7),
                (ImageView) a.findViewById(R.id.btn_8toK)
        };
        ImageView[] multipliers = {
                (ImageView) a.findViewById(R.id.iv_2x_Ato6),
                (ImageView) a.findViewById(R.id.iv_4x_7),
                (ImageView) a.findViewById(R.id.iv_4x_8tok)
        };
        // The image ids are named after the flag-off multipliers, but they receive x4/x8/x4 here
        // when the flag is on, matching updateBetTexts.
        int[] premiumMultipliers = {R.drawable.new_7updown_x4, R.drawable.new_7updown_x8, R.drawable.new_7updown_x4};
        int[] standardMultipliers = {R.drawable.new_7updown_x2, R.drawable.new_7updown_x4, R.drawable.new_7updown_x2};

        for (int i = 0; i < 3; i++) {
            if (GamePreferences.isSortEnabled()) {
                buttons[i].setImageResource(R.drawable.new_re_7updown_block_blue);
                multipliers[i].setImageResource(premiumMultipliers[i]);
            } else {
                buttons[i].setImageResource(R.drawable.new_re_7updown_block_red);
                multipliers[i].setImageResource(standardMultipliers[i]);
            }
        }
    }

    // Update Double Up button based on premium status
    public final void updateDoubleUpButton() {
        // When the flag is already on, the button is greyed and disabled, so a disabled view
        // receives no click and the doubling cannot be requested again while it applies.
        boolean isPremium = GamePreferences.isSortEnabled();
        Activity a = activity;
        if (isPremium) {
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setBackgroundResource(R.drawable.mi_iv_btn_green_disable);
            ((ImageView) a.findViewById(R.id.mi_ud_iv_ad_icon)).setImageResource(R.drawable.mi_iv_ad_icn_disable);
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setEnabled(false);
        } else {
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setBackgroundResource(R.drawable.new_re_btn_green_mi);
            ((ImageView) a.findViewById(R.id.mi_ud_iv_ad_icon)).setImageResource(R.drawable.mi_iv_ad_icn);
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setEnabled(true);
        }
    }

    // Update balance and diamond texts
    public final void updateBalanceTexts() {
        Activity a = activity;
        ((TextView) a.findViewById(R.id.tv_coinsValues)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) a.findViewById(R.id.tv_diamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
    }

    // Update ads visibility based on premium status
    public final void updateAdsVisibility(boolean show) {
        // setupLayout passes the inverse of the sort flag, so the hand icon, the double-up button
        // and the second description are shown only while the flag is off, and the first
        // description switches between two strings.
        MiniGames a = activity;
        if (show) {
            a.findViewById(R.id.mi_iv_hand_icn_ud).setVisibility(View.VISIBLE);
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setVisibility(View.VISIBLE);
            a.findViewById(R.id.mi_ud_tv_ads_desc2).setVisibility(View.VISIBLE);
            ((TextView) a.findViewById(R.id.mi_ud_tv_ads_desc1)).setText(a.getResources().getString(R.string.upDownAdsDesc1));
        } else {
            a.findViewById(R.id.mi_iv_hand_icn_ud).setVisibility(View.GONE);
            a.findViewById(R.id.mi_ud_frm_double_up_btn).setVisibility(View.GONE);
            a.findViewById(R.id.mi_ud_tv_ads_desc2).setVisibility(View.GONE);
            ((TextView) a.findViewById(R.id.mi_ud_tv_ads_desc1)).setText(a.getResources().getString(R.string.upDownAdsDesc4));
        }
    }

    // Initialize and setup sizes / layout
    public final void setupLayout() {
        // Resets all per-game state, then sizes each view. Each height comes from
        // scaleToScreen(design px); widths and margins are that height times a design ratio, so
        // every element keeps its design proportions. Horizontal paddings use scaleToBaseWidth. It
        // ends by wiring the listeners, refreshing every label and posting a deferred task.
        MiniGames a = activity;
        a.findViewById(R.id.btn_close).setClickable(true);
        betIndex = 0;
        // Fresh empty lists, so any cards or results from an earlier round are dropped before
        // createCardViews appends a new deck.
        resultViews = new ArrayList<>();
        cardNames = new ArrayList<>(Arrays.asList(CardView.CARD_NAMES));
        cardViews = new ArrayList<>();
        resultCards = new ArrayList<>();
        selectOption(0);
        // Input is blocked from the start; restoreAfterAd is the shown path that hides this
        // overlay again.
        a.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
        isGameLocked = false;
        // Must be set before createCardViews and before the throw-card and deck sizing near the
        // end of this method, because they read these two fields.
        cardHeight = scaleToScreen(REFERENCE_CARD_HEIGHT_PX);
        cardWidth = (int) (cardHeight * ASPECT_RATIO);
        ((TextView)a.findViewById(R.id.tv_title)).setText(a.getResources().getString(R.string._Text7updown));
        a.findViewById(R.id.mi_ud_lin_main).setPadding(0, scaleToScreen(10), 0, 0);
        LinearLayout.LayoutParams linLeftParams = (LinearLayout.LayoutParams) a.findViewById(R.id.mi_ud_lin_left).getLayoutParams();
        linLeftParams.rightMargin = scaleToBaseWidth(20);
        TextView tvDisc = (TextView) a.findViewById(R.id.tv_disc);
        LinearLayout.LayoutParams discParams = (LinearLayout.LayoutParams) tvDisc.getLayoutParams();
        discParams.bottomMargin = scaleToScreen(2);
        tvDisc.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDisc.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams frmCenterParams = (LinearLayout.LayoutParams) a.findViewById(R.id.frm_item_center).getLayoutParams();
        frmCenterParams.height = scaleToScreen(152);
        // The width keeps the design ratio of 302 by 152 whatever height the scaling produced;
        // integer division truncates.
        frmCenterParams.width = frmCenterParams.height * 302 / 152;
        FrameLayout.LayoutParams btnAtoParams = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_Ato6).getLayoutParams();
        btnAtoParams.height = scaleToScreen(143);
        // Example: if the scaled height is 286, the width becomes 286*84/143 = 168 and the bottom
        // margin 286*5/143 = 10.
        btnAtoParams.width = btnAtoParams.height * 84 / 143;
        btnAtoParams.bottomMargin = btnAtoParams.height * 5 / 143;
        FrameLayout.LayoutParams ivAto2xParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_2x_Ato6).getLayoutParams();
        ivAto2xParams.height = scaleToScreen(25);
        // Width equals height, so the image is square.
        ivAto2xParams.width = ivAto2xParams.height * 25 / 25;
        ivAto2xParams.topMargin = ivAto2xParams.height * 15 / 25;
        FrameLayout.LayoutParams ivAtoTextParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_text_Ato6).getLayoutParams();
        ivAtoTextParams.height = scaleToScreen(25);
        ivAtoTextParams.width = ivAtoTextParams.height * 48 / 25;
        ivAtoTextParams.bottomMargin = ivAtoTextParams.height * 3 / 25;
        TextView tvDisAto = (TextView) a.findViewById(R.id.tv_dis_Ato6);
        FrameLayout.LayoutParams disAtoParams = (FrameLayout.LayoutParams) tvDisAto.getLayoutParams();
        disAtoParams.topMargin = scaleToScreen(25);
        tvDisAto.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDisAto.setTypeface(GamePreferences.boldTypeface);
        FrameLayout.LayoutParams llCoinAtoParams = (FrameLayout.LayoutParams) a.findViewById(R.id.ll_coin_Ato6).getLayoutParams();
        llCoinAtoParams.height = scaleToScreen(17);
        llCoinAtoParams.width = llCoinAtoParams.height * 60 / 17;
        llCoinAtoParams.bottomMargin = llCoinAtoParams.height * 22 / 17;
        LinearLayout.LayoutParams ivCoinAtoParams = (LinearLayout.LayoutParams) a.findViewById(R.id.iv_coin_Ato6).getLayoutParams();
        ivCoinAtoParams.height = ivCoinAtoParams.width = scaleToScreen(13);
        TextView tvCoinsValAto = (TextView) a.findViewById(R.id.tv_coinsValues_Ato6);
        tvCoinsValAto.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(10));
        tvCoinsValAto.setTypeface(GamePreferences.boldTypeface);
        tvCoinsValAto.setPadding(scaleToBaseWidth(4), 0, scaleToBaseWidth(4), 0);
        FrameLayout.LayoutParams ivSelectAtoParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_select_Ato6).getLayoutParams();
        ivSelectAtoParams.height = ivSelectAtoParams.width = scaleToScreen(18);
        ivSelectAtoParams.rightMargin = ivSelectAtoParams.width * 7 / 18;
        ivSelectAtoParams.bottomMargin = ivSelectAtoParams.height * 32 / 18;
        LinearLayout.LayoutParams frm7MainParams = (LinearLayout.LayoutParams) a.findViewById(R.id.frm_7_main).getLayoutParams();
        frm7MainParams.rightMargin = scaleToBaseWidth(15);
        frm7MainParams.leftMargin = scaleToBaseWidth(15);
        FrameLayout.LayoutParams btn7Params = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_7).getLayoutParams();
        btn7Params.height = scaleToScreen(143);
        btn7Params.width = btn7Params.height * 84 / 143;
        btn7Params.bottomMargin = btn7Params.height * 5 / 143;
        FrameLayout.LayoutParams iv4x7Params = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_4x_7).getLayoutParams();
        iv4x7Params.height = scaleToScreen(25);
        iv4x7Params.width = iv4x7Params.height * 25 / 25;
        iv4x7Params.topMargin = iv4x7Params.height * 15 / 25;
        FrameLayout.LayoutParams iv7TextParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_text_7).getLayoutParams();
        iv7TextParams.height = scaleToScreen(25);
        // Unlike the "A to 6" and "8 to K" labels (48 by 25), this label is square.
        iv7TextParams.width = iv7TextParams.height * 25 / 25;
        iv7TextParams.bottomMargin = iv7TextParams.height * 3 / 25;
        TextView tv7Dis = (TextView) a.findViewById(R.id.tv_dis_7);
        FrameLayout.LayoutParams dis7Params = (FrameLayout.LayoutParams) tv7Dis.getLayoutParams();
        dis7Params.topMargin = scaleToScreen(25);
        tv7Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tv7Dis.setTypeface(GamePreferences.boldTypeface);
        FrameLayout.LayoutParams llCoin7Params = (FrameLayout.LayoutParams) a.findViewById(R.id.ll_coin_7).getLayoutParams();
        llCoin7Params.height = scaleToScreen(17);
        llCoin7Params.width = llCoin7Params.height * 60 / 17;
        llCoin7Params.bottomMargin = llCoin7Params.height * 22 / 17;
        LinearLayout.LayoutParams ivCoin7Params = (LinearLayout.LayoutParams) a.findViewById(R.id.iv_coin_7).getLayoutParams();
        ivCoin7Params.height = ivCoin7Params.width = scaleToScreen(13);
        TextView tvCoins7 = (TextView) a.findViewById(R.id.tv_coinsValues_7);
        tvCoins7.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(10));
        tvCoins7.setTypeface(GamePreferences.boldTypeface);
        tvCoins7.setPadding(scaleToBaseWidth(4), 0, scaleToBaseWidth(4), 0);
        FrameLayout.LayoutParams ivSelect7Params = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_select_7).getLayoutParams();
        ivSelect7Params.height = ivSelect7Params.width = scaleToScreen(18);
        ivSelect7Params.rightMargin = ivSelect7Params.width * 7 / 18;
        ivSelect7Params.bottomMargin = ivSelect7Params.height * 32 / 18;
        FrameLayout.LayoutParams btn8tokParams = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_8toK).getLayoutParams();
        btn8tokParams.height = scaleToScreen(143);
        btn8tokParams.width = btn8tokParams.height * 84 / 143;
        btn8tokParams.bottomMargin = btn8tokParams.height * 5 / 143;
        FrameLayout.LayoutParams iv4x8tokParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_4x_8tok).getLayoutParams();
        iv4x8tokParams.height = scaleToScreen(25);
        iv4x8tokParams.width = iv4x8tokParams.height * 25 / 25;
        iv4x8tokParams.topMargin = iv4x8tokParams.height * 15 / 25;
        FrameLayout.LayoutParams ivTextParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_text_8tok).getLayoutParams();
        ivTextParams.height = scaleToScreen(25);
        ivTextParams.width = ivTextParams.height * 48 / 25;
        ivTextParams.bottomMargin = ivTextParams.height * 3 / 25;
        TextView tv8Dis = (TextView) a.findViewById(R.id.tv_dis_8tok);
        FrameLayout.LayoutParams dis8Params = (FrameLayout.LayoutParams) tv8Dis.getLayoutParams();
        dis8Params.topMargin = scaleToScreen(25);
        tv8Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tv8Dis.setTypeface(GamePreferences.boldTypeface);
        FrameLayout.LayoutParams llCoin8Params = (FrameLayout.LayoutParams) a.findViewById(R.id.ll_coin_8tok).getLayoutParams();
        llCoin8Params.height = scaleToScreen(17);
        llCoin8Params.width = llCoin8Params.height * 60 / 17;
        llCoin8Params.bottomMargin = llCoin8Params.height * 22 / 17;
        LinearLayout.LayoutParams ivCoin8Params = (LinearLayout.LayoutParams) a.findViewById(R.id.iv_coin_8tok).getLayoutParams();
        ivCoin8Params.height = ivCoin8Params.width = scaleToScreen(13);
        TextView tvCoins8 = (TextView) a.findViewById(R.id.tv_coinsValues_8tok);
        tvCoins8.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(10));
        tvCoins8.setTypeface(GamePreferences.boldTypeface);
        tvCoins8.setPadding(scaleToBaseWidth(4), 0, scaleToBaseWidth(4), 0);
        FrameLayout.LayoutParams ivSelect8tokParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_select_8toK).getLayoutParams();
        ivSelect8tokParams.height = ivSelect8tokParams.width = scaleToScreen(18);
        ivSelect8tokParams.rightMargin = ivSelect8tokParams.width * 7 / 18;
        ivSelect8tokParams.bottomMargin = ivSelect8tokParams.height * 32 / 18;
        LinearLayout.LayoutParams linAdsParams = (LinearLayout.LayoutParams) a.findViewById(R.id.mi_ud_lin_ads_details).getLayoutParams();
        linAdsParams.height = scaleToScreen(50);
        TextView tvDesc1 = (TextView) a.findViewById(R.id.mi_ud_tv_ads_desc1);
        tvDesc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDesc1.setTypeface(GamePreferences.boldTypeface);
        TextView tvDesc2 = (TextView) a.findViewById(R.id.mi_ud_tv_ads_desc2);
        LinearLayout.LayoutParams desc2Params = (LinearLayout.LayoutParams) tvDesc2.getLayoutParams();
        desc2Params.topMargin = desc2Params.bottomMargin = scaleToScreen(2);
        tvDesc2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDesc2.setTypeface(GamePreferences.boldTypeface);
        TextView tvDesc3 = (TextView) a.findViewById(R.id.mi_ud_tv_ads_desc3);
        tvDesc3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDesc3.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams ivHandParams = (LinearLayout.LayoutParams) a.findViewById(R.id.mi_iv_hand_icn_ud).getLayoutParams();
        ivHandParams.height = scaleToScreen(27);
        ivHandParams.width = ivHandParams.height * 30 / 27;
        ivHandParams.leftMargin = ivHandParams.height * 5 / 27;
        LinearLayout.LayoutParams frmDoubleParams = (LinearLayout.LayoutParams) a.findViewById(R.id.mi_ud_frm_double_up_btn).getLayoutParams();
        frmDoubleParams.height = scaleToScreen(45);
        frmDoubleParams.width = frmDoubleParams.height * 104 / 45;
        frmDoubleParams.leftMargin = frmDoubleParams.height * 15 / 45;
        a.findViewById(R.id.mi_ud_frm_double_up_btn).setPadding(0, 0, 0, scaleToScreen(3));
        TextView tvDouble = (TextView) a.findViewById(R.id.mi_ud_tv_double_up);
        tvDouble.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvDouble.setTypeface(GamePreferences.boldTypeface);
        tvDouble.setPadding(scaleToBaseWidth(7), 0, 0, 0);
        FrameLayout.LayoutParams ivAdIconParams = (FrameLayout.LayoutParams) a.findViewById(R.id.mi_ud_iv_ad_icon).getLayoutParams();
        ivAdIconParams.height = scaleToScreen(28);
        ivAdIconParams.width = ivAdIconParams.height * 24 / 28;
        // A negative margin pulls the ad icon 5/28 of its height to the left; with a height of 28
        // it is -5. Java division truncates toward zero.
        ivAdIconParams.leftMargin = ivAdIconParams.height * -5 / 28;
        TextView tvBetText = (TextView) a.findViewById(R.id.tv_betValue_text);
        LinearLayout.LayoutParams betTextParams = (LinearLayout.LayoutParams) tvBetText.getLayoutParams();
        betTextParams.bottomMargin = scaleToScreen(2);
        tvBetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvBetText.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams frmBetParams = (LinearLayout.LayoutParams) a.findViewById(R.id.frm_bet_values).getLayoutParams();
        frmBetParams.height = scaleToScreen(49);
        frmBetParams.width = frmBetParams.height * 188 / 49;
        frmBetParams.bottomMargin = frmBetParams.height * 3 / 49;
        FrameLayout.LayoutParams ivBgAmountParams = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_bg_amount).getLayoutParams();
        ivBgAmountParams.height = scaleToScreen(32);
        ivBgAmountParams.width = ivBgAmountParams.height * 142 / 32;
        FrameLayout.LayoutParams btnPlusParams = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_plus).getLayoutParams();
        btnPlusParams.height = scaleToScreen(39);
        // Square button: width copies the scaled height.
        btnPlusParams.width = btnPlusParams.height;
        btnPlusParams.rightMargin = btnPlusParams.height * 10 / 39;
        FrameLayout.LayoutParams btnMinusParams = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_minus).getLayoutParams();
        btnMinusParams.height = scaleToScreen(39);
        btnMinusParams.width = btnMinusParams.height;
        btnMinusParams.leftMargin = btnMinusParams.height * 10 / 39;
        LinearLayout.LayoutParams ivCoinParams = (LinearLayout.LayoutParams) a.findViewById(R.id.iv_coin).getLayoutParams();
        ivCoinParams.height = ivCoinParams.width = scaleToScreen(18);
        TextView tvBetValue = (TextView) a.findViewById(R.id.tv_betValue);
        tvBetValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(15));
        tvBetValue.setTypeface(GamePreferences.boldTypeface);
        tvBetValue.setPadding(scaleToBaseWidth(5), 0, scaleToBaseWidth(5), 0);
        TextView tvCardText = (TextView) a.findViewById(R.id.tv_card_text);
        LinearLayout.LayoutParams cardTextParams = (LinearLayout.LayoutParams) tvCardText.getLayoutParams();
        cardTextParams.bottomMargin = scaleToScreen(2);
        tvCardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        tvCardText.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams linCardParams = (LinearLayout.LayoutParams) a.findViewById(R.id.linCard).getLayoutParams();
        linCardParams.height = scaleToScreen(128);
        linCardParams.width = linCardParams.height * 195 / 128;
        FrameLayout.LayoutParams throwCard7Params = (FrameLayout.LayoutParams) a.findViewById(R.id.iv_throwCard7).getLayoutParams();
        throwCard7Params.height = cardHeight;
        throwCard7Params.width = cardWidth;
        // The thrown card and the deck button are both card-sized, pushed apart by margins on
        // opposite sides of 48/110 of the card height.
        throwCard7Params.rightMargin = throwCard7Params.height * 48 / REFERENCE_CARD_HEIGHT_PX;
        FrameLayout.LayoutParams btnBunchParams = (FrameLayout.LayoutParams) a.findViewById(R.id.btn_card_bunch7).getLayoutParams();
        btnBunchParams.height = cardHeight;
        btnBunchParams.width = cardWidth;
        btnBunchParams.leftMargin = btnBunchParams.height * 48 / REFERENCE_CARD_HEIGHT_PX;
        updateBalanceTexts();

        // Set listeners
        a.findViewById(R.id.btn_Ato6).setOnClickListener(this);
        a.findViewById(R.id.btn_7).setOnClickListener(this);
        a.findViewById(R.id.btn_8toK).setOnClickListener(this);
        a.findViewById(R.id.btn_plus).setOnClickListener(this);
        a.findViewById(R.id.btn_minus).setOnClickListener(this);
        a.findViewById(R.id.mi_ud_frm_double_up_btn).setOnClickListener(this);
        // The deck button gets its own listener, so onClick's lock and visibility check does not
        // apply to it.
        a.findViewById(R.id.btn_card_bunch7).setOnClickListener(new BuyCardClickListener(this));
        updateBetTexts();
        updateDoubleUpButton();
        updateMultiplierImages();
        // The label, button and image refreshes run after betIndex was reset, so they show the
        // lowest bet.
        updateAdsVisibility(!GamePreferences.isSortEnabled());
        // View.post queues the task on the UI thread, so it runs only after setupLayout has
        // returned.
        a.findViewById(R.id.btn_card_bunch7).post(new DispatchRunnable(this, 20));
    }

    // Creates a hidden card view for every card name at the deck position, then shuffles them
    public final void createCardViews() {
        // Appends one view per name without clearing cardViews first, so calling this twice
        // without setupLayout in between leaves two decks in the list.
        for (int i = 0; i < cardNames.size(); i++) {
            String name = cardNames.get(i);
            MiniGames a = activity;
            CardView card = new CardView(a);
            // Relies on cardHeight and cardWidth from setupLayout; before that both are 0.
            card.setCardData(cardHeight, cardWidth, name);
            // Each card starts hidden and stacked at the deck button's current position.
            card.setVisibility(View.INVISIBLE);
            card.prepare();
            card.setX(a.findViewById(R.id.btn_card_bunch7).getX());
            card.setY(a.findViewById(R.id.btn_card_bunch7).getY());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardWidth, cardHeight);
            ((FrameLayout) a.findViewById(R.id.linCard)).addView(card, params);
            cardViews.add(card);
        }
        // Only the list order is shuffled; code that takes cards from cardViews gets them in
        // random order.
        Collections.shuffle(cardViews);
    }

    public static int scaleToScreen(int size) {
        // The product of the screen height and the design size is handed to ScaleUtil.scaleValue
        // with a factor of 1.0, so the result depends on the screen height.
        int scaled = GamePreferences.getScreenHeight() * size;
        return ScaleUtil.scaleValue(GameUtils.instance, 1.0f, scaled);
    }

    public static int scaleToBaseWidth(int size) {
        // Scales a design width against the 719 px base width.
        return ScaleUtil.scaleToBase(size, REFERENCE_WIDTH);
    }

    @Override
    public void onClick(View v) {
        // Drops the click while the game is locked, or while frmUpDown is INVISIBLE or GONE, so no
        // state changes happen under an animation or when another screen is shown.
        if (isGameLocked || activity.findViewById(R.id.frmUpDown).getVisibility() != View.VISIBLE) {
            return;
        }

        x4_2.f(activity).r(x4_2.m);

        int id = v.getId();
        // The overlay goes up before the rewarded ad is requested so that no other input lands
        // while the ad flow runs; the FrameAnimationTask passed in is what the ad helper receives.
        if (id == R.id.mi_ud_frm_double_up_btn) {
            activity.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
            GameUtils.getSharedHelper(activity, activity.getApplicationContext())
                    .showReward(activity, null, new FrameAnimationTask(this,1));
        } else if (id == R.id.btn_Ato6) selectOption(1);
        else if (id == R.id.btn_7) selectOption(2);
        else if (id == R.id.btn_8toK) selectOption(3);
        else if (id == R.id.btn_plus) {
            // At the top step the index stays at 8, but the labels are still refreshed, which is
            // harmless.
            if (betIndex < BET_AMOUNTS.length - 1) betIndex++;
            updateBetTexts();
        } else if (id == R.id.btn_minus) {
            // Same clamp at the bottom: index 0 stays 0.
            if (betIndex > 0) betIndex--;
            updateBetTexts();
        }
    }


   }
