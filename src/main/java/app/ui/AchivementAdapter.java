/*
 * Fills a RecyclerView with reward rows: every achievement in AchievementCatalog, or five daily
 * quests, depending on the enabled flag given at construction. refreshItems rebuilds the shared
 * items list from the catalog arrays and GamePreferences flags, then asks the list to redraw.
 * onCreateViewHolder inflates item_achivements and caches its child views in an
 * AchivementViewHolder. onBindViewHolder sizes those views through AchivementClass.scaleWidth and
 * scaleHeight, fills their text from the row's ItemData and picks which buttons show. Each bind
 * attaches fresh click listeners that carry this adapter and the row position, and
 * showRewardDialog swaps the activity's current dialog for a LevelUpDialog.
 */
package app.ui;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.AchivementClass;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x6_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.achievement.AchievementCatalog;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.popup.LevelUpDialog;
import utility.GamePreferences;

public final class AchivementAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the string resources for the button captions and owns the dialog field that
     * showRewardDialog replaces.
     */
    public final AchivementClass activity;
    /**
     * Passed as the first argument of the LevelUpDialog that showRewardDialog builds; this class
     * reads it nowhere else.
     */
    public final AchivementClass parentClass;
    /**
     * True lists all achievements in catalog order; false lists five quests chosen through
     * getSortedPoint. It also decides which catalog arrays and which GamePreferences checks
     * refreshItems reads.
     */
    public final boolean enabled;
    /**
     * This is the caller's list itself, not a copy: refreshItems clears and refills it in place,
     * so the caller and the adapter always see the same rows.
     */
    public final ArrayList<ItemData> items;

    /**
     * Stores the arguments as given; the rows stay whatever the list already holds until
     * refreshItems runs.
     */
    public AchivementAdapter(AchivementClass achivementClass, AchivementClass achivementClass2, ArrayList arrayList, boolean z) {
        this.activity = achivementClass;
        this.parentClass = achivementClass2;
        this.enabled = z;
        this.items = arrayList;
    }

    /**
     * Returns the catalog quest index for display row i. The QUEST_SEQUENCE preference, stored as
     * numbers joined by dashes, is re-read and parsed on every call, and its i-th smallest entry
     * is returned. With "3-0-4-1-2" the sorted list is 0,1,2,3,4, so row 2 gets 2. With "4-2", row
     * 1 gets 4 and row 3 falls past the end and gets 0. A token that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int getSortedPoint(int i) {
        String[] splitterArray = GamePreferences.prefs.getString(PrefKeys.QUEST_SEQUENCE, "0-1-2-3-4").split("-");
        List<Integer> orderList = new ArrayList<>();
        for (int i2 = 0; i2 < splitterArray.length; i2++) {
            orderList.add(Integer.valueOf(splitterArray[i2]));
        }
        // Sorting discards the stored order, so the result depends only on which indices are
        // stored, not on their sequence.
        Collections.sort(orderList);
        // A row index beyond the stored count falls back to quest 0 rather than throwing.
        if (i < orderList.size()) {
            return orderList.get(i).intValue();
        }
        return 0;
    }

    /**
     * Rebuilds the rows from the stored counters and collected flags and redraws the list: the
     * achievements in catalog order, or the day's five quests in getSortedPoint order.
     */
    public final void refreshItems() {
        AchievementCatalog catalog = AchievementCatalog.instance;
        // Cleared in place because the list object is shared with the caller; nothing is redrawn
        // until notifyDataSetChanged at the end.
        this.items.clear();
        if (this.enabled) {
            // Labels and percents are computed once per refresh and indexed in step with the
            // catalog arrays, so every one of them must be at least as long as catalog.titles.
            String[] labels = AchievementCatalog.buildLabels();
            float[] percents = AchievementCatalog.getProgressPercents();
            for (int i = 0; i < catalog.titles.length; i++) {
                // The same index i picks matching entries from every catalog array, and the row's
                // progress key is both looked up in GamePreferences.isExtraDone and stored in the
                // row.
                this.items.add(new ItemData(catalog.titles[i], labels[i], catalog.rewards[i], catalog.goals[i], percents[i],
                        GamePreferences.isExtraDone(catalog.progressKeys[i]), catalog.completed[i], catalog.progressKeys[i]));
            }
        } else {
            String[] labels = AchievementCatalog.buildStreakLabels();
            float[] percents = AchievementCatalog.getStreakProgressPercents();
            // Always exactly five quest rows. If QUEST_SEQUENCE holds fewer than five indices,
            // getSortedPoint returns 0 for the missing rows, so quest 0 appears more than once.
            for (int row = 0; row < 5; row++) {
                int k = getSortedPoint(row);
                // Quest rows read the streak arrays at index k, not at the row number, and test
                // completion with GamePreferences.isCompleted instead of isExtraDone.
                this.items.add(new ItemData(catalog.streakTitles[k], labels[k], catalog.streakRewards[k], catalog.streakStep[k], percents[k],
                        GamePreferences.isCompleted(catalog.streakKeys[k]), catalog.streakDone[k], catalog.streakKeys[k]));
            }
        }
        // A full redraw; it also rebinds every visible row, so their click listeners get current
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Sizes are set in pixels from AchivementClass.scaleWidth on every bind, not once at
        // creation. Each LayoutParams cast requires that view's parent in item_achivements to be
        // the matching LinearLayout or FrameLayout, or a ClassCastException is thrown.
        AchivementViewHolder holder = (AchivementViewHolder) viewHolder;
        LinearLayout.LayoutParams mainOutraFrameLP = (LinearLayout.LayoutParams) holder.outerFrame.getLayoutParams();
        // The row keeps a 547 by 65 design ratio from the scaled width, rounded down by integer
        // division; a scaled width of 1094 gives a height of 1094*65/547 = 130. Only the bottom
        // margin is scaled by height.
        mainOutraFrameLP.width = AchivementClass.scaleWidth(547);
        mainOutraFrameLP.height = (AchivementClass.scaleWidth(547) * 65) / 547;
        mainOutraFrameLP.bottomMargin = AchivementClass.scaleHeight(10);

        LinearLayout.LayoutParams badgeLP = (LinearLayout.LayoutParams) holder.badgeImage.getLayoutParams();
        badgeLP.width = AchivementClass.scaleWidth(61);
        // The badge keeps a 61:58 ratio; a scaled width of 122 gives a height of 116.
        badgeLP.height = (AchivementClass.scaleWidth(61) * 58) / 61;

        // COMPLEX_UNIT_PX makes the scaled value an exact pixel size, so the system font-size
        // setting does not enlarge it.
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(12));
        holder.titleText.setTypeface(GamePreferences.boldTypeface);

        holder.descriptionText.setPadding(0, AchivementClass.scaleWidth(2), 0, 0);
        holder.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(8));
        holder.descriptionText.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams progressBarLP = (LinearLayout.LayoutParams) holder.progressBar.getLayoutParams();
        progressBarLP.height = AchivementClass.scaleWidth(10);
        progressBarLP.topMargin = AchivementClass.scaleWidth(5);

        // The margin is 5/38 of the scaled frame size; a frame of 76 pixels gives 76*5/38 = 10 on
        // every side.
        int margin = (AchivementClass.scaleWidth(38) * 5) / 38;
        LinearLayout.LayoutParams coinFrameLP = (LinearLayout.LayoutParams) holder.coinLayout.getLayoutParams();
        coinFrameLP.height = AchivementClass.scaleWidth(38);
        coinFrameLP.width = AchivementClass.scaleWidth(38);
        coinFrameLP.setMargins(margin, margin, margin, margin);
        holder.coinLayout.setPadding(AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5));
        LinearLayout.LayoutParams coinIconLP = (LinearLayout.LayoutParams) holder.coinIcon.getLayoutParams();
        coinIconLP.height = AchivementClass.scaleWidth(16);
        coinIconLP.width = AchivementClass.scaleWidth(16);
        LinearLayout.LayoutParams coinValLP = (LinearLayout.LayoutParams) holder.coinsValueText.getLayoutParams();
        coinValLP.height = AchivementClass.scaleWidth(12);
        coinValLP.topMargin = AchivementClass.scaleWidth(2);
        holder.coinsValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(8));
        holder.coinsValueText.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams diamondFrameLP = (LinearLayout.LayoutParams) holder.diamondLayout.getLayoutParams();
        diamondFrameLP.height = AchivementClass.scaleWidth(38);
        diamondFrameLP.width = AchivementClass.scaleWidth(38);
        diamondFrameLP.setMargins(AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5));
        holder.diamondLayout.setPadding(AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5), AchivementClass.scaleWidth(5));
        LinearLayout.LayoutParams diamondIconLP = (LinearLayout.LayoutParams) holder.diamondIcon.getLayoutParams();
        diamondIconLP.width = AchivementClass.scaleWidth(22);
        // The diamond icon keeps a 22:14 ratio; a width of 44 gives a height of 28.
        diamondIconLP.height = (AchivementClass.scaleWidth(22) * 14) / 22;
        LinearLayout.LayoutParams diamondValLP = (LinearLayout.LayoutParams) holder.diamondValueText.getLayoutParams();
        diamondValLP.height = AchivementClass.scaleWidth(12);
        diamondValLP.topMargin = AchivementClass.scaleWidth(3);
        holder.diamondValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(8));
        holder.diamondValueText.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams buttonFrameLP = (LinearLayout.LayoutParams) holder.buttonsLayout.getLayoutParams();
        buttonFrameLP.width = AchivementClass.scaleWidth(187);
        buttonFrameLP.leftMargin = AchivementClass.scaleWidth(5);
        holder.buttonsLayout.setPadding(0, AchivementClass.scaleWidth(2), 0, 0);

        LinearLayout.LayoutParams goBtnLP = (LinearLayout.LayoutParams) holder.goButton.getLayoutParams();
        goBtnLP.width = AchivementClass.scaleWidth(92);
        // Each 92-unit button keeps a 92:39 ratio; a width of 184 gives a height of 78. The go,
        // claim, skip and double-claim buttons all follow this rule.
        goBtnLP.height = (goBtnLP.width * 39) / 92;
        holder.goButton.setPadding(0, 0, 0, AchivementClass.scaleWidth(2));
        holder.goButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(11));
        holder.goButton.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams claimBtnLP = (LinearLayout.LayoutParams) holder.claimButton.getLayoutParams();
        claimBtnLP.width = AchivementClass.scaleWidth(92);
        claimBtnLP.height = (claimBtnLP.width * 39) / 92;
        holder.claimButton.setPadding(0, 0, 0, AchivementClass.scaleWidth(2));
        holder.claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(11));
        holder.claimButton.setTypeface(GamePreferences.boldTypeface);

        holder.completedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(16));
        holder.completedText.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams skipBtnLP = (LinearLayout.LayoutParams) holder.skipButton.getLayoutParams();
        skipBtnLP.width = AchivementClass.scaleWidth(92);
        skipBtnLP.height = (skipBtnLP.width * 39) / 92;
        // The right margin is 3/92 of the button width; a width of 184 gives 6.
        skipBtnLP.rightMargin = (skipBtnLP.width * 3) / 92;
        holder.skipButton.setPadding(0, 0, 0, AchivementClass.scaleWidth(2));
        FrameLayout.LayoutParams adIconLP = (FrameLayout.LayoutParams) holder.skipAdIcon.getLayoutParams();
        adIconLP.width = AchivementClass.scaleWidth(21);
        adIconLP.height = (AchivementClass.scaleWidth(21) * 25) / 21;
        // The negative margin shifts the ad icon left by 5/21 of its own width, so it overhangs
        // the button's left edge; a width of 42 gives -10.
        adIconLP.leftMargin = (AchivementClass.scaleWidth(21) * -5) / 21;
        holder.skipText.setPadding(AchivementClass.scaleWidth(2), 0, 0, 0);
        holder.skipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(11));
        holder.skipText.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams claim2xBtnLP = (LinearLayout.LayoutParams) holder.claim2xButton.getLayoutParams();
        claim2xBtnLP.width = AchivementClass.scaleWidth(92);
        claim2xBtnLP.height = (claim2xBtnLP.width * 39) / 92;
        claim2xBtnLP.rightMargin = (claim2xBtnLP.width * 3) / 92;
        holder.claim2xButton.setPadding(0, 0, 0, AchivementClass.scaleWidth(2));
        FrameLayout.LayoutParams claim2xAdLP = (FrameLayout.LayoutParams) holder.claim2xAdIcon.getLayoutParams();
        claim2xAdLP.width = AchivementClass.scaleWidth(21);
        claim2xAdLP.height = (AchivementClass.scaleWidth(21) * 25) / 21;
        claim2xAdLP.leftMargin = (AchivementClass.scaleWidth(21) * -5) / 21;
        holder.claim2xText.setPadding(AchivementClass.scaleWidth(2), 0, 0, 0);
        holder.claim2xText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AchivementClass.scaleWidth(11));
        holder.claim2xText.setTypeface(GamePreferences.boldTypeface);

        // Default captions are set on every bind; the claim captions and the completed text are
        // set again below for the states that show them.
        holder.skipText.setText(this.activity.getResources().getString(R.string._TextPlusProgress));
        holder.goButton.setText(this.activity.getResources().getString(R.string._TextGo));
        holder.claim2xText.setText(this.activity.getResources().getString(R.string._TextDoubleUp));
        holder.claimButton.setText(this.activity.getResources().getString(R.string._TextCollect));
        holder.completedText.setText(this.activity.getResources().getString(R.string.bCompleted));

        // The title is upper-cased with the default locale.
        holder.titleText.setText(((ItemData) this.items.get(i)).code.toUpperCase());
        holder.descriptionText.setText(((ItemData) this.items.get(i)).text);

        // The coin figure comes from the row's timeMillis and the diamond figure from its count,
        // both through GameUtils.formatAmount with the same false flag.
        holder.coinsValueText.setText(GameUtils.formatAmount(((ItemData) this.items.get(i)).timeMillis, false));
        holder.diamondValueText.setText(GameUtils.formatAmount(((ItemData) this.items.get(i)).count, false));

        float progressRatio = ((ItemData) this.items.get(i)).ratio;
        // The cast drops the fraction, so 99.9 shows as 99 on the bar, while the claim buttons
        // below wait for 100 or more.
        holder.progressBar.setProgress((int) progressRatio);

        // These start hidden because holders are recycled; without this reset, a row could keep
        // the go, skip or completed view shown for an earlier row.
        holder.goButton.setVisibility(View.GONE);
        holder.skipButton.setVisibility(View.GONE);
        holder.completedText.setVisibility(View.GONE);

        // There are three states. An already collected row shows only the collected text. Progress
        // of 100 or more shows both claim buttons. Anything less shows go, plus skip when the
        // row's enabled flag is set.
        if (((ItemData) this.items.get(i)).selected) {
            holder.claim2xButton.setVisibility(View.GONE);
            holder.claimButton.setVisibility(View.GONE);

            holder.completedText.setVisibility(View.VISIBLE);
            holder.completedText.setText(this.activity.getResources().getString(R.string.bCollected));
        } else {

            if (progressRatio >= 100.0f) {
                holder.claim2xButton.setVisibility(View.VISIBLE);
                holder.claimButton.setVisibility(View.VISIBLE);
                holder.claimButton.setText(this.activity.getResources().getString(R.string._TextCollect));
                holder.claim2xText.setText(this.activity.getResources().getString(R.string._TextDoubleUp));

            } else {
                holder.claim2xButton.setVisibility(View.GONE);
                holder.claimButton.setVisibility(View.GONE);
                holder.completedText.setVisibility(View.GONE);
                holder.goButton.setVisibility(View.VISIBLE);
                // No else branch is needed, because skipButton was hidden at the top of the state
                // setup.
                if (((ItemData) this.items.get(i)).enabled) {
                    holder.skipButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // New listeners are built on each bind and capture position i, so after any change to
        // items the rows must be rebound, as refreshItems does, for clicks to reach the right row.
        holder.claim2xButton.setOnClickListener(new AchievementClickListener(this, i));
        holder.claimButton.setOnClickListener(new RewardClaimListener(this, i));
        holder.skipButton.setOnClickListener(new AchievementClaimListener(this, i, holder));
        holder.goButton.setOnClickListener(new AchievementCloseListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_achivements, viewGroup, false);
        AchivementViewHolder holder = new AchivementViewHolder(view);

        // Child views are looked up once per holder and reused by every later bind of that holder;
        // an id missing from the layout leaves its field null, and the first bind then fails.
        holder.outerFrame = view.findViewById(R.id.mainOuterFrame);
        holder.badgeImage = view.findViewById(R.id.iv_badge);
        holder.titleText = view.findViewById(R.id.tv_Title);
        holder.descriptionText = view.findViewById(R.id.tv_Description);
        holder.progressBar = view.findViewById(R.id.progressBar);

        holder.coinLayout = view.findViewById(R.id.ll_coinLayout);
        holder.diamondLayout = view.findViewById(R.id.ll_diamondLayout);
        holder.coinIcon = view.findViewById(R.id.iv_coin);
        holder.diamondIcon = view.findViewById(R.id.iv_diamond);
        holder.coinsValueText = view.findViewById(R.id.tv_coinsValues);
        holder.diamondValueText = view.findViewById(R.id.tv_diamondValue);

        holder.buttonsLayout = view.findViewById(R.id.lin_buttons);
        holder.skipButton = view.findViewById(R.id.btn_skip);
        holder.skipText = view.findViewById(R.id.tv_skip);
        holder.skipAdIcon = view.findViewById(R.id.iv_skip_ad);

        holder.goButton = view.findViewById(R.id.btn_go);

        holder.claim2xButton = view.findViewById(R.id.btn_claim_2x);
        holder.claim2xText = view.findViewById(R.id.tv_claim2x);
        holder.claim2xAdIcon = view.findViewById(R.id.iv_claim2x_ad);

        holder.claimButton = view.findViewById(R.id.btn_claim);
        holder.completedText = view.findViewById(R.id.tv_completed);
        return holder;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only position 1 with an empty code gets type -1; every other position, including empty
        // codes elsewhere, gets 0. onCreateViewHolder ignores the type, so both types inflate the
        // same layout.
        if (i == 1 && ((ItemData) this.items.get(i)).code.equals("")) {
            return -1;
        }
        return 0;
    }

    // Closes any dialog still open on the screen and replaces it with the reward dialog.
    public final void showRewardDialog(int diamonds, long coins) {
        // The activity's dialog field holds whichever dialog is currently up, which lets this
        // method find it and close it.
        AchivementClass achivementClass = this.activity;
        Dialog dialog = achivementClass.dialog;
        // The null check covers the case where no dialog has been opened yet.
        if (dialog != null && dialog.isShowing()) {
            achivementClass.dialog.dismiss();
        }
        long diamondAmount = diamonds;
        // Amounts go in the order coins, then diamonds, both to the dialog and to its collect
        // listener; the int diamond count is widened to long without changing its value.
        LevelUpDialog rewardDialog = new LevelUpDialog(this.parentClass, false, coins, diamondAmount, 3);
        rewardDialog.setCollectListener(new x6_2(this, coins, diamonds, 4));
        // Stored on the activity so the next call can dismiss it.
        achivementClass.dialog = rewardDialog;
    }
}
