/*
 * Refreshes one theme tab of a ThemeDialog by walking twelve entries and setting each entry's
 * label, ad icon and button background. Each entry compares the stored ad count for its name with
 * a required count from one of ThemeDialog's static tables. An equal count, or a requirement of
 * zero, shows the purple "select" state. Any other count shows the green progress state with the
 * ad icon. A later in-use check then overrides either state with the pink look, so only the
 * selected index ends as in use.
 */
package app.popup;

import android.view.View;

import com.dorlario.pellatix.R;

import app.achievement.PrefKeys;
import app.pellatix.ui.ViewHelpers;
import utility.GamePreferences;

//-- KEY: THEME STATE UPDATER
//--     Iterates theme lists and updates unlock / select / in-use UI
//-- APPLIED TO: ThemeDialog
public final class ThemeUpdater implements Runnable {

    // KEY: TYPE ROUTER
    // Selects which theme list to update
    public final int kind;

    // KEY: OWNER
    // Reference to ThemeDialog
    public final ThemeDialog owner;

    /**
     * A kind of 0 updates card backs and 1 updates card faces; any other value falls to the table
     * themes.
     */
    public ThemeUpdater(ThemeDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {

            // KEY: BACK THEME UPDATE
            // Updates lock status, unlock progress, and selection for back cards
            case 0: {
                // The fixed bound of 12 needs every name, requirement and view array used here to
                // hold at least twelve entries, or indexing throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 12; i++) {

                    // The ad count is looked up by the card-back name at the same index as the
                    // requirement in rankPoints.
                    int current = GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[i]);
                    int required = ThemeDialog.rankPoints[i];

                    // KEY: UNLOCK STATE
                    if (current == required || required == 0) {
                        owner.backClaimLabels[i].setText(R.string.select);
                        owner.backAdIcons[i].setVisibility(View.GONE);
                        owner.backClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_purple_th);
                    } else {
                        owner.backAdIcons[i].setVisibility(View.VISIBLE);
                        // The count is read again to build a prefix such as "2/" for 2 ads
                        // watched. That prefix, the requirement and the label go to
                        // ViewHelpers.appendAndSetText.
                        ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[i])).append("/"), ThemeDialog.rankPoints[i], owner.backClaimLabels[i]);
                        owner.backClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_green_th);
                    }

                    // KEY: SELECTION STATE
                    if (GamePreferences.getCardBackIndex() == i) {
                        // This runs after the unlock branch, so the in-use look replaces whichever
                        // state was just applied, including a locked entry's progress text.
                        owner.backAdIcons[i].setVisibility(View.GONE);
                        owner.backClaimLabels[i].setText(R.string.ep_inuse);
                        owner.backClaimButtons[i].setBackgroundResource(R.drawable.th_iv_btn_pink);
                    }
                }
                break;
            }

            // KEY: FACE THEME UPDATE
            // Updates lock status, unlock progress, and selection for face cards
            case 1: {
                for (int i = 0; i < 12; i++) {

                    int current = GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[i]);
                    // Face requirements come from rankValues, paired by index with faceCardNames.
                    int required = ThemeDialog.rankValues[i];

                    // KEY: UNLOCK STATE
                    if (current == required || required == 0) {
                        owner.faceClaimLabels[i].setText(R.string.select);
                        owner.faceAdIcons[i].setVisibility(View.GONE);
                        owner.faceClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_purple_th);
                    } else {
                        owner.faceAdIcons[i].setVisibility(View.VISIBLE);
                        ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[i])).append("/"), ThemeDialog.rankValues[i], owner.faceClaimLabels[i]);
                        owner.faceClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_green_th);
                    }

                    // KEY: SELECTION STATE
                    if (GamePreferences.prefs.getInt(PrefKeys.faceTheme, 0) == i) {
                        // The selection is read directly from prefs under PrefKeys.faceTheme with
                        // a default of 0, so entry 0 shows as in use when nothing is stored.
                        owner.faceAdIcons[i].setVisibility(View.GONE);
                        owner.faceClaimLabels[i].setText(R.string.ep_inuse);
                        owner.faceClaimButtons[i].setBackgroundResource(R.drawable.th_iv_btn_pink);
                    }
                }
                break;
            }

            // KEY: TABLE THEME UPDATE
            // Updates lock status, unlock progress, and selection for table themes
            default: {
                for (int i = 0; i < 12; i++) {

                    int current = GamePreferences.getThemeAdCount(ThemeDialog.tableNames[i]);
                    // Table requirements come from rankCoins, paired by index with tableNames.
                    int required = ThemeDialog.rankCoins[i];

                    // KEY: UNLOCK STATE
                    if (current == required || required == 0) {
                        owner.tableClaimLabels[i].setText(R.string.select);
                        owner.tableAdIcons[i].setVisibility(View.GONE);
                        owner.tableClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_purple_th);
                    } else {
                        owner.tableAdIcons[i].setVisibility(View.VISIBLE);
                        ViewHelpers.appendAndSetText(new StringBuilder().append(GamePreferences.getThemeAdCount(ThemeDialog.tableNames[i])).append("/"), ThemeDialog.rankCoins[i], owner.tableClaimLabels[i]);
                        owner.tableClaimButtons[i].setBackgroundResource(R.drawable.new_re_btn_green_th);
                    }

                    // KEY: SELECTION STATE
                    if (GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0) == i) {
                        // The selection comes from PrefKeys.SELECTED_TABLE with a default of 0, so
                        // the first table shows as in use until another is saved.
                        owner.tableAdIcons[i].setVisibility(View.GONE);
                        owner.tableClaimLabels[i].setText(R.string.ep_inuse);
                        owner.tableClaimButtons[i].setBackgroundResource(R.drawable.th_iv_btn_pink);
                    }
                }
            }
        }
    }
}
