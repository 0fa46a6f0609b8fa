/*
 * Join handler for one discovered network service in a list, accepting at most one click per
 * second. It reads the coin requirement from the service name and compares it with the player's
 * coins. If the player has enough, it shows the progress popup and starts a new BotSession to that
 * service's host, held in a static field on MultiPlayerActivity. Otherwise it passes the required
 * amount to the activity's insufficient-coins handler.
 */
package app.ui;

import android.net.nsd.NsdServiceInfo;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;

import app.handler.ChildHolder;
import popup.ProgressPopup;
import multiplayer.BotSession;
import utility.GamePreferences;

public final class ServiceJoinClickListener implements View.OnClickListener {
    public final ArrayList services;
    public final int index;
    public final String[] parts;
    public final MultiPlayerActivity activity;

    public ServiceJoinClickListener(MultiPlayerActivity activity, ArrayList services, int i, String[] strArr) {
        this.activity = activity;
        this.services = services;
        this.index = i;
        this.parts = strArr;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 1000) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(this.activity).r(x4_2.m);
            // the service name carries the required coins as its third "/"-separated part
            if (((NsdServiceInfo) this.services.get(this.index)).getServiceName().split("/").length <= 2 || Long.parseLong(((NsdServiceInfo) this.services.get(this.index)).getServiceName().split("/")[2]) <= GamePreferences.getCoins()) {
                ProgressPopup progressPopup = this.activity.progressPopup;
                if (progressPopup != null) {
                    // The popup is shown for 10000 ms; when it is null this step is skipped and
                    // the join still goes ahead.
                    progressPopup.showFor(10000L);
                }
                // The ChildHolder is built from this listener and mode 17 and handed to the
                // session; any earlier session in the static field is replaced.
                MultiPlayerActivity.botSession = new BotSession(((NsdServiceInfo) this.services.get(this.index)).getHost(), new ChildHolder(this, 17));
                MultiPlayerActivity.botSession.start();
                return;
            }
            // The amount here comes from parts, not the service name, so parts must hold at least
            // three elements or this line throws.
            this.activity.handleInsufficientCoins(Long.parseLong(this.parts[2]));
        }
    }
}
