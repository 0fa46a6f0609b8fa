package androidx.fragment.app;

import android.content.DialogInterface;

import com.dorlario.pellatix.R;

import app.popup.LevelUpDialog;
import app.ui.HomeScreenAction;

/**
 * Dismiss listener of home screen popups. Kinds 1 and 2 (the two level-up layouts) stop the
 * spinning back image; kinds 3 and 4 (event and daily-offer popups) run the home screen's next
 * action.
 */
public final class m_2 implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Kinds 3 and 4, and any other kind, take the default branch and need a HomeScreenAction
        // target.
        switch (kind) {
            // The back image's spin would otherwise go on after the dialog is gone.
            case 1:
            case 2:
                ((LevelUpDialog) target).findViewById(R.id.iv_levelUpBack).clearAnimation();
                return;
            default:
                ((HomeScreenAction) target).clear();
                return;
        }
    }
}
