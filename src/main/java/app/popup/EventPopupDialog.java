/*
 * Builds and shows a full-screen event popup with a horizontal row of ten reward blocks, each
 * paying a fixed amount of coins or diamonds. The constructor fills parallel view arrays indexed
 * by block 0–9 and sizes every view from the screen height. It then sets each block to claimed,
 * current or locked from the stored event level, fills the progress bar, wires one click listener
 * per claim button and shows the dialog itself. claimReward credits the player, marks the block
 * claimed and starts playRewardAnimation. animateProgress moves the bar toward the stored level.
 * GamePreferences holds the shared state: event level, event progress, coins and diamonds.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import animation.CoinAnimator;
import app.pellatix.ui.DecorVisibilityListener;
import app.pellatix.ui.ViewHelpers;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

/**
 * Every view array below has one entry per block in layout order 1–10, so index i in any array
 * refers to the same block as index i in rewardAmounts, requiredCounts and stackImageIds.
 */
public final class EventPopupDialog extends Dialog {

    public final HomeScreen homeScreen;
    public final LinearLayout[] blockLayouts;
    public final FrameLayout[] blockFrames;
    public final ImageView[] blockImages;
    public final TextView[] coinValueViews;
    public final ImageView[] stackBases;
    public final ImageView[] stackImages;
    public final ImageView[] lockImages;
    public final FrameLayout[] claimLayouts;
    public final TextView[] completedViews;
    public final FrameLayout[] claimButtons;
    public final TextView[] claimTexts;
    public final ImageView[] claimDisabledImages;
    public final ImageView[] adsIcons;
    public final ImageView[] adsIconsDisabled;
    public final ImageView[] blockDisabledImages;
    public long pendingReward = 0L;

    /**
     * claimReward pays any entry below 10 as diamonds and every other entry as coins, so index 2
     * gives 1 diamond, index 7 gives 5 diamonds and index 8 gives 75000 coins; the constructor
     * also prints each entry on its block.
     */
    public static final int[] rewardAmounts = {100, 500, 1, 2500, 5000, 10000, 25000, 5, 75000, 100000};
    /**
     * Zero means the block's label is a plain claim or free text; a positive n makes the label a
     * progress count, a slash and n, and shows the ad icon, so the current block at index 5 with
     * stored progress 2 reads "2/3".
     */
    public static final int[] requiredCounts = {0, 1, 0, 2, 0, 3, 0, 4, 5, 6};

    /**
     * Scales a layout size using the preference scale multiplier.
     */
    public static int scaleByDisplay(int dp) {
        // Multiplies dp by the stored screen height before handing it to ScaleUtil.scaleSize with
        // factor 2f, so every height and text size set in the constructor follows the device's
        // screen height.
        return scaling.ScaleUtil.scaleSize(GameUtils.instance, 2f, dp * GamePreferences.getScreenHeight());
    }

    /** Scales a value against a reference size of 719. */
    public static int scaleByReferenceHeight(int value) {
        // Used in the constructor for horizontal margins and paddings, while heights and text
        // sizes go through scaleByDisplay.
        return scaling.ScaleUtil.scaleToReference(value, 719);
    }

    /**
     * The diamond stacks sit at indexes 2 and 7, the same indexes where rewardAmounts is below 10;
     * stackImages[i] is loaded from stackImageIds[i], so reordering one array without the other
     * shows the wrong picture for a reward.
     */
    public final int[] stackImageIds = {
            R.drawable.iv_coin_stack_1,   // index 0
            R.drawable.iv_coin_stack_2,   // index 1
            R.drawable.iv_diam_stack_1,   // index 2
            R.drawable.iv_coin_stack_3,   // index 3
            R.drawable.iv_coin_stack_4,   // index 4
            R.drawable.iv_coin_stack_5,   // index 5
            R.drawable.iv_coin_stack_6,   // index 6
            R.drawable.iv_diam_stack_2,   // index 7
            R.drawable.iv_coin_stack_7,   // index 8
            R.drawable.iv_coin_stack_8    // index 9
    };

    public EventPopupDialog(HomeScreen homeScreen) {
        super(homeScreen, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_event);
        // Without cancelability, neither the back key nor a touch outside the window dismisses the
        // dialog.
        setCancelable(false);
        // Set before the window is shown, so the fade style applies when show() runs at the end of
        // the constructor.
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.homeScreen = homeScreen;

        // Every findViewById below depends on setContentView having run first; before that, each
        // lookup would return null.
        blockLayouts = new LinearLayout[]{
                (LinearLayout) findViewById(R.id.ev_lin_main_1),
                (LinearLayout) findViewById(R.id.ev_lin_main_2),
                (LinearLayout) findViewById(R.id.ev_lin_main_3),
                (LinearLayout) findViewById(R.id.ev_lin_main_4),
                (LinearLayout) findViewById(R.id.ev_lin_main_5),
                (LinearLayout) findViewById(R.id.ev_lin_main_6),
                (LinearLayout) findViewById(R.id.ev_lin_main_7),
                (LinearLayout) findViewById(R.id.ev_lin_main_8),
                (LinearLayout) findViewById(R.id.ev_lin_main_9),
                (LinearLayout) findViewById(R.id.ev_lin_main_10)
        };

        blockFrames = new FrameLayout[]{
                (FrameLayout) findViewById(R.id.ev_frm_block_1),
                (FrameLayout) findViewById(R.id.ev_frm_block_2),
                (FrameLayout) findViewById(R.id.ev_frm_block_3),
                (FrameLayout) findViewById(R.id.ev_frm_block_4),
                (FrameLayout) findViewById(R.id.ev_frm_block_5),
                (FrameLayout) findViewById(R.id.ev_frm_block_6),
                (FrameLayout) findViewById(R.id.ev_frm_block_7),
                (FrameLayout) findViewById(R.id.ev_frm_block_8),
                (FrameLayout) findViewById(R.id.ev_frm_block_9),
                (FrameLayout) findViewById(R.id.ev_frm_block_10)
        };

        blockImages = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_block_1),
                (ImageView) findViewById(R.id.ev_iv_block_2),
                (ImageView) findViewById(R.id.ev_iv_block_3),
                (ImageView) findViewById(R.id.ev_iv_block_4),
                (ImageView) findViewById(R.id.ev_iv_block_5),
                (ImageView) findViewById(R.id.ev_iv_block_6),
                (ImageView) findViewById(R.id.ev_iv_block_7),
                (ImageView) findViewById(R.id.ev_iv_block_8),
                (ImageView) findViewById(R.id.ev_iv_block_9),
                (ImageView) findViewById(R.id.ev_iv_block_10)
        };

        coinValueViews = new TextView[]{
                (TextView) findViewById(R.id.ev_tv_coin_value_1),
                (TextView) findViewById(R.id.ev_tv_coin_value_2),
                (TextView) findViewById(R.id.ev_tv_coin_value_3),
                (TextView) findViewById(R.id.ev_tv_coin_value_4),
                (TextView) findViewById(R.id.ev_tv_coin_value_5),
                (TextView) findViewById(R.id.ev_tv_coin_value_6),
                (TextView) findViewById(R.id.ev_tv_coin_value_7),
                (TextView) findViewById(R.id.ev_tv_coin_value_8),
                (TextView) findViewById(R.id.ev_tv_coin_value_9),
                (TextView) findViewById(R.id.ev_tv_coin_value_10)
        };

        stackBases = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_StackBase_1),
                (ImageView) findViewById(R.id.ev_iv_StackBase_2),
                (ImageView) findViewById(R.id.ev_iv_StackBase_3),
                (ImageView) findViewById(R.id.ev_iv_StackBase_4),
                (ImageView) findViewById(R.id.ev_iv_StackBase_5),
                (ImageView) findViewById(R.id.ev_iv_StackBase_6),
                (ImageView) findViewById(R.id.ev_iv_StackBase_7),
                (ImageView) findViewById(R.id.ev_iv_StackBase_8),
                (ImageView) findViewById(R.id.ev_iv_StackBase_9),
                (ImageView) findViewById(R.id.ev_iv_StackBase_10)
        };

        stackImages = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_StackImage_1),
                (ImageView) findViewById(R.id.ev_iv_StackImage_2),
                (ImageView) findViewById(R.id.ev_iv_StackImage_3),
                (ImageView) findViewById(R.id.ev_iv_StackImage_4),
                (ImageView) findViewById(R.id.ev_iv_StackImage_5),
                (ImageView) findViewById(R.id.ev_iv_StackImage_6),
                (ImageView) findViewById(R.id.ev_iv_StackImage_7),
                (ImageView) findViewById(R.id.ev_iv_StackImage_8),
                (ImageView) findViewById(R.id.ev_iv_StackImage_9),
                (ImageView) findViewById(R.id.ev_iv_StackImage_10)
        };

        lockImages = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_lock_1),
                (ImageView) findViewById(R.id.ev_iv_lock_2),
                (ImageView) findViewById(R.id.ev_iv_lock_3),
                (ImageView) findViewById(R.id.ev_iv_lock_4),
                (ImageView) findViewById(R.id.ev_iv_lock_5),
                (ImageView) findViewById(R.id.ev_iv_lock_6),
                (ImageView) findViewById(R.id.ev_iv_lock_7),
                (ImageView) findViewById(R.id.ev_iv_lock_8),
                (ImageView) findViewById(R.id.ev_iv_lock_9),
                (ImageView) findViewById(R.id.ev_iv_lock_10)
        };

        claimLayouts = new FrameLayout[]{
                (FrameLayout) findViewById(R.id.ev_lin_claim_1),
                (FrameLayout) findViewById(R.id.ev_lin_claim_2),
                (FrameLayout) findViewById(R.id.ev_lin_claim_3),
                (FrameLayout) findViewById(R.id.ev_lin_claim_4),
                (FrameLayout) findViewById(R.id.ev_lin_claim_5),
                (FrameLayout) findViewById(R.id.ev_lin_claim_6),
                (FrameLayout) findViewById(R.id.ev_lin_claim_7),
                (FrameLayout) findViewById(R.id.ev_lin_claim_8),
                (FrameLayout) findViewById(R.id.ev_lin_claim_9),
                (FrameLayout) findViewById(R.id.ev_lin_claim_10)
        };

        completedViews = new TextView[]{
                (TextView) findViewById(R.id.ev_tv_completed_1),
                (TextView) findViewById(R.id.ev_tv_completed_2),
                (TextView) findViewById(R.id.ev_tv_completed_3),
                (TextView) findViewById(R.id.ev_tv_completed_4),
                (TextView) findViewById(R.id.ev_tv_completed_5),
                (TextView) findViewById(R.id.ev_tv_completed_6),
                (TextView) findViewById(R.id.ev_tv_completed_7),
                (TextView) findViewById(R.id.ev_tv_completed_8),
                (TextView) findViewById(R.id.ev_tv_completed_9),
                (TextView) findViewById(R.id.ev_tv_completed_10)
        };

        claimButtons = new FrameLayout[]{
                (FrameLayout) findViewById(R.id.ev_frm_claim_1),
                (FrameLayout) findViewById(R.id.ev_frm_claim_2),
                (FrameLayout) findViewById(R.id.ev_frm_claim_3),
                (FrameLayout) findViewById(R.id.ev_frm_claim_4),
                (FrameLayout) findViewById(R.id.ev_frm_claim_5),
                (FrameLayout) findViewById(R.id.ev_frm_claim_6),
                (FrameLayout) findViewById(R.id.ev_frm_claim_7),
                (FrameLayout) findViewById(R.id.ev_frm_claim_8),
                (FrameLayout) findViewById(R.id.ev_frm_claim_9),
                (FrameLayout) findViewById(R.id.ev_frm_claim_10)
        };

        claimTexts = new TextView[]{
                (TextView) findViewById(R.id.ev_tv_Claim_1),
                (TextView) findViewById(R.id.ev_tv_Claim_2),
                (TextView) findViewById(R.id.ev_tv_Claim_3),
                (TextView) findViewById(R.id.ev_tv_Claim_4),
                (TextView) findViewById(R.id.ev_tv_Claim_5),
                (TextView) findViewById(R.id.ev_tv_Claim_6),
                (TextView) findViewById(R.id.ev_tv_Claim_7),
                (TextView) findViewById(R.id.ev_tv_Claim_8),
                (TextView) findViewById(R.id.ev_tv_Claim_9),
                (TextView) findViewById(R.id.ev_tv_Claim_10)
        };

        claimDisabledImages = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_1),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_2),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_3),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_4),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_5),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_6),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_7),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_8),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_9),
                (ImageView) findViewById(R.id.ev_iv_btnClaim_disable_10)
        };

        adsIcons = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_adsIcon_1),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_2),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_3),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_4),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_5),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_6),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_7),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_8),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_9),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_10)
        };

        adsIconsDisabled = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_1),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_2),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_3),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_4),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_5),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_6),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_7),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_8),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_9),
                (ImageView) findViewById(R.id.ev_iv_adsIcon_disable_10)
        };

        blockDisabledImages = new ImageView[]{
                (ImageView) findViewById(R.id.ev_iv_block_disable_1),
                (ImageView) findViewById(R.id.ev_iv_block_disable_2),
                (ImageView) findViewById(R.id.ev_iv_block_disable_3),
                (ImageView) findViewById(R.id.ev_iv_block_disable_4),
                (ImageView) findViewById(R.id.ev_iv_block_disable_5),
                (ImageView) findViewById(R.id.ev_iv_block_disable_6),
                (ImageView) findViewById(R.id.ev_iv_block_disable_7),
                (ImageView) findViewById(R.id.ev_iv_block_disable_8),
                (ImageView) findViewById(R.id.ev_iv_block_disable_9),
                (ImageView) findViewById(R.id.ev_iv_block_disable_10)
        };

        // The header height follows the screen height like every other size here; the casts assume
        // the parent types used in popup_event.
        int headerHeight = scaleByDisplay(80);
        ((LinearLayout.LayoutParams) findViewById(R.id.ev_frm_header).getLayoutParams()).height = headerHeight;


        // The horizontal scroller gets matching 3-unit side margins from the reference scale.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.scrollMainBlock).getLayoutParams();
        params.leftMargin = scaleByReferenceHeight(3);
        params.rightMargin = scaleByReferenceHeight(3);


        // Width and margins are fixed ratios of the height with integer division, e.g. a height of
        // 54 gives width 54*118/27 = 236, left margin 20 and top margin 16.
        int coin_value_height = scaleByDisplay(27);
        params = (FrameLayout.LayoutParams) findViewById(R.id.frm_coinValue).getLayoutParams();
        params.height = coin_value_height;
        params.width = coin_value_height * 118 / 27;
        params.leftMargin = coin_value_height * 10 / 27;
        params.topMargin = coin_value_height * 8 / 27;
        int width = scaleByReferenceHeight(30);
        findViewById(R.id.tvUserCoin).setPadding(width, 0, scaleByReferenceHeight(10), 0);
        ((AutofitTextView) findViewById(R.id.tvUserCoin)).getAutofitHelper().setMaxTextSize(0, scaleByDisplay(12));
        ((AutofitTextView) findViewById(R.id.tvUserCoin)).setTypeface(GamePreferences.boldTypeface);

        // Same size as the coin frame; with a left margin of 135/27 of the height, it starts 7
        // units after the coin frame's right edge at 10 + 118 = 128 units.
        int diam_value_height = scaleByDisplay(27);
        params = (FrameLayout.LayoutParams) findViewById(R.id.frm_diamValue).getLayoutParams();
        params.height = diam_value_height;
        params.width = diam_value_height * 118 / 27;
        params.leftMargin = diam_value_height * 135 / 27;
        params.topMargin = diam_value_height * 8 / 27;
        width = scaleByReferenceHeight(30);
        findViewById(R.id.tvUserDiam).setPadding(width, 0, scaleByReferenceHeight(10), 0);
        ((AutofitTextView) findViewById(R.id.tvUserDiam)).getAutofitHelper().setMaxTextSize(0, scaleByDisplay(12));
        ((AutofitTextView) findViewById(R.id.tvUserDiam)).setTypeface(GamePreferences.boldTypeface);

        // The title frame keeps a 171:55 aspect, and the title text is sized in pixels so it
        // scales with the frame rather than with the font settings.
        int title_height = scaleByDisplay(55);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_frm_haderTitle).getLayoutParams();
        params.height = title_height;
        params.width = title_height * 171 / 55;
        int bottomPadding = scaleByDisplay(5);
        findViewById(R.id.tv_title).setPadding(0, 0, 0, bottomPadding);
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDisplay(20));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);


        // The close button keeps a 129:70 aspect from its scaled height.
        int btnClose_height = scaleByDisplay(70);
        FrameLayout.LayoutParams btnCloseparams = (FrameLayout.LayoutParams) findViewById(R.id.btnClose).getLayoutParams();
        btnCloseparams.height = btnClose_height;
        btnCloseparams.width = btnClose_height * 129 / 70;

        // Left and right margins use the reference scale, while top and bottom margins use the
        // screen-height scale.
        LinearLayout.LayoutParams center = (LinearLayout.LayoutParams) findViewById(R.id.lin_center).getLayoutParams();
        center.leftMargin = scaleByReferenceHeight(73);
        center.topMargin = scaleByDisplay(22);
        center.rightMargin = scaleByReferenceHeight(76);
        center.bottomMargin = scaleByDisplay(30);

        // The bar and its separator get identical sizes so that the separator image lines up with
        // the bar.
        int progress_height = scaleByDisplay(26);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_iv_progress_bar).getLayoutParams();
        params.height = progress_height;
        params.width = progress_height * 236 / 26;

        // Same 236:26 ratio as the bar.
        progress_height = scaleByDisplay(26);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_iv_progress_bar_separator).getLayoutParams();
        params.height = progress_height;
        params.width = progress_height * 236 / 26;

        // The chest frame is square (60/60), and its left margin is 135/60 of its height.
        progress_height = scaleByDisplay(60);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_frm_chest_main).getLayoutParams();
        params.height = progress_height;
        params.width = progress_height * 60 / 60;
        params.leftMargin = progress_height * 135 / 60;

        progress_height = scaleByDisplay(50);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_iv_chest).getLayoutParams();
        params.height = progress_height;
        params.width = progress_height * 55 / 50;

        // The chained assignment gives the check mark equal right and top margins of 13/32 of its
        // height.
        progress_height = scaleByDisplay(32);
        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_iv_chest_right_sign).getLayoutParams();
        params.height = progress_height;
        params.width = progress_height * 29 / 32;
        params.rightMargin = params.topMargin = progress_height * 13 / 32;

        params = (FrameLayout.LayoutParams) findViewById(R.id.ev_tv_note).getLayoutParams();
        params.leftMargin = scaleByReferenceHeight(75);
        params.bottomMargin = scaleByDisplay(5);
        ((TextView) findViewById(R.id.ev_tv_note)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDisplay(10));
        ((TextView) findViewById(R.id.ev_tv_note)).setTypeface(GamePreferences.boldTypeface);

        // Nine arrow views, one fewer than the blocks, all sized alike below.
        ImageView[] arrows = new ImageView[]{
                findViewById(R.id.ev_iv_arrow_1),
                findViewById(R.id.ev_iv_arrow_2),
                findViewById(R.id.ev_iv_arrow_3),
                findViewById(R.id.ev_iv_arrow_4),
                findViewById(R.id.ev_iv_arrow_5),
                findViewById(R.id.ev_iv_arrow_6),
                findViewById(R.id.ev_iv_arrow_7),
                findViewById(R.id.ev_iv_arrow_8),
                findViewById(R.id.ev_iv_arrow_9)
        };
        // The negative right margin pulls the following view over the arrow, e.g. a size of 50
        // gives a margin of 50 * -15 / 25 = -30.
        for (ImageView view : arrows) {
            progress_height = scaleByDisplay(25);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = progress_height;
            params.width = progress_height;
            params.rightMargin = progress_height * -15 / 25;
        }


        // Every block gets the same left gap, and the first is then reset to 0 so the row starts
        // flush with the scroller's edge.
        for (View block : blockLayouts) {
            int blockH_height = scaleByDisplay(8);
            ((LinearLayout.LayoutParams) block.getLayoutParams()).leftMargin = blockH_height;
        }
        ((LinearLayout.LayoutParams) blockLayouts[0].getLayoutParams()).leftMargin = 0;


        // Each block frame keeps a 129:141 aspect.
        for (FrameLayout frame : blockFrames) {
            int block_height = scaleByDisplay(141);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) frame.getLayoutParams();
            p.height = block_height;
            p.width = block_height * 129 / 141;
        }


        // Sizes each amount label and writes its reward from rewardAmounts[i] through
        // GameUtils.formatAmount, so the shown value comes from the same table claimReward pays
        // from.
        for (int i = 0; i < coinValueViews.length; i++) {
            int coinValueViewsHh = scaleByDisplay(28);
            params = (FrameLayout.LayoutParams) coinValueViews[i].getLayoutParams();
            params.height = coinValueViewsHh;
            params.width = coinValueViewsHh * 60 / 28;
            coinValueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDisplay(13));
            coinValueViews[i].setTypeface(GamePreferences.boldTypeface);
            coinValueViews[i].setText(GameUtils.formatAmount(rewardAmounts[i], true));
        }


        // Stack images are square, and each gets its picture from stackImageIds at the same index.
        for (int i = 0; i < stackImages.length; i++) {
            int stackBasesH = scaleByDisplay(68);
            params = (FrameLayout.LayoutParams) stackImages[i].getLayoutParams();
            params.height = stackBasesH;
            params.width = stackBasesH;
            params.bottomMargin = stackBasesH * 5 / 68;
            stackImages[i].setImageResource(stackImageIds[i]);
        }

        // The base under each stack keeps an 84:35 aspect, pushed down by 28/35 of its height.
        for (ImageView view : stackBases) {
            int stackBasesH = scaleByDisplay(35);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = stackBasesH;
            params.width = stackBasesH * 84 / 35;
            params.topMargin = stackBasesH * 28 / 35;
        }


        // The lock icon is square and inset from the top and right by small fractions of its size.
        for (ImageView view : lockImages) {
            int lockHH = scaleByDisplay(28);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = lockHH;
            params.width = lockHH;
            params.topMargin = lockHH * 2 / 28;
            params.rightMargin = lockHH * 10 / 28;
        }


        // The claim area under each block keeps a 101:40 aspect with a 5/40 top gap.
        for (FrameLayout llClaim : claimLayouts) {
            int claimH = scaleByDisplay(40);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) llClaim.getLayoutParams();
            p.height = claimH;
            p.width = claimH * 101 / 40;
            p.topMargin = claimH * 5 / 40;
        }

        // Only the height is set; the width is left to the layout.
        for (TextView tvCompleted : completedViews) {
            int completedH = scaleByDisplay(35);
            params = (FrameLayout.LayoutParams) tvCompleted.getLayoutParams();
            params.height = completedH;
            tvCompleted.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDisplay(16));
            tvCompleted.setTypeface(GamePreferences.boldTypeface);
        }

        for (TextView tvClaim : claimTexts) {
            tvClaim.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDisplay(12));
            tvClaim.setTypeface(GamePreferences.boldTypeface);
        }


        // The enabled and disabled ad icons get identical size and offset, so a locked block that
        // shows both has them in the same place.
        for (ImageView view : adsIcons) {
            int adsIconH = scaleByDisplay(28);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = adsIconH;
            params.width = adsIconH * 24 / 28;
            params.leftMargin = adsIconH * -5 / 28;
        }


        for (ImageView view : adsIconsDisabled) {
            int adsIconH = scaleByDisplay(28);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.height = adsIconH;
            params.width = adsIconH * 24 / 28;
            params.leftMargin = adsIconH * -5 / 28;
        }


        // Scroll to the current block, or to the last one once all are claimed
        int scrollLevel = GamePreferences.getEventLevel();
        HorizontalScrollView horizontalScrollView = findViewById(R.id.scrollMainBlock);
        // Clamping keeps the index within 0–9; an event level of 10 or more would otherwise read
        // past the end of the array.
        LinearLayout target = blockLayouts[scrollLevel < 10 ? scrollLevel : 9];
        // View.post on a view that is not yet attached holds the runnable until the view is
        // attached, which happens in show() at the end of this constructor, so block positions can
        // be laid out first.
        horizontalScrollView.post(new com.ironsource.sdk.controller.z_2(horizontalScrollView, target, false));

        final HomeScreen activity = homeScreen;
        ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tvUserDiam)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        // Each block ends in one of three states from the stored event level: below it claimed,
        // equal to it current, above it locked.
        for (int i = 0; i < blockFrames.length; i++) {

            // Every optional view is first hidden and the claim button disabled, so each branch
            // below only turns on what its state needs.
            claimButtons[i].setEnabled(false);
            completedViews[i].setVisibility(View.GONE);
            blockDisabledImages[i].setVisibility(View.GONE);
            claimDisabledImages[i].setVisibility(View.GONE);
            adsIconsDisabled[i].setVisibility(View.GONE);
            lockImages[i].setVisibility(View.GONE);
            adsIcons[i].setVisibility(View.GONE);
            claimButtons[i].setVisibility(View.GONE);
            blockImages[i].setImageResource(R.drawable.ev_iv_block_select);

            // Claimed blocks keep the selected block image, show the completed text and keep their
            // claim button hidden.
            if (i < GamePreferences.getEventLevel()) {
                ViewHelpers.setTextFromResource(activity, R.string.FC_Claimed, claimTexts[i]);
                completedViews[i].setVisibility(View.VISIBLE);

            } else {
                // The current block is the only one whose claim button is enabled.
                if (GamePreferences.getEventLevel() == i) {
                    if (requiredCounts[i] > 0) {
                        // Shows the stored event progress over the required count, e.g. progress 1
                        // on index 3 reads "1/2".
                        ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.prefs.getInt(PrefKeys.EVENT_PROGRESS, 0)).append("/"),
                                requiredCounts[i], claimTexts[i]);
                        adsIcons[i].setVisibility(View.VISIBLE);
                    } else {
                        ViewHelpers.setTextFromResource(activity, R.string.FC_Claim, claimTexts[i]);
                    }
                    claimButtons[i].setEnabled(true);
                } else {
                    // Locked blocks show the lock plus disabled overlays for the block and its
                    // claim button, and the button stays disabled.
                    lockImages[i].setVisibility(View.VISIBLE);
                    blockDisabledImages[i].setVisibility(View.VISIBLE);
                    claimDisabledImages[i].setVisibility(View.VISIBLE);

                    if (requiredCounts[i] > 0) {
                        // A locked block has no progress yet, so its count always starts at "0/".
                        ViewHelpers.appendAndSetText(new StringBuilder("0/"), requiredCounts[i], claimTexts[i]);
                        adsIcons[i].setVisibility(View.VISIBLE);
                        adsIconsDisabled[i].setVisibility(View.VISIBLE);
                    } else {
                        ViewHelpers.setTextFromResource(activity, R.string.ep_free, claimTexts[i]);
                    }


                }
                // Only unclaimed blocks reach this point, so only they show a claim button and the
                // deselected block image.
                claimButtons[i].setVisibility(View.VISIBLE);
                blockImages[i].setImageResource(R.drawable.ev_iv_block_deselect);
            }
        }


        // Drawable levels run from 0 to 10000, so a completed event fills the bar fully and shows
        // the chest's check mark.
        if (GamePreferences.prefs.getBoolean(PrefKeys.EVENT_COMPLETED, false)) {
            ((ImageView) findViewById(R.id.ev_iv_progress_bar)).setImageResource(R.drawable.ev_iv_progress_bar);
            ((ImageView) findViewById(R.id.ev_iv_progress_bar)).setImageLevel(10000);
            findViewById(R.id.ev_iv_chest_right_sign).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) findViewById(R.id.ev_iv_progress_bar)).setImageResource(R.drawable.ev_iv_progress_bar);
            // Each of the ten levels adds 1000, e.g. level 4 sets 4000, which is 40% of the bar.
            int currentLevel = GamePreferences.getEventLevel();
            ((ImageView) findViewById(R.id.ev_iv_progress_bar)).setImageLevel(currentLevel * 1000);
            findViewById(R.id.ev_iv_chest_right_sign).setVisibility(View.GONE);
        }


        // Each listener gets its own copy of the loop index, so a tap reports the block it belongs
        // to.
        for (int i = 0; i < claimButtons.length; i++) {
            final int index = i;
            claimButtons[i].setOnClickListener(new SlotClickListener(this, index));
        }

        // The close button starts fully transparent; RewardTaskRunnable with tag 0 is scheduled
        // 1500 ms later on the main thread.
        findViewById(R.id.btnClose).setAlpha(0f);
        new android.os.Handler().postDelayed(new RewardTaskRunnable(this, 0), 1500);

        {
            // Requests fullscreen, hidden navigation and sticky immersive flags on the dialog's
            // own window before it is shown.
            Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final android.view.View decorView = getWindow().getDecorView();
            // The listener gets the dialog, its decor view and tag 2 so it can react when the
            // system bars' visibility changes.
            decorView.setOnSystemUiVisibilityChangeListener(new DecorVisibilityListener(this, decorView, 2));
            // Display cutout mode only exists from API 28; NEVER keeps the window out of the
            // cutout area.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }

        }
        // The overlay starts hidden; giving it a click listener makes it clickable, so once
        // claimReward shows it, it takes the touches that land on it.
        findViewById(R.id.fe_frm_disable).setVisibility(View.GONE);
        findViewById(R.id.fe_frm_disable).setOnClickListener(new NoOpClickListener2());

        // The dialog is not shown if the activity is closing or the dialog is already on screen;
        // in that case the layout is still prepared, but no immersive listener is attached.
        if (homeScreen.isFinishing() || isShowing()) return;
        // The window is shown while not focusable, takes the activity's system UI flags, and only
        // then becomes focusable, so showing it does not bring back the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());  // this will enable immersive mode
        final View decorView = getWindow().getDecorView();
        // Replaces the listener set above with one bound to the activity, tag 0.
        decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(decorView, activity, 0));
        // Focus is restored only after the flags were copied, so touches and keys reach the dialog
        // from here on.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * Animates the progress bar from its current drawable level to the stored event level times
     * 1000 over 300 ms at a constant rate, then hands the given action to the end listener.
     */
    public static void animateProgress(EventPopupDialog dialog, final UiActionTask action) {
        final int currentLevel = GamePreferences.getEventLevel();
        final ImageView progressBar = dialog.findViewById(R.id.ev_iv_progress_bar);

        // Starting from the bar's present level lets the animation continue from what is on
        // screen, e.g. 3000 to 4000 after the fourth claim.
        final int startLevel = progressBar.getDrawable().getLevel();
        final int endLevel = currentLevel * 1000;

        ValueAnimator animator = ValueAnimator.ofInt(startLevel, endLevel);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ImageLevelUpdateListener(progressBar, 0));
        // The end listener receives the level times 10, e.g. 40 for level 4, together with the bar
        // and the action to run.
        animator.addListener(new MultiAnimEndListener(dialog, progressBar, currentLevel * 10, action, 0));

        animator.setDuration(300);
        animator.start();
    }

    /**
     * Pays the reward for block index, which must be 0–9, then updates that block's views and
     * schedules a follow-up 800 ms later.
     */
    public final void claimReward(final int index) {

        // Showing the overlay and disabling close during the payout stops further taps until a
        // later step re-enables them.
        findViewById(R.id.fe_frm_disable).setVisibility(View.VISIBLE);
        findViewById(R.id.btnClose).setEnabled(false);

        // Reward the player
        if (rewardAmounts[index] < 10) {
            // Index 2 adds 1 diamond and index 7 adds 5; the diamond animation is started with the
            // same amount.
            GamePreferences.setDiamonds((int) (GamePreferences.getDiamonds() + rewardAmounts[index]));
            playRewardAnimation(rewardAmounts[index], index, false);
        } else {
            // The coin total is read through getCoins and written through setCoins, the
            // same getter used for the coin label in the constructor.
            GamePreferences.setCoins(GamePreferences.getCoins() + rewardAmounts[index]);
            playRewardAnimation(rewardAmounts[index], index, true);
        }
        // The block is redrawn as claimed immediately; the stored event level is not changed in
        // this method.
        blockImages[index].setImageResource(R.drawable.ev_iv_block_select);
        completedViews[index].setVisibility(View.VISIBLE);
        claimButtons[index].setVisibility(View.GONE);

        // Disabling as well as hiding the button stops a second claim while it is on its way out.
        claimButtons[index].setEnabled(false);
        // RewardTaskRunnable with tag 1 runs on the main thread after 800 ms, while the reward
        // animation is still playing.
        new android.os.Handler().postDelayed(
                new RewardTaskRunnable(this, 1),
                800
        );


    }

    /**
     * Builds a CoinAnimator over the coin parent frame, aiming at either the coin or the diamond
     * header counter and starting from the block's stack image; type true selects coins.
     */
    public final void playRewardAnimation(long rewardAmount, int index, boolean type) {
        HomeScreen ma = homeScreen;
        CoinAnimator ca;
        if (type) {
            ca = new CoinAnimator(ma, (FrameLayout) findViewById(R.id.fe_frm_coin_parent), (FrameLayout) findViewById(R.id.frm_coinValue), stackImages[index]);
            // The coin path passes 400 and false to playCoinAnimation, and its completion callback
            // is CurrencyRewardAnim with tag 0 carrying the amount.
            ca.playCoinAnimation(400, false, new CurrencyRewardAnim(this, rewardAmount, 0));
        } else {
            ca = new CoinAnimator(ma, (FrameLayout) findViewById(R.id.fe_frm_coin_parent), (FrameLayout) findViewById(R.id.frm_diamValue), stackImages[index]);
            // The diamond path uses tag 1 on the same callback class, so one class handles
            // completion for both currencies.
            ca.playDiamondAnimation(new CurrencyRewardAnim(this, rewardAmount, 1));
        }
    }


}
