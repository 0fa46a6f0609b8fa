/*
 * A BaseCardTask whose work depends on mode. Mode 0 marks the Playing29Card activity as animating,
 * refreshes it and clears the callback. Any other mode enables the auto-sort button, saves
 * AUTO_SORT_UNLOCKED as true, runs PlayerTimerTask 16 on the UI thread, then clears the callback.
 * onFinish acts only for mode 1, enabling the same button.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Activity;

import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.ui.PlayerTimerTask;
import app.tasks.BaseCardTask;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

public final class UiCallback extends BaseCardTask {
    public final SaveManager callback;
    public final Activity activity;
    public final int mode;

    /**
     * activity must be a Playing29Card for mode 0 and a Playing for every other mode, or the casts
     * in runAction throw ClassCastException.
     */
    public UiCallback(Activity activity, SaveManager callback, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((Playing) this.activity).findViewById(R.id.btnautoSort).setEnabled(true);
                break;
        }
    }

    @Override
    public final void runAction() {
        switch (mode) {

            case 0: {
                Playing29Card k = ((Playing29Card) activity);
                k.animating = true;
                k.refreshOnUiThread();
                callback.clear();
                break;
            }

            default: {
                Playing k = ((Playing) activity);
                k.findViewById(R.id.btnautoSort).setEnabled(true);
                GamePreferences.editor.putBoolean(PrefKeys.AUTO_SORT_UNLOCKED, true);
                GamePreferences.editor.apply();
                k.runOnUiThread(new PlayerTimerTask(k, 16));
                callback.clear();
                break;
            }
        }
    }
}
