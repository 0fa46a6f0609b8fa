/*
 * Handles a purchase tap on the home swipe popup. After a 700 ms tap guard it shows the popup's
 * blocking view and opens a confirmation dialog that names the selected luxury item. The dialog is
 * sized with HomeSwipePopup's scale helpers. Its NO button closes it through
 * DebouncedDismissListener, and its BUY button passes the item's timestamp and price to
 * PurchaseClickListener. Both buttons get the same UiActionTask in mode 6, and the dialog is shown
 * with the host's system UI flags copied over.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import me.grantland.widget.AutofitTextView;

import app.achievement.GameUtils;
import utility.GamePreferences;

public final class PurchaseClickListener2 implements View.OnClickListener {
    /**
     * Popup that supplies the tap time, the selected item and the blocking view.
     */
    public final HomeSwipePopup gameScreen;

    public PurchaseClickListener2(HomeSwipePopup homeSwipePopup) {
        this.gameScreen = homeSwipePopup;
    }

    @Override
    public void onClick(View view) {
        Activity activity = GameUtils.activity;
        HomeScreen homeScreen = this.gameScreen.homeScreen;
        // Taps within 700 ms of the previous accepted one are ignored; lastTapTime is stored on
        // the popup.
        if (SystemClock.elapsedRealtime() - this.gameScreen.lastTapTime < 700) {
            return;
        }
        this.gameScreen.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        // The blocking view becomes visible before the dialog is built.
        this.gameScreen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);
        // Only price, itemName and timestamp are read from the selected item.
        PurchaseData purchaseData = this.gameScreen.selectedLuxury;
        String price = purchaseData.price;
        String itemName = purchaseData.itemName;
        long timestamp = purchaseData.timestamp;
        // This one task instance is given to both the NO listener and the BUY listener.
        final UiActionTask restoreButtonsRunnable = new UiActionTask(this, 6);
        final Dialog dialog = new Dialog(homeScreen, R.style.Theme_Transparent);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_alertpopup);
        // Cancelable, so the back key can close the dialog too.
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        // Each box gets a scaled width, and its height follows the design ratio; a 722 px outer
        // frame, for example, is 722*226/361 = 452 px tall.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_outer).getLayoutParams();
        layoutParams.width = HomeSwipePopup.scaleWidth(361);
        layoutParams.height = (layoutParams.width * 226) / 361;
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
        frameParams.width = HomeSwipePopup.scaleWidth(321);
        frameParams.height = (frameParams.width * 186) / 321;
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.tv_title).getLayoutParams();
        titleParams.width = HomeSwipePopup.scaleWidth(115);
        titleParams.height = (titleParams.width * 32) / 115;
        // The title's bottom margin is also a share of its width, 3/115.
        titleParams.bottomMargin = (titleParams.width * 3) / 115;
        ((TextView) dialog.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, HomeSwipePopup.scale(17));
        ((TextView) dialog.findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(homeScreen.getResources().getString(R.string.titlePurchase));
        FrameLayout.LayoutParams haderTitleParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        haderTitleParams.width = HomeSwipePopup.scaleWidth(240);
        haderTitleParams.height = (haderTitleParams.width * 46) / 240;
        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.llbottombutton).getLayoutParams();
        llp1.bottomMargin = HomeSwipePopup.scaleWidth(20);
        FrameLayout.LayoutParams btnCloseParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        btnCloseParams.width = HomeSwipePopup.scaleWidth(62);
        btnCloseParams.height = HomeSwipePopup.scaleWidth(62);
        FrameLayout.LayoutParams frameParams2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_center).getLayoutParams();
        frameParams2.topMargin = HomeSwipePopup.scale(25);
        TextView textView = (TextView) dialog.findViewById(R.id.tvMessage);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        textParams.width = HomeSwipePopup.scaleWidth(250);
        textParams.height = (textParams.width * 85) / 250;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HomeSwipePopup.scaleWidth(14));
        textView.setTypeface(GamePreferences.boldTypeface);
        textView.setText(" Are you sure you want to purchase a " + itemName + "?");
        AutofitTextView hadaTextView = (AutofitTextView) dialog.findViewById(R.id.btnleft);
        LinearLayout.LayoutParams hadaParams = (LinearLayout.LayoutParams) hadaTextView.getLayoutParams();
        hadaParams.width = HomeSwipePopup.scaleWidth(97);
        hadaParams.height = (hadaParams.width * 38) / 97;
        // All four margins are 5/97 of the button width and the side padding is 12/97: at 194 px
        // that is 10 px and 24 px.
        hadaParams.setMargins((hadaParams.width * 5) / 97, (hadaParams.width * 5) / 97, (hadaParams.width * 5) / 97, (hadaParams.width * 5) / 97);
        dialog.findViewById(R.id.btnleft).setPadding((hadaParams.width * 12) / 97, 0, (hadaParams.width * 12) / 97, 0);
        hadaTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HomeSwipePopup.scaleWidth(12));
        hadaTextView.a(HomeSwipePopup.scaleWidth(12));
        hadaTextView.setTypeface(GamePreferences.boldTypeface);
        hadaTextView.setText("NO");
        // The close button is hidden, but it still gets a dismiss listener.
        dialog.findViewById(R.id.btnClose).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogDismissListener(this.gameScreen, dialog));
        dialog.findViewById(R.id.btnleft).setOnClickListener(new DebouncedDismissListener(this.gameScreen, restoreButtonsRunnable, dialog));
        AutofitTextView buyTextView = (AutofitTextView) dialog.findViewById(R.id.btnRight);
        LinearLayout.LayoutParams buyParams = (LinearLayout.LayoutParams) buyTextView.getLayoutParams();
        // BUY uses the same proportions as NO.
        buyParams.width = HomeSwipePopup.scaleWidth(97);
        buyParams.height = (buyParams.width * 38) / 97;
        buyParams.setMargins((buyParams.width * 5) / 97, (buyParams.width * 5) / 97, (buyParams.width * 5) / 97, (buyParams.width * 5) / 97);
        dialog.findViewById(R.id.btnRight).setPadding((buyParams.width * 12) / 97, 0, (buyParams.width * 12) / 97, 0);
        buyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HomeSwipePopup.scaleWidth(12));
        buyTextView.a(HomeSwipePopup.scaleWidth(12));
        buyTextView.setTypeface(GamePreferences.boldTypeface);
        buyTextView.setText("BUY");
        // BUY receives the item's timestamp and price, the shared task and the dialog.
        buyTextView.setOnClickListener(new PurchaseClickListener(this.gameScreen, timestamp, price, restoreButtonsRunnable, dialog));
        // Nothing is shown if the home screen is finishing or the dialog already reports showing.
        if (homeScreen.isFinishing() || dialog.isShowing()) {
            return;
        }
        // Shown without focus (FLAG_NOT_FOCUSABLE) so copying the host's UI flags keeps
        // the system bars hidden; the flag is cleared right after.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(homeScreen.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
