/*
 * Opens a catalog game's store page when its grid cell is tapped. Each listener holds the adapter
 * and a fixed cell position. On a debounced tap it reads the GameInfo at that position. With no
 * network it shows the connectivity popup over the dialog's window and stops. Otherwise it sends a
 * VIEW intent with the market scheme and, if no activity handles that, retries with the web store
 * address.
 */
package app.moregame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.popup.MixedItemAdapter;

import java.util.ArrayList;

import utility.GamePreferences;

public final class GameItemClickListener implements View.OnClickListener {
    public final int position;
    public final MixedItemAdapter adapter;

    public GameItemClickListener(MixedItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        // The debounce time is stored on the MoreGamesDialog host, so game cells and the popup's
        // buttons share one 600 ms window; a tap on a cell right after a button tap is ignored.
        if (SystemClock.elapsedRealtime() - ((MoreGamesDialog)this.adapter.host).lastClickTime > 600) {
            ((MoreGamesDialog)this.adapter.host).lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(((MoreGamesDialog)this.adapter.host).activity).r(x4_2.m);

            // The position was fixed when the listener was made, so it must still be a valid index
            // into the adapter's list when the tap arrives.
            String string = ((GameInfo)((ArrayList)this.adapter.items).get(this.position)).packageName;
            HomeScreen context = ((MoreGamesDialog)this.adapter.host).activity;
            if (!GamePreferences.isNetworkAvailable(context)) {
                GameUtils.showPopupWithWindow(context, MoreGamesDialog.dialog.getWindow(), "" + context.getString(R.string._TextCrosscheckConnectivity));
                return;
            }
            try {
                // isGameOver is set before launching and reset only when both intents fail, so it
                // stays true after either launch succeeds.
                GameUtils.isGameOver = true;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + string)));
            } catch (ActivityNotFoundException ignored) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + string)));
                } catch (ActivityNotFoundException e2) {
                    GameUtils.isGameOver = false;
                }
            }
        }
    }
}
