/*
 * Carries out one multiplayer menu choice when clear() is called; the choice is the integer code
 * given at construction. Codes 0–4 and 5–9 map to the same five actions: connection dialog, help
 * screen, scoreboard, coin store and exit dialog. Code 10 updates the dealer icons, 11 calls the
 * activity's onResume, and any other code calls onMenuDismissed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.achievement.SaveManager;

import com.dorlario.pellatix.Help;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

/**
 * Runs the multiplayer menu action selected by {@code action}.
 */
public final class MenuActionTask extends SaveManager {
    public final int action;
    public final Playing_MultiPlayer player;
    public MenuActionTask(Playing_MultiPlayer game, int action) {
        this.action = action;
        this.player = game;
    }

    /**
     * Overrides SaveManager.clear() to switch on action. The field is final, so a given instance
     * always runs the same branch.
     */
    @Override
    public void clear() {
        int i = action;
        Playing_MultiPlayer game = this.player;
        switch (i) {
        case 0:
            Playing_MultiPlayer.showConnectionDialog(game);
            break;
        case 1: {
            // Help opens with FromPlaying set to true and the fadeout enter animation, exactly as
            // in case 6.
            Intent intent = new Intent(game, Help.class);
            intent.putExtra("FromPlaying", true);
            game.startActivity(intent);
            game.overridePendingTransition(R.anim.fadeout, 0);
            break;
        }
        case 2:
            Playing_MultiPlayer.showScoreboard(game);
            break;
        case 3:
            Playing_MultiPlayer.openCoinStore(game);
            break;
        case 4:
            Playing_MultiPlayer.showExitDialog(game);
            break;
        case 5:
            Playing_MultiPlayer.showConnectionDialog(game);
            break;
        case 6: {
            Intent intent = new Intent(game, Help.class);
            intent.putExtra("FromPlaying", true);
            game.startActivity(intent);
            game.overridePendingTransition(R.anim.fadeout, 0);
            break;
        }
        case 7:
            Playing_MultiPlayer.showScoreboard(game);
            break;
        case 8:
            Playing_MultiPlayer.openCoinStore(game);
            break;
        case 9:
            Playing_MultiPlayer.showExitDialog(game);
            break;
        case 10:
            // Only the deck view gets setDealerIcon(..., true), and only if it is visible. Each
            // visible, non-null scoreList entry gets false, while null or hidden entries are left
            // alone.
            View view = game.deckView;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Playing_MultiPlayer.setDealerIcon(game.deckView, true);
            }
            for (ImageView imageView : game.scoreList) {
                if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                    Playing_MultiPlayer.setDealerIcon(imageView, false);
                }
            }
            break;
        case 11: {
            // Calls the activity's onResume method directly from this task.
            game.onResume();
            break;
        }
        default: {
            // Handles any code below 0 or above 11, for example 12.
            game.onMenuDismissed();
            break;
        }
        }
    }
}
