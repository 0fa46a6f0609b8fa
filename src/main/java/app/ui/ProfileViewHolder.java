/*
 * Holds seven public view references for a profile display: texts for name, level, wins, coins and
 * diamonds, plus two layouts. It has no logic.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProfileViewHolder {
    public TextView nameText;
    public TextView levelText;
    public LinearLayout detailsLayout;
    public LinearLayout collectionsLayout;
    public TextView winsText;
    public TextView coinsText;
    public TextView diamondsText;
}
