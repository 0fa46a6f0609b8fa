/*
 * Builds and shows one of two promotional dialogs, chosen by mode: mode 1 is a special offer and
 * any other value is a remove-ads offer. The constructor inflates the layout and sizes its views
 * from the screen. It then wires the close and buy buttons, starts a billing helper for one
 * product id, and shows the dialog while copying over the host activity's system UI flags. The
 * billing helper is kept in purchaseHelper and is given this dialog. Later, onWindowFocusChanged
 * behaves differently by mode.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;
import com.google.protobuf.m4_2;

import java.util.Objects;

import app.achievement.GameUtils;
import app.pellatix.ui.DecorVisibilityListener;
import app.pellatix.ui.ImmersiveModeListener;
import scaling.ScaleUtil;
import purchase.BillingPurchaseHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class PromoDialog extends Dialog {
    /**
     * Host activity; for mode 1 this is also the window whose flags are re-applied on focus.
     */
    public final Activity activity;
    /**
     * Chooses the layout in the constructor and the focus handling in onWindowFocusChanged.
     */
    public final int mode;
    public long lastClickTime;
    /**
     * The concrete listener depends on mode: RemoveAdsBillingListener or OfferPurchaseListener.
     */
    public BillingPurchaseHelper purchaseHelper;
    public PendingPurchase pendingPurchase;

    public PromoDialog(Activity activity, int i) {
        super(activity, R.style.Theme_Transparent);
        long j = 0L;
        this.lastClickTime = j;
        this.mode = i;
        View drawable;
        // Only 1 selects the special offer; 0, negative or any other value takes the default
        // remove-ads branch.
        switch (i) {
            default:
                this.lastClickTime = j;
                requestWindowFeature(1);
                setContentView(R.layout.layout_removead);
                setCancelable(false);
                getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
                this.activity = activity;
                // Each view gets one scaled base length, and its other sizes are fixed ratios of
                // it; integer division truncates. Example: if scaleUnit(35) returns 70, the title
                // is 70*141/35 = 282 wide with a bottom margin of 70*124/35 = 248.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.tv_title).getLayoutParams();
                int scaleUnit = scaleUnit(35);
                layoutParams.height = scaleUnit;
                layoutParams.width = (scaleUnit * 141) / 35;
                layoutParams.bottomMargin = (scaleUnit * 124) / 35;
                ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleUnit(23));
                ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.iv_close).getLayoutParams();
                // The close button is square, and its margins come from its side: a 122 px side
                // gives a bottom margin of 230 and a left margin of 450.
                int scaleUnit2 = scaleUnit(61);
                layoutParams2.width = scaleUnit2;
                layoutParams2.height = scaleUnit2;
                layoutParams2.bottomMargin = (scaleUnit2 * 115) / 61;
                layoutParams2.leftMargin = (scaleUnit2 * 225) / 61;
                FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.lin_main).getLayoutParams();
                int scaleUnit3 = scaleUnit(301);
                layoutParams3.height = scaleUnit3;
                layoutParams3.width = (scaleUnit3 * 470) / 301;
                findViewById(R.id.lin_main).setPadding(0, scaleUnit(50), 0, scaleUnit(10));
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) findViewById(R.id.iv_dec).getLayoutParams();
                int scaleUnit4 = scaleUnit(111);
                layoutParams4.height = scaleUnit4;
                layoutParams4.width = (scaleUnit4 * 390) / 111;
                // This padding replaces the one set just above and is taken as a share of the
                // image height: a 222 px image gives 100 px top and 20 px bottom.
                findViewById(R.id.lin_main).setPadding(0, (layoutParams4.height * 50) / 111, 0, (layoutParams4.height * 10) / 111);
                TextView textView = (TextView) findViewById(R.id.tv_dec);
                textView.setPadding(0, scaleUnit(5), 0, scaleUnit(5));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleUnit(16));
                textView.setTypeface(GamePreferences.boldTypeface);
                // Two string resources are joined with a newline into one label.
                textView.setText(activity.getResources().getString(R.string.dec_removeAd1) + "\n" + activity.getResources().getString(R.string.dec_removeAd2));
                TextView textView2 = (TextView) findViewById(R.id.btn_RemoveAds);
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                int scaleUnit5 = scaleUnit(55);
                layoutParams5.height = scaleUnit5;
                layoutParams5.width = (scaleUnit5 * 132) / 55;
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleUnit(18));
                textView2.setTypeface(GamePreferences.boldTypeface);
                Log.d("_Popup_RemoveAds", "setPurchaseData: ------->   ");
                // The listener is created with this dialog, stored as purchaseHelper, and
                // initialised with this offer's single product id before the buttons are wired.
                RemoveAdsBillingListener listener = new RemoveAdsBillingListener(this);
                this.purchaseHelper = listener;
                listener.initPurchase(activity, new String[]{"hazariremoveads"});
                findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
                findViewById(R.id.btn_RemoveAds).setOnClickListener(new BuyRemoveAdsClickListener(this));
                Objects.requireNonNull(getWindow());
                // The same 5894 flag set is put on the dialog's decor view before showing, with
                // DecorVisibilityListener in mode 5 watching it.
                getWindow().getDecorView().setSystemUiVisibility(5894);
                drawable = getWindow().getDecorView();
                drawable.setOnSystemUiVisibilityChangeListener(new DecorVisibilityListener(this, drawable, 5));
                // This call is made only on API level 28 and above.
                if (Build.VERSION.SDK_INT >= 28) {
                    m4_2.c(getWindow().getAttributes(), 2);
                }
                // No show happens if the activity is finishing or the dialog is already visible;
                // all the setup above still runs.
                if (!activity.isFinishing() && !isShowing()) {
                    // Showing without focus and copying the
                    // activity's UI flags before clearing it keeps the system bars from appearing
                    // when the dialog opens.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    show();
                    getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                    drawable = getWindow().getDecorView();
                    // After showing, SystemUiVisibilityKeeper in mode 4 replaces the decor view's
                    // earlier visibility listener.
                    drawable.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityKeeper(drawable, activity, 4));
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    activity.overridePendingTransition(R.anim.fadeout, 0);
                }
                return;
            case 1:
                this.lastClickTime = j;
                requestWindowFeature(1);
                setContentView(R.layout.layout_specialoffer);
                setCancelable(false);
                // This offer fades in instead of scaling.
                getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
                this.activity = activity;
                // A reward is preloaded through the shared helper as the offer is built.
                GameUtils.getSharedHelper(activity, activity.getApplicationContext()).preloadReward();
                // This mode sizes with scaleDesign, based on 719, instead of the screen-height
                // scale used above.
                FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) findViewById(R.id.btnOfferClose).getLayoutParams();
                layoutParams6.width = scaleDesign(61);
                layoutParams6.height = scaleDesign(61);
                layoutParams6.topMargin = scaleDesign(10);
                layoutParams6.rightMargin = scaleDesign(10);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) findViewById(R.id.iv_offer_logo).getLayoutParams();
                layoutParams7.width = scaleDesign(464);
                // The logo height is a direct share of the screen height: 808 px gives 808*258/404
                // = 516.
                layoutParams7.height = (GamePreferences.getScreenHeight() * 258) / 404;
                ((LinearLayout.LayoutParams)findViewById(R.id.ll_textLayout).getLayoutParams()).topMargin = scaleDesign(-20);
                // The variable is reused: from here it is the values strip, and later the offer
                // button.
                layoutParams7 = (LinearLayout.LayoutParams) findViewById(R.id.iv_coins_diamond_values).getLayoutParams();
                layoutParams7.width = scaleDesign(432);
                layoutParams7.height = (layoutParams7.width * 31) / 432;
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) findViewById(R.id.iv_coins_diamond_both).getLayoutParams();
                layoutParams8.width = scaleDesign(456);
                layoutParams8.height = (layoutParams8.width * 30) / 456;
                layoutParams8.topMargin = (layoutParams8.width * 5) / 456;
                layoutParams7 = (LinearLayout.LayoutParams) findViewById(R.id.btnOffer).getLayoutParams();
                layoutParams7.width = scaleDesign(158);
                layoutParams7.height = (layoutParams7.width * 75) / 158;
                Button button = findViewById(R.id.btnOffer);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDesign(20));
                button.setTypeface(GamePreferences.boldTypeface);
                findViewById(R.id.btnOffer).setOnClickListener(new ConnectCheckClickListener(this));
                findViewById(R.id.btnOfferClose).setOnClickListener(new CloseClickListener(this));
                // This mode tries to show the dialog before it creates the billing helper, and it
                // installs SystemUiVisibilityListener in mode 2.
                if (!activity.isFinishing() && !isShowing()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    show();
                    getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                    drawable = getWindow().getDecorView();
                    drawable.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, drawable, 2));
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    activity.overridePendingTransition(R.anim.fadeout, 0);
                }
                Log.d("TAG", "setPurchaseData: ------->   ");
                OfferPurchaseListener offerListener = new OfferPurchaseListener(this);
                this.purchaseHelper = offerListener;
                offerListener.initPurchase(activity, new String[]{"hazarispecialoffer"});
                // Here the flag set, ImmersiveModeListener and the API 28 call all target the
                // activity's window, not the dialog's.
                activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                drawable = activity.getWindow().getDecorView();
                drawable.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(drawable, 7));
                if (Build.VERSION.SDK_INT >= 28) {
                    m4_2.c(activity.getWindow().getAttributes(), 2);
                }
        }
    }

    /**
     * Passes the screen height times i to ScaleUtil.scale, with factor 1.0.
     */
    public static int scaleUnit(int i) {
        return ScaleUtil.scale(GameUtils.instance, 1.0f, GamePreferences.getScreenHeight() * i);
    }

    /**
     * Scales i through ScaleUtil.scaleToBase with 719 as the base.
     */
    public static int scaleDesign(int i) {
        return ScaleUtil.scaleToBase(i, 719);
    }

    /**
     * In mode 1 the activity's flag set is re-applied each time focus is gained, and the
     * superclass is skipped; other modes only forward to the superclass.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        switch (this.mode) {
            case 1:
                if (z) {
                    this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
            default:
                super.onWindowFocusChanged(z);
                return;
        }
    }
}
