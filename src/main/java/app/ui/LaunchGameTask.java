/*
 * Starts a game activity from the home screen, carrying the entry cost in the Boot extra. Both
 * modes first hide hm_frm_enable_disable_view and end with the same fade transition. Mode 0 saves
 * the game type to preferences and opens Playing with the round, points and game-type settings
 * from GameUtils. Any other mode opens Playing29Card with only Boot.
 */
package app.ui;

import Playing29.Playing29Card;

import android.content.Intent;
import android.view.View;

import app.achievement.GameUtils;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import utility.GamePreferences;

public final class LaunchGameTask implements Runnable {
    public final int mode;
    public final HomeScreen screen;
    public final long boot;

    public LaunchGameTask(HomeScreen homeScreen, long j, int i) {
        this.mode = i;
        this.screen = homeScreen;
        this.boot = j;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    HomeScreen homeScreen = this.screen;
                    homeScreen.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
                    int gameType = GameUtils.gameType;
                    // The game type is stored under GameType before the launch; apply writes
                    // asynchronously, so the launch does not wait on disk.
                    GamePreferences.editor.putInt("GameType", gameType);
                    GamePreferences.editor.apply();
                    Intent intent = new Intent(homeScreen, Playing.class);
                    intent.putExtra("TotalRound", GameUtils.targetRound);
                    intent.putExtra("MaxPoints", GameUtils.targetPoint);
                    intent.putExtra("GT", GameUtils.gameType);
                    // RESUME is always false on this path.
                    intent.putExtra("RESUME", false);
                    intent.putExtra("Boot", this.boot);
                    homeScreen.startActivity(intent);
                    homeScreen.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                    return;
                }
            default:
                {
                    HomeScreen homeScreen = this.screen;
                    homeScreen.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
                    Intent intent = new Intent(homeScreen, Playing29Card.class);
                    // Playing29Card receives only Boot and none of the GameUtils round or points
                    // settings.
                    intent.putExtra("Boot", this.boot);
                    homeScreen.startActivity(intent);
                    homeScreen.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                    return;
                }
        }
    }
}
