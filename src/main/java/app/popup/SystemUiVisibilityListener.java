package app.popup;

import Playing29.Playing29Card;

import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.Playing;

import app.chat.MagicBoxHelper;
import app.moregame.MoreGamesDialog;

//-- KEY: SYSTEM UI RESTORE
//--     Restores immersive fullscreen flags when system UI becomes visible
//-- APPLIED TO: DailyBonusDialog, AlertPopup, PromoDialog, Playing29Card, Playing, MoreGamesDialog, MagicBoxHelper
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    // KEY: TYPE ROUTER
    // Determines which system UI source to sync
    public final int kind;

    // KEY: ANCHOR VIEW
    // Handles system UI flags
    public final View view;

    // KEY: OWNER
    // Holds Activity or Dialog reference depending on kind
    public final Object owner;

    /**
     * Two constructors take the same values in different order; owner must match the kind used in
     * the switch.
     */
    public SystemUiVisibilityListener(Object owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    public SystemUiVisibilityListener(View view, Activity activity, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        switch (kind) {

            // KEY: DAILY BONUS SYNC
            // Restores immersive mode from Activity
            case 0: {
                // A zero fullscreen bit means the system bars came back, so the stored flags are
                // copied from the source window onto view to hide them again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((DailyBonusDialog) owner).activity.getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: ALERT SYNC
            // Reapplies original UI state on dialog window
            case 1: {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((AlertPopup) owner).getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: REMOVE ADS SYNC
            // Maintains immersive state after system UI change
            case 2: {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((PromoDialog) owner).activity.getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: PLAY29 SYNC
            // Reapplies fullscreen flags on game window
            case 3: {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((Playing29Card) owner).getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: PLAYING SYNC
            // Restores fullscreen for main gameplay window
            case 4: {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((Playing) owner).getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: MORE GAMES SYNC
            // Restores fullscreen when system UI becomes visible
            case 5: {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((MoreGamesDialog) owner).activity.getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
                break;
            }

            // KEY: MAGIC BOX SYNC
            // Reapplies fullscreen UI state
            default: {
                // Every kind above 5 casts owner to MagicBoxHelper.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    int uiOptions = ((MagicBoxHelper) owner).activity.getWindow().getDecorView().getSystemUiVisibility();
                    view.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }
}
