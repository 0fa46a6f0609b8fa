package app.pellatix.ui;

import app.achievement.SaveManager;

/**
 * Close action of a popup whose close button does all the work (the coin converter, the theme
 * picker and the table menus, the win/loss claim): clear() has nothing left to do. kind tells the
 * popups apart.
 */
public final class AdListener2 extends SaveManager {
    public final int kind;

    /**
     * Nothing here reads kind; it only tells instances apart.
     */
    public AdListener2(int kind) {
        this.kind = kind;
    }
}
