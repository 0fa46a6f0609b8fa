/*
 * Opens the gift-store note as a transparent, untitled, cancelable dialog when its view is tapped.
 * Every size in the layout is computed from the store's scaleHeight or scaleWidth at tap time, so
 * each piece keeps its design ratio. The close button gets a GiftNoteDismissListener for the same
 * dialog. Taps that come within one second of the last accepted action on the store are dropped,
 * and the dialog is shown only while the store activity is not finishing.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class GiftNoteOpener implements View.OnClickListener {

    public final GiftStore store;
    public GiftNoteOpener(GiftStore store) {
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        // Debounce shared through store.lastActionTime. The time is stored only after this check
        // passes, so dropped taps do not push the window forward.
        if (SystemClock.elapsedRealtime() - store.lastActionTime < 1000) return;
        x4_2.f(store).r(x4_2.m);
        store.lastActionTime = SystemClock.elapsedRealtime();
        int imgHeight;
        final Dialog dialog = new Dialog(store, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_giftstore_note);
        dialog.setCancelable(true);

        // Set before show(), so the scale animation is already in place when the window first
        // appears.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.ScalePopupAnimation;

        View frame = dialog.findViewById(R.id.frm_outer);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        int width = GiftStore.scaleHeight(510);
        params.width = width;
        // The height keeps the 510:331 design ratio using integer division: if scaleHeight(510)
        // gives 765, the height is 765 * 331 / 510 = 496, with 496.5 truncated.
        params.height = (width * 331) / 510;

        View frame1 = dialog.findViewById(R.id.frm_main);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) frame1.getLayoutParams();
        width = GiftStore.scaleHeight(470);
        params1.width = width;
        // The inner frame uses its own 470:301 ratio inside the outer frame.
        params1.height = (width * 301) / 470;

        View titleLayout = dialog.findViewById(R.id.iv_note_title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        imgHeight = GiftStore.scaleHeight(76);
        titleParams.width = imgHeight;
        // iv_note_title is sized here as a frame child and styled below as a TextView. Its height
        // and top margin are 30/76 and 9/76 of its scaled width.
        titleParams.height = (imgHeight * 30) / 76;
        titleParams.topMargin = (imgHeight * 9) / 76;

        ((TextView) dialog.findViewById(R.id.iv_note_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(25));
        ((TextView) dialog.findViewById(R.id.iv_note_title)).setTypeface(GamePreferences.boldTypeface);

        View layout7 = dialog.findViewById(R.id.ll_textLayout);
        FrameLayout.LayoutParams params7 = (FrameLayout.LayoutParams) layout7.getLayoutParams();
        width = GiftStore.scaleHeight(360);
        params7.width = width;
        // Only the width and top margin are set, so the text block keeps the height given in the
        // layout.
        params7.topMargin =  (width * 10) / 360;

        View layout1 = dialog.findViewById(R.id.ll_note2);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layout1.getLayoutParams();
        params2.topMargin = GiftStore.scaleHeight(5);

        View imageView1 = dialog.findViewById(R.id.iv_note2);
        LinearLayout.LayoutParams ig = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        ig.width = GiftStore.scaleHeight(18);
        // Each note icon is 18 scaled units wide and 19/18 as tall, computed from the width that
        // has already been scaled.
        ig.height = (ig.width * 19) / 18;

        View layout2 = dialog.findViewById(R.id.ll_note3);
        // Rows note3 to note5 get left margins of 7, 20 and 30 scaled units, so each row is set
        // further in than the one before it.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) layout2.getLayoutParams();
        params3.topMargin = GiftStore.scaleHeight(5);
        params3.leftMargin = GiftStore.scaleHeight(7);

        View imageView2 = dialog.findViewById(R.id.iv_note3);
        LinearLayout.LayoutParams iparam2 = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        iparam2.width = GiftStore.scaleHeight(18);
        iparam2.height = (iparam2.width * 19) / 18;

        View layout3 = dialog.findViewById(R.id.ll_note4);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) layout3.getLayoutParams();
        params4.topMargin = GiftStore.scaleHeight(5);
        params4.leftMargin = GiftStore.scaleHeight(20);

        View imageView3 = dialog.findViewById(R.id.iv_note4);
        LinearLayout.LayoutParams iparam3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        iparam3.width = GiftStore.scaleHeight(18);
        iparam3.height = (iparam3.width * 19) / 18;

        View layout4 = dialog.findViewById(R.id.ll_note5);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) layout4.getLayoutParams();
        params5.topMargin = GiftStore.scaleHeight(5);
        params5.leftMargin = GiftStore.scaleHeight(30);

        View imageView4 = dialog.findViewById(R.id.iv_note5);
        LinearLayout.LayoutParams iparam4 = (LinearLayout.LayoutParams)imageView4.getLayoutParams();
        iparam4.width = GiftStore.scaleHeight(18);
        iparam4.height = (iparam4.width * 19) / 18;


        ((TextView) dialog.findViewById(R.id.tv_note1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(16));
        ((TextView) dialog.findViewById(R.id.tv_note1)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) dialog.findViewById(R.id.tv_note2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(14));
        ((TextView) dialog.findViewById(R.id.tv_note2)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) dialog.findViewById(R.id.tv_note3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(14));
        ((TextView) dialog.findViewById(R.id.tv_note3)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) dialog.findViewById(R.id.tv_note4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(14));
        ((TextView) dialog.findViewById(R.id.tv_note4)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) dialog.findViewById(R.id.tv_note5)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleHeight(14));
        ((TextView) dialog.findViewById(R.id.tv_note5)).setTypeface(GamePreferences.boldTypeface);

        View btnClose = dialog.findViewById(R.id.btn_close);
        FrameLayout.LayoutParams params4x = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
        imgHeight = GiftStore.scaleHeight(61);
        // The close button is square, with a top margin of 20/61 of its side.
        params4x.height = imgHeight;
        params4x.width = imgHeight;
        params4x.topMargin = (imgHeight * 20) / 61;
        ((Button) dialog.findViewById(R.id.btn_close)).setOnClickListener(new GiftNoteDismissListener(store, dialog));

        // Skips showing while the store is finishing, because a dialog window added to a finishing
        // activity may fail with a bad-token error.
        if (!store.isFinishing()) {
            if (!dialog.isShowing()) {
                // The window is made not focusable before show() and receives the store's system
                // UI visibility flags before focus is allowed back. As a result, showing the
                // dialog does not change the activity's current system bar state.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        store.getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // Asks the store to use the fadeout resource as the enter animation, with no exit
                // animation, on its next transition.
                store.overridePendingTransition(R.anim.fadeout, 0);
            }
        }
    }

}
