/*
 * Reacts to the bet seek bar: each step slides a leading run of the home screen's room images to
 * one Y offset, parks the rest off-screen, then stores and shows the bet for that step.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class BootValueSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final HomeScreen screen;
   public final int position;

   public BootValueSeekListener(HomeScreen screen, int position) {
      this.screen = screen;
      this.position = position;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Integer maths maps progress to the last image index kept in view: progress 0 gives 3*3/4 =
      // 2, so images 0 to 2 move to position, and progress 5 gives 24/4 = 6.
      int activeCount = (progress + 3) * 3 / 4;
      for (int i = 0; i < screen.roomImages.length; i++) {
         ObjectAnimator anim;
         if (i <= activeCount) {
            anim = ObjectAnimator.ofFloat(screen.roomImages[i], View.TRANSLATION_Y, position);
         } else {
            anim = ObjectAnimator.ofFloat(screen.roomImages[i], View.TRANSLATION_Y, HomeScreen.scaleWidth(-400));
         }
         anim.start();
      }
      // Progress indexes betAmounts directly, so the seek bar's max must not pass its last index.
      screen.selectedBet = HomeScreen.betAmounts[progress];
      ((TextView) screen.findViewById(R.id.tvbootvalue))
            .setText(GameUtils.abbreviateAmount(screen.selectedBet));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
