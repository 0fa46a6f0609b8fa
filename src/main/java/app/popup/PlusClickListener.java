package app.popup;

import android.view.View;
import android.widget.TextView;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import utility.GamePreferences;

/**
 * The coin converter's plus button: one more diamond to trade, up to the diamonds the player owns;
 * the coin preview follows at 3000 coins a diamond.
 */
public final class PlusClickListener implements View.OnClickListener {
    /**
     * onClick raises dialog.diamonds in place, so the selected count lives on the dialog; this
     * listener keeps no count of its own.
     */
    public final MenuDialog dialog;

    public PlusClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The tap sound plays only when the count actually rises.
        if (dialog.diamonds < GamePreferences.getDiamonds()) {
            // The prefix ++ below raises the count before both labels read it. The long cast keeps
            // diamonds * 3000 from overflowing int: 800000 diamonds preview 2400000000 coins.
            x4_2.f(dialog.host).r(x4_2.m);
            ((TextView) dialog.findViewById(R.id.tv_diam_value)).setText(String.valueOf(++dialog.diamonds));
            ((TextView) dialog.findViewById(R.id.tv_coin_value)).setText(" " + GameUtils.formatAmount((long) dialog.diamonds * 3000, true) + " " + dialog.host.getResources().getString(R.string.Txt_coins));
        }
    }
}
