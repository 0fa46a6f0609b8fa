package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Click handler for the bet-start button. If the player can afford the selected bet (four times it
 * for the 29-card button), starts the selected mode; otherwise shows the insufficient-coins dialog.
 */
public final class BetClickListener implements View.OnClickListener {
   public final HomeScreen screen;
   public final View target;
   public final boolean[] flags;

   public BetClickListener(View target, HomeScreen screen, boolean[] flags) {
      this.screen = screen;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public void onClick(View v) {
      // Drops taps within one second of lastClickTime.
      if (SystemClock.elapsedRealtime() - screen.lastClickTime < 1000) {
         return;
      }
      // Stamped three seconds ahead, so the next tap is blocked for about four seconds in total.
      screen.lastClickTime = SystemClock.elapsedRealtime() + 3000L;

      View ff29Card = screen.findViewById(R.id.ff29Card);
      if (target == ff29Card) {
         // The 29-card button needs four times the bet: a bet of 500 requires 2000.
         if (GamePreferences.getCoins() < screen.selectedBet * 4L) {
            screen.showInsufficientCoinsDialog(screen.selectedBet * 4L);
         } else {
            screen.isLoading = false;
            // flags[0] is set before the backroom click so the handler triggered by that click can
            // see it.
            flags[0] = true;
            screen.findViewById(R.id.backroom).performClick();
         }
      } else if (GamePreferences.getCoins() < screen.selectedBet) {
         screen.showInsufficientCoinsDialog(screen.selectedBet);
      } else {
         screen.isLoading = false;
         flags[0] = true;
         screen.findViewById(R.id.backroom).performClick();
      }
   }
}
