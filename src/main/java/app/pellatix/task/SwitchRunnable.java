/*
 * Performs one of eleven UI, listener, ad, player or consent updates on a stored target, chosen by
 * the integer kind fixed at construction and driven by the boolean flag. Kinds 0 to 9 have their
 * own branches; kind 10, which the ConsentHost constructor sets, and any other value run the
 * default consent branch. run reads flag once into a local, so the kind 0 branch clearing the
 * field does not change the value used in that call. The target is cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException only when run is called.
 */
package app.pellatix.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.x0_2;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.achievement.GameUtils;

import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.manager.p_2;
import com.bumptech.glide.manager.s_2;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.ke0;
import com.google.android.gms.internal.ads.kp1;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.qt0;
import com.google.android.gms.internal.ads.rg;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.measurement.z3;

import consent.ConsentHost;
import consent.ConsentLogger;
import consent.ConsentManager;

import app.dialogs.RateDialogClickListener;
import app.dialogs.RewardAdDialog;

import glideutil.Util;

import java.util.Objects;

import scheduling.Scheduler;

import app.ui.TaskRunnable;

import utility.GamePreferences;

/**
 * Runs one of several actions on its target, picked by {@code kind}, using {@code flag} as input.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Input for run; the layout constructor leaves it false.
     */
    public boolean flag;

    public SwitchRunnable(ConsentHost host, boolean flag) {
        this.kind = 10;
        this.flag = flag;
        // A null host fails here at construction instead of later, when the default branch reads
        // host.manager.
        Objects.requireNonNull(host);
        this.target = host;
    }

    /**
     * No check on target here, so a null or wrongly typed target surfaces only inside run.
     */
    public SwitchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public SwitchRunnable(AspectRatioFrameLayout layout) {
        this.kind = 0;
        this.target = layout;
    }

    @Override
    public final void run() {
        boolean value = this.flag;
        switch (this.kind) {
            case 0:
                this.flag = false;
                int i = AspectRatioFrameLayout.d;
                return;
            case 1:
                o_2 callback = (o_2) this.target;
                Util.assertMainThread();
                p_2 monitor = (p_2) callback.b;
                boolean wasConnected = monitor.a;
                monitor.a = value;
                // The listener hears only real changes: a stored false followed by true calls it
                // with true, while repeating the stored value rewrites it and stays silent.
                if(wasConnected != value) {
                    monitor.b.a(value);
                }
                return;
            case 2:
                ((s_2) this.target).b.a(value);
                return;
            case 3:
                ((uu) this.target).q(value);
                return;
            case 4:
                ld0 ad = (ld0) this.target;
                rg adView = ad.w;
                // Without an associated view the message is logged and the call is skipped, since
                // three of the arguments below are read from that view.
                if(adView == null) {
                    zzo.zzd("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                    return;
                }
                ad.n.p(null, ((ke0)adView).l0(), ((ke0)ad.w).zzj(), ((ke0)ad.w).zzk(), value, ad.n(), 0);
                return;
            case 5:
                d1_2 player = (d1_2)this.target;
                player.getClass();
                String tag = qt0.a;
                bx1 playerState = player.b.a;
                // Setting the value already stored returns before any write, so the notification
                // below goes out only on an actual change.
                if(playerState.T == value) {
                    return;
                }
                playerState.T = value;
                playerState.n.h(23, new kp1(value));
                playerState.n.i();
                return;
            case 6:
                RewardAdDialog rewardDialog = (RewardAdDialog)this.target;
                Activity activity = rewardDialog.activity;
                // A false flag makes this branch do nothing.
                if(value) {
                    // Ask for a review or show the rate dialog at certain play counts.
                    int playCount = GamePreferences.getPlayCount();
                    // Requests the rating flow at play counts 0, 3, 30, 60 and so on; for example
                    // 3 matches only the second test and 45 matches neither.
                    if(playCount % 30 == 0 || playCount == 0b11) {
                        rewardDialog.reviewManager = z3.e(activity);
                        rewardDialog.reviewManager.requestReviewFlow().addOnCompleteListener(new x0_2(rewardDialog, 17));
                    }

                    // Counts 15, 45, 75 and so on build the rate dialog; a count such as 30 can
                    // start the request above but never this dialog, because the two remainders
                    // exclude each other.
                    if(playCount % 30 == 15 || playCount == 15) {
                        GameUtils.isVibrateOn = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog));
                        // Not cancelable, so the dialog stays until a button is pressed; both
                        // buttons use RateDialogClickListener, with mode 1 for Later and mode 0
                        // for Rate Now.
                        builder.setMessage(activity.getResources().getString(R.string.hs_TextRATEGame)).setCancelable(false).setNegativeButton(activity.getResources().getString(R.string.hs_TextLater), new RateDialogClickListener(rewardDialog, 1)).setPositiveButton(activity.getResources().getString(R.string.hs_TextRateNow), new RateDialogClickListener(rewardDialog, 0));
                        builder.setIcon(R.mipmap.ic_launcher);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setTitle(activity.getResources().getString(R.string.hs_TextRATE));
                        // The dialog is fully built before this check but is shown only when the
                        // activity still has an intent.
                        if(activity.getIntent() == null) {
                            return;
                        }
                        alertDialog.show();
                        return;
                    }
                }
                return;
            case 7:
                // A true flag shows the create state with a visible close button; false shows the
                // leave state and hides the close button while keeping its space.
                Activity lobby = (MultiPlayerActivity)this.target;
                if(value) {
                    ((Button)lobby.findViewById(R.id.btn_PlayNow)).setText("CREATE NOW");
                    ((Button)lobby.findViewById(R.id.btn_PlayNow)).setBackgroundResource(R.drawable.new_re_btn_collect);
                    lobby.findViewById(R.id.btn_close_playnow).setVisibility(View.VISIBLE);
                    return;
                }
                ((Button)lobby.findViewById(R.id.btn_PlayNow)).setText("LEAVE");
                ((Button)lobby.findViewById(R.id.btn_PlayNow)).setBackgroundResource(R.drawable.new_re_btn_red);
                lobby.findViewById(R.id.btn_close_playnow).setVisibility(View.INVISIBLE);
                return;
            case 8:
                MySpinnerClass spinner = (MySpinnerClass)this.target;
                // While the spin animation is running a request to enable is ignored and the
                // buttons stay locked; a request to disable always goes through.
                if(value && spinner.spinAnimSet.isRunning()) {
                    return;
                }
                // Clickable and enabled are both set on both spin buttons, so the pair switches
                // fully on or off together.
                spinner.findViewById(R.id.btn_free_spin).setClickable(value);
                spinner.findViewById(R.id.btn_watch_spin).setClickable(value);
                spinner.findViewById(R.id.btn_free_spin).setEnabled(value);
                spinner.findViewById(R.id.btn_watch_spin).setEnabled(value);
                if(value) {
                    // The disabled overlays are removed when enabled and
                    // shown again when disabled.
                    spinner.findViewById(R.id.btn_free_spin_disable).setVisibility(View.GONE);
                    spinner.findViewById(R.id.btn_watch_spin_disable).setVisibility(View.GONE);
                    return;
                }
                spinner.findViewById(R.id.btn_free_spin_disable).setVisibility(View.VISIBLE);
                spinner.findViewById(R.id.btn_watch_spin_disable).setVisibility(View.VISIBLE);
                return;
            case 9:
                Scheduler scheduler = ((Playing_MultiPlayer)this.target).handler;
                // Without a scheduler nothing is queued and the call ends silently.
                if(scheduler == null) {
                    return;
                }
                // The queued TaskRunnable receives this whole instance with mode 1, not just the
                // flag.
                scheduler.schedule(new TaskRunnable(this, 1));
                return;
            default:
                ConsentHost host = (ConsentHost)this.target;
                ConsentManager manager = (ConsentManager)host.manager;
                boolean wasEnabled = manager.isDataCollectionEnabled();
                Boolean previous = manager.defaultDataCollection;
                // Only a stored TRUE counts as previously enabled; null and FALSE both give false.
                boolean wasDefaultEnabled = false;
                if(previous != null && previous.booleanValue()) {
                    wasDefaultEnabled = true;
                }
                manager.defaultDataCollection = Boolean.valueOf(value);
                // A matching old default only adds a verbose note and the update still goes on;
                // for example a null previous default with a new value of false logs "already
                // set".
                if(wasDefaultEnabled == value) {
                    ConsentLogger logger = manager.logger;
                    ConsentManager.checkInitialized(logger);
                    logger.verbose.logWithValue(value, "Default data collection state already set to");
                }
                // Warns when the overall status did not move, or when it disagrees with the new
                // default; for example setting the default to true while isDataCollectionEnabled
                // stays false meets both tests.
                if(manager.isDataCollectionEnabled() == wasEnabled || manager.isDataCollectionEnabled() != (manager.defaultDataCollection == null || !manager.defaultDataCollection.booleanValue() ? false : true)) {
                    ConsentLogger logger = manager.logger;
                    ConsentManager.checkInitialized(logger);
                    logger.warning.logWithValues(value, wasEnabled, "Default data collection is different than actual status");
                }
                // Reached after the logging in every outcome of this branch, so the host refreshes
                // even when both messages were written.
                host.updateDataCollection();
        }
    }
}
