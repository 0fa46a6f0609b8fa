/*
 * Serves two HomeScreen callbacks. onAction shuts the app down: it cancels the free-coins timer,
 * releases resources, kills the process and finishes the activity task. onSuccess takes a
 * ResolutionResult and launches its pending intent for a result when the result code is 2.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Process;

import app.popup.ActionCallback;
import update.ResolutionHelper;
import update.ResolutionResult;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.tasks.OnSuccessListener;

public final class HomeScreenSuccessListener implements OnSuccessListener, ActionCallback {
    public final HomeScreen screen;

    public HomeScreenSuccessListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // app.popup.ActionCallback
    public final void onAction() {
        // The timer may not exist yet, so it is cancelled only when it is set.
        if (this.screen.freeCoinsTimer != null) {
            this.screen.freeCoinsTimer.cancel();
        }
        this.screen.releaseResources();
        Process.killProcess(Process.myPid());
        this.screen.currentInstance.finishAffinity();
        this.screen.currentInstance.overridePendingTransition(0, R.anim.fadein);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ResolutionResult result = (ResolutionResult) obj;
        PendingIntent pendingIntent = result.pendingIntent;
        if (result.resultCode == 2) {
            ResolutionHelper.prepare();
            if (pendingIntent != null) {
                try {
                    int[] values = HomeScreen.coinValues;
                    ResolutionHelper.prepare();
                    // The launched flag lets each result start its intent at most once, even if
                    // the same object arrives again.
                    if (pendingIntent != null && !result.launched) {
                        result.launched = true;
                        // Request code 100 identifies this launch when the outcome returns through
                        // the screen's activity-result callback.
                        this.screen.startIntentSenderForResult(pendingIntent.getIntentSender(), 100, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
