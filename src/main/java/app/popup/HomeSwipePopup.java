package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import java.util.ArrayList;

import animation.CoinAnimator;
import animation.CoinLabelBuilder;
import app.achievement.AchievementCatalog;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.pellatix.ui.ViewHelpers;
import app.ui.HomeScreenCallback2;
import scaling.ScaleUtil;
import utility.GamePreferences;

/**
 * The home screen's daily offer popup: a row of offer pages browsed with the left and right
 * arrows. Each page offers one thing for rewarded ads or coins: an avatar, a card back, a luxury
 * item, a card face, a table, diamond stacks, today's quest, remove ads, and the three mini games.
 * Only pages with something left to give are in the row. The header shows the balances while a
 * reward flies into them; the disable overlay blocks the popup while an ad or animation runs.
 */
public final class HomeSwipePopup extends Dialog {
    /** Page number of the remove-ads offer, shown only while ads are on. */
    public static final int isRemoveAd = 7;
    /** The pages, in the order they are browsed. */
    public static final int[] sectionIds = {
            R.id.hs_frm_section_avatar, R.id.hs_frm_section_back_card, R.id.hs_frm_section_luxury,
            R.id.hs_frm_section_face_card, R.id.hs_frm_section_table, R.id.hs_frm_section_stack,
            R.id.hs_frm_section_quest, R.id.hs_frm_section_remove_ads, R.id.hs_frm_section_hilo,
            R.id.hs_frm_section_scratch, R.id.hs_frm_section_updown};
    /** Ads needed to unlock the offered avatar and luxury item. */
    public static final int AVATAR_ADS = 3;
    /**
     * Also stored as the luxury item's quantity, so its page shows a count out of 5.
     */
    public static final int LUXURY_ADS = 5;

    /** The popup on screen, refreshed by the static helpers its listeners call. */
    private static HomeSwipePopup current;

    public final HomeScreen homeScreen;
    /** The home screen's chain; its next step runs when the popup is closed. */
    public final HomeScreenCallback2 callback;
    /** Last accepted tap on any offer button; taps within 700 ms of it are ignored. */
    public long lastTapTime = 0L;
    /** Last accepted tap in the luxury purchase confirmation. */
    public long lastClickTime = 0L;
    /** Position in sectionOrder of the page on show. */
    public int currentIndex = 0;
    /** The page views, by page number (sectionIds order). */
    public final ArrayList<View> sectionViews = new ArrayList<>();
    /** Page numbers of the pages in the row. */
    public final ArrayList<Integer> sectionOrder = new ArrayList<>();

    /** Offered avatar: label is its unlock key, timestamp the ads needed, amount its picture. */
    public RewardInfo selectedAvatar;
    /** Offered card back: label is its theme key, count the ads needed, type its index. */
    public ItemData selectedBackCard;
    /**
     * Offered luxury item: price holds its item key, itemName its title, timestamp its price
     * value, currency the key its ad count is kept under, quantity the ads needed.
     */
    public PurchaseData selectedLuxury;
    /** Offered card face: title is its theme key, value the ads needed, type its index. */
    public ItemInfo selectedFaceCard;
    /** Offered table: label is its theme key, amount the ads needed, kind its index. */
    public PopupAction selectedTable;
    /**
     * Quest shown on the quest page, or null when every quest in the sequence is collected.
     */
    public RoundResult selectedTask;

    /**
     * Diamond stacks: claimed one after another, stack i after claimThresholds[i] ads, paying
     * stackCounts[i] diamonds. The stored stack index (TASK_PROGRESS) says which one is open; after
     * the last one all start over.
     */
    public final int stackCount = 3;
    /**
     * These arrays and the view arrays below are indexed by stack and hold stackCount entries
     * each: stack 1 opens after 2 ads and pays 5 diamonds.
     */
    public final String[] adKeys = {"hsStackAds1", "hsStackAds2", "hsStackAds3"};
    public final int[] claimThresholds = {1, 2, 3};
    public final int[] stackCounts = {2, 5, 10};
    public final FrameLayout[] claimButtons;
    public final TextView[] claimTexts;
    public final ImageView[] adIcons;
    public final TextView[] collectedTexts;
    public final ImageView[] stackImages;

    public HomeSwipePopup(HomeScreen homeScreen, HomeScreenCallback2 callback) {
        super(homeScreen, R.style.Theme_Transparent);
        // 1 is Window.FEATURE_NO_TITLE, which must come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.popup_home_swipe);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.homeScreen = homeScreen;
        this.callback = callback;
        // Set before updateCoins runs below, which does nothing while current is null.
        current = this;

        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) findViewById(R.id.hsa_frm_main).getLayoutParams();
        mainParams.height = scale(330);
        // Width keeps the 560:330 aspect of the design; integer division truncates.
        mainParams.width = mainParams.height * 560 / 330;
        // Adding in sectionIds order makes a page's number its index in sectionViews; every page
        // starts hidden.
        for (int id : sectionIds) {
            View section = findViewById(id);
            section.setVisibility(View.GONE);
            sectionViews.add(section);
        }
        claimButtons = new FrameLayout[]{findViewById(R.id.hsd_frm_claim_1), findViewById(R.id.hsd_frm_claim_2), findViewById(R.id.hsd_frm_claim_3)};
        claimTexts = new TextView[]{findViewById(R.id.hsd_tv_claim_1), findViewById(R.id.hsd_tv_claim_2), findViewById(R.id.hsd_tv_claim_3)};
        adIcons = new ImageView[]{findViewById(R.id.hsd_iv_ad_1), findViewById(R.id.hsd_iv_ad_2), findViewById(R.id.hsd_iv_ad_3)};
        collectedTexts = new TextView[]{findViewById(R.id.hsd_tv_collected_1), findViewById(R.id.hsd_tv_collected_2), findViewById(R.id.hsd_tv_collected_3)};
        stackImages = new ImageView[]{findViewById(R.id.hsd_iv_stack_1), findViewById(R.id.hsd_iv_stack_2), findViewById(R.id.hsd_iv_stack_3)};

        // Setup order fixes the row order. Pages come out by ascending number because the card
        // face and table are added with the luxury page.
        setupAvatarPage();
        setupThemePages();
        setupLuxuryPage();
        setupStackPage();
        setupQuestPage();
        if (!GamePreferences.isAdFree()) {
            findViewById(R.id.hsr_frm_button_ad).setOnClickListener(new AdClickListener2(this));
            sectionOrder.add(isRemoveAd);
        }
        findViewById(R.id.hsm_frm_hilo_play).setOnClickListener(new StoreRedirectListener(this));
        findViewById(R.id.hsm_frm_scratch_play).setOnClickListener(new AltStoreRedirectListener(this));
        findViewById(R.id.hsm_frm_updown_play).setOnClickListener(new CoinsCheckClickListener(this));
        // The three mini game pages are always added, so sectionOrder is never empty when get(0)
        // runs below.
        sectionOrder.add(8);
        sectionOrder.add(9);
        sectionOrder.add(10);

        // The row opens on its first page; the arrows show only where there is a page to go to.
        sectionViews.get(sectionOrder.get(0)).setVisibility(View.VISIBLE);
        findViewById(R.id.hsa_iv_left_button).setVisibility(View.GONE);
        findViewById(R.id.hsa_iv_right_button).setVisibility(sectionOrder.size() > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.hsa_iv_left_button).setOnClickListener(new LeftButtonClickListener(this));
        findViewById(R.id.hsa_iv_right_button).setOnClickListener(new RightButtonClickListener(this));

        updateCoins();
        // INVISIBLE keeps the header's space in the layout while it is hidden.
        findViewById(R.id.hsa_clp_header_main).setVisibility(View.INVISIBLE);
        findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
        // The overlay takes the taps it covers, so the buttons beneath it get none while it is
        // visible.
        findViewById(R.id.hsa_frm_disable_view).setOnClickListener(new EmptyClickListener());

        // Not shown over a finishing activity or a second time.
        if (!homeScreen.isFinishing() && !isShowing()) {
            // The activity's immersive flags are copied before focus is
            // taken, so the system bars stay hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(homeScreen.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /** The first male avatar not yet unlocked, offered for AVATAR_ADS ads (RewardTask kind 6). */
    private void setupAvatarPage() {
        // The loop stops at the first locked face, so the lowest index is offered.
        for (int i = 0; i < SaveManager.manFaceIds.length && selectedAvatar == null; i++) {
            if (!GamePreferences.getBooleanByKey("manFace" + i)) {
                selectedAvatar = new RewardInfo(SaveManager.manFaceIds[i], AVATAR_ADS, "manFace" + i);
            }
        }
        // All male avatars are unlocked: the page stays out of the row.
        if (selectedAvatar == null) {
            return;
        }
        ((ImageView) findViewById(R.id.hsa_iv_avatar)).setImageResource(selectedAvatar.amount);
        ((TextView) findViewById(R.id.hsa_tv_icon_ad_value)).setText(GamePreferences.getAvatarAdCount(selectedAvatar.label) + "/" + selectedAvatar.timestamp);
        findViewById(R.id.hsa_tv_in_use).setVisibility(View.GONE);
        findViewById(R.id.hsa_frm_button_ad_claim).setOnClickListener(new AdButtonClickListener(this));
        sectionOrder.add(0);
    }

    /**
     * The first locked card back, card face and table of the theme picker, each offered for the
     * ads the picker asks for it (RewardTask kinds 7, 10 and 11).
     */
    private void setupThemePages() {
        for (int i = 0; i < ThemeDialog.backCardNames.length && selectedBackCard == null; i++) {
            // An entry of 0 needs no ads and is never offered; otherwise a theme is locked while
            // fewer ads are counted than it needs.
            if (ThemeDialog.rankPoints[i] != 0 && GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[i]) < ThemeDialog.rankPoints[i]) {
                selectedBackCard = new ItemData();
                selectedBackCard.label = ThemeDialog.backCardNames[i];
                selectedBackCard.count = ThemeDialog.rankPoints[i];
                selectedBackCard.type = i;
            }
        }
        if (selectedBackCard != null) {
            ((ImageView) findViewById(R.id.hst_bc_iv_card)).setImageResource(SaveManager.blindCardIds[selectedBackCard.type]);
            ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(selectedBackCard.label)).append("/"), selectedBackCard.count, (TextView) findViewById(R.id.hst_bc_tv_icon_ad_value));
            findViewById(R.id.hst_bc_tv_in_use).setVisibility(View.GONE);
            findViewById(R.id.hst_bc_frm_button_ad_claim).setOnClickListener(new AdPromoClickListener(this));
            sectionOrder.add(1);
        }
        for (int i = 0; i < ThemeDialog.faceCardNames.length && selectedFaceCard == null; i++) {
            if (ThemeDialog.rankValues[i] != 0 && GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[i]) < ThemeDialog.rankValues[i]) {
                selectedFaceCard = new ItemInfo();
                selectedFaceCard.title = ThemeDialog.faceCardNames[i];
                selectedFaceCard.value = ThemeDialog.rankValues[i];
                selectedFaceCard.type = i;
            }
        }
        for (int i = 0; i < ThemeDialog.tableNames.length && selectedTable == null; i++) {
            if (ThemeDialog.rankCoins[i] != 0 && GamePreferences.getThemeAdCount(ThemeDialog.tableNames[i]) < ThemeDialog.rankCoins[i]) {
                selectedTable = new PopupAction();
                selectedTable.label = ThemeDialog.tableNames[i];
                selectedTable.amount = ThemeDialog.rankCoins[i];
                selectedTable.kind = i;
            }
        }
    }

    /**
     * The first luxury item not owned yet: bought with coins (PurchaseClickListener2) or won with
     * LUXURY_ADS ads (RewardTask kind 9). Its ads are counted under the item key plus "Ads".
     */
    private void setupLuxuryPage() {
        for (int i = 0; i < GameUtils.itemNames.length && selectedLuxury == null; i++) {
            // A stored value of 0 means the item is not owned.
            if (GamePreferences.getIntByKey(GameUtils.itemNames[i]) == 0) {
                selectedLuxury = new PurchaseData();
                selectedLuxury.index = i;
                selectedLuxury.price = GameUtils.itemNames[i];
                selectedLuxury.itemName = GameUtils.itemTitles[i];
                selectedLuxury.timestamp = GameUtils.itemPriceValues[i];
                selectedLuxury.currency = GameUtils.itemNames[i] + "Ads";
                selectedLuxury.quantity = LUXURY_ADS;
            }
        }
        if (selectedLuxury != null) {
            ((ImageView) findViewById(R.id.hsl_iv_item)).setImageResource(GameUtils.itemIconIds[selectedLuxury.index]);
            ((TextView) findViewById(R.id.hsl_tv_title)).setText(selectedLuxury.itemName);
            ((TextView) findViewById(R.id.hsl_tv_price)).setText(GameUtils.itemPrices[selectedLuxury.index]);
            // Shows ads watched over ads needed, for example 2/5, read from the item key plus
            // "Ads".
            ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getIntByKey(selectedLuxury.currency)).append("/"), selectedLuxury.quantity, (TextView) findViewById(R.id.hsl_tv_icon_ad_value));
            findViewById(R.id.hsl_iv_purchased_icon).setVisibility(View.GONE);
            findViewById(R.id.hsl_lin_button_coin_claim).setOnClickListener(new PurchaseClickListener2(this));
            findViewById(R.id.hsl_frm_button_ad_claim).setOnClickListener(new ClaimClickListener(this));
            sectionOrder.add(2);
        }
        // The card face and table pages follow the luxury page in the row.
        if (selectedFaceCard != null) {
            ((ImageView) findViewById(R.id.hst_fc_iv_card)).setImageResource(SaveManager.faceCardIds[selectedFaceCard.type]);
            ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(selectedFaceCard.title)).append("/"), selectedFaceCard.value, (TextView) findViewById(R.id.hst_fc_tv_icon_ad_value));
            findViewById(R.id.hst_fc_tv_in_use).setVisibility(View.GONE);
            findViewById(R.id.hst_fc_frm_button_ad_claim).setOnClickListener(new AdClickListener(this));
            sectionOrder.add(3);
        }
        if (selectedTable != null) {
            ((ImageView) findViewById(R.id.hst_tb_iv_table)).setImageResource(SaveManager.tableIds[selectedTable.kind]);
            ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(selectedTable.label)).append("/"), selectedTable.amount, (TextView) findViewById(R.id.hst_tb_tv_icon_ad_value));
            findViewById(R.id.hst_tb_tv_in_use).setVisibility(View.GONE);
            findViewById(R.id.hst_tb_frm_button_ad_claim).setOnClickListener(new HomeScreenClickListener(this));
            sectionOrder.add(4);
        }
    }

    /**
     * The diamond stacks: those before the stored index are collected, the one at it can be
     * claimed with ads (WatchAdClickListener, RewardTask kind 8), the later ones wait.
     */
    private void setupStackPage() {
        // Example with index 1: stack 0 shows collected, stack 1 is green and claimable, stack 2
        // is grey and disabled.
        int active = GamePreferences.getStackIndex();
        for (int x = 0; x < claimButtons.length; x++) {
            // Every button gets the same listener; only the one at the stored index is enabled.
            claimButtons[x].setOnClickListener(new WatchAdClickListener(this));
            ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getIntByKey(adKeys[x])).append("/"), claimThresholds[x], claimTexts[x]);
            if (x < active) {
                claimButtons[x].setVisibility(View.GONE);
                collectedTexts[x].setVisibility(View.VISIBLE);
            } else {
                collectedTexts[x].setVisibility(View.GONE);
                claimButtons[x].setVisibility(View.VISIBLE);
                claimButtons[x].setEnabled(x == active);
                claimButtons[x].setBackgroundResource(x == active ? R.drawable.new_re_btn_green_mi : R.drawable.mi_iv_btn_green_disable);
                adIcons[x].setImageResource(x == active ? R.drawable.mi_iv_ad_icn : R.drawable.mi_iv_ad_icn_disable);
            }
        }
        // Always in the row, whatever the stored index.
        sectionOrder.add(5);
    }

    /**
     * Today's first quest (of the five the home screen rolled) whose reward is not collected yet:
     * Go plays it, Skip counts a step for an ad, and a finished quest is collected once or twice
     * over for an ad.
     */
    private void setupQuestPage() {
        AchievementCatalog catalog = AchievementCatalog.instance;
        // Five indexes joined by dashes. Each is parsed with Integer.parseInt, which throws on a
        // non-number entry, and indexes the catalog's streak arrays.
        String[] sequence = GamePreferences.prefs.getString(PrefKeys.QUEST_SEQUENCE, "0-1-2-3-4").split("-");
        for (int i = 0; i < sequence.length && selectedTask == null; i++) {
            int index = Integer.parseInt(sequence[i]);
            // The first entry whose reward is not collected is taken; the loop stops once
            // selectedTask is set.
            if (!GamePreferences.isCompleted(catalog.streakKeys[index])) {
                selectedTask = new RoundResult();
                selectedTask.index = index;
                selectedTask.key = catalog.streakKeys[index];
                selectedTask.coins = catalog.streakRewards[index];
                selectedTask.diamonds = 0;
                selectedTask.text = AchievementCatalog.buildStreakLabels()[index];
                selectedTask.progress = AchievementCatalog.getStreakProgressPercents()[index];
                // Done at 100 percent or more; the page then shows the collect buttons instead of
                // Go and Skip.
                selectedTask.done = selectedTask.progress >= 100;
                selectedTask.collected = false;
            }
        }
        if (selectedTask == null) {
            return;
        }
        ((TextView) findViewById(R.id.hsac_tv_title)).setText(catalog.streakTitles[selectedTask.index]);
        ((TextView) findViewById(R.id.hsac_tv_desc)).setText(selectedTask.text);
        ((TextView) findViewById(R.id.hsac_tv_coin_value)).setText(GameUtils.formatAmount(selectedTask.coins, true));
        ((ImageView) findViewById(R.id.hsac_iv_progress_bar)).setImageLevel((int) selectedTask.progress * 100);
        // A finished quest shows its collect buttons; an open one its Go and Skip buttons.
        int open = selectedTask.done ? View.GONE : View.VISIBLE;
        int finished = selectedTask.done ? View.VISIBLE : View.GONE;
        ViewHelpers.setScreenVisibilities(this, R.id.hsac_tv_go_btn, open, R.id.hsac_frm_skip_progress_btn, open);
        ViewHelpers.setScreenVisibilities(this, R.id.hsac_tv_collect_btn, finished, R.id.hsac_frm_collect_2x_btn, finished);
        // The completed label stays hidden in both states, and "or" shows only with the collect
        // buttons.
        ViewHelpers.setScreenVisibilities(this, R.id.hsac_tv_or, finished, R.id.hsac_tv_completed, View.GONE);
        findViewById(R.id.hsac_tv_go_btn).setOnClickListener(new CollectClickListener3(this));
        findViewById(R.id.hsac_frm_skip_progress_btn).setOnClickListener(new AdDisableClick(this));
        findViewById(R.id.hsac_tv_collect_btn).setOnClickListener(new CollectRewardClickListener(this));
        findViewById(R.id.hsac_frm_collect_2x_btn).setOnClickListener(new AdClickListener3(this));
        sectionOrder.add(6);
    }

    /** Scales a horizontal design size against a 719 reference. */
    public static int scaleWidth(int value) {
        return ScaleUtil.scaleToBase(value, 719);
    }

    /** Scales a design size to the screen height. */
    public static int scale(int value) {
        return ScaleUtil.scaleInt(GameUtils.instance, 2.0f, GamePreferences.getScreenHeight() * value);
    }

    /**
     * Swaps two pages: the old one fades out, the new one fades in, and the arrows show where the
     * row goes on. The arrows are dimmed while the fade runs, which makes them ignore taps.
     */
    public static void crossFadeLayouts(final HomeSwipePopup popup, final FrameLayout from, FrameLayout to) {
        final View left = popup.findViewById(R.id.hsa_iv_left_button);
        final View right = popup.findViewById(R.id.hsa_iv_right_button);
        left.setAlpha(0.5f);
        right.setAlpha(0.5f);
        // The new page starts transparent before it is made visible, so it does not flash in at
        // full opacity.
        to.setAlpha(0.0f);
        to.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(from, View.ALPHA, 1.0f, 0.0f), ObjectAnimator.ofFloat(to, View.ALPHA, 0.0f, 1.0f));
        set.setDuration(250L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The old page is hidden and set back to full alpha, so it is opaque the next time
                // it is shown.
                from.setVisibility(View.GONE);
                from.setAlpha(1.0f);
                left.setAlpha(1.0f);
                right.setAlpha(1.0f);
                // Reads currentIndex when the fade ends, so callers must move it to the new page
                // before the fade is over.
                left.setVisibility(popup.currentIndex > 0 ? View.VISIBLE : View.GONE);
                right.setVisibility(popup.currentIndex < popup.sectionOrder.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        set.start();
    }

    /** Shows the stored balances on the home screen behind the popup. */
    public static void refreshHome() {
        // With no popup open there is nothing to refresh.
        if (current != null) {
            current.homeScreen.updateHeaderStats();
        }
    }

    /** Shows the stored balances in the popup's header and on the home screen. */
    public static void updateCoins() {
        if (current == null) {
            return;
        }
        ((TextView) current.findViewById(R.id.hsa_tv_coin_value)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) current.findViewById(R.id.hsa_tv_diam_value)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        refreshHome();
    }

    /**
     * Flies the paid amounts up to the header balances, which then show the new totals. An amount
     * of 0 has no label.
     */
    public static void animateRewards(HomeSwipePopup popup, long coins, long diamonds) {
        // Shows the stored totals at once, so the reward must be stored before this call.
        updateCoins();
        FrameLayout parent = popup.findViewById(R.id.hsa_frm_main_parent);
        if (coins != 0) {
            CoinLabelBuilder coinLabel = new CoinLabelBuilder(popup.homeScreen, true);
            LinearLayout label = coinLabel.buildLabel(coins, (TextView) popup.findViewById(R.id.hsa_tv_coin_value));
            parent.addView(label);
            // The label counts to the stored total, with no follow-up when it lands.
            coinLabel.animateLabel(GamePreferences.getCoins(), null);
        }
        if (diamonds != 0) {
            CoinLabelBuilder diamondLabel = new CoinLabelBuilder(popup.homeScreen, true);
            LinearLayout label = diamondLabel.buildLabel(diamonds, (TextView) popup.findViewById(R.id.hsa_tv_diam_value));
            parent.addView(label);
            diamondLabel.animateLabel(GamePreferences.getDiamonds(), null);
        }
    }

    /** Flies coins from the quest's reward to the header's coin store, then runs onDone. */
    public final void playCoinFlight(SaveManager onDone) {
        new CoinAnimator(homeScreen, findViewById(R.id.hsa_frm_coin_parent), findViewById(R.id.hsa_iv_coin_store), findViewById(R.id.hsac_iv_coin)).play(0L, false, onDone);
    }

    /**
     * A theme was unlocked with ads: the "Unlock All Themes" achievement toast shows when this
     * unlock reaches it.
     */
    public final void showThemeUnlockHint() {
        ArrayList<String> list = new ArrayList<>();
        // Checks the progress one step ahead, as it stands once this unlock is counted.
        if (GamePreferences.shouldShowUnlock(GamePreferences.prefs.getInt(PrefKeys.THEMES_PROGRESS, 0) + 1)) {
            list.add("a-Unlock All Themes");
        }
        new t_2(homeScreen, getWindow(), list, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A newer popup may have replaced current; only this instance's own entry is cleared.
        if (current == this) {
            current = null;
        }
    }
}
