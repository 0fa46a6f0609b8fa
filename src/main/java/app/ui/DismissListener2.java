package app.ui;

import com.dorlario.pellatix.Playing;

import app.achievement.SaveManager;

/**
 * The Playing table menu's entries, run once the menu has closed. Kinds 0 and 5 leave the table,
 * 12 and 4 open the scorecard, 11 and 3 the rules, 10 and 2 the theme picker, any other (9, 1) the
 * coin store; the lower numbers are the newer settings menu.
 */
public final class DismissListener2 extends SaveManager {
    public final Playing playing;
    public final int kind;

    public DismissListener2(Playing playing, int kind) {
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public final void clear() {
        // Each pair maps an old and a new menu number to the same screen.
        switch (kind) {
            case 0:
            case 5:
                Playing.showExitDialog(playing);
                break;
            case 12:
            case 4:
                Playing.showScorecard(playing);
                break;
            case 11:
            case 3:
                Playing.openHelp(playing);
                break;
            case 10:
            case 2:
                Playing.showMenuDialog(playing);
                break;
            // Catches 9 and 1, and also any number not listed above, so an unknown kind opens the
            // coin store.
            default:
                Playing.openCoinsStore(playing);
                break;
        }
    }
}
