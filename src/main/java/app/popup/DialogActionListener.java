/*
 * Handles the action button of an AlertPopup, choosing what to do from the popup's popupType.
 * Depending on the type it opens the app's store page, cancels the popup, leaves the game screen,
 * stops the 29 game, opens the store screen or resets settings. The x4_2 call runs first for every
 * type. A type not matched here only gets that call and leaves the popup open.
 */
package app.popup;

import Playing29.Playing29Card;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import app.achievement.GameUtils;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.HomeScreenSetting;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class DialogActionListener implements View.OnClickListener {
    public final AlertPopup dialogHolder;

    public final Context context;

    public DialogActionListener(AlertPopup dialogHolder, Activity localContext) {
        this.dialogHolder = dialogHolder;
        this.context = localContext;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(context).r(x4_2.m);
        final Activity localContext = dialogHolder.activity;
        // Type 5: with no network the popup closes and a connectivity message is shown on its
        // window; otherwise rating is marked as shown before the store page is opened.
        if (dialogHolder.popupType == 5) {
            if (!GamePreferences.isNetworkAvailable(localContext)) {
                dialogHolder.dismiss();
                String message = localContext.getString(R.string._TextCrosscheckConnectivity);
                GameUtils.showPopupWithWindow(localContext, dialogHolder.getWindow(), "" + message);
            } else {
                GamePreferences.setRatingShown();

                try {
                    // The market-scheme intent is tried first; if no activity handles it, the
                    // catch opens the web store URL for the same package.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + localContext.getPackageName()));
                    localContext.startActivity(marketIntent);
                } catch (ActivityNotFoundException ex) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + localContext.getPackageName()));
                    localContext.startActivity(storeIntent);
                }

                dialogHolder.dismiss();
            }
        } else if (dialogHolder.popupType == 6 || dialogHolder.popupType == 31) {
            // Types 6 and 31 only cancel the popup.
            dialogHolder.cancel();
        } else if (dialogHolder.popupType == 0) {
            // Type 0 always saves GameUtils.lastTimestamp under "mbt", even when isHintShown is
            // false and the popup is only dismissed.
            GamePreferences.editor.putLong("mbt", GameUtils.lastTimestamp);
            GamePreferences.editor.apply();
            if (GamePreferences.isHintShown()) {
                // The HomeScreen flags and GameUtils.tableReady are set before the activity
                // finishes, so the home screen has them when it comes back.
                HomeScreen.pendingOfferDialog = true;
                HomeScreen.pendingWinDialog = false;
                GameUtils.tableReady = false;

                x4_2.p(context, true);

                dialogHolder.dismiss();
                Playing.instance = null;
                localContext.finish();
                localContext.overridePendingTransition(0, R.anim.fadein);
                try {
                    // Message 26 goes only to an existing broadcast manager, and any exception
                    // from sending is printed rather than thrown, so the activity has already
                    // finished either way.
                    if (HomeScreen.localBroadcastManager != null) {
                        Message msg = new Message();
                        msg.what = 26;
                        HomeScreen.localBroadcastManager.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dialogHolder.dismiss();
            }

        } else if (dialogHolder.popupType == 39) {
            // Type 39 cancels all pending work on Playing29Card.activeDialog and then sends it
            // message 26 before cancelling the popup.
            Playing29Card.activeDialog.cancelAll();
            Message msg = new Message();
            msg.what = 26;
            Playing29Card.activeDialog.send(msg);
            dialogHolder.cancel();
        } else if (dialogHolder.popupType == 10 || dialogHolder.popupType == 11) {
            // Types 10 and 11 open the store on its coins section; type 29 below opens it with
            // IsCoinsStore false.
            dialogHolder.cancel();
            localContext.startActivity(new Intent(localContext, SuperMarket.class).putExtra("IsCoinsStore", true));
            localContext.overridePendingTransition(R.anim.fadeout, 0);
        } else if (dialogHolder.popupType == 29) {
            dialogHolder.cancel();
            localContext.startActivity(new Intent(localContext, SuperMarket.class).putExtra("IsCoinsStore", false));
            localContext.overridePendingTransition(R.anim.fadeout, 0);
        } else if (dialogHolder.popupType == 18) {
            // Type 18 opens the store page with the same market-then-web fallback but leaves the
            // popup open.
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + localContext.getPackageName()));
                localContext.startActivity(marketIntent);
            } catch (ActivityNotFoundException ex) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + localContext.getPackageName()));
                localContext.startActivity(storeIntent);
            }
        } else if (dialogHolder.popupType == 27) {
            // Type 27 resets three settings to index 0, storing the matching option values from
            // HomeScreenSetting; each step is applied separately before the popup is cancelled.
            GamePreferences.editor
                    .putInt("setTopTrumpsIndex", 0)
                    .apply();
            GamePreferences.editor.putInt("setLeadingSpadesIndex", 0)
                    .putString("setLeadingSpades", HomeScreenSetting.trickOptions[0]);
            GamePreferences.editor.apply();
            GamePreferences.editor.putInt("setBlindNilPointsIndex", 0)
                    .putInt("getBlindNilPointsFromSettings", HomeScreenSetting.pointValues[0]);
            GamePreferences.editor.apply();
            dialogHolder.cancel();
        }
    }
}
