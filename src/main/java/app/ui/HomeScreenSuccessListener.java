package app.ui;

import android.os.Process;

import app.popup.ActionCallback;
import appupdate.AppUpdateInfo;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles the in-app update check result and the action that exits the app.
 */
public final class HomeScreenSuccessListener implements OnSuccessListener, ActionCallback {
    public final HomeScreen screen;

    public HomeScreenSuccessListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // app.popup.ActionCallback
    public final void onAction() {
        // Timers and resources are released before the process is killed.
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
        AppUpdateInfo result = (AppUpdateInfo) obj;
        // Only an offered update (availability 2) leads to a launch: the flexible update flow
        // starts, and its outcome comes back to onActivityResult with request code 100.
        if (result.updateAvailability() == 2) {
            int[] values = HomeScreen.coinValues;
            this.screen.appUpdateManager.startUpdateFlowForResult(result, 0, this.screen, 100);
        }
    }
}
