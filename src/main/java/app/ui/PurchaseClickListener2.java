/*
 * Handles a tap on a gift-store item by building and showing a purchase confirmation dialog.
 * Nothing happens if the item's key already holds a positive count, or if the tap comes within 700
 * ms of the last store action. Each size in the dialog comes from GiftStore.scaleHeight or
 * scaleWidth of a design value, and heights keep the design ratio through integer arithmetic. NO
 * and the hidden close button get listeners holding the adapter and the dialog. BUY gets a
 * PurchaseClickListener3 holding the price, key, name, a shared UiActionTask and the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.UiActionTask;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class PurchaseClickListener2 implements View.OnClickListener {
    public final GiftListAdapter host;
    public final int index;

    public PurchaseClickListener2(GiftListAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        GiftListAdapter h = host;
        GiftStore store = h.store;
        // A positive count stored under the item's subtitle key ends the tap here, before the
        // throttle timestamp is touched.
        if (GamePreferences.getIntByKey(h.getItem(index).subtitle) > 0) {
            return;
        }
        // lastActionTime belongs to the GiftStore, so the 700 ms throttle is shared with anything
        // else that updates it. For example, of taps at 1000 ms and 1500 ms, the second is
        // dropped.
        if (SystemClock.elapsedRealtime() - store.lastActionTime < 700) {
            return;
        }
        store.lastActionTime = SystemClock.elapsedRealtime();
        x4_2.f(store).r(x4_2.m);
        // The key, display name and price come from the item's subtitle, title and timestamp
        // fields. They are read once here and passed to the BUY listener.
        String itemKey = h.getItem(index).subtitle;
        String itemName = h.getItem(index).title;
        final long price = h.getItem(index).timestamp;
        // One UiActionTask with code 12 is shared by the NO and BUY listeners.
        UiActionTask action = new UiActionTask(this, 12);

        final Dialog customConfirmationDialog = new Dialog(store, R.style.Theme_Transparent);
        customConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customConfirmationDialog.setContentView(R.layout.layout_alertpopup);
        // Cancelable, so the back key can close the dialog without either button being pressed.
        customConfirmationDialog.setCancelable(true);
        WindowManager.LayoutParams wmlp1 = customConfirmationDialog.getWindow().getAttributes();
        wmlp1.windowAnimations = R.style.ScalePopupAnimation;

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.frm_outer).getLayoutParams();
        params1.width = GiftStore.scaleHeight(361);
        // The width is scaled from 361 and the height keeps the 361:226 ratio. For example, a
        // scaled width of 722 gives a height of 226 * 722 / 361 = 452.
        params1.height = 226 * params1.width / 361;

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.frm_main).getLayoutParams();
        params2.width = GiftStore.scaleHeight(321);
        params2.height = 186 * params2.width / 321;

        FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.tv_title).getLayoutParams();
        params11.width = GiftStore.scaleHeight(115);
        // The height keeps 115:32, and the bottom margin on the next line is 3/115 of the width.
        // Integer division truncates, so a width of 100 gives a height of 27 and a margin of 2.
        params11.height = 32 * params11.width / 115;
        ((FrameLayout.LayoutParams) params11).bottomMargin = 3 * params11.width / 115;

        ((TextView) customConfirmationDialog.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(17));
        ((TextView) customConfirmationDialog.findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) customConfirmationDialog.findViewById(R.id.tv_title)).setText(store.getResources().getString(R.string.titlePurchase));

        FrameLayout.LayoutParams params12 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        params12.width = GiftStore.scaleHeight(240);
        params12.height = 46 * params12.width / 240;

        LinearLayout.LayoutParams paramsButton = (LinearLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.llbottombutton).getLayoutParams();
        paramsButton.bottomMargin = GiftStore.scaleHeight(20);

        FrameLayout.LayoutParams params5 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.btnClose).getLayoutParams();
        params5.width = GiftStore.scaleHeight(62);
        params5.height = params5.width;

        FrameLayout.LayoutParams params60 = (FrameLayout.LayoutParams) customConfirmationDialog.findViewById(R.id.frm_center).getLayoutParams();
        // Uses scaleWidth, as the title text size does, while most other sizes here use
        // scaleHeight.
        params60.topMargin = GiftStore.scaleWidth(25);

        TextView msgtxt = customConfirmationDialog.findViewById(R.id.tvMessage);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgtxt.getLayoutParams();
        msgParams.width = GiftStore.scaleHeight(250);
        msgParams.height = 85 * msgParams.width / 250;

        msgtxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(14));
        msgtxt.setTypeface(GamePreferences.boldTypeface);
        // The message starts with a space and inserts the item title exactly as stored.
        msgtxt.setText(" Are you sure you want to purchase a " + itemName + "?");
        String leftText = "NO";
        AutofitTextView btnLeft = customConfirmationDialog.findViewById(R.id.btnleft);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) btnLeft.getLayoutParams();
        params7.width = GiftStore.scaleHeight(97);
        params7.height = 38 * params7.width / 97;
        // The margin on all four sides is 5/97 of the width and the horizontal padding is 12/97.
        // For example, a width of 194 gives 10 px margins and 24 px padding.
        int left = 5 * params7.width / 97;
        params7.setMargins(left, left, left, left);
        customConfirmationDialog.findViewById(R.id.btnleft).setPadding(12 * params7.width / 97, 0, 12 * params7.width / 97, 0);

        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(12));
        // btnLeft.a receives the same pixel size that was just passed to setTextSize.
        btnLeft.a(GiftStore.scaleHeight(12));
        btnLeft.setTypeface(GamePreferences.boldTypeface);
        btnLeft.setText(leftText);
        // Hidden, yet still wired to StoreDialogCloseListener, which dismisses the dialog if the
        // button is ever made visible.
        customConfirmationDialog.findViewById(R.id.btnClose).setVisibility(View.GONE);
        customConfirmationDialog.findViewById(R.id.btnClose).setOnClickListener(new StoreDialogCloseListener(h, customConfirmationDialog));
        // NO goes through GiftClickListener2, which holds the adapter, the shared task and this
        // dialog.
        customConfirmationDialog.findViewById(R.id.btnleft).setOnClickListener(new GiftClickListener2(h, action, customConfirmationDialog));


        String rightText = "BUY";
        AutofitTextView btnRight = customConfirmationDialog.findViewById(R.id.btnRight);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) btnRight.getLayoutParams();
        params6.width = GiftStore.scaleHeight(97);
        params6.height = 38 * params6.width / 97;
        int right = 5 * params6.width / 97;
        params6.setMargins(right, right, right, right);
        customConfirmationDialog.findViewById(R.id.btnRight).setPadding(12 * params6.width / 97, 0, 12 * params6.width / 97, 0);

        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(12));
        btnRight.a(GiftStore.scaleHeight(12));
        btnRight.setTypeface(GamePreferences.boldTypeface);
        btnRight.setText(rightText);
        // BUY's listener gets the price, key and name captured above rather than the adapter
        // position.
        btnRight.setOnClickListener(new PurchaseClickListener3(h, price, itemKey, itemName, action, customConfirmationDialog));

        // Skips showing the dialog while the store activity is finishing, since showing one on a
        // finishing activity can throw WindowManager.BadTokenException.
        if (!store.isFinishing()) {
            if (!customConfirmationDialog.isShowing()) {
                // The dialog is shown as not focusable, the activity's system UI visibility is
                // copied onto the dialog's decor view, and only then is focus allowed. This keeps
                // the activity's system bar state, such as immersive mode, from being reset when
                // the dialog appears.
                customConfirmationDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                customConfirmationDialog.show();
                customConfirmationDialog.getWindow().getDecorView().setSystemUiVisibility(
                        store.getWindow().getDecorView().getSystemUiVisibility());

                // Clear the not focusable flag from the window
                customConfirmationDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                store.overridePendingTransition(R.anim.fadeout, 0);
            }
        }
    }
}
