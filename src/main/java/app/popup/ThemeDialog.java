package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import java.util.ArrayList;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import scaling.ScaleUtil;
import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;
import app.ui.EmptyClickListener;

/**
 * Theme picker popup with three tabs (face, back, table), each showing a grid of 12 cards. Every
 * per-card array below is indexed 0..11, and the same index must mean the same card across all of
 * them.
 */
public final class ThemeDialog extends Dialog {
    /**
     * The claim buttons get no click listeners in the constructor. They are wired only by
     * setFaceClaimListeners, setBackClaimListeners and setTableClaimListeners.
     */
    public final FrameLayout[] faceClaimButtons;
    public final FrameLayout[] backClaimButtons;
    public final FrameLayout[] tableClaimButtons;
    public final ImageView[] faceAdIcons;
    public final ImageView[] backAdIcons;
    public final ImageView[] tableAdIcons;
    public final ImageView[] faceCards;
    public final ImageView[] backCards;
    public final ImageView[] tableCards;
    public final TextView[] faceClaimLabels;
    public final TextView[] backClaimLabels;
    public final TextView[] tableClaimLabels;
    /**
     * Index of the visible tab: 0 face, 1 back, 2 table. It indexes tabFrames, tabSelectIcons and
     * the arrays built in selectTab.
     */
    public int selectedTab = 0;
    /**
     * These are the tab headers, ordered face, back, table. The tab contents are looked up
     * separately in selectTab, in the same order.
     */
    public final FrameLayout[] tabFrames;
    public final ImageView[] tabSelectIcons;
    /**
     * It supplies the UI thread, the application context for the tab animations and the system UI
     * flags copied on show. If it is finishing, the dialog is never shown.
     */
    public final Activity owner;

    /**
     * Builds, sizes and shows the dialog in one call: show() runs at the end unless the owner is
     * finishing. Callers must set the claim and close listeners afterwards, or the cards can't be
     * claimed and the dialog can't be closed.
     */
    public ThemeDialog(Activity owner) {
        super(owner, R.style.Theme_Transparent);
        // requestWindowFeature must come before setContentView; once content is set, the window no
        // longer accepts feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_themes);
        // Back and outside taps don't dismiss the dialog; only the close button's listener does.
        setCancelable(false);
        Window window = getWindow();
        // This is set before show() runs, so the fade also applies to the first appearance.
        window.getAttributes().windowAnimations = R.style.FadeAnimation;
        this.owner = owner;

        // Every id must exist in popup_themes. A missing one leaves null in the array, and the
        // sizing loops below then throw NullPointerException.
        faceCards = new ImageView[]{
                findViewById(R.id.th_iv_card_f_1),
                findViewById(R.id.th_iv_card_f_2),
                findViewById(R.id.th_iv_card_f_3),
                findViewById(R.id.th_iv_card_f_4),
                findViewById(R.id.th_iv_card_f_5),
                findViewById(R.id.th_iv_card_f_6),
                findViewById(R.id.th_iv_card_f_7),
                findViewById(R.id.th_iv_card_f_8),
                findViewById(R.id.th_iv_card_f_9),
                findViewById(R.id.th_iv_card_f_10),
                findViewById(R.id.th_iv_card_f_11),
                findViewById(R.id.th_iv_card_f_12)};

        backCards = new ImageView[]{
                findViewById(R.id.th_iv_card_b_1),
                findViewById(R.id.th_iv_card_b_2),
                findViewById(R.id.th_iv_card_b_3),
                findViewById(R.id.th_iv_card_b_4),
                findViewById(R.id.th_iv_card_b_5),
                findViewById(R.id.th_iv_card_b_6),
                findViewById(R.id.th_iv_card_b_7),
                findViewById(R.id.th_iv_card_b_8),
                findViewById(R.id.th_iv_card_b_9),
                findViewById(R.id.th_iv_card_b_10),
                findViewById(R.id.th_iv_card_b_11),
                findViewById(R.id.th_iv_card_b_12)};

        tableCards = new ImageView[]{
                findViewById(R.id.th_iv_table_t_1),
                findViewById(R.id.th_iv_table_t_2),
                findViewById(R.id.th_iv_table_t_3),
                findViewById(R.id.th_iv_table_t_4),
                findViewById(R.id.th_iv_table_t_5),
                findViewById(R.id.th_iv_table_t_6),
                findViewById(R.id.th_iv_table_t_7),
                findViewById(R.id.th_iv_table_t_8),
                findViewById(R.id.th_iv_table_t_9),
                findViewById(R.id.th_iv_table_t_10),
                findViewById(R.id.th_iv_table_t_11),
                findViewById(R.id.th_iv_table_t_12)};

        faceAdIcons = new ImageView[]{
                findViewById(R.id.th_iv_ad_icn_f_1),
                findViewById(R.id.th_iv_ad_icn_f_2),
                findViewById(R.id.th_iv_ad_icn_f_3),
                findViewById(R.id.th_iv_ad_icn_f_4),
                findViewById(R.id.th_iv_ad_icn_f_5),
                findViewById(R.id.th_iv_ad_icn_f_6),
                findViewById(R.id.th_iv_ad_icn_f_7),
                findViewById(R.id.th_iv_ad_icn_f_8),
                findViewById(R.id.th_iv_ad_icn_f_9),
                findViewById(R.id.th_iv_ad_icn_f_10),
                findViewById(R.id.th_iv_ad_icn_f_11),
                findViewById(R.id.th_iv_ad_icn_f_12)
        };

        backAdIcons = new ImageView[]{
                findViewById(R.id.th_iv_ad_icn_b_1),
                findViewById(R.id.th_iv_ad_icn_b_2),
                findViewById(R.id.th_iv_ad_icn_b_3),
                findViewById(R.id.th_iv_ad_icn_b_4),
                findViewById(R.id.th_iv_ad_icn_b_5),
                findViewById(R.id.th_iv_ad_icn_b_6),
                findViewById(R.id.th_iv_ad_icn_b_7),
                findViewById(R.id.th_iv_ad_icn_b_8),
                findViewById(R.id.th_iv_ad_icn_b_9),
                findViewById(R.id.th_iv_ad_icn_b_10),
                findViewById(R.id.th_iv_ad_icn_b_11),
                findViewById(R.id.th_iv_ad_icn_b_12)
        };

        tableAdIcons = new ImageView[]{
                findViewById(R.id.th_iv_ad_icn_t_1),
                findViewById(R.id.th_iv_ad_icn_t_2),
                findViewById(R.id.th_iv_ad_icn_t_3),
                findViewById(R.id.th_iv_ad_icn_t_4),
                findViewById(R.id.th_iv_ad_icn_t_5),
                findViewById(R.id.th_iv_ad_icn_t_6),
                findViewById(R.id.th_iv_ad_icn_t_7),
                findViewById(R.id.th_iv_ad_icn_t_8),
                findViewById(R.id.th_iv_ad_icn_t_9),
                findViewById(R.id.th_iv_ad_icn_t_10),
                findViewById(R.id.th_iv_ad_icn_t_11),
                findViewById(R.id.th_iv_ad_icn_t_12)
        };

        faceClaimLabels = new TextView[]{
                findViewById(R.id.th_tv_claim_f_1),
                findViewById(R.id.th_tv_claim_f_2),
                findViewById(R.id.th_tv_claim_f_3),
                findViewById(R.id.th_tv_claim_f_4),
                findViewById(R.id.th_tv_claim_f_5),
                findViewById(R.id.th_tv_claim_f_6),
                findViewById(R.id.th_tv_claim_f_7),
                findViewById(R.id.th_tv_claim_f_8),
                findViewById(R.id.th_tv_claim_f_9),
                findViewById(R.id.th_tv_claim_f_10),
                findViewById(R.id.th_tv_claim_f_11),
                findViewById(R.id.th_tv_claim_f_12)
        };

        backClaimLabels = new TextView[]{
                findViewById(R.id.th_tv_claim_b_1),
                findViewById(R.id.th_tv_claim_b_2),
                findViewById(R.id.th_tv_claim_b_3),
                findViewById(R.id.th_tv_claim_b_4),
                findViewById(R.id.th_tv_claim_b_5),
                findViewById(R.id.th_tv_claim_b_6),
                findViewById(R.id.th_tv_claim_b_7),
                findViewById(R.id.th_tv_claim_b_8),
                findViewById(R.id.th_tv_claim_b_9),
                findViewById(R.id.th_tv_claim_b_10),
                findViewById(R.id.th_tv_claim_b_11),
                findViewById(R.id.th_tv_claim_b_12)
        };

        tableClaimLabels = new TextView[]{
                findViewById(R.id.th_tv_claim_t_1),
                findViewById(R.id.th_tv_claim_t_2),
                findViewById(R.id.th_tv_claim_t_3),
                findViewById(R.id.th_tv_claim_t_4),
                findViewById(R.id.th_tv_claim_t_5),
                findViewById(R.id.th_tv_claim_t_6),
                findViewById(R.id.th_tv_claim_t_7),
                findViewById(R.id.th_tv_claim_t_8),
                findViewById(R.id.th_tv_claim_t_9),
                findViewById(R.id.th_tv_claim_t_10),
                findViewById(R.id.th_tv_claim_t_11),
                findViewById(R.id.th_tv_claim_t_12)};

        faceClaimButtons = new FrameLayout[]{
                findViewById(R.id.th_frm_btn_claim_f_1),
                findViewById(R.id.th_frm_btn_claim_f_2),
                findViewById(R.id.th_frm_btn_claim_f_3),
                findViewById(R.id.th_frm_btn_claim_f_4),
                findViewById(R.id.th_frm_btn_claim_f_5),
                findViewById(R.id.th_frm_btn_claim_f_6),
                findViewById(R.id.th_frm_btn_claim_f_7),
                findViewById(R.id.th_frm_btn_claim_f_8),
                findViewById(R.id.th_frm_btn_claim_f_9),
                findViewById(R.id.th_frm_btn_claim_f_10),
                findViewById(R.id.th_frm_btn_claim_f_11),
                findViewById(R.id.th_frm_btn_claim_f_12)
        };
        backClaimButtons = new FrameLayout[]{
                findViewById(R.id.th_frm_btn_claim_b_1),
                findViewById(R.id.th_frm_btn_claim_b_2),
                findViewById(R.id.th_frm_btn_claim_b_3),
                findViewById(R.id.th_frm_btn_claim_b_4),
                findViewById(R.id.th_frm_btn_claim_b_5),
                findViewById(R.id.th_frm_btn_claim_b_6),
                findViewById(R.id.th_frm_btn_claim_b_7),
                findViewById(R.id.th_frm_btn_claim_b_8),
                findViewById(R.id.th_frm_btn_claim_b_9),
                findViewById(R.id.th_frm_btn_claim_b_10),
                findViewById(R.id.th_frm_btn_claim_b_11),
                findViewById(R.id.th_frm_btn_claim_b_12)

        };
        tableClaimButtons = new FrameLayout[]{
                findViewById(R.id.th_frm_btn_claim_t_1),
                findViewById(R.id.th_frm_btn_claim_t_2),
                findViewById(R.id.th_frm_btn_claim_t_3),
                findViewById(R.id.th_frm_btn_claim_t_4),
                findViewById(R.id.th_frm_btn_claim_t_5),
                findViewById(R.id.th_frm_btn_claim_t_6),
                findViewById(R.id.th_frm_btn_claim_t_7),
                findViewById(R.id.th_frm_btn_claim_t_8),
                findViewById(R.id.th_frm_btn_claim_t_9),
                findViewById(R.id.th_frm_btn_claim_t_10),
                findViewById(R.id.th_frm_btn_claim_t_11),
                findViewById(R.id.th_frm_btn_claim_t_12)

        };

        // The order face, back, table gives index 0, 1 and 2 the meaning used by selectedTab and
        // by every array in selectTab.
        tabFrames = new FrameLayout[]{
                findViewById(R.id.th_frm_tab_front),
                findViewById(R.id.th_frm_tab_back),
                findViewById(R.id.th_frm_tab_table)
        };
        tabSelectIcons = new ImageView[]{
                findViewById(R.id.th_iv_tab_select_f),
                findViewById(R.id.th_iv_tab_select_b),
                findViewById(R.id.th_iv_tab_select_t)
        };

        ((LinearLayout.LayoutParams) findViewById(R.id.th_frm_header).getLayoutParams()).height = scaleSize(80);

        // Each box below follows one pattern: its height is a scaled design value h, and its width
        // and margins are height * n / h, so the design proportions hold on any screen.
        int coinHeight = scaleSize(27);
        // Each layout-params cast must match the view's parent type in popup_themes; a mismatch
        // throws ClassCastException while the dialog is being built.
        FrameLayout.LayoutParams coinParams = (FrameLayout.LayoutParams) findViewById(R.id.th_frm_coinValue).getLayoutParams();
        coinParams.height = coinHeight;
        // Width and margins are derived from the scaled height to keep the artwork's 118:27 aspect
        // ratio. For example, a height of 54 gives a width of 54*118/27 = 236 and a left margin of
        // 20. Multiplying before dividing keeps the integer rounding small.
        coinParams.width = coinHeight * 118 / 27;
        coinParams.leftMargin = coinHeight * 10 / 27;
        coinParams.topMargin = coinHeight * 8 / 27;
        // Padding uses scaleWidth while box sizes use scaleSize. The 0 passed to setMaxTextSize
        // below is TypedValue.COMPLEX_UNIT_PX, so the cap is in pixels.
        findViewById(R.id.th_tvUserCoin).setPadding(scaleWidth(30), 0, scaleWidth(10), 0);
        ((AutofitTextView) findViewById(R.id.th_tvUserCoin)).getAutofitHelper().setMaxTextSize(0, scaleSize(12));
        ((AutofitTextView) findViewById(R.id.th_tvUserCoin)).setTypeface(GamePreferences.boldTypeface);


        int diamHeight = scaleSize(27);
        FrameLayout.LayoutParams diamParams = (FrameLayout.LayoutParams) findViewById(R.id.th_frm_diamValue).getLayoutParams();
        diamParams.height = diamHeight;
        // At height 54 both boxes are 236 wide. The coin box spans 20 to 256, and the diamond box
        // starts at 270, leaving a 14 px gap.
        diamParams.width = diamHeight * 118 / 27;
        // Same box size as the coin value, but offset by a left margin of 135/27 of the height so
        // it sits to the right of the coin box.
        diamParams.leftMargin = diamHeight * 135 / 27;
        diamParams.topMargin = diamHeight * 8 / 27;
        findViewById(R.id.th_tvUserDiam).setPadding(scaleWidth(30), 0, scaleWidth(10), 0);
        ((AutofitTextView) findViewById(R.id.th_tvUserDiam)).getAutofitHelper().setMaxTextSize(0, scaleSize(12));
        ((AutofitTextView) findViewById(R.id.th_tvUserDiam)).setTypeface(GamePreferences.boldTypeface);


        // At height 110 the title frame is 110 * 171 / 55 = 342 wide.
        int titleHeight = scaleSize(55);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) findViewById(R.id.th_frm_haderTitle).getLayoutParams();
        titleParams.height = titleHeight;
        titleParams.width = titleHeight * 171 / 55;
        // Text sizes are given in px because scaleSize already returns pixels. An sp size would be
        // scaled again by the user's font setting.
        findViewById(R.id.th_tv_title).setPadding(0, 0, 0, scaleSize(5));
        ((TextView) findViewById(R.id.th_tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        ((TextView) findViewById(R.id.th_tv_title)).setTypeface(GamePreferences.boldTypeface);

        int closeHeight = scaleSize(70);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) findViewById(R.id.th_btnClose).getLayoutParams();
        closeParams.height = closeHeight;
        // At height 140 the close button is 258 wide.
        closeParams.width = closeHeight * 129 / 70;


        LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) findViewById(R.id.th_lin_center).getLayoutParams();
        // Horizontal margins use scaleWidth and vertical ones use scaleSize, matching the padding
        // rule above.
        centerParams.leftMargin = scaleWidth(73);
        centerParams.topMargin = scaleSize(18);
        centerParams.rightMargin = scaleWidth(76);
        centerParams.bottomMargin = scaleSize(5);
        int tabHeight = scaleSize(36);
        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) findViewById(R.id.th_lin_tab).getLayoutParams();
        tabParams.height = tabHeight;
        // At height 72 the tab bar is 1010 wide, with a top margin of 20.
        tabParams.width = tabHeight * 505 / 36;
        tabParams.topMargin = tabHeight * 10 / 36;
        findViewById(R.id.th_lin_tab).setPadding(scaleWidth(2), scaleSize(1), scaleWidth(2), 0);
        // The highlight images are 32 units high, inside the 36-unit tab bar with its 1-unit top
        // padding.
        for (ImageView iv :
                tabSelectIcons) {
            int height = scaleSize(32);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv.getLayoutParams();
            params.height = height;
            params.width = height * 165 / 32;
        }
        for (ImageView i :
                new ImageView[]{
                        findViewById(R.id.th_iv_tab_icn_f),
                        findViewById(R.id.th_iv_tab_icn_b),
                        findViewById(R.id.th_iv_tab_icn_t)
                }) {
            int height = scaleSize(27);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) i.getLayoutParams();
            params.height = height;
            params.width = height * 34 / 27;
            params.rightMargin = height * 3 / 27;

        }
        // Overrides the right margin set in the loop above for the table icon only: 7/27 of the
        // height instead of 3/27. This block must stay after that loop, or the loop would
        // overwrite it.
        int tableIconHeight = scaleSize(27);
        LinearLayout.LayoutParams tableIconParams = (LinearLayout.LayoutParams) findViewById(R.id.th_iv_tab_icn_t).getLayoutParams();
        tableIconParams.height = tableIconHeight;
        tableIconParams.width = tableIconHeight * 34 / 27;
        tableIconParams.rightMargin = tableIconHeight * 7 / 27;


        // The three tab labels share one px size and the bold typeface.
        for (TextView textView :
                new TextView[]{
                        findViewById(R.id.th_tv_tab_f),
                        findViewById(R.id.th_tv_tab_b),
                        findViewById(R.id.th_tv_tab_t)
                }) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(16));
            textView.setTypeface(GamePreferences.boldTypeface);

        }
        // The six row containers are two per tab. Each is 116 units high with a 515:116 width
        // ratio.
        for (LinearLayout linearLayout : new LinearLayout[]{
                findViewById(R.id.th_lin_base_f_1), findViewById(R.id.th_lin_base_f_2),
                findViewById(R.id.th_lin_base_b_1), findViewById(R.id.th_lin_base_b_2),
                findViewById(R.id.th_lin_base_t_1), findViewById(R.id.th_lin_base_t_2),

        }) {
            int height = scaleSize(116);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.height = height;
            params.width = height * 515 / 116;
            // At height 232 a row is 1030 wide, with a top margin of 10.
            params.topMargin = height * 5 / 116;

        }
        // Only face and back card frames are sized here, at 72:85. Table frames use their own
        // 75:85 ratio further down.
        for (FrameLayout frameLayout:new FrameLayout[]{
                findViewById(R.id.th_frm_card_f_1),
                findViewById(R.id.th_frm_card_f_2),
                findViewById(R.id.th_frm_card_f_3),
                findViewById(R.id.th_frm_card_f_4),
                findViewById(R.id.th_frm_card_f_5),
                findViewById(R.id.th_frm_card_f_6),
                findViewById(R.id.th_frm_card_f_7),
                findViewById(R.id.th_frm_card_f_8),
                findViewById(R.id.th_frm_card_f_9),
                findViewById(R.id.th_frm_card_f_10),
                findViewById(R.id.th_frm_card_f_11),
                findViewById(R.id.th_frm_card_f_12),
                findViewById(R.id.th_frm_card_b_1),
                findViewById(R.id.th_frm_card_b_2),
                findViewById(R.id.th_frm_card_b_3),
                findViewById(R.id.th_frm_card_b_4),
                findViewById(R.id.th_frm_card_b_5),
                findViewById(R.id.th_frm_card_b_6),
                findViewById(R.id.th_frm_card_b_7),
                findViewById(R.id.th_frm_card_b_8),
                findViewById(R.id.th_frm_card_b_9),
                findViewById(R.id.th_frm_card_b_10),
                findViewById(R.id.th_frm_card_b_11),
                findViewById(R.id.th_frm_card_b_12)
        }) {
            // These frames use LinearLayout params, so each must be a direct child of a
            // LinearLayout row.
            int height = scaleSize(85);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            params.height = height;
            params.width = height * 72 / 85;

        }
        for (ImageView imageView:new ImageView[]{
                findViewById(R.id.th_iv_glow_f_1),
                findViewById(R.id.th_iv_glow_f_2),
                findViewById(R.id.th_iv_glow_f_3),
                findViewById(R.id.th_iv_glow_f_4),
                findViewById(R.id.th_iv_glow_f_5),
                findViewById(R.id.th_iv_glow_f_6),
                findViewById(R.id.th_iv_glow_f_7),
                findViewById(R.id.th_iv_glow_f_8),
                findViewById(R.id.th_iv_glow_f_9),
                findViewById(R.id.th_iv_glow_f_10),
                findViewById(R.id.th_iv_glow_f_11),
                findViewById(R.id.th_iv_glow_f_12),
                findViewById(R.id.th_iv_glow_b_1),
                findViewById(R.id.th_iv_glow_b_2),
                findViewById(R.id.th_iv_glow_b_3),
                findViewById(R.id.th_iv_glow_b_4),
                findViewById(R.id.th_iv_glow_b_5),
                findViewById(R.id.th_iv_glow_b_6),
                findViewById(R.id.th_iv_glow_b_7),
                findViewById(R.id.th_iv_glow_b_8),
                findViewById(R.id.th_iv_glow_b_9),
                findViewById(R.id.th_iv_glow_b_10),
                findViewById(R.id.th_iv_glow_b_11),
                findViewById(R.id.th_iv_glow_b_12)
        }){
            int height = scaleSize(62);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 70 / 62;
            // At height 124 the glow is 140 wide, with a top margin of 14 and a left margin of 2.
            params.topMargin = height * 7 / 62;
            // height/62 is 0 for any height below 62 px and 1 from 62 up to 123 px.
            params.leftMargin = height / 62;

        }
        for (ImageView imageView:faceCards){
            // Face and back cards get identical sizes. At height 144 a card is 102 wide, inside a
            // 144-wide frame at frame height 170.
            int height = scaleSize(72);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 51 / 72;

        }
        for (ImageView imageView:backCards){
            int height = scaleSize(72);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 51 / 72;

        }
        for (FrameLayout frameLayout:new FrameLayout[]{ findViewById(R.id.th_frm_table_t_1),
        findViewById(R.id.th_frm_table_t_2),
        findViewById(R.id.th_frm_table_t_3),
        findViewById(R.id.th_frm_table_t_4),
        findViewById(R.id.th_frm_table_t_5),
        findViewById(R.id.th_frm_table_t_6),
        findViewById(R.id.th_frm_table_t_7),
        findViewById(R.id.th_frm_table_t_8),
        findViewById(R.id.th_frm_table_t_9),
        findViewById(R.id.th_frm_table_t_10),
        findViewById(R.id.th_frm_table_t_11),
        findViewById(R.id.th_frm_table_t_12)}){
            int height = scaleSize(85);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            params.height = height;
            // At height 170 a table frame is 150 wide, versus 144 for a face or back frame of the
            // same height.
            params.width = height * 75 / 85;

        }
        // Table thumbnails are landscape (75:33), unlike the portrait 51:72 face and back cards.
        // The bottom margin is 10/33 of the height.
        for (ImageView imageView:tableCards){

            int height = scaleSize(33);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 75 / 33;
            // At height 66 a thumbnail is 150 wide, with a bottom margin of 20.
            params.bottomMargin = height * 10 / 33;

        }
        // Claim buttons are 66:28 wide. The 3-unit bottom padding raises the label off the
        // button's lower edge.
        for (FrameLayout frameLayout:faceClaimButtons){

            int height = scaleSize(28);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            params.height = height;
            params.width = height * 66 / 28;
            // At height 56 the button is 132 wide, and its left margin is 56 * 2 / 33 = 3.
            params.leftMargin = height * 2 / 33;
            frameLayout.setPadding(0,0,0,scaleSize(3));

        }
        for (FrameLayout frameLayout:backClaimButtons){
            int height = scaleSize(28);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            params.height = height;
            params.width = height * 66 / 28;
            params.leftMargin = height * 2 / 33;
            frameLayout.setPadding(0,0,0,scaleSize(3));

        }
        for (FrameLayout frameLayout:tableClaimButtons){
            int height = scaleSize(28);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            params.height = height;
            params.width = height * 66 / 28;
            params.leftMargin = height * 2 / 33;
            frameLayout.setPadding(0,0,0,scaleSize(3));

        }
        for (TextView textView:faceClaimLabels){
            // Claim labels on all three tabs share one px size and the bold typeface.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
            textView.setTypeface(GamePreferences.boldTypeface);

        }
        for (TextView textView:backClaimLabels){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
            textView.setTypeface(GamePreferences.boldTypeface);

        }
        for (TextView textView:tableClaimLabels){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
            textView.setTypeface(GamePreferences.boldTypeface);

        }
        for (ImageView imageView:faceAdIcons){
            int height = scaleSize(20);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            // At height 40 the icon is 34 wide, with a left margin of -10.
            params.width = height * 17 / 20;
            // A negative left margin pulls the ad icon past its parent's left edge. Java integer
            // division truncates toward zero: height 20 gives -5, and height 30 gives -150/20 =
            // -7.
            params.leftMargin = height * -5 / 20;
        }
        for (ImageView imageView:backAdIcons){
            int height = scaleSize(20);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 17 / 20;
            params.leftMargin = height * -5 / 20;
        }
        for (ImageView imageView:tableAdIcons){
            int height = scaleSize(20);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = height * 17 / 20;
            params.leftMargin = height * -5 / 20;
        }
        // Each tab gets its own click listener, which receives the tab index i.
        for (int i = 0; i < tabFrames.length; i++) {
            tabFrames[i].setOnClickListener(new ThrottledClickListener(this,i));
        }
        // Applies the initial tab without animation. Here the previous and new tab are the same,
        // so an animated call would slide one frame both out and in.
        selectTab(selectedTab,false);

        // Uses faceCards.length as the bound for all three arrays and for the three drawable
        // arrays. Each of those must hold at least 12 entries, or this loop throws
        // ArrayIndexOutOfBoundsException. View ids are numbered 1..12, while the drawables are
        // numbered 0..11.
        for (int i = 0; i < faceCards.length; i++) {
            backCards[i].setImageResource(blindCardIcons[i]);
            faceCards[i].setImageResource(faceCardThumbs[i]);
            tableCards[i].setImageResource(tableThumbs[i]);
        }
        // These run in the order 1, 0, 2. When the constructor is already on the UI thread,
        // runOnUiThread executes each one immediately instead of posting it.
        owner.runOnUiThread(new ThemeUpdater(this,1));
        owner.runOnUiThread(new ThemeUpdater(this,0));
        owner.runOnUiThread(new ThemeUpdater(this,2));
        ((TextView) findViewById(R.id.th_tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.th_tvUserDiam)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        // The overlay starts hidden; selectTab shows it only while a tab slide is running.
        findViewById(R.id.th_frm_disable_view).setVisibility(View.GONE);
        // Setting any click listener makes the overlay clickable, so while it is visible it takes
        // the taps meant for the cards beneath it.
        findViewById(R.id.th_frm_disable_view).setOnClickListener(new EmptyClickListener());
        // Showing a dialog for a finishing activity can fail with a bad window token. The
        // isShowing check keeps the setup below from running twice.
        if (!owner.isFinishing() && !isShowing()) {
            // Shown unfocusable first so the activity's system UI flags can be copied before focus is taken
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            // The dialog is shown unfocusable first, so the activity's system UI visibility can be
            // copied onto the dialog's decor view before focus is taken. Clearing the flag
            // afterwards lets the dialog receive touches and key input. If focus were taken first,
            // the dialog window would apply its own system UI state.
            getWindow().getDecorView().setSystemUiVisibility(owner.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }


    /**
     * Parallel to the card arrays: entry i names card i+1. These must stay 12 long and in the same
     * order.
     */
    public static final String[] tableNames = new String[]{"table_1", "table_2", "table_3", "table_4", "table_5", "table_6", "table_7", "table_8", "table_9", "table_10", "table_11", "table_12"};
    /**
     * SelectTabClick passes these names to GamePreferences.getThemeAdCount. Each must stay unique
     * and unchanged to keep its ad count tied to its card.
     */
    public static final String[] faceCardNames = new String[]{"face_card_1", "face_card_2", "face_card_3", "face_card_4", "face_card_5", "face_card_6", "face_card_7", "face_card_8", "face_card_9", "face_card_10", "face_card_11", "face_card_12"};
    public static final String[] backCardNames = new String[]{"back_card_1", "back_card_2", "back_card_3", "back_card_4", "back_card_5", "back_card_6", "back_card_7", "back_card_8", "back_card_9", "back_card_10", "back_card_11", "back_card_12"};
    /**
     * Grouped in threes, so cards 1-3, 4-6, 7-9 and 10-12 map to 0, 3, 5 and 10. The two arrays
     * below hold the same values.
     */
    public static final int[] rankValues = new int[]{0, 0, 0, 3, 3, 3, 5, 5, 5, 10, 10, 10};
    public static final int[] rankPoints = new int[]{0, 0, 0, 3, 3, 3, 5, 5, 5, 10, 10, 10};
    public static final int[] rankCoins = new int[]{0, 0, 0, 3, 3, 3, 5, 5, 5, 10, 10, 10};
    /**
     * Holds the SystemClock.elapsedRealtime of the last accepted claim tap. The starting 0 lets
     * the first tap through, since time since boot is far past 700 ms by then.
     */
    public long lastToggleTime = 0;
    /**
     * These are instance fields, declared below the constructor. Java runs field initializers
     * before the constructor body, so the three drawable arrays are filled when its loop reads
     * them.
     */
    public final int[] blindCardIcons = new int[]{R.drawable.iv_blind_card_0, R.drawable.iv_blind_card_1, R.drawable.iv_blind_card_2, R.drawable.iv_blind_card_3, R.drawable.iv_blind_card_4, R.drawable.iv_blind_card_5, R.drawable.iv_blind_card_6, R.drawable.iv_blind_card_7, R.drawable.iv_blind_card_8, R.drawable.iv_blind_card_9, R.drawable.iv_blind_card_10, R.drawable.iv_blind_card_11};
    public final int[] faceCardThumbs = new int[]{R.drawable.th_iv_face_card_0, R.drawable.th_iv_face_card_1, R.drawable.th_iv_face_card_2, R.drawable.th_iv_face_card_3, R.drawable.th_iv_face_card_4, R.drawable.th_iv_face_card_5, R.drawable.th_iv_face_card_6, R.drawable.th_iv_face_card_7, R.drawable.th_iv_face_card_8, R.drawable.th_iv_face_card_9, R.drawable.th_iv_face_card_10, R.drawable.th_iv_face_card_11};
    public final int[] tableThumbs = new int[]{R.drawable.th_iv_table_0, R.drawable.th_iv_table_1, R.drawable.th_iv_table_2, R.drawable.th_iv_table_3, R.drawable.th_iv_table_4, R.drawable.th_iv_table_5, R.drawable.th_iv_table_6, R.drawable.th_iv_table_7, R.drawable.th_iv_table_8, R.drawable.th_iv_table_9, R.drawable.th_iv_table_10, R.drawable.th_iv_table_11};

    /**
     * Scales a design value by screen height, so every size in this dialog tracks the display
     * height. Results are integer pixels.
     */
    public static int scaleSize(int value) {
        // The int product getScreenHeight() * value stays small: a 3200 px screen times the
        // largest value here, 116, is 371200.
        return ScaleUtil.scaleForScreen(GameUtils.instance, 2f, GamePreferences.getScreenHeight() * value);
    }
    /**
     * Scales a horizontal design value against a base of 719.
     */
    public static int scaleWidth(int i) {
        // Unlike scaleSize, this does not read the screen height here; i and the base 719 are
        // passed straight to ScaleUtil.
        return ScaleUtil.scaleToBase(i, 719);
    }

    /**
     * Adds the unlock option only when shouldShowUnlock accepts the stored THEMES_COUNTER plus
     * one; with no stored counter, that argument is 1. The list may be empty when passed on.
     */
    public static void showUnlockAllOption(ThemeDialog themesDialog) {
        ArrayList list = new ArrayList<>();
        // The stored THEMES_PROGRESS defaults to 0, so with nothing saved the check receives 1.
        if (GamePreferences.shouldShowUnlock(GamePreferences.prefs.getInt(PrefKeys.THEMES_PROGRESS, 0) + 1)) {
            list.add("a-Unlock All Themes");
        }
        // The new object is not kept. It receives the owner activity, this dialog's window, the
        // possibly empty list and false.
        new com.bumptech.glide.manager.t_2(themesDialog.owner, themesDialog.getWindow(), list, false);
    }


    /**
     * Must be called after construction; until then the back claim buttons have no click handler.
     * Each listener gets its card index and the caller's SaveManager.
     */
    public final void setBackClaimListeners(SaveManager saveManager) {
        // A button holds one OnClickListener, so calling this again replaces the earlier
        // listeners.
        for (int i = 0; i < backClaimButtons.length; i++) {
            backClaimButtons[i].setOnClickListener(new SpeedOptionClickListener(this, i, saveManager));
        }
    }

    /**
     * The close button is the only dismissal path because the dialog isn't cancelable. Nothing
     * closes it until this is called.
     */
    public final void setCloseListener(SaveManager saveManager) {
        // Calling this again replaces the earlier close listener and its SaveManager.
        findViewById(R.id.th_btnClose).setOnClickListener(new DialogCloseClickListener(this, saveManager));
    }

    /**
     * Wires the face claim buttons. Each listener is given its card index i.
     */
    public final void setFaceClaimListeners(SaveManager saveManager) {
        for (int i = 0; i < faceClaimButtons.length; i++) {
            faceClaimButtons[i].setOnClickListener(new SelectTabClick(this, i, saveManager));
        }
    }

    /**
     * Wires the table claim buttons. Each listener is given its card index i.
     */
    public final void setTableClaimListeners(SaveManager saveManager) {
        for (int i = 0; i < tableClaimButtons.length; i++) {
            tableClaimButtons[i].setOnClickListener(new SelectOptionClickListener(this, i, saveManager));
        }
    }

    /**
     * Shows the content, highlight and selected icon for index, and hides the other two tabs.
     * index must be 0..2, because it indexes all the three-element arrays below.
     */
    public final void selectTab(int index, boolean animate) {
        // These are looked up on every call. Their order must be face, back, table to match
        // tabFrames and tabSelectIcons.
        FrameLayout[] tabContents = new FrameLayout[]{
                findViewById(R.id.th_frm_main_face),
                findViewById(R.id.th_frm_main_back),
                findViewById(R.id.th_frm_main_table)
        };
        ImageView[] tabIcons = new ImageView[]{
                findViewById(R.id.th_iv_tab_icn_f),
                findViewById(R.id.th_iv_tab_icn_b),
                findViewById(R.id.th_iv_tab_icn_t)
        };
        // selectedIcons and unselectedIcons pair by index with tabIcons.
        int[] selectedIcons = new int[]{
                R.drawable.th_iv_face_select,
                R.drawable.th_iv_back_select,
                R.drawable.th_iv_table_select
        };
        int[] unselectedIcons = new int[]{
                R.drawable.th_iv_face_deselect,
                R.drawable.th_iv_back_deselect,
                R.drawable.th_iv_table_deselect
        };

        // Visibility changes are applied before any animation starts, so the new tab is already
        // visible when its slide-in begins.
        for (int i = 0; i < tabFrames.length; i++) {
            ImageView tabIcon = tabSelectIcons[i];
            if (i == index) {
                tabContents[i].setVisibility(View.VISIBLE);
                tabIcon.setVisibility(View.VISIBLE);
                tabIcons[i].setImageResource(selectedIcons[i]);
            } else {
                tabContents[i].setVisibility(View.GONE);
                tabIcon.setVisibility(View.GONE);
                tabIcons[i].setImageResource(unselectedIcons[i]);
            }
        }

        // selectedTab is never assigned in this method, in either branch.
        if (animate) {
            // An overlay covers the content during the slide; its empty click listener swallows
            // taps so a second tab switch can't begin mid-animation.
            findViewById(R.id.th_frm_disable_view).setVisibility(View.VISIBLE);
            Animation slideLeft = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.intoleft);
            // This must run before selectedTab is updated. selectedTab still holds the previous
            // tab, so the outgoing content slides left while the new one (index) slides in. The
            // listener receives the new index and the content array, so it can finish the switch
            // when the slide ends.
            tabContents[selectedTab].startAnimation(slideLeft);
            // The listener is attached after startAnimation, but the animation only begins when
            // the view next draws, so its callbacks still reach the listener.
            slideLeft.setAnimationListener(new FrameAnimationListener(this, tabContents, index));

            Animation slideRight = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.outfromright);
            // If index equals selectedTab, this call replaces the slide-left just started on the
            // same frame, because a view runs one animation at a time.
            tabContents[index].startAnimation(slideRight);
        }
    }
}
