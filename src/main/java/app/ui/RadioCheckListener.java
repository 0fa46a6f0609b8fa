/*
 * Applies home-screen radio selections to game settings. Mode 0 sets the player count, and any
 * other mode sets the points or rounds target. Each change first makes the same call on the screen
 * before reading the checked id.
 */
package app.ui;

import android.widget.RadioGroup;

import app.achievement.GameUtils;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final HomeScreen screen;

    public RadioCheckListener(HomeScreen homeScreen, int mode) {
        this.mode = mode;
        this.screen = homeScreen;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int checked) {
        switch (this.mode) {
            case 0:
                HomeScreen homeScreen = this.screen;
                x4_2.f(homeScreen).r(x4_2.m);
                // rb_p1 means 2 players and rb_p2 means 4; any other id leaves playerCount
                // unchanged.
                if (checked == R.id.rb_p1) {
                    homeScreen.playerCount = 2;
                    return;
                }
                if (checked == R.id.rb_p2) {
                    homeScreen.playerCount = 4;
                    return;
                }
                return;


            default:
                HomeScreen home = this.screen;
                x4_2.f(home).r(x4_2.m);
                // points target for the points game type, rounds target otherwise
                if (checked == R.id.rb_1) {
                    if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                        GameUtils.targetPoint = 750;
                    }
                    else {
                        GameUtils.targetRound = 5;
                    }
                } else if (checked == R.id.rb_2) {
                    if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                        GameUtils.targetPoint = 1000;
                    }
                    else {
                        GameUtils.targetRound = 8;
                    }

                } else if (checked == R.id.rb_3) {
                    if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                        GameUtils.targetPoint = 1250;
                    }
                    else {
                        GameUtils.targetRound = 10;
                    }
                } else if (checked == R.id.rb_4) {
                    if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                        GameUtils.targetPoint = 1500;
                    }
                    else {
                        GameUtils.targetRound = 15;
                    }

                }
                return;
        }
    }
}
