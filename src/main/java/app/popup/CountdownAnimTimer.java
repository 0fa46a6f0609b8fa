/*
 * Counts down on a WinLossDialog and ticks once per second. Each tick stores the remaining
 * milliseconds on the dialog, shows the seconds as two digits and moves a frame animation forward
 * through a shared counter. On finish the timer clears the dialog's countdown reference and resets
 * the stored duration. If the extra bonus is pending and cards are not dealt, it also fades out
 * the main frame and hands on to an AnimationStepListener with code 21.
 */
package app.popup;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.achievement.GameUtils;

import com.dorlario.pellatix.R;
import app.pellatix.anim.AnimationStepListener;

public final class CountdownAnimTimer extends CountDownTimer {
    public final WinLossDialog owner;

    /**
     * A one-element array, so the frame position is shared with whoever built the timer and
     * outlives this instance.
     */
    public final int[] tickCounter;

    /**
     * Frame drawables indexed by the tick counter, which is capped at 9, so at least ten entries
     * are needed.
     */
    public final int[] frameResIds;

    public CountdownAnimTimer(WinLossDialog owner, long millisInFuture, int[] tickCounter, int[] frameResIds) {
        super(millisInFuture, 1000L);

        this.owner = owner;
        this.tickCounter = tickCounter;
        this.frameResIds = frameResIds;
    }

    @Override
    public final void onFinish() {
        WinLossDialog self = this.owner;
        if (self.countdown != null) {
            self.countdown.cancel();
            self.countdown = null;
        }

        // The stored duration goes back to 10000 ms once the countdown has run out.
        self.progressDurationMs = 10000L;
        if (self.extraBonus) {
            // The fade-out runs only while extraBonus is set and GameUtils.isCardsDealt is false;
            // the flag is cleared first, so it runs at most once until extraBonus is set again.
            boolean becomeFalse = GameUtils.isCardsDealt;
            if (!becomeFalse && !becomeFalse) {
                self.extraBonus = false;

                // The disable view is shown before the fade, so the main frame stops taking input
                // while it fades to alpha 0 over 300 ms.
                self.findViewById(R.id.wl_frm_disable_view).setVisibility(View.VISIBLE);
                float[] promoTargets = new float[]{0.0f};
                View anchorView = self.findViewById(R.id.wl_frm_main);
                ObjectAnimator collapseAnim = ObjectAnimator.ofFloat(anchorView, View.ALPHA, promoTargets);
                collapseAnim.setDuration(300);
                collapseAnim.start();

                collapseAnim.addListener(new AnimationStepListener(self, 21));
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        WinLossDialog self = this.owner;
        self.progressDurationMs = millisUntilFinished;

        // Whole seconds modulo 60; for example 59400 ms gives 59 and 75000 ms gives 75 % 60 = 15.
        int remainingSec = (int) ((millisUntilFinished / 1000L) % 60);

        TextView timerTv = self.findViewById(R.id.wl_tv_timer);
        String formattedTime = String.format("%02d", remainingSec);

        timerTv.setText(formattedTime);
        int[] tickCount = this.tickCounter;
        // The counter is capped so the frame index stops at 9; a counter that reached 12 is set
        // back to 9 and shows the last frame again.
        if (tickCount[0] > 9) {
            tickCount[0] = 9;
        }

        ImageView timerImage = self.findViewById(R.id.wl_iv_timer_anim);
        timerImage.setImageResource(this.frameResIds[tickCount[0]]);
        tickCount[0]++;
    }
}
