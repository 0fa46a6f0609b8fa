/*
 * Runs one of two home screen actions, picked by the mode given at construction. Mode 0 refreshes
 * the header stats and then shows a rewarded ad with no callback. Any other mode is a debounced
 * tap that shows the enable/disable overlay and, unless a Playing activity is already running,
 * posts UiTaskRunner step 29.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.pellatix.ui.UiTaskRunner;
import app.popup.ActionCallback;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

public final class HomeScreenTask implements ActionCallback {
    public final int mode;
    public final HomeScreen screen;

    public HomeScreenTask(HomeScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onAction() {
        switch (mode) {
            case 0:{
                HomeScreen home = this.screen;
                home.updateHeaderStats();
                home.showRewardedAd(null);
                break;
            }
            default:{
                long elapsedRealtime = SystemClock.elapsedRealtime();
                HomeScreen home = this.screen;
                // lastClickTime is stored 3000 ms in the future, so the difference stays under 100
                // for about 3.1 s; e.g. a tap at 10000 ms stores 13000, a tap at 12000 gives -1000
                // and returns, and a tap at 13200 gives 200 and goes on.
                if(elapsedRealtime - home.lastClickTime < 100L) return;
                home.lastClickTime = SystemClock.elapsedRealtime() + 3000L;

                home.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.VISIBLE);
                home.lastClickTime = SystemClock.elapsedRealtime() + 3000L;

                // When a Playing activity is live and not finishing, the method stops here and the
                // overlay shown above is left visible.
                if (Playing.instance != null && !Playing.instance.isFinishing()) {
                    return;
                }

                // A Handler made with no looper argument binds to the calling thread's looper, so
                // the zero delay still defers the task until after the current message finishes.
                Handler handler = new Handler();
                handler.postDelayed(new UiTaskRunner(this,29), 0L);
                break;
            }
        }
    }
}
