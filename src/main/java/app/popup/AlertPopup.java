/*
 * Builds and at once shows a non-cancelable alert dialog with a title, a message and up to three
 * buttons: left, right and close. The constructor does all the work. It sizes each view from
 * scale() or the screen height so that fixed aspect ratios hold, then sets texts and fonts. The
 * popup type code then decides which buttons are visible and whether the labels shrink. Each
 * button's clicks go to a separate listener object that is given this dialog and the activity.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import scaling.ScaleUtil;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

public final class AlertPopup extends Dialog {

    public long lastClickTime = 0;
    /**
     * Type code from the constructor's last argument; it chooses which buttons appear and, for
     * some types, the label text or size.
     */
    public final int popupType;
    public final String leftButtonText;
    public final Activity activity;

    /**
     * str is the title, str2 the message, str3 and str4 the left and right button labels, and i
     * the type code. str3 and str4 must be non-null because both are upper-cased at once. The
     * dialog shows itself, so callers only construct it.
     */
    public AlertPopup(Activity activity, String str, String str2, String str3, String str4, int i) {
        super(activity, R.style.Theme_Transparent);
        // A window feature has to be requested before setContentView, because features cannot be
        // requested once content is set.
        requestWindowFeature(1);
        setContentView(R.layout.layout_alertpopup);
        // Not cancelable, so the back key and outside touches do not close it.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        this.activity = activity;
        this.leftButtonText = str3.toUpperCase();
        String upperCase = str4.toUpperCase();
        this.popupType = i;
        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) findViewById(R.id.frm_outer).getLayoutParams();
        // Width comes from scale(361) and height keeps the 361:226 ratio. For example, a width of
        // 722 gives a height of 722*226/361 = 452. Integer division truncates, so for other widths
        // the ratio is only approximate.
        layoutParams.height = (layoutParams.width = scale(361)) * 226 / 361;
        android.widget.FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) findViewById(R.id.frm_main).getLayoutParams();
        layoutParams2.height = (layoutParams2.width = scale(321)) * 186 / 321;
        ((android.widget.FrameLayout.LayoutParams) findViewById(R.id.frm_center).getLayoutParams()).topMargin = GamePreferences.getScreenHeight() * 25 / 404;
        ((android.widget.LinearLayout.LayoutParams) findViewById(R.id.llbottombutton).getLayoutParams()).bottomMargin = GamePreferences.getScreenHeight() * 20 / 404;
        // Both bottom buttons use the same recipe: width from scale(97), height 38/97 of the
        // width, margins 5/97 and side padding 12/97. A width of 194 gives a height of 76, margins
        // of 10 and padding of 24.
        android.widget.LinearLayout.LayoutParams layoutParams3 = (android.widget.LinearLayout.LayoutParams) findViewById(R.id.btnleft).getLayoutParams();
        int scaleLeft = layoutParams3.width = scale(97);
        layoutParams3.height = (scaleLeft * 38) / 97;
        int i2 = (5 * scaleLeft) / 97;
        layoutParams3.setMargins(i2, i2, i2, i2);
        findViewById(R.id.btnleft).setPadding((layoutParams3.width * 12) / 97, 0, (layoutParams3.width * 12) / 97, 0);
        android.widget.LinearLayout.LayoutParams layoutParams4 = (android.widget.LinearLayout.LayoutParams) findViewById(R.id.btnRight).getLayoutParams();
        int scaleLeft2 = layoutParams4.width = scale(97);
        layoutParams4.height = (scaleLeft2 * 38) / 97;
        int i3 = (5 * scaleLeft2) / 97;
        layoutParams4.setMargins(i3, i3, i3, i3);
        findViewById(R.id.btnRight).setPadding((layoutParams4.width * 12) / 97, 0, (layoutParams4.width * 12) / 97, 0);
        android.widget.FrameLayout.LayoutParams layoutParams5 = (android.widget.FrameLayout.LayoutParams) findViewById(R.id.btnClose).getLayoutParams();
        // The close button is square, with both sides set from one scaled value.
        layoutParams5.width = layoutParams5.height = scale(55);
        android.widget.FrameLayout.LayoutParams layoutParams6 = (android.widget.FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams();
        layoutParams6.height = (layoutParams6.width = scale(240)) * 46 / 240;
        // The title box keeps a 115:32 ratio and lifts off the bottom by 3/115 of its width.
        android.widget.FrameLayout.LayoutParams layoutParams7 = (android.widget.FrameLayout.LayoutParams) findViewById(R.id.tv_title).getLayoutParams();
        int scaleLeft3 = layoutParams7.width = scale(115);
        layoutParams7.height = (scaleLeft3 * 32) / 115;
        layoutParams7.bottomMargin = (scaleLeft3 * 3) / 115;
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight() * 17 / 404);
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_title)).setText(str);
        TextView textView = (TextView) findViewById(R.id.tvMessage);
        ((android.widget.LinearLayout.LayoutParams) textView.getLayoutParams()).width = scale(250);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        textView.setTypeface(GamePreferences.boldTypeface);
        textView.setText(str2);
        TextView textView2 = (TextView) findViewById(R.id.btnleft);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        textView2.setTypeface(GamePreferences.boldTypeface);
        textView2.setText(this.leftButtonText);
        ((AutofitTextView) findViewById(R.id.btnleft)).a(scale(12));
        TextView textView3 = (TextView) findViewById(R.id.btnRight);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        textView3.setTypeface(GamePreferences.boldTypeface);
        textView3.setText(upperCase);
        ((AutofitTextView) findViewById(R.id.btnRight)).a(scale(12));
        // For type 9 the left label becomes the collect string. For types 10 and 29, and for type
        // 0 when the right label reads SAVE & EXIT, both labels drop from scale(14) to scale(12).
        // The other listed types match neither inner check and change nothing here.
        if (i == 18 || i == 11 || i == 6 || i == 9 || i == 10 || i == 29 || i == 0 || i == 27) {
            if (i == 9) {
                ((TextView) findViewById(R.id.btnleft)).setText(activity.getResources().getString(R.string._TextCollect));
            }
            if ((i == 0 && ((TextView) findViewById(R.id.btnRight)).getText().equals("SAVE & EXIT")) || i == 10 || i == 29) {
                ((TextView) findViewById(R.id.btnleft)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
                ((TextView) findViewById(R.id.btnRight)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            }
        }
        // All three buttons start hidden, and each branch below shows only what its type needs. A
        // type code not listed in any branch leaves every button gone.
        findViewById(R.id.btnRight).setVisibility(View.GONE);
        findViewById(R.id.btnClose).setVisibility(View.GONE);
        findViewById(R.id.btnleft).setVisibility(View.GONE);
        // Types 1, 9 and 28 are single-button alerts that show only the left button.
        if (i == 1 || i == 9 || i == 28) {
            findViewById(R.id.btnRight).setVisibility(View.GONE);
            findViewById(R.id.btnClose).setVisibility(View.GONE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        } else if (i == 18 || i == 5 || i == 6 || i == 31 || i == 10 || i == 29) {
            findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
            findViewById(R.id.btnClose).setVisibility(View.GONE);
        } else if (i == 0) {
            // Type 0 shows the close button only once a hint has been shown. Otherwise INVISIBLE
            // rather than GONE keeps its space, so the layout does not shift.
            if (GamePreferences.isHintShown()) {
                findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.btnClose).setVisibility(View.INVISIBLE);
            }
            findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        } else if (i == 39) {
            findViewById(R.id.btnClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        } else if (i == 11) {
            findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
            findViewById(R.id.btnClose).setVisibility(View.GONE);
        } else if (i == 27) {
            findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
            findViewById(R.id.btnClose).setVisibility(View.GONE);
        }
        // Each button gets its own listener object, built with this dialog and the activity.
        findViewById(R.id.btnleft).setOnClickListener(new PopupButtonListener(this, activity));
        findViewById(R.id.btnRight).setOnClickListener(new DialogActionListener(this, activity));
        findViewById(R.id.btnClose).setOnClickListener(new PlayingDialogListener(this, activity));
        // If the activity is finishing or the dialog is already up, the constructor returns after
        // building the layout and never shows it.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        // FLAG_NOT_FOCUSABLE keeps the window unfocused while it is shown, which lets the
        // immersive flags apply before focus returns; it is cleared right after.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        show();
        // Applies the system UI flag mask to the dialog's own decor view. It then registers a
        // listener on that same view for later visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView, 1));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Sets the activity's pending transition so it uses the fade-out animation.
        activity.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Every width, height and text size in the constructor comes through here, except the margins
     * and title text size taken from the screen height. The 719 argument therefore reaches all of
     * them at once.
     */
    public static int scale(int i) {
        return ScaleUtil.scaleValue(i, 719);
    }

}
