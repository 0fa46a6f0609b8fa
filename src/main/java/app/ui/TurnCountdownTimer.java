package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

/**
 * Shows a countdown after {@code prefix} in the notification text. When it finishes, mode 1 calls
 * {@code onReadyClicked}; any other mode schedules {@link TaskRunnable} kind 3 one second later.
 */
public final class TurnCountdownTimer extends CountDownTimer {
   public final Playing_MultiPlayer player;
   public final String prefix;
   public final int mode;

   public TurnCountdownTimer(Playing_MultiPlayer player, long totalMillis, String prefix, int playStage) {
      // Ticks once per second.
      super(totalMillis, 1000L);
      this.player = player;
      this.prefix = prefix;
      mode = playStage;
   }

   @Override
   public void onFinish() {
      ((TextView) player.findViewById(R.id.tvNotification)).setText(prefix.concat(" 00:00"));
      if (mode == 1) {
         Playing_MultiPlayer.onReadyClicked(player);
      } else if (player.handler != null) {
         player.handler.postDelayed(new TaskRunnable(this, 3), 1000L);
      }
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Minutes wrap at 60, so durations of an hour or more show only the remainder; 3,725,000 ms
      // shows "02:05".
      int minutes = (int) ((millisUntilFinished / 1000L / 60L) % 60L);
      int seconds = (int) ((millisUntilFinished / 1000L) % 60L);
      ((TextView) player.findViewById(R.id.tvNotification))
            .setText(prefix + " " + String.format("%02d:%02d", minutes, seconds));
   }
}
