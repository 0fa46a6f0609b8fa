package app.ui;

import android.content.Intent;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

/**
 * A delayed task on HomeScreen: kind 0 opens EditProfile, any other kind signs in to the
 * leaderboard quietly, which submits the stored score.
 */
public final class HomeScreenDelayedAction implements Runnable {
    public final int kind;
    public final HomeScreen screen;

    public HomeScreenDelayedAction(HomeScreen homeScreen, int i) {
        this.kind = i;
        this.screen = homeScreen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HomeScreen homeScreen = this.screen;
                // The activity is not started once HomeScreen is finishing, because the delay may
                // run after the screen has closed.
                if (!homeScreen.isFinishing()) {
                    homeScreen.startActivity(new Intent(homeScreen, EditProfile.class));
                    homeScreen.overridePendingTransition(R.anim.scale_alpha_in, 0);
                    return;
                }
                return;
            default:
                this.screen.leaderboardHelper.checkSignIn(false);
                return;
        }
    }
}
