/*
 * Acts as one callback object for many unrelated listener and factory interfaces, with the target
 * of each behaviour stored in obj. onAction, onApplyWindowInsets and toString branch on type. The
 * other callbacks ignore type and cast obj straight to the class they need, so whoever builds an
 * instance must pair type and obj with the interface it is registered under. A mismatched pair
 * fails with ClassCastException. The type-16 form keeps a per-category map of consent sources,
 * which the two setters fill and toString packs into a code string.
 */
package app.compat;

import app.achievement.GameUtils;
import app.core.GameTaskHandler;
import app.events.ProxyHandler;
import app.popup.ActionCallback;
import app.popup.HomeSwipePopup;
import app.popup.UiActionTask;
import app.ui.AvatarStoreAdapter;
import app.ui.HomeScreenAction;
import app.ui.SlotClickListener;
import app.ui.UpDownController;
import app.tasks.BaseCardTask;
import purchase.DiamondPurchaseHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import consent.ConsentLogger;
import consent.ConsentManager;
import consent.ConsentService;
import consent.ConsentSource;
import consent.EventLogListener;
import consent.GameScreen;
import consent.LoadListener;
import consent.PayRatioData;
import app.pellatix.billing.ServiceHelper;

import coordinator.BehaviorLayoutParams;

import db.EventBridge;

import delegate.NullChecks;
import delegate.SystemUiListener2;

import app.mapviews.UnreachableUtils;

import factory.SnapshotFactory;

import hub.EventSink;

import inject.ValueProvider;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.RootInsets;
import insets.SystemInsets;
import insets.ViewInsetsSupport;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import listeners.ClickTarget;
import listeners.NoOpClickListener;

import models.ProvidedInstance;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

import profile.DiagnosticsCallback;

import providers.InstanceProvider;

import results.CheckResult;

import session.Session;
import session.SessionFactory;

import settings.SnapshotOptions;

import snapshot.Snapshot;
import snapshot.SnapshotPart;

import source.DataSource;

import storage.StorageHelper;

import store.StoreSession;

import supply.ObjectSupplier;

import utility.GamePreferences;

import webkitcompat.MessageData;
import webkitcompat.MessageListener;

import widget.Api29Insets;
import widget.FitWindowsHelper;
import widget.TimedDialog;

public final class DispatchHolder implements WebMessageListenerBoundaryInterface,
        OnSuccessListener, Observer, OnCompleteListener, ActionCallback, BillingClientStateListener,
        LoadListener, EventLogListener, DiagnosticsCallback, InsetsListener, SnapshotFactory, InstanceProvider,
        SessionFactory, ObjectSupplier {
    // Selects which of the wrapped behaviours this instance performs.
    public final int type;
    /**
     * Target of the callback. Its runtime class must match what the invoked method casts it to,
     * for example SharedPreferences for type 23, an EnumMap for type 16 and a StorageHelper for
     * type 26.
     */
    public Object obj;

    /**
     * Leaves obj null, so the caller must assign it before any callback runs, as onPostMessage
     * does for the type-8 port holders.
     */
    public DispatchHolder(int type) {
        this.type = type;
    }

    public DispatchHolder(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    /**
     * Type 26 backs createSession. A null helper is rejected before it can be stored, so
     * createSession never sees a null obj.
     */
    public DispatchHolder(StorageHelper helper) {
        this.type = 26;
        if (helper == null) {
            throw new NullPointerException();
        }
        this.obj = helper;
    }

    /**
     * Type 7 keeps the sink in obj, and the handler receives a bridge wrapping this holder from
     * construction on.
     */
    public DispatchHolder(ProxyHandler handler, EventSink sink) {
        this.type = 7;
        this.obj = sink;

        // Registering the listener
        handler.registerEventListener(new EventBridge(this, 1));
    }

    /**
     * Copies the given statuses into a fresh map keyed by PayRatioData, so later setStatus calls
     * change only this holder's map and never the caller's.
     */
    public DispatchHolder(EnumMap statuses) {
        this.type = 16;
        EnumMap copy = new EnumMap<>(PayRatioData.class);
        this.obj = copy;
        copy.putAll(statuses);
    }

    /**
     * Starts with no categories set, so toString reports each one as UNSET until a setter fills
     * it.
     */
    public DispatchHolder() {
        this.type = 16;
        EnumMap statuses = new EnumMap<>(PayRatioData.class);
        this.obj = statuses;
    }


    /**
     * Type 23 uses the marker file to detect a restored install. Files in the no-backup directory
     * are not restored with backups while shared preferences can be. So preferences that already
     * hold data when the marker has to be created are treated as restored state and cleared.
     */
    public DispatchHolder(Context context) {
        this.type = 23;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.obj = preferences;
        File marker = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");

        // If the marker already exists, the preferences are left untouched.
        if (!marker.exists()) {
            boolean created;
            try {
                created = marker.createNewFile();
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    String errorMessage = e.getMessage();
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + errorMessage);
                }
                // When the marker can't be created, the existing preferences are kept as they are.
                return;
            }

            if (created) {
                boolean empty;
                // Locks the same monitor as the synchronized clearPreferences, so the emptiness
                // read never overlaps a clear.
                synchronized (this) {
                    empty = preferences.getAll().isEmpty();
                }

                // A marker created over empty preferences means a fresh install, and nothing needs
                // clearing.
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    this.clearPreferences();
                    return;
                }
            }
        }
    }


    @Override
    public void onLoadFailed(String name, int status, Throwable error, byte[] body, Map headers) {

        // obj must be a ConsentManager; only status, error and body are passed on to it.
        ConsentManager manager = (ConsentManager) this.obj;
        manager.handleResponse(status, error, body);
    }

    @Override
    public void logEvent(String appId, Bundle params, String eventName) {
        ConsentService service = (ConsentService) this.obj;
        // TextUtils.isEmpty is true for both null and "", so either drops the event, with a
        // warning only when a manager exists.
        if (TextUtils.isEmpty(appId)) {
            ConsentManager manager = service.manager;
            if (manager != null) {
                ConsentLogger logger = manager.logger;
                // Ensures the logger is initialized before its warn channel is used.
                ConsentManager.ensureInitialized(logger);
                logger.warn.log(eventName, "AppId not known when logging event");
            }
            return;
        }
        // The event is handed to the service's scheduler as a task carrying this holder, the app
        // id, the name and the parameters.
        service.scheduler().post(new GameScreen(this, appId, eventName, params));
    }

    @Override
    public void onAction() {
        Activity homeScreen;
        Intent intent2;
        // Types 9, 12, 13 and 14 each expect a different obj class. Any other type falls to the
        // default branch and needs an UpDownController.
        switch (this.type) {
            case 9:
                HomeSwipePopup popup = (HomeSwipePopup) this.obj;
                homeScreen = popup.homeScreen;
                intent2 = new Intent(homeScreen, SuperMarket.class);
                intent2.putExtra("IsCoinsStore", true);
                homeScreen.startActivity(intent2);
                // Enters the store with the fadeout animation and uses 0 for no exit animation.
                homeScreen.overridePendingTransition(R.anim.fadeout, 0);
                break;

            case 12:
                long coins = GamePreferences.getCoins();
                SlotClickListener slot = (SlotClickListener) this.obj;
                AvatarStoreAdapter panel = slot.panel;
                // Example: with 500 coins and an item costing 800, the else branch sends the
                // player to the coin store. With 800 or more, the item is claimed, its resource is
                // saved as Base64 and the profile is refreshed and notified.
                if (coins >= panel.getItem(slot.slot).cost) {
                    panel.getItem(slot.slot).tryClaim();
                    String encoded = panel.encodeResourceToBase64(panel.getItem(slot.slot).resId);
                    GamePreferences.setSoundEnabledAndName(encoded, true);
                    panel.refresh();
                    EditProfile.notifyUserProfileUpdate();
                } else {
                    Intent storeIntent = new Intent(panel.profile, SuperMarket.class);
                    storeIntent.putExtra("IsCoinsStore", true);
                    panel.profile.startActivity(storeIntent);
                    panel.profile.overridePendingTransition(R.anim.fadeout, 0);
                }
                break;
            case 13:
                UiActionTask task = (UiActionTask) this.obj;
                HomeScreenAction action = (HomeScreenAction) task.target;
                action.screen.updateHeaderStats();
                long balance = GamePreferences.getCoins();
                // Only balances under 10000 coins refresh the header again and may offer the bet
                // dialog.
                if (balance < 10000L) {
                    action.screen.updateHeaderStats();
                    // The dialog appears only when the round spinner flag is set or slp is
                    // enabled.
                    if (HomeScreen.hasRoundSpinner || GamePreferences.isSlpEnabled()) {
                        HomeScreen.showBetDialog(action.screen);
                    }
                }
                break;

            case 14:
                MultiPlayerActivity obj = (MultiPlayerActivity) this.obj;
                Intent multiPlayerIntent = new Intent(obj, SuperMarket.class);
                multiPlayerIntent.putExtra("IsCoinsStore", true);
                obj.startActivity(multiPlayerIntent);
                obj.overridePendingTransition(R.anim.fadeout, 0);
                break;

            default:
                // The mini game's converter closed: the balances it changed are shown.
                ((UpDownController) this.obj).updateBalanceTexts();
                break;
        }
    }


    @Override
    public final void onProfileCompressed() {
        // Only logs the diagnostic; nothing else changes.
        String message = "DIAGNOSTIC_PROFILE_IS_COMPRESSED";
        Log.d("ProfileInstaller", message);
    }

    @Override
    public Object createSnapshot() {
        // Builds a new Snapshot from the dialog's four sources, two parts and options on every
        // call. The casts fail if the dialog's fields hold other types.
        TimedDialog dialog = (TimedDialog) this.obj;
        Object base = new Snapshot((DataSource) dialog.firstSource, (DataSource) dialog.secondSource,
                (DataSource) dialog.thirdSource, (DataSource) dialog.fourthSource, (SnapshotPart) dialog.firstPart,
                (SnapshotPart) dialog.secondPart, (SnapshotOptions) dialog.options);
        return base;
    }

    @Override
    public void onInstallResult(int resultCode, Object error) {
        String resultName;
        // Codes without a case, 9 among them, map to an empty name but are still logged and
        // reported.
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
        }

        // Codes 6, 7 and 8 are failures and are logged as errors with the attached throwable.
        // Example: code 7 logs "RESULT_IO_EXCEPTION" at error level, while code 1 logs
        // "RESULT_INSTALL_SUCCESS" at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultName);
        } else {
            Log.e("ProfileInstaller", resultName, (Throwable) error);
        }

        ((ProfileInstallReceiver) this.obj).setResultCode(resultCode);
    }

    @Override
    public Session createSession(String name) {
        // The name must be non-null but does not otherwise shape the session, which wraps the
        // type-26 helper's handle.
        if (name != null) {
            return new StoreSession(((StorageHelper) this.obj).getHandle());
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public Object get() {
        // Resolves a fresh target on each call and wraps it in a new NoOpClickListener.
        ClickTarget target = (ClickTarget) ((ValueProvider) this.obj).get();
        return new NoOpClickListener(target);
    }

    @Override
    public String[] getSupportedFeatures() {

        // Declares to the WebView boundary that this listener accepts posted messages and
        // ArrayBuffer payloads.
        return new String[]{
                "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        };
    }

    @Override
    public SystemInsets onApplyWindowInsets(View view, SystemInsets insets) {
        // Type 21 applies insets to a CoordinatorLayout; every other type adjusts an action mode
        // bar and its status guard.
        switch (this.type) {
            case 21: {
                InsetsImpl impl = insets.impl;
                CoordinatorLayout layout = (CoordinatorLayout) this.obj;
                // Insets equal to those last stored skip all work, and the same object is
                // returned.
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets;
                    boolean hasTopInset;
                    if (insets.getTop() > 0) {
                        hasTopInset = true;
                    } else {
                        hasTopInset = false;
                    }
                    layout.o = hasTopInset;
                    // Drawing stays enabled whenever there is a top inset or a background. Only
                    // with neither does the layout skip drawing.
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = layout.getChildAt(i);
                            WeakHashMap viewMap = ViewInsetsSupport.viewMap;
                            if (child.getFitsSystemWindows()
                                    && ((BehaviorLayoutParams) child.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Requests a new layout pass so the children are measured against the new
                    // insets.
                    layout.requestLayout();
                }
                return insets;
            }
            default: {
                // Kept to compare with newTop at the end, so fresh insets are built only when the
                // top value actually changed.
                int originalTop = insets.getTop();
                SystemUiListener2 delegate = (SystemUiListener2) this.obj;
                Context context = delegate.context;
                int newTop = insets.getTop();
                View barView = delegate.actionModeView;
                boolean showStatusGuard;
                // Without an action mode view that has margin parameters, there is nothing to
                // position, and the guard ends up hidden.
                if (barView != null && barView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
                    boolean paramsChanged;
                    if (delegate.actionModeView.isShown()) {
                        // The two rects are allocated once and reused on later calls to avoid
                        // allocating on every insets pass.
                        if (delegate.tempRect1 == null) {
                            delegate.tempRect1 = new Rect();
                            delegate.tempRect2 = new Rect();
                        }

                        Rect insetsRect = delegate.tempRect1;
                        Rect localRect = delegate.tempRect2;
                        insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                        ViewGroup subDecor = delegate.subDecor;
                        // API 29 and up use the public helper. Older releases reach
                        // View.computeFitSystemWindows by reflection, and if it can't be found or
                        // invoked, insetsRect keeps the raw inset values.
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean lookedUp = FitWindowsHelper.lookedUp;
                            Api29Insets.computeSystemWindowInsets(subDecor, insetsRect, localRect);
                        } else {
                            if (!FitWindowsHelper.lookedUp) {
                                // The flag is set before the lookup, so a failed lookup is not
                                // repeated on later calls.
                                FitWindowsHelper.lookedUp = true;

                                try {
                                    FitWindowsHelper.computeMethod = View.class.getDeclaredMethod(
                                            "computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!FitWindowsHelper.computeMethod.isAccessible()) {
                                        FitWindowsHelper.computeMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }

                            Method computeMethod = FitWindowsHelper.computeMethod;
                            if (computeMethod != null) {
                                try {
                                    computeMethod.invoke(subDecor, insetsRect, localRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }

                        int top = insetsRect.top;
                        int left = insetsRect.left;
                        int right = insetsRect.right;
                        WeakHashMap viewMap = ViewInsetsSupport.viewMap;
                        SystemInsets rootInsets = RootInsets.get(delegate.subDecor);
                        int rootLeft;
                        // Root insets are optional; without them the guard gets zero side margins.
                        if (rootInsets == null) {
                            rootLeft = 0;
                        } else {
                            rootLeft = rootInsets.getLeft();
                        }

                        int rootRight;
                        if (rootInsets == null) {
                            rootRight = 0;
                        } else {
                            rootRight = rootInsets.getRight();
                        }

                        // The bar's margins follow the computed insets, and paramsChanged records
                        // whether setLayoutParams is needed at the end.
                        if (layoutParams.topMargin != top || layoutParams.leftMargin != left
                                || layoutParams.rightMargin != right) {
                            layoutParams.topMargin = top;
                            layoutParams.leftMargin = left;
                            layoutParams.rightMargin = right;
                            paramsChanged = true;
                        } else {
                            paramsChanged = false;
                        }

                        // The guard is created lazily, only once a positive top inset appears. It
                        // spans the width with -1 (MATCH_PARENT), is as tall as the top margin,
                        // starts GONE and is appended as the last child of the sub-decor.
                        if (top > 0 && delegate.statusGuard == null) {
                            delegate.statusGuard = new View(context);
                            delegate.statusGuard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams guardParams =
                                    new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.subDecor.addView(delegate.statusGuard, -1, guardParams);
                        } else {
                            // This branch also runs when top is 0 and a guard already exists,
                            // shrinking its height to 0 instead of removing it.
                            View guard = delegate.statusGuard;
                            if (guard != null) {
                                ViewGroup.MarginLayoutParams guardParams =
                                        (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                                if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != rootLeft
                                        || guardParams.rightMargin != rootRight) {
                                    guardParams.height = layoutParams.topMargin;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    delegate.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        }

                        View guard = delegate.statusGuard;
                        // The guard counts as shown whenever it exists, even with a height of 0.
                        showStatusGuard = guard != null;

                        // The colour is picked only when the guard is about to become visible. The
                        // light variant is used when View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192)
                        // is set.
                        if (showStatusGuard && guard.getVisibility() != View.VISIBLE) {
                            View statusGuard = delegate.statusGuard;
                            statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 8192) != 0
                                    ? context.getColor(R.color.abc_decor_view_status_guard_light)
                                    : context.getColor(R.color.abc_decor_view_status_guard));
                        }

                        // Outside overlay mode, the guard already covers the status area, so the
                        // top inset is consumed. Example: top 63 with a visible guard dispatches
                        // insets with top 0.
                        if (!delegate.overlayActionMode && showStatusGuard) {
                            newTop = 0;
                        }
                    } else {
                        showStatusGuard = false;
                        // A hidden bar loses its top margin; its side margins are left as they
                        // were.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            paramsChanged = true;
                        } else {
                            paramsChanged = false;
                        }
                    }

                    if (paramsChanged) {
                        delegate.actionModeView.setLayoutParams(layoutParams);
                    }
                } else {
                    showStatusGuard = false;
                }

                View statusGuard = delegate.statusGuard;
                if (statusGuard != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    statusGuard.setVisibility(showStatusGuard ? 0 : 8);
                }

                // The view receives a copy with the new top only when it differs from the
                // original; otherwise it receives the original insets object.
                return ViewInsetsSupport.dispatchApplyWindowInsets(view, originalTop != newTop
                        ? insets.replaceInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom())
                        : insets);
            }
        }
    }

    @Override
    public void onChanged(Object value) {

        // Acts on the view lifecycle owner. A null owner, or a fragment not shown as a dialog,
        // leaves everything unchanged.
        LifecycleOwner owner = (LifecycleOwner) value;
        DialogFragment fragment = (DialogFragment) this.obj;
        if (owner != null && fragment.getShowsDialog()) {
            View view = fragment.requireView();
            // The fragment's view becomes the dialog's content only if it has no parent yet. A
            // view already in a container is reported through UnreachableUtils.fail, and when no
            // dialog exists nothing happens.
            if (view.getParent() == null) {
                if (fragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                    }

                    fragment.getDialog().setContentView(view);
                }
            } else {
                UnreachableUtils.fail("DialogFragment can not be attached to a container view");
            }
        }
    }

    /**
     * commit() writes synchronously. The method shares this holder's lock with the emptiness check
     * in the Context constructor.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.obj).edit().clear().commit();
    }

    public void setStatusFromCode(PayRatioData dataType, int statusNum) {
        ConsentSource status;
        // Example: 30 maps to INITIALIZATION, and both -20 and 0 map to API. Any unlisted code,
        // such as 7, maps to UNSET. The result replaces any earlier status for that category.
        switch (statusNum) {
            case -30:
                status = ConsentSource.TCF;
                break;
            case -20:
                status = ConsentSource.API;
                break;
            case -10:
                status = ConsentSource.MANIFEST;
                break;
            case 0:
                status = ConsentSource.API;
                break;
            case 30:
                status = ConsentSource.INITIALIZATION;
                break;
            default:
                status = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) this.obj).put(dataType, status);
    }

    public void setStatus(PayRatioData dataType, ConsentSource status) {
        ((EnumMap) this.obj).put(dataType, status);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs the disconnect.
        Log.d("__PurchaseHelper__", "onBillingServiceDisconnected: ");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("__PurchaseHelper__", "onBillingSetupFinished: ");
        // Only an OK response goes on to the product query; any other result ends after the log
        // line.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            DiamondPurchaseHelper diamondPurchaseHelper = (DiamondPurchaseHelper) this.obj;
            Log.d("__PurchaseHelper__", "QuerySkuDetails: ");
            // Query available products and their details
            List<String> skuList = new ArrayList<>(Arrays.asList(diamondPurchaseHelper.diamondPackIds));
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String sku : skuList) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                productList.add(product);
            }
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();

            diamondPurchaseHelper.billingClient.queryProductDetailsAsync(queryProductDetailsParams
                    , new ServiceHelper(26, diamondPurchaseHelper, skuList));
        }
    }

    @Override
    public void onComplete(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.obj;
        // PASSED needs both a successful task and a true result. trySetResult leaves an already
        // completed source as it is instead of throwing.
        if (task.isSuccessful() && (Boolean) task.getResult()) {
            completionSource.trySetResult(CheckResult.PASSED);
        } else {
            completionSource.trySetResult(CheckResult.FAILED);
        }
    }

    @Override
    public void onPostMessage(WebView webView,
                              InvocationHandler message,
                              Uri sourceOrigin,
                              boolean isMainFrame,
                              InvocationHandler port) throws IllegalAccessException, InvocationTargetException, JSONException {

        // The raw handlers are wrapped in typed proxies before use.
        WebMessageBoundaryInterface messageBoundary = (WebMessageBoundaryInterface) BaseCardTask.createProxy(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = messageBoundary.getPorts();
        DispatchHolder[] portHolders = new DispatchHolder[ports.length];

        // Each port handler becomes a type-8 holder whose obj is a proxy of the port interface.
        for (int i = 0; i < ports.length; ++i) {
            InvocationHandler portHandler = ports[i];
            DispatchHolder portHolder = new DispatchHolder(8);
            portHolder.obj = (WebMessagePortBoundaryInterface) BaseCardTask.createProxy(WebMessagePortBoundaryInterface.class, portHandler);
            portHolders[i] = portHolder;
        }

        MessageData data;
        // When typed payloads are available, type 0 is read as a string and type 1 as an
        // ArrayBuffer. Any other type leaves data null and the message is dropped. Without the
        // feature, the legacy string data is used.
        if (DismissListener.messagePayloadFeature.isAvailable()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BaseCardTask.createProxy(WebMessagePayloadBoundaryInterface.class, messageBoundary.getMessagePayload());
            int payloadType = payload.getType();
            if (payloadType != 0) {
                if (payloadType != 1) {
                    data = null;
                } else {
                    data = new MessageData(payload.getAsArrayBuffer());
                }
            } else {
                data = new MessageData(payload.getAsString());
            }
        } else {
            data = new MessageData(messageBoundary.getData());
        }

        if (data != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BaseCardTask.createProxy(JsReplyProxyBoundaryInterface.class, port);
            // Asks the reply proxy for its peer and passes a factory for the case where none
            // exists yet. The listener then receives that peer for replies.
            DialogCallback peer = (DialogCallback) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, 0));
            ((MessageListener) this.obj).onPostMessage(webView, data, sourceOrigin, isMainFrame, peer);
        }
    }

    @Override
    public void onSuccess(Object object) {
        Intent leaderboardIntent = (Intent) object;
        // obj must be a GameTaskHandler whose target is the HomeScreen.
        HomeScreen homeScreen = (HomeScreen) ((GameTaskHandler) obj).target;
        if (leaderboardIntent != null) {
            x4_2.p(homeScreen.getApplicationContext(), false);
            GameUtils.isVibrateOn = true;
            // The result comes back to the home screen's onActivityResult under request code 9004.
            homeScreen.startActivityForResult(leaderboardIntent, 9004);
        } else {
            Log.e("__LeaderBoardLogin__", "Leaderboard intent is null.");
        }
    }


    @Override
    public String toString() {
        switch (this.type) {
            case 16:
                // Example: if the first category is set and every later one is missing, the string
                // is "1", then that category's code, then UNSET's code for each remaining
                // category. The categories follow PayRatioData's declaration order.
                StringBuilder stringBuilder = new StringBuilder("1");

                for (PayRatioData dataType : PayRatioData.values()) {
                    ConsentSource status = (ConsentSource) ((EnumMap) this.obj).get(dataType);
                    if (status == null) {
                        status = ConsentSource.UNSET;
                    }
                    stringBuilder.append(status.code);
                }

                return stringBuilder.toString();
            default:
                // Any type other than 16 uses Object's default text.
                return super.toString();
        }
    }

    @Override
    public Object provide() {
        // Delegates to the wrapped provider. A null result goes to NullChecks.fail, and null is
        // returned only if that call comes back.
        ProvidedInstance session = (ProvidedInstance) ((InstanceProvider) this.obj).provide();
        if (session != null) {
            return session;
        } else {
            String message = "Cannot return null from a non-@Nullable @Provides method";
            NullChecks.fail(message);
            return null;
        }
    }
}
