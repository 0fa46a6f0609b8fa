/*
 * Feeds the scoreboard list with one row per GameState: a '#' label and four seat values. Rows are
 * inflated from item_scorecard and sized once through ScoreboardDialog.getAppropriateValue. The
 * sized views are cached in a ProfileViewHolder stored as the view's tag, so recycled views skip
 * the lookups and sizing. Rows whose index is at or beyond the dialog's playerCount are blanked
 * rather than filled.
 */
package app.ui;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.achievement.GameState;
import app.achievement.GameUtils;
import androidx.recyclerview.widget.r1_2;
import app.pellatix.ui.ViewHelpers;
import com.dorlario.pellatix.R;

import java.util.ArrayList;

import utility.GamePreferences;

public final class ScoreCardAdapter extends BaseAdapter {
    /**
     * Every element read in getView is cast to GameState, so the list must hold only those.
     */
    public final ArrayList rows;
    public final ScoreboardDialog scoreboard;

    public ScoreCardAdapter(ScoreboardDialog scoreboardDialog, ArrayList arrayList) {
        this.scoreboard = scoreboardDialog;
        this.rows = arrayList;
    }

    @Override
    public final int getCount() {
        return this.rows.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.rows.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so an id follows the row's place in the list, not its
        // content.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ScoreboardDialog scoreboardDialog = this.scoreboard;
        ProfileViewHolder profileViewHolder;
        // Only a new view is inflated and sized; a recycled one reuses the holder from its tag, so
        // sizing changes made here must stay in this branch.
        if (view == null) {
            view = scoreboardDialog.activity.getLayoutInflater().inflate(R.layout.item_scorecard, viewGroup, false);
            profileViewHolder = new ProfileViewHolder();
            // Holder fields map to ids as written: coinsText to tv_RoundNumber, and diamondsText,
            // nameText, levelText and winsText to the bottom, left, top and right user points.
            profileViewHolder.detailsLayout = (LinearLayout) view.findViewById(R.id.ll_scorecard_item);
            profileViewHolder.collectionsLayout = (LinearLayout) view.findViewById(R.id.ll_valuesLayout);
            profileViewHolder.coinsText = (TextView) view.findViewById(R.id.tv_RoundNumber);
            profileViewHolder.diamondsText = (TextView) view.findViewById(R.id.tv_bottomUser_point);
            profileViewHolder.nameText = (TextView) view.findViewById(R.id.tv_leftUser_point);
            profileViewHolder.levelText = (TextView) view.findViewById(R.id.tv_topUser_point);
            profileViewHolder.winsText = (TextView) view.findViewById(R.id.tv_rightUser_point);
            ((LinearLayout.LayoutParams) profileViewHolder.detailsLayout.getLayoutParams()).topMargin = ScoreboardDialog.getAppropriateValue(-6);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) profileViewHolder.collectionsLayout.getLayoutParams();
            // The values strip is 517 scaled units wide, and its height and side padding keep
            // 43/517 and 30/517 of that width with integer division. For example, a width of 1034
            // gives height 86 and padding 60.
            int scaleDp = ScoreboardDialog.getAppropriateValue(517);
            layoutParams.width = scaleDp;
            layoutParams.height = (scaleDp * 43) / 517;
            int i2 = (scaleDp * 30) / 517;
            profileViewHolder.collectionsLayout.setPadding(i2, 0, i2, 0);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) profileViewHolder.coinsText.getLayoutParams();
            // The round label is a square, 32 scaled units on each side.
            layoutParams2.width = layoutParams2.height = ScoreboardDialog.getAppropriateValue(32);
            // Text sizes are raw scaled pixels.
            profileViewHolder.coinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScoreboardDialog.getAppropriateValue(12));
            profileViewHolder.coinsText.setTypeface(GamePreferences.boldTypeface);
            profileViewHolder.diamondsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScoreboardDialog.getAppropriateValue(14));
            profileViewHolder.diamondsText.setTypeface(GamePreferences.boldTypeface);
            profileViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScoreboardDialog.getAppropriateValue(14));
            profileViewHolder.nameText.setTypeface(GamePreferences.boldTypeface);
            profileViewHolder.levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScoreboardDialog.getAppropriateValue(14));
            profileViewHolder.levelText.setTypeface(GamePreferences.boldTypeface);
            profileViewHolder.winsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScoreboardDialog.getAppropriateValue(14));
            profileViewHolder.winsText.setTypeface(GamePreferences.boldTypeface);
            view.setTag(profileViewHolder);
        } else {
            profileViewHolder = (ProfileViewHolder) view.getTag();
        }
        // Rows at or past playerCount show empty text.
        if (i < scoreboardDialog.playerCount) {
            TextView textView = profileViewHolder.coinsText;
            StringBuilder sb = new StringBuilder("#");
            ArrayList arrayList = this.rows;
            // The label is '#' followed by roll.e, appended and set through
            // ViewHelpers.appendAndSetText.
            ViewHelpers.appendAndSetText(sb, ((GameState) arrayList.get(i)).roll.e, textView);
            TextView textView2 = profileViewHolder.diamondsText;
            r1_2 playerScore = ((GameState) arrayList.get(i)).roll;
            Activity activity = GameUtils.activity;
            // Columns read roll.b for the seat: bottom uses 0, left PHASE_1, top PHASE_2, right
            // PHASE_3.
            textView2.setText(String.valueOf(playerScore.b(0)));
            profileViewHolder.nameText.setText(String.valueOf(((GameState) arrayList.get(i)).roll.b(GameUtils.PHASE_1)));
            profileViewHolder.levelText.setText(String.valueOf(((GameState) arrayList.get(i)).roll.b(GameUtils.PHASE_2)));
            profileViewHolder.winsText.setText(String.valueOf(((GameState) arrayList.get(i)).roll.b(GameUtils.PHASE_3)));
        } else {
            // A recycled view may still carry an earlier row's text, so every field is cleared.
            profileViewHolder.coinsText.setText("");
            profileViewHolder.diamondsText.setText("");
            profileViewHolder.nameText.setText("");
            profileViewHolder.levelText.setText("");
            profileViewHolder.winsText.setText("");
        }
        return view;
    }
}
