/*
 * Builds and shows the more-games popup and loads its catalog. The constructor first queues a
 * catalog request for this app's package, then inflates the static dialog, sizes each part through
 * scale and chooses which buttons stay visible. It shows the dialog only if the activity is still
 * alive. The click listeners, loadGames and the error callback all reach the popup through the
 * static dialog field, so each new instance replaces the dialog the others act on. loadGames fills
 * a two-column grid from the catalog JSON, and getDialog hands out the dialog only while its owner
 * activity is running.
 */
package app.moregame;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.p70;
import com.google.android.gms.internal.ads.za_2;

import app.achievement.GameUtils;
import callback.NoClickListener;
import http.HttpStack;
import network.ApiRequest;
import app.pellatix.ui.DecorVisibilityListener;
import app.popup.MixedItemAdapter;
import scaling.ScaleUtil;
import app.util.HelperHolder;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class MoreGamesDialog {
    /**
     * Static and overwritten by each constructor call, so listeners created by an earlier instance
     * dismiss or change the newest dialog.
     */
    public static Dialog dialog;
    public final HomeScreen activity;
    /**
     * elapsedRealtime of the last accepted tap; the button and game-cell listeners ignore taps
     * that come within 600 ms of it.
     */
    public long lastClickTime = 0L;

    /**
     * z selects the buttons: true hides the close button and keeps cancel and exit, false hides
     * cancel and exit and keeps only close.
     */
    public MoreGamesDialog(HomeScreen activity, boolean z) {
        this.activity = activity;
        // Catalog request keyed by this app's package; the result and error callbacks receive this
        // dialog. The system property "moregames.catalog" points it at another server, e.g.
        // http://127.0.0.1:8765 for the stand-in catalog server in stubs/catalog.
        String catalog = System.getProperty("moregames.catalog", "https://games-catalog.example");
        ApiRequest request = new ApiRequest(catalog + "/api/moregame?package_name=" + activity.getPackageName(), new NoClickListener(this, 3), new MultiPurposeCallback(this, 0));
        HelperHolder networkHolder = new HelperHolder(new HttpStack(15));
        final Context applicationContext = activity.getApplicationContext();
        final HelperHolder contextHolder = new HelperHolder(applicationContext, 27);
        p70 queue = new p70(new za_2(contextHolder), networkHolder);
        queue.b();
        // Registration runs in this order: the request is linked to the queue, added to the set in
        // field b under that set's lock, numbered from the counter in field a and marked. It then
        // goes into field d when shouldCache is false, or field c when it is true.
        request.queue = queue;
        synchronized ((HashSet) queue.b) {
            ((HashSet) queue.b).add(request);
        }
        request.sequence = ((AtomicInteger) queue.a).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.a();
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.d).add(request);
        } else {
            ((PriorityBlockingQueue) queue.c).add(request);
        }
        queue.b();
        MoreGamesDialog.dialog = new Dialog(activity, R.style.Theme_Transparent);
        MoreGamesDialog.dialog.requestWindowFeature(1);
        MoreGamesDialog.dialog.setContentView(R.layout.activity_moareapp);
        MoreGamesDialog.dialog.setCancelable(true);
        MoreGamesDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        // Each box keeps its design aspect ratio: the height comes from scale and the width from
        // the ratio. For example, a scaled height of 700 gives an outer width of 700 * 548 / 350 =
        // 1096 in integer division.
        final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)MoreGamesDialog.dialog.findViewById(R.id.frm_outerLayout).getLayoutParams();
        layoutParams2.height = scale(350);
        layoutParams2.width = layoutParams2.height * 548 / 350;
        final FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams)MoreGamesDialog.dialog.findViewById(R.id.frm_mainlayout).getLayoutParams();
        layoutParams3.height = scale(331);
        layoutParams3.width = layoutParams3.height * 517 / 331;
        final FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams)MoreGamesDialog.dialog.findViewById(R.id.tv_title).getLayoutParams();
        layoutParams5.height = scale(35);
        layoutParams5.width = layoutParams5.height * 155 / 35;
        // Margins also derive from the scaled height. With a height of 70, the title's top margin
        // is 70 * 12 / 35 = 24.
        layoutParams5.topMargin = layoutParams5.height * 12 / 35;
        ((TextView)MoreGamesDialog.dialog.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)scale(24));
        ((TextView)MoreGamesDialog.dialog.findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        final LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams)MoreGamesDialog.dialog.findViewById(R.id.frm_gridView).getLayoutParams();
        layoutParams7.height = scale(202);
        layoutParams7.width = layoutParams7.height * 352 / 202;
        layoutParams7.topMargin = layoutParams7.height * 40 / 202;
        final FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams)MoreGamesDialog.dialog.findViewById(R.id.btn_popupClose).getLayoutParams();
        layoutParams10.height = scale(62);
        layoutParams10.width = scale(62);
        layoutParams10.topMargin = scale(18);
        final Button onClickListener = (Button)MoreGamesDialog.dialog.findViewById(R.id.btn_exit);
        final LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams)onClickListener.getLayoutParams();
        layoutParams11.height = scale(45);
        layoutParams11.width = layoutParams11.height * 110 / 45;
        // Only the exit button gets a right margin; the cancel button's params set just height and
        // width.
        layoutParams11.rightMargin = layoutParams11.height * 20 / 45;
        onClickListener.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)scale(14));
        onClickListener.setTypeface(GamePreferences.boldTypeface);
        final Button onClickListener2 = (Button)MoreGamesDialog.dialog.findViewById(R.id.btn_cancel);
        final LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams)onClickListener2.getLayoutParams();
        layoutParams12.height = scale(45);
        layoutParams12.width = layoutParams12.height * 110 / 45;
        onClickListener2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)scale(14));
        onClickListener2.setTypeface(GamePreferences.boldTypeface);
        if (z) {
            MoreGamesDialog.dialog.findViewById(R.id.btn_popupClose).setVisibility(View.GONE);
        } else {
            MoreGamesDialog.dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            MoreGamesDialog.dialog.findViewById(R.id.btn_exit).setVisibility(View.GONE);
        }
        MoreGamesDialog.dialog.findViewById(R.id.btn_popupClose).setOnClickListener(new CloseClickListener(this));
        MoreGamesDialog.dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        MoreGamesDialog.dialog.findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this));
        // Nothing is shown if the activity is finishing or the dialog is already visible.
        // Otherwise the window stays not focusable while show runs and the activity's system UI
        // visibility is copied onto it, so the dialog takes the activity's flags before it can
        // take focus; focus is allowed again afterwards.
        if (!activity.isFinishing() && !MoreGamesDialog.dialog.isShowing()) {
            MoreGamesDialog.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            MoreGamesDialog.dialog.show();
            MoreGamesDialog.dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            final View decorView = MoreGamesDialog.dialog.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new DecorVisibilityListener(this, decorView, 6));
            MoreGamesDialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.fadeout, 0);
        }
        // These lines run even when the dialog was not shown. The value 5894 is set on the decor
        // view, and SystemUiVisibilityListener writes it back whenever a change clears the bit
        // with value 4.
        Objects.requireNonNull(MoreGamesDialog.dialog.getWindow()).getDecorView().setSystemUiVisibility(5894);
        final View decorView2 = MoreGamesDialog.dialog.getWindow().getDecorView();
        decorView2.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView2));
        // layoutInDisplayCutoutMode exists only from API 28, which is why the version check is
        // needed.
        if (Build.VERSION.SDK_INT >= 28) {
            MoreGamesDialog.dialog.getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }
    }

    /**
     * Multiplies the screen height from GamePreferences by the design value and passes the
     * product, with factor 1.0, to ScaleUtil.scaleValue. For example, a height of 1080 and a
     * design value of 350 pass 378000.
     */
    public static int scale(int i5) {
        int scaled = GamePreferences.getScreenHeight() * i5;
        return ScaleUtil.scaleValue(GameUtils.instance, 1.0F, scaled);
    }

    /**
     * Expects response.data to be an array of objects, each with a more_games array whose entries
     * have package_name, name and icon.url. Any missing key throws JSONException before the grid
     * is touched. Entries from all data objects are joined in order. With no entries the grid is
     * left unset and the progress bar keeps showing.
     */
    public static void loadGames(MoreGamesDialog moreGamesDialog, JSONObject jSONObject) throws JSONException {
        final ArrayList<GameInfo> list = new ArrayList<>();
        final JSONArray jsonArray = jSONObject.getJSONObject("response").getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONArray jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("more_games");
            for (int j = 0; j < jsonArray2.length(); ++j) {
                final JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                final String packageName = jsonObject2.getString("package_name");
                final String name = jsonObject2.getString("name");
                final String iconUrl = jsonObject2.getJSONObject("icon").getString("url");
                list.add(new GameInfo(packageName, name, iconUrl));
            }
        }
        if (list.size() > 0) {
            final RecyclerView recyclerView = MoreGamesDialog.dialog.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(moreGamesDialog.activity, 2));
            recyclerView.addItemDecoration(new com.google.android.material.datepicker.h_2(moreGamesDialog, 5));
            // GameItemClickListener later casts this adapter's host back to MoreGamesDialog and
            // its items to this GameInfo list, reading the entries by cell position.
            final MixedItemAdapter myRecyclerViewAdapter = new MixedItemAdapter(moreGamesDialog, list, 3);
            recyclerView.setAdapter(myRecyclerViewAdapter);
            MoreGamesDialog.dialog.findViewById(R.id.pro_moreGame).setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when no dialog was built, when the dialog has no owner activity, or when that
     * activity is finishing.
     */
    public static Dialog getDialog() {
        if (MoreGamesDialog.dialog == null || MoreGamesDialog.dialog.getOwnerActivity() == null || MoreGamesDialog.dialog.getOwnerActivity().isFinishing()) {
            return null;
        }
        return MoreGamesDialog.dialog;
    }
}
