package app.popup;

import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * The converter's Convert button: trades the chosen diamonds for 3000 coins each, then closes the
 * dialog (its dismiss callback refreshes the caller). Nothing happens while no diamond is chosen
 * or the player owns fewer than chosen.
 */
public final class ConvertClickListener implements View.OnClickListener {
    public final MenuDialog dialog;

    public ConvertClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(dialog.host).r(x4_2.m);
        int diamonds = dialog.diamonds;
        // Rejects a choice of zero or less and a choice above the balance, so diamonds never go
        // negative.
        if (diamonds < 1 || GamePreferences.getDiamonds() < diamonds) {
            return;
        }
        GamePreferences.setDiamonds(GamePreferences.getDiamonds() - diamonds);
        // The long factor makes this long arithmetic: 5 diamonds give 15000 coins.
        GamePreferences.setCoins(GamePreferences.getCoins() + diamonds * 3000L);
        dialog.dismiss();
    }
}
