/*
 * Runs a scratch-card mini game on the MiniGames screen. Twelve reward cells sit under scratchable
 * covers; some hold zero and the rest hold distinct non-zero amounts. setupViews must run first:
 * it fills the view arrays, sizes everything from design units through scaled, wires the buttons
 * and deals the first board through startGame. startGame charges one diamond, resets every cover
 * and label, draws new amounts and attaches a reveal listener to each card. advanceTickets moves
 * scratchesUsed from 0 to 3, and onClick handles the play, start and one-more buttons while the
 * scratch frame is visible.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.pellatix.anim.AnimationStepListener;
import animation.DiamondBadge;
import scheduling.Scheduler;
import scaling.ScaleUtil;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;

import utility.GamePreferences;
import utility.ScratchImageView;

/**
 * Holds the state of one board. It is also the click listener that setupViews registers on the
 * three scratch buttons.
 */
public final class ScratchCardController implements View.OnClickListener {
    /**
     * Reset by startGame to the literal text "null", not a null reference.
     */
    public static String pendingRewardTag = "null";
    /**
     * Reset to the text "null" at each new board, after each early ticket and before the final
     * reveal.
     */
    public static String viewTag = "null";
    /**
     * The host screen. Every view lookup goes through it, so it must be set before setupViews
     * runs.
     */
    public MiniGames activity;
    /**
     * Twelve cells in layout order. Index i matches lossIcons[i], rewardTexts[i], scratchViews[i]
     * and rewardAmounts[i].
     */
    public FrameLayout[] rewardFrames;
    /**
     * Visible on cells whose amount is zero. On other cells they are INVISIBLE, so they still take
     * up layout space.
     */
    public ImageView[] lossIcons;
    /**
     * Show the formatted amount on winning cells and are GONE on losing ones.
     */
    public TextView[] rewardTexts;
    /**
     * Four ticket icons. An icon shows the disabled image when its index is below scratchesUsed,
     * and the fourth is hidden on reset and during the first two tickets.
     */
    public ImageView[] ticketIcons;
    /**
     * Number of tickets used: 0 after startGame and at most 3. At 3, the next advanceTickets call
     * reveals the board and leaves the count at 3.
     */
    public int scratchesUsed;
    /**
     * Raw list of ScratchImageView that each startGame rebuilds from scratchViewIds, in cell
     * order.
     */
    public ArrayList scratchViews;
    /**
     * Raw list of Long with one entry per cell; 0 marks a losing cell.
     */
    public ArrayList rewardAmounts;
    /**
     * Set only by the final advanceTickets branch that reveals every card, and cleared by
     * startGame.
     */
    public boolean finished;
    /**
     * Layout ids of the covers. startGame reads the first rewardFrames.length entries, so this
     * needs at least twelve ids before a board is dealt.
     */
    public int[] scratchViewIds;
    /**
     * Elapsed-realtime timestamp of the last accepted tap, used by the 600 ms gate in onClick.
     */
    public long lastClickTime;

    // Uses up a ticket; the third one shows the one-more dialog and the last one reveals every card.
    public static void advanceTickets(ScratchCardController controller) {
        MiniGames miniGames = controller.activity;
        // i is the count before this ticket is used, and it picks the branch: 3 ends the round, 2
        // opens the dialog, and any other value just advances.
        int i = controller.scratchesUsed;
        int i2 = 0;
        // Final call of a round. The counter is not incremented, so calling again repeats the
        // reveal.
        if (i == 3) {
            controller.finished = true;
            // reveal runs on every cover, losing ones included, so the whole board shows at once.
            for (int i3 = 0; i3 < controller.scratchViews.size(); i3++) {
                viewTag = "null";
                ((ScratchImageView) controller.scratchViews.get(i3)).reveal();
            }
            // Replaces the description and ticket row with the play button so a new round can be
            // bought, and hides the disable overlay that onClick shows.
            miniGames.findViewById(R.id.mi_sc_tv_desc).setVisibility(View.GONE);
            miniGames.findViewById(R.id.mi_sc_lin_tickets).setVisibility(View.GONE);
            miniGames.findViewById(R.id.btn_play_scratch).setVisibility(View.VISIBLE);
            miniGames.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
            return;
        }
        // Handles i = 0 and 1, and any value above 3. Example: from 0 the counter becomes 1, icon
        // 0 turns disabled, icons 1 and 2 keep the normal image and icon 3 stays GONE.
        if (i != 2) {
            controller.scratchesUsed = i + 1;
            for (int i4 = 0; i4 < controller.ticketIcons.length; i4++) {
                if (i4 < controller.scratchesUsed) {
                    controller.ticketIcons[i4].setImageResource(R.drawable.mi_iv_ticket_disable);
                } else {
                    controller.ticketIcons[i4].setImageResource(R.drawable.mi_iv_ticket);
                }
                // Re-hides the fourth icon on every pass so it stays hidden during the early
                // tickets.
                if (i4 == controller.ticketIcons.length - 1) {
                    controller.ticketIcons[i4].setVisibility(View.GONE);
                }
            }
            // Clears the shared tag and hides the disable overlay before returning, without
            // opening any dialog.
            viewTag = "null";
            miniGames.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
            return;
        }
        // Third ticket: the counter becomes 3, so icons 0–2 show disabled and icon 3 gets the
        // normal image. Its visibility is left as it was.
        controller.scratchesUsed = i + 1;
        for (int i5 = 0; i5 < controller.ticketIcons.length; i5++) {
            if (i5 < controller.scratchesUsed) {
                controller.ticketIcons[i5].setImageResource(R.drawable.mi_iv_ticket_disable);
            } else {
                controller.ticketIcons[i5].setImageResource(R.drawable.mi_iv_ticket);
            }
        }
        // Built here with mode 0, while startGame builds the same class with mode 1. It goes to
        // the fade's listener with step code 26.
        FrameHideTask frameHideTask = new FrameHideTask(controller, i2);
        // The dialog opens only while the scratch frame is visible. Otherwise the counter still
        // advances, but no buttons are re-enabled.
        if (miniGames.findViewById(R.id.frmScrtch).getVisibility() == View.VISIBLE) {
            // Re-enables the two dialog buttons that startGame and the start tap disabled, and
            // makes close clickable again.
            miniGames.findViewById(R.id.btn_one_more_sc).setEnabled(true);
            miniGames.findViewById(R.id.btn_start_sc).setEnabled(true);
            miniGames.findViewById(R.id.btn_close).setClickable(true);
            miniGames.findViewById(R.id.frm_dialog_sc).setVisibility(View.VISIBLE);
            // Alpha is set to 0 before the first frame so the dialog fades in from transparent
            // over 300 ms instead of appearing at full opacity.
            miniGames.findViewById(R.id.frm_dialog_sc).setAlpha(0.0f);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(miniGames.findViewById(R.id.frm_dialog_sc), View.ALPHA, 0.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ofFloat);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(300L);
            animatorSet.addListener(new AnimationStepListener(frameHideTask, 26));
            animatorSet.start();
        }
    }

    // Converts a design-size value to pixels for the current screen.
    public static int scaled(int value) {
        // The design value is multiplied by the screen height in int arithmetic before density
        // scaling with factor 1.8, so results grow with screen height. Callers pass design sizes
        // such as 75 for a cell or 169 for the board height.
        return ScaleUtil.scaleWithDensity(GameUtils.instance, 1.8f, value * GamePreferences.getScreenHeight());
    }

    public final void startGame() {
        // Charges one diamond with no balance check here. onClick checks for at least one diamond
        // first, but setupViews calls this directly.
        GamePreferences.setDiamonds(GamePreferences.getDiamonds() - 1);
        MiniGames miniGames = this.activity;
        // A badge view created with -1L is laid over frmMain and animated to the new balance, with
        // a FrameHideTask in mode 1 passed to animateValue.
        DiamondBadge diamondBadge = new DiamondBadge(miniGames);
        LinearLayout linearLayoutN = diamondBadge.createView(-1L, (TextView) miniGames.findViewById(R.id.tv_diamondValue));
        ((FrameLayout) miniGames.findViewById(R.id.frmMain)).addView(linearLayoutN);
        diamondBadge.animateValue(GamePreferences.getDiamonds(), new FrameHideTask(this, 1));
        ArrayList arrayList = new ArrayList();
        // Each counter is read from prefs and passed on one higher. A tag joins the list only when
        // its update call returns true, so the list may be empty: "a-" marks achievement progress
        // and "q-" marks quest progress.
        if (GamePreferences.updateAchievementProgress(GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_PROGRESS, 0) + 1)) {
            arrayList.add("a-Play Mini Games");
        }
        if (GamePreferences.updateQuestProgress(GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_STREAK, 0) + 1)) {
            arrayList.add("q-Play Mini Games");
        }
        // The list, possibly empty, is handed to this helper together with the activity.
        new com.bumptech.glide.manager.t_2(miniGames, null, arrayList, false);
        miniGames.findViewById(R.id.btn_one_more_sc).setEnabled(false);
        miniGames.findViewById(R.id.btn_start_sc).setEnabled(false);
        // Hides the one-more dialog and puts its alpha back to 1, since the start-button fade
        // leaves it at 0.
        miniGames.findViewById(R.id.frm_dialog_sc).setVisibility(View.GONE);
        miniGames.findViewById(R.id.frm_dialog_sc).setAlpha(1.0f);
        miniGames.findViewById(R.id.mi_sc_tv_desc).setVisibility(View.VISIBLE);
        miniGames.findViewById(R.id.mi_sc_lin_tickets).setVisibility(View.VISIBLE);
        miniGames.findViewById(R.id.btn_play_scratch).setVisibility(View.GONE);
        // Every cell starts as an empty green block. The final look is applied after the amounts
        // are drawn below.
        for (int i = 0; i < this.rewardFrames.length; i++) {
            this.rewardFrames[i].setBackgroundResource(R.drawable.mi_iv_green_block_sc);
            this.lossIcons[i].setVisibility(View.INVISIBLE);
            this.rewardTexts[i].setVisibility(View.VISIBLE);
            this.rewardTexts[i].setText("");
        }
        // Resets all four tickets to the normal image and hides the fourth.
        for (int i2 = 0; i2 < this.ticketIcons.length; i2++) {
            ticketIcons[i2].setImageResource(R.drawable.mi_iv_ticket);
            if (i2 == this.ticketIcons.length - 1) {
                ticketIcons[i2].setVisibility(View.GONE);
            }
        }
        // Round state is cleared before new listeners are attached, so the board starts from zero
        // tickets used.
        pendingRewardTag = "null";
        viewTag = "null";
        scratchesUsed = 0;
        finished = false;
        // A fresh list for each round; the views are fetched again by id rather than kept from the
        // last board.
        scratchViews = new ArrayList();
        for (int i3 = 0; i3 < this.rewardFrames.length; i3++) {
            this.scratchViews.add((ScratchImageView) miniGames.findViewById(this.scratchViewIds[i3]));
            ((ScratchImageView) this.scratchViews.get(i3)).scratchedPercent = 0.0f;
            ((ScratchImageView) this.scratchViews.get(i3)).resetScratch();
            ((ScratchImageView) this.scratchViews.get(i3)).invalidate();
            ((ScratchImageView) this.scratchViews.get(i3)).setTag("mi_sc_" + (i3 + 1));
            ((ScratchImageView) this.scratchViews.get(i3)).setRotation(0.0f);
            // scratch_part is decoded once per cell only to copy its width, height and config. A
            // newly created bitmap is zero-filled, so the image under the cover starts blank.
            Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(miniGames.getResources(), R.drawable.scratch_part);
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeResource.getWidth(), bitmapDecodeResource.getHeight(), bitmapDecodeResource.getConfig());
            ((ScratchImageView) this.scratchViews.get(i3)).setImageBitmap(bitmapCreateBitmap);
            // The overlay bitmap is rescaled to a scaled(76) square, one design unit larger than
            // the 75-unit cell. onSizeChanged is then called by hand so the view gets the new size
            // without waiting for a layout pass.
            int iScaled = scaled(76);
            ScratchImageView scratchImageView = (ScratchImageView) this.scratchViews.get(i3);
            Bitmap bitmap = scratchImageView.overlayDrawable.getBitmap();
            Resources resources = scratchImageView.getResources();
            Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, iScaled, iScaled, true);
            scratchImageView.overlayDrawable = new BitmapDrawable(resources, bitmapCreateScaledBitmap);
            scratchImageView.onSizeChanged(iScaled, iScaled, 0, 0);
        }
        this.rewardAmounts = new ArrayList();
        // Number of losing cells on this board, taken from ScaleUtil.randomBetween with arguments
        // 4 and 3.
        int iRandomBetween = ScaleUtil.randomBetween(4, 3);
        ArrayList arrayList2 = new ArrayList();
        // Pool of 19 distinct amounts: 500, 1000, up to 9500, with 10000 excluded. Twelve cells
        // never need more than 19, so remove(0) cannot run out.
        for (long j = 500; j < 10000; j += 500) {
            arrayList2.add(Long.valueOf(j));
        }
        Collections.shuffle(arrayList2);
        // The first iRandomBetween slots get 0 and the rest take values from the head of the
        // shuffled pool, then a second shuffle scatters the zeros. Example: with 4 losers, slots
        // 0–3 hold 0 and slots 4–11 hold eight distinct amounts before mixing.
        for (int i5 = 0; i5 < this.rewardFrames.length; i5++) {
            if (i5 < iRandomBetween) {
                this.rewardAmounts.add(0L);
            } else {
                this.rewardAmounts.add((Long) arrayList2.remove(0));
            }
        }
        Collections.shuffle(this.rewardAmounts);
        Objects.toString(this.rewardAmounts);
        Activity activity = GameUtils.activity;
        // Paints each cell from its amount. Zero gets the red block, the loss icon and GONE text;
        // non-zero gets green and the amount formatted with false.
        for (int i6 = 0; i6 < this.rewardAmounts.size(); i6++) {
            if (((Long) this.rewardAmounts.get(i6)).longValue() == 0) {
                this.rewardFrames[i6].setBackgroundResource(R.drawable.mi_iv_red_block_sc);
                this.lossIcons[i6].setVisibility(View.VISIBLE);
                this.rewardTexts[i6].setVisibility(View.GONE);
                this.rewardTexts[i6].setText("");
            } else {
                this.rewardFrames[i6].setBackgroundResource(R.drawable.mi_iv_green_block_sc);
                this.lossIcons[i6].setVisibility(View.INVISIBLE);
                this.rewardTexts[i6].setVisibility(View.VISIBLE);
                this.rewardTexts[i6].setText(GameUtils.formatAmount(((Long) this.rewardAmounts.get(i6)).longValue(), false));
            }
        }
        // Each cover gets a listener built from its index, the constant 12 and this controller.
        for (int i7 = 0; i7 < this.scratchViews.size(); i7++) {
            ((ScratchImageView) this.scratchViews.get(i7)).setRevealListener(new com.google.android.gms.internal.ads.x4_2(i7, 12, this));
        }
    }

    public final void refreshBalances() {
        // Rewrites both balance labels from the stored coin and diamond values, formatted with
        // true.
        MiniGames miniGames = this.activity;
        ((TextView) miniGames.findViewById(R.id.tv_coinsValues)).setText(String.valueOf(GameUtils.formatAmount(GamePreferences.getCoins(), true)));
        ((TextView) miniGames.findViewById(R.id.tv_diamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
    }

    public final void setupViews() {
        MiniGames miniGames = this.activity;
        // Ids 1 to 12 in order, so array index i is cell i+1; the loss icons and texts below
        // follow the same order.
        this.rewardFrames = new FrameLayout[]{(FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_1), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_2), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_3), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_4), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_5), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_6), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_7), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_8), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_9), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_10), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_11), (FrameLayout) miniGames.findViewById(R.id.mi_sc_frm_reward_12)};
        this.lossIcons = new ImageView[]{(ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_1), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_2), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_3), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_4), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_5), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_6), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_7), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_8), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_9), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_10), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_11), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_loss_icn_12)};
        this.rewardTexts = new TextView[]{(TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_1), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_2), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_3), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_4), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_5), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_6), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_7), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_8), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_9), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_10), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_11), (TextView) miniGames.findViewById(R.id.mi_sc_tv_reward_value_12)};
        // The four ticket icons; advanceTickets treats index 3 as the last, hidden one.
        this.ticketIcons = new ImageView[]{(ImageView) miniGames.findViewById(R.id.mi_sc_iv_ticket_1), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_ticket_2), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_ticket_3), (ImageView) miniGames.findViewById(R.id.mi_sc_iv_ticket_4)};
        // Starting at zero lets the first tap through the 600 ms gate, since elapsedRealtime
        // counts from boot.
        this.lastClickTime = 0L;
        new Scheduler(miniGames);
        miniGames.findViewById(R.id.btn_close).setClickable(true);
        ((TextView) miniGames.findViewById(R.id.tv_title)).setText(miniGames.getResources().getString(R.string._Textscratch));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_lin_main).getLayoutParams();
        // Board height is scaled(169), and the width keeps the 509:169 design ratio. Example: if
        // scaled(169) were 338, the width would be 338 * 509 / 169 = 1018, with integer division
        // truncating.
        int iScaled = scaled(169);
        layoutParams.height = iScaled;
        layoutParams.width = (iScaled * 509) / 169;
        miniGames.findViewById(R.id.mi_sc_lin_main).setPadding(scaled(3), scaled(2), scaled(3), scaled(1));
        // Cells and covers are both 75 units square, so each cover sits exactly over its cell.
        for (FrameLayout frameLayout : this.rewardFrames) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams2.height = scaled(75);
            layoutParams2.width = scaled(75);
        }
        for (TextView textView : this.rewardTexts) {
            // Sizes are set in raw pixels because scaled already returns pixels; sp units would
            // apply font scaling on top.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(25));
            textView.setTypeface(GamePreferences.boldTypeface);
            textView.setPadding(0, 0, 0, scaled(2));
        }
        ScratchImageView[] scratchImageViewArr = {(ScratchImageView) miniGames.findViewById(R.id.mi_sc_1), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_2), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_3), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_4), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_5), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_6), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_7), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_8), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_9), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_10), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_11), (ScratchImageView) miniGames.findViewById(R.id.mi_sc_12)};
        for (int i = 0; i < 12; i++) {
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) scratchImageViewArr[i].getLayoutParams();
            layoutParams3.height = scaled(75);
            layoutParams3.width = scaled(75);
        }
        for (ImageView imageView : this.ticketIcons) {
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The same pattern runs through this method: one scaled size, with the other
            // dimensions derived as that size times a design ratio. For example, the left margin
            // of size * 7 / 32 keeps a 7-unit gap beside a 32-unit ticket.
            int iScaled2 = scaled(32);
            layoutParams4.height = iScaled2;
            layoutParams4.width = iScaled2;
            layoutParams4.leftMargin = (iScaled2 * 7) / 32;
        }
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_lin_tickets_details).getLayoutParams();
        int iScaled3 = scaled(62);
        layoutParams5.height = iScaled3;
        layoutParams5.topMargin = (iScaled3 * 5) / 62;
        TextView textView2 = (TextView) miniGames.findViewById(R.id.mi_sc_tv_desc);
        ((LinearLayout.LayoutParams) textView2.getLayoutParams()).bottomMargin = scaled(5);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(16));
        textView2.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.btn_play_scratch).getLayoutParams();
        int iScaled4 = scaled(52);
        layoutParams6.height = iScaled4;
        layoutParams6.width = (iScaled4 * 132) / 52;
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.iv_dimaond_icon).getLayoutParams();
        int iScaled5 = scaled(22);
        layoutParams7.height = iScaled5;
        layoutParams7.width = (iScaled5 * 29) / 22;
        TextView textView3 = (TextView) miniGames.findViewById(R.id.tv_btn_play_scratch);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(12));
        textView3.setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.frm_stover_sc).getLayoutParams();
        int iScaled6 = scaled(176);
        layoutParams8.height = iScaled6;
        // The top margin is 80/176 of the container's own scaled height.
        layoutParams8.topMargin = (iScaled6 * 80) / 176;
        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_iv_icn).getLayoutParams();
        int iScaled7 = scaled(218);
        layoutParams9.height = iScaled7;
        layoutParams9.width = iScaled7;
        layoutParams9.rightMargin = (iScaled7 * 140) / 218;
        layoutParams9.bottomMargin = (iScaled7 * 27) / 218;
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_iv_hand_icn).getLayoutParams();
        int iScaled8 = scaled(53);
        layoutParams10.height = iScaled8;
        layoutParams10.width = (iScaled8 * 59) / 53;
        layoutParams10.topMargin = (iScaled8 * 20) / 53;
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_iv_ad_icn_big).getLayoutParams();
        int iScaled9 = scaled(108);
        layoutParams11.height = iScaled9;
        layoutParams11.width = (iScaled9 * 91) / 108;
        layoutParams11.topMargin = (iScaled9 * 7) / 108;
        ((FrameLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_lin_desc).getLayoutParams()).leftMargin = ScaleUtil.scaleWidth(140, 719);
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(16));
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc1)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(16));
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc2)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(16));
        ((TextView) miniGames.findViewById(R.id.mi_sc_tv_alert_desc3)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) miniGames.findViewById(R.id.tv_playfor_sc)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(12));
        ((TextView) miniGames.findViewById(R.id.tv_playfor_sc)).setTypeface(GamePreferences.boldTypeface);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.iv_dimaond_play_sc).getLayoutParams();
        int iScaled10 = scaled(18);
        layoutParams12.height = iScaled10;
        layoutParams12.width = (iScaled10 * 24) / 18;
        FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) miniGames.findViewById(R.id.mi_sc_iv_separator).getLayoutParams();
        layoutParams13.height = scaled(1);
        // These horizontal margins scale with screen width against 719 design units, unlike the
        // height-based scaled.
        layoutParams13.rightMargin = ScaleUtil.scaleWidth(5, 719);
        // One design unit of width, truncated by integer division.
        layoutParams13.leftMargin = GamePreferences.getScreenWidth() / 719;
        LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.btn_one_more_sc).getLayoutParams();
        int iScaled11 = scaled(45);
        layoutParams14.height = iScaled11;
        layoutParams14.width = (iScaled11 * 113) / 45;
        layoutParams14.topMargin = (iScaled11 * 5) / 45;
        layoutParams14.rightMargin = (iScaled11 * 5) / 45;
        layoutParams14.bottomMargin = (iScaled11 * 3) / 45;
        miniGames.findViewById(R.id.btn_one_more_sc).setPadding(0, 0, 0, scaled(3));
        miniGames.findViewById(R.id.tv_btn_one_more_sc).setPadding(ScaleUtil.scaleWidth(3, 719), 0, 0, 0);
        ((TextView) miniGames.findViewById(R.id.tv_btn_one_more_sc)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(13));
        ((TextView) miniGames.findViewById(R.id.tv_btn_one_more_sc)).setTypeface(GamePreferences.boldTypeface);
        FrameLayout.LayoutParams layoutParams15 = (FrameLayout.LayoutParams) miniGames.findViewById(R.id.iv_ad_btn_one_more_sc).getLayoutParams();
        int iScaled12 = scaled(31);
        layoutParams15.height = iScaled12;
        layoutParams15.width = (iScaled12 * 27) / 31;
        // A negative margin of -6/31 of the icon size pulls the icon left so it overlaps its
        // neighbour.
        layoutParams15.leftMargin = (iScaled12 * (-6)) / 31;
        LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) miniGames.findViewById(R.id.btn_start_sc).getLayoutParams();
        int iScaled13 = scaled(25);
        layoutParams16.height = iScaled13;
        layoutParams16.topMargin = (iScaled13 * 5) / 25;
        miniGames.findViewById(R.id.btn_start).setPadding(0, 0, 0, (layoutParams16.height * 5) / 25);
        // All three buttons share this listener, and onClick tells them apart by view id.
        miniGames.findViewById(R.id.btn_play_scratch).setOnClickListener(this);
        miniGames.findViewById(R.id.btn_one_more_sc).setOnClickListener(this);
        miniGames.findViewById(R.id.btn_start_sc).setOnClickListener(this);
        // Deals the first board at once, which deducts a diamond as the game opens.
        startGame();
    }

    @Override
    public void onClick(View view) {
        MiniGames miniGames = this.activity;
        // Ignore taps that come within 600 ms of the previous one.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 600) {
            return;
        }
        // Only accepted taps update the time, so the gate is measured from the last tap that was
        // handled.
        this.lastClickTime = SystemClock.elapsedRealtime();
        // All three buttons are ignored unless the scratch frame is visible.
        if (miniGames.findViewById(R.id.frmScrtch).getVisibility() == View.VISIBLE) {
            if (view.getId() == R.id.btn_play_scratch) {
                com.google.android.gms.internal.ads.x4_2.f(miniGames).r(com.google.android.gms.internal.ads.x4_2.m);
                // Without a diamond, the tap opens SuperMarket with IsCoinsStore set to false
                // instead of dealing a board.
                if (GamePreferences.getDiamonds() >= 1) {
                    startGame();
                    return;
                } else {
                    miniGames.startActivity(new Intent(miniGames, (Class<?>) SuperMarket.class).putExtra("IsCoinsStore", false));
                    // Uses fadeout as the enter animation, with no exit animation.
                    miniGames.overridePendingTransition(R.anim.fadeout, 0);
                    return;
                }
            }
            if (view.getId() == R.id.btn_start_sc) {
                // Start acts only while the dialog is shown; otherwise the tap is dropped after
                // the gate time is updated.
                if (miniGames.findViewById(R.id.frm_dialog_sc).getVisibility() == View.VISIBLE) {
                    com.google.android.gms.internal.ads.x4_2.f(miniGames).r(com.google.android.gms.internal.ads.x4_2.m);
                    if (GamePreferences.getDiamonds() >= 1) {
                        // Shows the overlay and disables both dialog buttons before the 300 ms
                        // fade, so further taps cannot trigger them again. The listener gets this
                        // controller and step code 27.
                        miniGames.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
                        miniGames.findViewById(R.id.btn_one_more_sc).setEnabled(false);
                        miniGames.findViewById(R.id.btn_start_sc).setEnabled(false);
                        // A single target value makes the animation run from the current alpha,
                        // normally 1 after the fade-in, down to 0.
                        ObjectAnimator animatorOfFloat = ObjectAnimator.ofFloat(miniGames.findViewById(R.id.frm_dialog_sc), View.ALPHA, 0.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorOfFloat);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.addListener(new AnimationStepListener(this, 27));
                        animatorSet.setDuration(300L);
                        animatorSet.start();
                        return;
                    }
                    miniGames.startActivity(new Intent(miniGames, (Class<?>) SuperMarket.class).putExtra("IsCoinsStore", false));
                    miniGames.overridePendingTransition(R.anim.fadeout, 0);
                    return;
                }
                return;
            }
            // One-more has no diamond check. It shows the overlay and calls showReward on the
            // shared helper, with a FrameAnimationTask in mode 0 as the callback.
            if (view.getId() == R.id.btn_one_more_sc && miniGames.findViewById(R.id.frm_dialog_sc).getVisibility() == View.VISIBLE) {
                com.google.android.gms.internal.ads.x4_2.f(miniGames).r(com.google.android.gms.internal.ads.x4_2.m);
                miniGames.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
                GameUtils.getSharedHelper(miniGames, miniGames.getApplicationContext()).showReward(miniGames, null, new FrameAnimationTask(this, 0));
            }
        }
    }

}
