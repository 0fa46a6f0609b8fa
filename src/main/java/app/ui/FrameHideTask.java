/*
 * A SaveManager callback for ScratchCardController whose clear() acts by kind. Kind 0 resets the
 * shared viewTag and hides the disable overlay; any other kind refreshes the balances.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.R;

import app.achievement.SaveManager;

public final class FrameHideTask extends SaveManager {
    public final ScratchCardController owner;
    public final int kind;

    public FrameHideTask(ScratchCardController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: {
                // This is the text "null", not a null reference, so code testing viewTag must
                // compare strings.
                ScratchCardController.viewTag = "null";
                owner.activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);

                break;
            }
            default: {
                owner.refreshBalances();

            }
            break;
        }
    }
}
