/*
 * A SaveManager whose clear() runs one Playing action picked by the action code. Several codes
 * share an action: 0 and 5 open help, 1 and 9 show the menu, 2 and 10 open the coins store, and 3
 * and 11 show the exit dialog. Code 4 and any unmatched code show the scorecard. Code 6 redraws
 * visible card backs, 7 reruns onResume and 8 applies the table background.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.dorlario.pellatix.Playing;

import java.util.ArrayList;

import app.achievement.SaveManager;

public final class PlayingActionTask extends SaveManager {
    /**
     * Fixed at construction. Values outside 0 to 11 fall to the scorecard.
     */
    public final int action;
    public final Playing playing;

    public PlayingActionTask(Playing playing, int action) {
        this.action = action;
        this.playing = playing;
    }

    @Override
    public final void clear() {
        switch (action) {
            default:
                Playing.showScorecard(playing);
                break;
            case 0:
                Playing.openHelp(playing);
                break;
            case 1:
                Playing.showMenuDialog(playing);
                break;
            case 2:
                Playing.openCoinsStore(playing);
                break;
            case 3:
                Playing.showExitDialog(playing);
                break;
            case 4:
                Playing.showScorecard(playing);
                break;
            case 5:
                Playing.openHelp(playing);
                break;
            case 6:
                // Redraws the visible card backs
                if (playing.backgroundImage != null && playing.backgroundImage.getVisibility() == View.VISIBLE) {
                    // The background image is redrawn with true; discard views below are redrawn
                    // with false.
                    playing.setCardBackImage(playing.backgroundImage, true);
                }

                ArrayList views = playing.discardViews;
                // The size is read once, so the loop visits exactly the views present when it
                // starts. Null or hidden entries are skipped.
                int size = views.size();
                for (int idx = 0; idx < size; idx++) {
                    ImageView imgView = (ImageView) views.get(idx);
                    if (imgView != null && imgView.getVisibility() == View.VISIBLE) {
                        playing.setCardBackImage(imgView, false);
                    }
                }
                break;
            case 7:
                Playing current = Playing.instance;
                // onResume is called directly on playing, outside the lifecycle.
                playing.onResume();
                break;
            case 8:
                current = Playing.instance;
                playing.applyTableBackground();
                break;
            case 9:
                Playing.showMenuDialog(playing);
                break;
            case 10:
                Playing.openCoinsStore(playing);
                break;
            case 11:
                Playing.showExitDialog(playing);
                break;
        }

    }
}
