/*
 * Lowers the MenuDialog's diamond count by one per tap, never below 1. It then refreshes the
 * diamond label and a coin label worth 3000 coins per diamond.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.achievement.GameUtils;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class DiamondDecrementListener implements View.OnClickListener{
    public final MenuDialog dialog;
    public DiamondDecrementListener(MenuDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Context hostContext = dialog.host;
        // At 1 the tap does nothing. At 2 it becomes 1, and the coin text shows
        // formatAmount(3000).
        if (dialog.diamonds > 1) {
            x4_2.f(hostContext).r(x4_2.m);
            TextView tvDiamond = dialog.findViewById(R.id.tv_diam_value);
            tvDiamond.setText(String.valueOf(--dialog.diamonds));
            TextView tvCoins = dialog.findViewById(R.id.tv_coin_value);
            // The cast to long makes the multiplication by 3000 happen in long arithmetic, so a
            // large diamond count cannot overflow int.
            tvCoins.setText(" " + GameUtils.formatAmount((long) dialog.diamonds * 3000, true) + " " + hostContext.getResources().getString(R.string.Txt_coins));
        }
    }
}
