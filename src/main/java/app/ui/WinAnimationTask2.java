/*
 * Runnable with two modes, both reading an i10 object stored as the context of a
 * LudoKukariAnimatorListener. Mode 0 acts only when the listener's steps match the i10's b. It
 * then checks whether the piece's position plus its seat's steps reaches the last track step, and
 * if so plays a seat-specific Lottie win animation in the centre frame. Any other mode posts a new
 * i10 to the UI thread, carrying the listener's step count, unless the game activity is finishing.
 */
package app.ui;

import com.dorlario.pellatix.R;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.PlayingLudo;
import com.google.android.gms.internal.ads.i10;

import app.ludo.KukariView;
import app.ludo.Player;
import app.util.DiceAnimator;

public final class WinAnimationTask2 implements Runnable {
    /**
     * 0 selects the win-check branch; every other value takes the default branch.
     */
    public final int mode;
    public final LudoKukariAnimatorListener owner;

    public WinAnimationTask2(LudoKukariAnimatorListener task, int i) {
        this.mode = i;
        this.owner = task;
    }

    @Override
    public final void run() {
        i10 taskObj;
        switch (this.mode) {
            case 0:
                taskObj = (i10) this.owner.context;
                // Only acts on the last step of the move (the owner's step equals the move's b);
                // otherwise nothing happens.
                if (this.owner.steps == taskObj.b) {
                    // The win animation fires only when the piece position plus the seat's roll
                    // lands on the last step, maxTrackSteps - 1.
                    if (((KukariView) taskObj.e).getKukariPos() + ((Player) PlayingLudo.seats.get(taskObj.c)).steps == ((PlayingLudo) taskObj.f).maxTrackSteps - 1) {
                        PlayingLudo game = (PlayingLudo) taskObj.f;
                        int winCount = taskObj.c;
                        String animFile = "";
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.findViewById(R.id.frmLottieCenter).getLayoutParams();
                        // The frame is a square three times view0's width; for example, a 100 px
                        // view0 gives a 300 px frame.
                        params.width = params.height = game.findViewById(R.id.view0).getWidth() * 3;
                        // Seat 0 is placed with a top margin of 0.8 of view0's width (80 px for a
                        // 100 px view0) and no rotation.
                        if (winCount == 0) {
                            params.setMargins(0, (int) (((float) game.findViewById(R.id.view0).getWidth()) * 0.8f), 0, 0);
                            game.findViewById(R.id.frmLottieCenter).setRotation(0.0f);
                            animFile = "green_win.json";
                        } else if (winCount == PlayingLudo.SEAT_COUNT_1 && PlayingLudo.playerCount != 2) {
                            // Seat SEAT_COUNT_1 gets a right margin of one view0 width and the
                            // frame turned 270 degrees.
                            params.setMargins(0, 0, game.findViewById(R.id.view0).getWidth(), 0);
                            game.findViewById(R.id.frmLottieCenter).setRotation(270.0f);
                            animFile = "red_win.json";
                        } else if (winCount == PlayingLudo.SEAT_COUNT_2 || (PlayingLudo.playerCount == 2 && winCount == 1)) {
                            // This branch uses a bottom margin of one view0 width and no rotation.
                            params.setMargins(0, 0, 0, game.findViewById(R.id.view0).getWidth());
                            game.findViewById(R.id.frmLottieCenter).setRotation(0.0f);
                            animFile = "yellow_win.json";
                        } else if (winCount == PlayingLudo.SEAT_COUNT_3) {
                            // Seat SEAT_COUNT_3 gets a left margin of one view0 width and a
                            // 90-degree rotation.
                            params.setMargins(game.findViewById(R.id.view0).getWidth(), 0, 0, 0);
                            game.findViewById(R.id.frmLottieCenter).setRotation(90.0f);
                            animFile = "blue_win.json";
                        }
                        // The new size and margins take effect on layout. When no seat branch
                        // matched, the margins and rotation stay as before, and the asset path
                        // ends at the bare folder name because animFile is empty.
                        game.findViewById(R.id.frmLottieCenter).requestLayout();
                        DiceAnimator diceAnim = new DiceAnimator(game, (LottieAnimationView) game.findViewById(R.id.frmLottieCenter));
                        // The seat index is passed along with the asset path under
                        // lottie/center_home_anim.
                        diceAnim.setAnimation(winCount, "lottie/center_home_anim/" + animFile, "", 1.0f);
                        diceAnim.saveManager = null;
                        // The animator is posted to the UI thread inside a TaskRunnable with mode
                        // 16, after its saveManager has been cleared.
                        game.runOnUiThread(new TaskRunnable(diceAnim, 16));
                        return;
                    }
                    return;
                }
                return;
            default:
                taskObj = (i10) this.owner.context;
                PlayingLudo playingLudo = (PlayingLudo) taskObj.f;
                // The listener's step count becomes the single value in the array handed to the
                // new i10.
                int ownerIndex = this.owner.steps;
                int seat = taskObj.b;
                KukariView kukariView = (KukariView) taskObj.e;
                int kukariIndex = taskObj.c;
                PlayingLudo playingLudo2 = PlayingLudo.instance;
                // No further step is posted once the activity is finishing.
                if (!playingLudo.isFinishing()) {
                    // The steps done so far are wrapped in a one-element array for the next step.
                    int[] kukariPositions = new int[]{ownerIndex};
                    // The new i10 gets the game, the one-element array, and the same b, c and e
                    // values read above, and runs on the UI thread.
                    playingLudo.runOnUiThread(new i10(playingLudo, kukariPositions, seat, kukariIndex, kukariView));
                    return;
                }
                return;
        }
    }
}
