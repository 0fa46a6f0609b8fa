/*
 * Implements many unrelated helpers and listener callbacks in one class, distinguished by an int
 * kind tag and two untyped slots, primary and secondary, whose meaning depends on the constructor
 * used. Each method casts the slots to the types it expects, so a method only works on an instance
 * built with matching contents. The main groups are a cross-process file lock, a persisted
 * installation record stored as JSON, Play Billing and ad callbacks, an int position map kept in
 * step with list insertions and removals, cache access guarded by a private lock object, and a
 * trigger-registration retry path that re-queues, backs off or drops a URI. State lives in the two
 * slots and in the objects they reference, such as a host's retry delay, pending triggers and
 * stored timestamps.
 */
package app.pellatix.billing;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.vz1;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import app.achievement.GameUtils;
import app.core.GameTaskHandler;
import app.core.AnimationCallback;
import app.core.RewardedState;
import app.core.TaskRunner;
import app.core.ViewCallbackAdapter;
import app.ludo.ai.AdRequest;
import app.ludo.ai.AiPlayer;
import app.ludo.ai.ContextAdRequest;
import app.ludo.ai.ImplicitListener;
import app.mapviews.ConcurrentMap;
import app.mapviews.UnreachableUtils;
import app.popup.ActionCallback;
import app.ui.ProductListLoader;
import app.ui.SuperMarketHolder;
import app.util.DiceAnimator;
import app.util.HelperHolder;
import purchase.BillingPurchaseHelper;
import purchase.DiamondPurchaseHelper;

import consent.ConsentHost;
import consent.ConsentLogger;
import consent.ConsentManager;

import insets.InsetsCompatReader;
import insets.ViewInsetsListener;
import insets.WindowInsetsCompat;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

/**
 * The class answers many callback interfaces at once, but each callback only runs correctly on an
 * instance whose primary and secondary slots hold the objects that callback casts them to; on any
 * other instance it fails with a ClassCastException.
 */
public class ServiceHelper implements OnUserEarnedRewardListener, LevelPlayInterstitialAdListener, ImplicitListener, ViewInsetsListener, com.google.android.gms.common.api.internal.j_2, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, ConsumeResponseListener, ActionCallback {

    /**
     * Kind tag fixed at construction; reset and toString switch on it (9 and 15) to decide how to
     * treat the slots.
     */
    public final int type;
    /**
     * Untyped slot whose content depends on the kind; every reader casts it, so its actual type is
     * defined by the constructor that filled it.
     */
    public Object primary;
    /**
     * Second untyped slot; in several kinds it is used only as a lock object or a collaborator
     * that the primary value works with.
     */
    public Object secondary;

    /**
     * Fills both slots according to kind: 22 gets an empty HashMap, 20 a fresh ValueSink, 10 a
     * byte stream with a DataOutputStream over it, and every other kind an AtomicReference plus a
     * ConcurrentMap, which putDecodePath later locks and writes to.
     */
    public ServiceHelper(int kind) {
        super();
        switch (kind) {
            case 22:
                this.primary = new HashMap<>();
                this.secondary = null;
                break;
            case 20:
                this.primary = new frameinfo.ValueSink(0);
                this.secondary = null;
                break;
            case 10:
                // Starts with room for 512 bytes and grows as needed; wrapping it in secondary
                // means anything written through the DataOutputStream is collected in primary.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                break;
            default:
                this.primary = new AtomicReference<>();
                this.secondary = new ConcurrentMap(0);
                break;
        }
        this.type = kind;
    }

    // Takes an exclusive file lock shared between processes; returns null when it cannot be acquired.
    public static ServiceHelper acquireLock(Context context) {
        // The channel and the lock are kept in locals outside the try so the catch can undo
        // whichever of them was obtained before a failure.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file sits in the app's files directory under a fixed name, so every process
            // of the app contends on the same file.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = (new RandomAccessFile(file, "rw")).getChannel();
            // FileChannel.lock() blocks until no other process holds the lock, so this call can
            // wait as long as another holder keeps it.
            lock = channel.lock();
            // Kind 21 stores the channel as primary and the lock as secondary, the order closeLock
            // relies on when it releases and closes them.
            return new ServiceHelper(21, channel, lock, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Error and OverlappingFileLockException are caught alongside IOException, so a lock
            // already held in this JVM also ends up in the null result rather than propagating.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup releases the lock before closing its channel, and each step swallows its own
            // IOException so the second step still runs.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            // A null result means the lock was not taken; callers must carry on without it and
            // must not call closeLock.
            return null;
        }
    }

    // Encodes each name as a quoted, escaped JSON string without the leading quote.
    public static ServiceHelper of(String... names) {
        try {
            // One encoded entry per name, in the same order as the names array.
            buffers.ByteString[] encoded = new buffers.ByteString[names.length];
            // A single buffer serves every name; each iteration drains it completely, so it is
            // empty when the next name starts.
            buffers.Buffer buffer = new buffers.Buffer();
            for (int index = 0; index < names.length; ++index) {
                String name = names[index];
                String[] replacements = json.JsonEscaping.REPLACEMENT_CHARS;
                // Byte 34 is the ASCII double quote that opens the JSON string.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;

                for (int position = 0; position < length; ++position) {
                    char ch = name.charAt(position);
                    String replacement;
                    // ASCII characters are looked up in the replacement table, and a null entry
                    // means the character is copied as is.
                    if (ch < 128) {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (ch != 8233) {
                            continue;
                        }

                        replacement = "\\u2029";
                    }

                    // Unescaped characters are copied in runs. For a three-character name where
                    // only position 1 needs a replacement, range [0,1) is written, then the
                    // replacement, last becomes 2, and the final range [2,3) is written after the
                    // loop.
                    if (last < position) {
                        buffer.writeUtf8Range(last, position, name);
                    }

                    buffer.writeUtf8(replacement);
                    // Moving last past the replaced character keeps it out of the next copied run.
                    last = position + 1;
                }

                // Copies the tail that followed the last replaced character, or the whole name
                // when nothing needed escaping.
                if (last < length) {
                    buffer.writeUtf8Range(last, length, name);
                }

                buffer.writeByte(34);
                // Discards the opening quote written above, so each stored entry starts at the
                // first escaped character and ends with the closing quote.
                buffer.readByte();
                // Reading every remaining byte empties the buffer for the next iteration.
                encoded[index] = buffer.readByteString(buffer.size);
            }

            // Kind 13 keeps a clone of the names next to the options built from the encoded
            // entries, so later changes to the caller's array do not alter the stored names.
            return new ServiceHelper(13, (String[]) names.clone(), buffers.Options.of(encoded), false);
        } catch (IOException e) {
            // Any IOException from the in-memory buffer becomes an unchecked AssertionError, so
            // callers have no checked exception to handle.
            throw new AssertionError(e);
        }
    }

    /**
     * Sends one request to a bound service: primary is the result source wrapped in the callback,
     * and secondary is the request parcelable. The reply comes back through the callback binder,
     * which completes the TaskCompletionSource.
     */
    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        remote.ServiceConnectionImpl service = (remote.ServiceConnectionImpl) ((remote.ServiceHolder) client).getService();
        remote.ResultCallbackStub callback = new remote.ResultCallbackStub((remote.ResultSource) this.primary, source);
        remote.RequestParcelable request = (remote.RequestParcelable) this.secondary;
        Parcel parcel = service.obtainData();
        int version = remote.ParcelConstants.VERSION;
        // The callback binder goes first in the parcel, followed by the request, so the receiving
        // side reads them in that order.
        parcel.writeStrongBinder(callback);
        // The int 1 marks the following parcelable as present, and the request's fields come right
        // after it.
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        // A one-way transaction with code 2 returns without waiting for the service, so the only
        // result path is the callback.
        service.transactOneway(parcel, 2);
    }

    /**
     * Kind 9 keeps its int array allocated but sets every slot to -1, the empty marker that
     * ensureCapacity also uses, and drops the list in secondary; every other kind clears both
     * slots.
     */
    public void reset() {
        switch (this.type) {
            case 9:
                int[] data = (int[]) this.primary;
                if (data != null) {
                    Arrays.fill(data, -1);
                }

                this.secondary = null;
                break;
            default:
                this.primary = null;
                this.secondary = null;
        }

    }

    /**
     * Primary is the tapped view and secondary the HomeScreen; the action costs a check against a
     * 100-coin minimum.
     */
    @Override
    public void onAction() {
        View view = (View) this.primary;
        // With fewer than 100 coins only the insufficient-coins dialog is shown, with 100 as the
        // required amount, and no loading state is set.
        if (GamePreferences.getCoins() < 100L) {
            int[] coinValues = HomeScreen.coinValues;
            ((HomeScreen) this.secondary).showInsufficientCoinsDialog(100L);
        } else {
            ((HomeScreen) this.secondary).isLoading = true;
            // The custom-room view is matched by identity against the view found by id; any other
            // view starts the game-selection animation.
            if (view == ((HomeScreen) this.secondary).findViewById(R.id.ffcustomroom)) {
                ((HomeScreen) this.secondary).showCustomRoomDialog(false, false);
            } else {
                ((HomeScreen) this.secondary).animateGameSelection(view);
            }

        }
    }

    /**
     * Built by the default Context constructor, so primary is the application context and
     * secondary an AiPlayer; a new snapshot is taken on each call, so each request reflects the
     * player's state at that moment.
     */
    @Override
    public AdRequest create() {
        ContextAdRequest request = new ContextAdRequest((Context) this.primary, ((AiPlayer) this.secondary).snapshot());
        return request;
    }

    /**
     * Primary is the cache and secondary the private lock object from the EntryCache constructor;
     * hasEntry, getEntry and findEntry all lock that same object, so lookups and removals never
     * interleave.
     */
    public boolean hasEntry(workspec.WorkId id) {
        boolean contains;
        synchronized (this.secondary) {
            contains = ((tokens.EntryCache) this.primary).entries.containsKey(id);
        }
        return contains;
    }

    /**
     * Builds the components in a fixed order (player holder, media source factory, time provider,
     * two loader helpers, passthrough, decoder factory), and the returned array keeps that order.
     * Primary must be a Context and secondary a ContextCache, as set up by the kind 11
     * constructor.
     */
    public media.Renderer[] createComponents(Handler handler, media.RendererFactory playerListener, media.RendererFactory sourceListener, media.RendererFactory timeListener, media.RendererFactory loaderListener) {
        ArrayList components = new ArrayList();
        Context context = (Context) this.primary;

        player.PlayerBuilder builder = new player.PlayerBuilder(context);
        // The same ContextCache from secondary is given to the player builder and later to the
        // media source factory, so both share one cache.
        selector.ContextCache cache = (selector.ContextCache) (builder.contextCache = (selector.ContextCache) this.secondary);
        // The player builder is configured with a 5000 ms timeout and a frame limit of 50.
        builder.timeoutMs = 5000L;
        builder.handler = handler;
        builder.listener = playerListener;
        builder.frameLimit = 50;
        e5_2.x(!builder.built);
        Handler builderHandler = builder.handler;
        // The condition passed here requires the handler and the listener to be either both null
        // or both set.
        e5_2.x(builderHandler == null && builder.listener == null || builderHandler != null && builder.listener != null);
        // Marking the builder as built makes the !built condition checked just above false for any
        // later use of this builder.
        builder.built = true;
        components.add(new player.PlayerHolder(builder));

        vz1 sinkBuilder = new vz1(context, 1);
        e5_2.x(!sinkBuilder.b);
        sinkBuilder.b = true;
        if ((processing.ProcessorChain) sinkBuilder.d == null) {
            sinkBuilder.d = new processing.ProcessorChain(new processing.ProcessingStep[0]);
        }

        config.ClientConfig clientConfig = (config.ClientConfig) sinkBuilder.f;
        HelperHolder helper = (HelperHolder) sinkBuilder.g;
        // When no client config exists yet, defaults are filled in first (a HelperHolder of kind
        // 18 and RetryPolicy.DEFAULT), then a config is built from new ClientSettings so it never
        // receives a null helper or policy.
        if (clientConfig == null) {
            if (helper == null) {
                sinkBuilder.g = new HelperHolder(context, 18);
            }

            if ((config.RetryPolicy) sinkBuilder.e == null) {
                sinkBuilder.e = config.RetryPolicy.DEFAULT;
            }

            clientsettings.ClientSettings clientSettings = new clientsettings.ClientSettings(context);
            // The listener holder is null whenever a context is present, and it is only copied
            // into the settings when the settings context is null.
            config.ListenerHolder listenerHolder = context != null ? null : (config.ListenerHolder) sinkBuilder.c;
            Context settingsContext = (Context) clientSettings.context;
            if (settingsContext == null) {
                clientSettings.listenerHolder = listenerHolder;
            }

            HelperHolder settingsHelper = (HelperHolder) (clientSettings.helper = (HelperHolder) sinkBuilder.g);
            clientSettings.retryPolicy = (config.RetryPolicy) sinkBuilder.e;
            // If the helper taken over from the builder was still null, the settings get their own
            // HelperHolder of kind 18.
            if (settingsHelper == null) {
                clientSettings.helper = new HelperHolder(settingsContext, 18);
            }

            sinkBuilder.f = new config.ClientConfig(clientSettings);
        } else {
            e5_2.x(helper == null);
            e5_2.x((config.RetryPolicy) sinkBuilder.e == null);
        }

        config.ConfigFactory configFactory = new config.ConfigFactory(sinkBuilder);
        // The media source factory receives the same handler as the player, and its own listener.
        components.add(new config.MediaSourceFactory((Context) this.primary, cache, handler, sourceListener, configFactory));
        // The time provider and both loader helpers run on the handler's looper, so their
        // callbacks arrive on that thread.
        Looper looper = handler.getLooper();
        components.add(new timing.TimeProvider(timeListener, looper));
        Looper loaderLooper = handler.getLooper();
        components.add(new loading.LoaderHelper(loaderListener, loaderLooper));
        components.add(new loading.LoaderHelper(loaderListener, loaderLooper));
        components.add(new passthrough.PassthroughComponent());
        components.add(new decoding.DecoderFactory(new decoding.DecoderOptions(context, 0)));
        return (media.Renderer[]) components.toArray(new media.Renderer[0]);
    }

    /**
     * Primary is an optional Handler; when it is null nothing is posted and the subscriber is not
     * notified.
     */
    public void postUpdate(media.Subscriber subscriber) {
        // only takes the subscriber's monitor before posting
        synchronized (subscriber) {
        }

        Handler handler = (Handler) this.primary;
        if (handler != null) {
            // The update runs later on the handler's thread as a TaskRunner of kind 16 that holds
            // this helper and the subscriber.
            handler.post(new TaskRunner(16, this, subscriber));
        }
    }

    /**
     * Primary is a task whose target is a BottomSheetBehavior, and secondary is the view's
     * original padding; the new padding is always that original value plus the current insets, so
     * repeated calls do not add up.
     */
    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsets) {
        GameTaskHandler task = (GameTaskHandler) this.primary;
        layout.PaddingSnapshot padding = (layout.PaddingSnapshot) this.secondary;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        InsetsCompatReader reader = windowInsets.impl;
        // Two inset sets are read from the compat insets by type mask; the first supplies the top,
        // left and right values used below, and the second is used only once the task has
        // finished.
        graphics.InsetsData systemInsets = reader.getInsets(519);
        graphics.InsetsData gestureInsets = reader.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) task.target;
        int top = systemInsets.top;
        int right = systemInsets.right;
        int left = systemInsets.left;
        behavior.w = top;
        // Layout direction 1 is right-to-left, which swaps which original padding value (start or
        // end) belongs on each side.
        boolean rtl = view.getLayoutDirection() == 1;

        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean fitBottom = behavior.o;
        if (fitBottom) {
            // When the bottom flag is set, the bottom padding becomes the current bottom inset
            // plus the original bottom padding; that inset is also stored on the behavior.
            paddingBottom = (behavior.v = windowInsets.getBottomInset()) + bottom;
        }

        // In RTL the original end padding sits on the left: a left inset of 24 with an end padding
        // of 8 gives a left padding of 32. When the flag tested is off, the view's current left
        // padding is kept.
        int newLeft = behavior.p ? (rtl ? end : start) + left : paddingLeft;
        int newRight = behavior.q ? (rtl ? start : end) + right : paddingRight;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are compared before being written, and setLayoutParams is only called when one
        // actually changed, which avoids a layout pass when nothing moved.
        boolean changed;
        if (behavior.s && params.leftMargin != left) {
            params.leftMargin = left;
            changed = true;
        } else {
            changed = false;
        }

        if (behavior.t && params.rightMargin != right) {
            params.rightMargin = right;
            changed = true;
        }

        if (behavior.u) {
            int topMargin = params.topMargin;
            int insetTop = systemInsets.top;
            if (topMargin != insetTop) {
                params.topMargin = insetTop;
                changed = true;
            }
        }

        if (changed) {
            view.setLayoutParams(params);
        }

        // Padding is always applied, and the top padding keeps its current value.
        view.setPadding(newLeft, view.getPaddingTop(), newRight, paddingBottom);
        boolean finished = task.finished;
        if (finished) {
            behavior.m = gestureInsets.bottom;
        }

        // Both branches return the insets unchanged; the extra behavior call happens only when the
        // bottom is fitted or the task has finished.
        if (!fitBottom && !finished) {
            return windowInsets;
        } else {
            behavior.I();
            return windowInsets;
        }
    }

    /**
     * Lazily creates or grows the int map in primary so that index position is valid, filling
     * every new slot with -1 to mark it empty.
     */
    public void ensureCapacity(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            // The first allocation has at least 11 entries: position 3 gives max(3,10)+1 = 11
            // slots.
            data = new int[Math.max(position, 10) + 1];
            this.primary = data;
            Arrays.fill(data, -1);
        } else if (position >= data.length) {
            int size;
            // Doubles the length until it exceeds position; for a length of 11 and position 30 the
            // size goes 11, 22, 44.
            for (size = data.length; size <= position; size *= 2) {
            }

            int[] grown = new int[size];
            System.arraycopy(data, 0, grown, 0, data.length);
            this.primary = grown;
            // Only the newly added tail is set to -1; for the 11-to-44 example that is indices 11
            // to 43, while the copied values are left as they were.
            Arrays.fill(grown, data.length, grown.length, -1);
        }

    }

    /**
     * Resolves the file lazily on first use; the second null check inside the lock keeps two
     * threads that raced past the first check from both building the File.
     */
    public File getPersistenceFile() {
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    installation.InstallationContext app = (installation.InstallationContext) this.secondary;
                    app.ensureActive();
                    File filesDir = app.context.getFilesDir();
                    // The file name includes the persistence key of the installation context in
                    // secondary, so different keys map to different files in the same directory.
                    String name = "PersistedInstallation." + ((installation.InstallationContext) this.secondary).getPersistenceKey() + ".json";
                    this.primary = new File(filesDir, name);
                }
            }
        }

        return (File) this.primary;
    }

    /**
     * Built by the kind 17 constructor, so primary is Resources and secondary the package name; an
     * unknown name makes getIdentifier return 0, and the method then returns null instead of
     * throwing.
     */
    public String getStringByName(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        return identifier == 0 ? null : resources.getString(identifier);
    }

    /**
     * The sink argument is ignored; the result is always the ValueBase held in secondary.
     */
    public Object getValue(frameinfo.ValueSink sink) {
        return (valuecallback.ValueBase) this.secondary;
    }

    /**
     * Copies all seven frame values into the single sink held in primary and then returns
     * getValue's result; because the sink is reused, each call overwrites the values from the
     * previous one.
     */
    public Object populateAndGet(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        frameinfo.ValueSink sink = (frameinfo.ValueSink) this.primary;
        sink.startFrame = startFrame;
        sink.endFrame = endFrame;
        sink.startValue = startValue;
        sink.endValue = endValue;
        sink.linearProgress = linearProgress;
        sink.interpolatedProgress = interpolatedProgress;
        sink.overallProgress = overallProgress;
        return this.getValue(sink);
    }

    public void writePersistedInstallation(persisted.InstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.fid);
            // Status is stored as its ordinal, which readPersistedInstallation maps back through
            // the status values table.
            object.put("Status", support.RegistrationStatus.ordinalOf(entry.status));
            object.put("AuthToken", entry.authToken);
            object.put("RefreshToken", entry.refreshToken);
            object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochSecs);
            object.put("ExpiresInSecs", entry.expiresInSecs);
            object.put("FisError", entry.fisError);
            installation.InstallationContext app = (installation.InstallationContext) this.secondary;
            app.ensureActive();
            // The JSON is written in full to a temp file in the same directory and only then
            // renamed onto the persisted file, so the target is replaced only once the content is
            // complete.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            FileOutputStream stream = new FileOutputStream(tempFile);
            stream.write(object.toString().getBytes("UTF-8"));
            stream.close();
            // A failed rename is turned into an IOException, which ends in the catch below like
            // any other write error.
            if (!tempFile.renameTo(this.getPersistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // write failures are ignored
        }
    }

    /**
     * Primary is the acknowledged Purchase and secondary the BillingPurchaseHelper; only the first
     * product id of the purchase decides what happens next.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.d("__PurchaseHelper__", "onAcknowledgePurchaseResponse: ");
        Purchase purchase = (Purchase) this.primary;
        String productId = (String) purchase.getProducts().get(0);
        BillingPurchaseHelper helper = (BillingPurchaseHelper) this.secondary;
        // Any product other than "hazariremoveads" is consumed, which lets it be bought again;
        // that one product is not consumed, and the helper's retryLater runs instead.
        if (!productId.contentEquals("hazariremoveads")) {
            String purchaseToken = purchase.getPurchaseToken();
            Log.d("__PurchaseHelper__", "ConsumePurchase: ");
            BillingClient client = helper.billingClient;
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            // The consume listener is a HelperHolder of kind 24 that carries the helper and the
            // token of the purchase being consumed.
            HelperHolder listener = new HelperHolder(24, helper, purchaseToken);
            client.consumeAsync(params, listener);
        } else {
            helper.retryLater();
        }

    }

    /**
     * The interstitial callbacks expect secondary to be the AnimationCallback; the getClass call
     * fails fast with a NullPointerException when it is null.
     */
    @Override
    public void onAdClicked(LevelPlayAdInfo info) {
        ((AnimationCallback) this.secondary).getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdClicked: (I)");
    }

    /**
     * Close and display failure both clear the held reference and the dealt flag; only close also
     * makes the context call with true, and each reports its own outcome (true or false) to the
     * visibility listener in primary.
     */
    @Override
    public void onAdClosed(LevelPlayAdInfo info) {
        AnimationCallback holder = (AnimationCallback) this.secondary;
        holder.getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdClosed: (I)");
        holder.holder = null;
        GameUtils.isCardsDealt = false;
        x4_2.p((Context) holder.cache, true);
        ((ViewCallbackAdapter) this.primary).onVisibilityChanged(true);
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        AnimationCallback holder = (AnimationCallback) this.secondary;
        holder.getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdDisplayFailed: (I)");
        holder.holder = null;
        GameUtils.isCardsDealt = false;
        ((ViewCallbackAdapter) this.primary).onVisibilityChanged(false);
    }

    /**
     * While the ad is shown, the dealt flag is true and the context call is made with false, the
     * opposite of what onAdClosed sets.
     */
    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
        AnimationCallback holder = (AnimationCallback) this.secondary;
        holder.getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdDisplayed: (I)");
        x4_2.p((Context) holder.cache, false);
        GameUtils.isCardsDealt = true;
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo info) {
        ((AnimationCallback) this.secondary).getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdInfoChanged: (I)");
    }

    /**
     * A failed load resets the dealt flag so a game does not stay marked as waiting on the ad.
     */
    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        ((AnimationCallback) this.secondary).getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdLoadFailed: (I)");
        GameUtils.isCardsDealt = false;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
        ((AnimationCallback) this.secondary).getClass();
        Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdLoaded: (I)");
    }

    /**
     * retryLater runs whatever the response code is, and the token in primary is only logged as
     * "[redacted]" or null, never its value.
     */
    @Override
    public void onConsumeResponse(BillingResult result, String token) {
        ((DiamondPurchaseHelper) this.secondary).retryLater();
        Log.d("__PurchaseHelper__", "onConsumeResponse: code  --->  " + result.getResponseCode());
        Log.d("__PurchaseHelper__", "onConsumeResponse: msg  --->  " + result.getDebugMessage());
        Log.d("__PurchaseHelper__", "purchaseToken: " + (this.primary != null ? "[redacted]" : null));
    }

    /**
     * Primary is the list of requested product ids and secondary the holder whose list is replaced
     * by the filtered result.
     */
    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult detailsResult) {
        ArrayList requested = (ArrayList) this.primary;
        SuperMarketHolder holder = (SuperMarketHolder) this.secondary;
        // A null or empty product list is only logged, and holder.productDetailsList keeps its
        // previous value.
        if (detailsResult.getProductDetailsList() != null && detailsResult.getProductDetailsList().size() != 0) {
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse: ---> billingResult[" + result.getResponseCode() + "  |  " + result.getDebugMessage() + "]");
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse: ---> skuDetailsList[" + detailsResult.getProductDetailsList().toString() + "]");
            holder.productDetailsList = detailsResult.getProductDetailsList();
            ArrayList matched = new ArrayList();
            // Output order follows the requested ids, not the response: requested [a, b] against
            // details [b, a, c] gives [a, b], and c is dropped. An id listed twice in the request
            // yields two entries, and an empty request yields an empty list.
            if (requested.size() > 0) {
                List current = holder.productDetailsList;
                if (current != null && current.size() > 0) {
                    for (int i = 0; i < requested.size(); ++i) {
                        for (int j = 0; j < holder.productDetailsList.size(); ++j) {
                            if (((String) requested.get(i)).equals(((ProductDetails) holder.productDetailsList.get(j)).getProductId())) {
                                matched.add((ProductDetails) holder.productDetailsList.get(j));
                            }
                        }
                    }
                }
            }

            // The filtered copy becomes the holder's list and is also what the loader receives.
            ArrayList filtered = new ArrayList(matched);
            holder.productDetailsList = filtered;
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse(SuperMarket): ");
            // The list loader is posted to the market's main looper with a 1000 ms delay, so the
            // UI sees the products about a second after this callback.
            SuperMarket market = holder.market2;
            Boolean loaded = Boolean.FALSE;
            SuperMarket instance = SuperMarket.instance;
            (new Handler(market.getMainLooper())).postDelayed(new ProductListLoader(market, loaded, filtered), 1000L);
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse() called with: skuDetailsListCoins = [" + result + "], skuDetailsList = [" + detailsResult.getProductDetailsList() + "]");
        } else {
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse: @NULL");
        }

    }

    /**
     * Primary is a one-element RewardItem array that serves as an out slot; the earned reward is
     * stored in element 0 for whoever created the array to read later.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        ((RewardedState) this.secondary).getClass();
        Log.d("__ShowLoadGoogleRewardAd__", "onUserEarnedReward: (G R)");
        ((RewardItem[]) this.primary)[0] = item;
    }

    /**
     * Keeps the position map and the pending items in secondary in step with an insertion of count
     * entries at position; nothing happens when the map does not exist yet or position lies beyond
     * it.
     */
    public void onItemRangeInserted(int position, int count) {
        int[] data = (int[]) this.primary;
        if ((data != null) && (position < data.length)) {
            int end = position + count;
            // Makes sure index position+count exists before entries are shifted right.
            this.ensureCapacity(end);
            int[] grown = (int[]) this.primary;
            // Shifts entries right by count, dropping the last count values. With length 20,
            // position 5 and count 3, indices 5 to 16 move to 8 to 19.
            System.arraycopy(grown, position, grown, end, grown.length - position - count);
            // The opened gap (5 to 7 in that example) is marked empty with -1.
            Arrays.fill((int[]) this.primary, position, end, -1);
            ArrayList items = (ArrayList) this.secondary;
            if (items != null) {
                // Items at or after the insertion point move up by count; items before it are left
                // alone.
                for (int i = items.size() - 1; i >= 0; --i) {
                    androidx.recyclerview.widget.p1_2 item = (androidx.recyclerview.widget.p1_2) ((ArrayList) this.secondary).get(i);
                    int itemPosition = item.a;
                    if (itemPosition >= position) {
                        item.a = itemPosition + count;
                    }
                }
            }
        }

    }

    /**
     * Applies the removal of count entries at position to the map and the pending items; nothing
     * happens when the map is absent or position lies beyond it.
     */
    public void onItemRangeRemoved(int position, int count) {
        int[] data = (int[]) this.primary;
        if ((data != null) && (position < data.length)) {
            int end = position + count;
            this.ensureCapacity(end);
            int[] grown = (int[]) this.primary;
            // Entries after the removed range move down: with length 20, position 5 and count 3,
            // indices 8 to 19 move to 5 to 16.
            System.arraycopy(grown, end, grown, position, grown.length - position - count);
            int[] current = (int[]) this.primary;
            // The last count slots, vacated by the shift, are reset to -1.
            Arrays.fill(current, current.length - count, current.length, -1);
            ArrayList items = (ArrayList) this.secondary;
            if (items != null) {
                // The list is walked backwards so that removing index i does not shift items that
                // have not been visited yet.
                for (int i = items.size() - 1; i >= 0; --i) {
                    androidx.recyclerview.widget.p1_2 item = (androidx.recyclerview.widget.p1_2) ((ArrayList) this.secondary).get(i);
                    int itemPosition = item.a;
                    if (itemPosition >= position) {
                        // An item inside the removed range is dropped, and an item after it moves
                        // down by count; with position 5 and count 3, an item at 9 becomes 6.
                        if (itemPosition < end) {
                            ((ArrayList) this.secondary).remove(i);
                        } else {
                            item.a = itemPosition - count;
                        }
                    }
                }
            }
        }

    }

    /**
     * Primary is the trigger URI that failed and secondary its ConsentHost; the failure is sorted
     * into retriable, backoff or drop, and the host's pending list, retry delay and retry task are
     * updated to match.
     */
    public void onRegistrationFailure(Throwable error) {
        TriggerUri trigger = (TriggerUri) this.primary;
        ConsentHost host = (ConsentHost) this.secondary;
        // Checks the calling thread first, then clears the registering flag so the host can start
        // another registration.
        host.checkThread();
        host.registering = false;
        ConsentManager manager = (ConsentManager) host.manager;
        DialogCallback flags = manager.flags;
        ConsentLogger logger = manager.logger;
        // Only when this flag is enabled is the error inspected; otherwise every failure takes the
        // backoff path.
        boolean classify = flags.isEnabled(null, EventChestDialog.RETRY_TRIGGERS);
        // 1: retriable, 2: retry with backoff, 3: drop
        int outcome = 2;
        if (classify) {
            String message = error.getMessage();
            host.backgroundRestricted = false;
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or a
                // ServiceUnavailableException counts as retriable; a message containing
                // "Background" also marks the host as background-restricted.
                if (!(error instanceof IllegalStateException) && !message.contains("garbage collected") && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    // A SecurityException whose message does not end with READ_DEVICE_CONFIG drops
                    // the URI; any other error, or any error without a message, keeps the backoff
                    // outcome.
                    if (error instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        host.backgroundRestricted = true;
                    }

                    outcome = 1;
                }
            }
        }

        // Decrementing maps the outcomes 1, 2 and 3 to 0, 1 and 2, so 0 falls through to the
        // retriable handling at the end.
        if (--outcome != 0) {
            if (outcome != 1) {
                ConsentManager.requireLogger(logger);
                logger.errorLog.report(ConsentLogger.wrap(manager.getIdentity().getAppId()), error, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // A dropped URI still has its timestamp recorded through sendUriSources; the delay
                // is reset and the host moves on to the next trigger.
                this.sendUriSources();
                host.retryDelaySeconds = 1;
                host.registerNext();
                return;
            }

            // The trigger is re-queued before the delay is checked, so it stays pending even when
            // no retry gets scheduled.
            host.getPendingTriggers().add(trigger);
            // Once the delay exceeds the configured maximum, it resets to 1 and nothing is
            // scheduled; the trigger waits in the pending list.
            if (host.retryDelaySeconds > ((Integer) EventChestDialog.MAX_RETRY_DELAY.get(null)).intValue()) {
                host.retryDelaySeconds = 1;
                ConsentManager.requireLogger(logger);
                logger.warningLog.report(ConsentLogger.wrap(manager.getIdentity().getAppId()), ConsentLogger.wrap(error.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }

            ConsentManager.requireLogger(logger);
            logger.warningLog.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", ConsentLogger.wrap(manager.getIdentity().getAppId()), ConsentLogger.wrap(String.valueOf(host.retryDelaySeconds)), ConsentLogger.wrap(error.toString()));
            int delay = host.retryDelaySeconds;
            // The retry task is created once and reused for later failures.
            if (host.retryTask == null) {
                host.retryTask = new CheckChangeListener(host, manager, 1);
            }

            host.retryTask.schedule(delay * 1000L);
            int current = host.retryDelaySeconds;
            // Doubles the delay after scheduling, so consecutive failures wait 1, 2, 4, 8 seconds
            // and so on until the maximum is passed.
            host.retryDelaySeconds = current + current;
            return;
        }

        ConsentManager.requireLogger(logger);
        logger.warningLog.report(ConsentLogger.wrap(manager.getIdentity().getAppId()), ConsentLogger.wrap(error.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        // A retriable failure resets the backoff to 1 and re-queues the trigger without
        // scheduling, leaving the next attempt to whatever drives the pending list.
        host.retryDelaySeconds = 1;
        host.getPendingTriggers().add(trigger);
    }

    /**
     * Locks the map itself, so the put cannot interleave with other code that locks the same map;
     * the key combines the source, result and target classes.
     */
    public void putDecodePath(Class sourceClass, Class resultClass, Class targetClass, List paths) {
        synchronized ((ConcurrentMap) this.secondary) {
            ((ConcurrentMap) this.secondary).put(new decode.DecodePathKey(sourceClass, resultClass, targetClass), paths);
        }
    }

    public persisted.InstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Reads the whole file in 16 KiB chunks into memory before parsing it.
        byte[] chunk = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(this.getPersistenceFile())) {
                while (true) {
                    int read = input.read(chunk, 0, 16384);
                    if (read < 0) {
                        // Parsing happens only after read reports end of stream, so the JSON
                        // always covers the full file content.
                        object = new JSONObject(output.toString());
                        break;
                    }
                    output.write(chunk, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing or unreadable file, or invalid JSON, becomes an empty object, and every
            // field below then takes its default.
            object = new JSONObject();
        }

        // Absent strings become null and absent numbers 0; a missing Status reads as index 0.
        String fid = object.optString("Fid", (String) null);
        int statusIndex = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", (String) null);
        String refreshToken = object.optString("RefreshToken", (String) null);
        long tokenCreationEpochSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", (String) null);
        int defaultStatus = persisted.InstallationEntry.STATUS_DEFAULT;
        byte setFields = (byte) ((byte) (0 | 2) | 1);
        // The stored index is mapped back through the status values table, the reverse of the
        // ordinal written by writePersistedInstallation.
        int status = support.RegistrationStatus.values(5)[statusIndex];
        // A nonzero status produces an entry from the parsed fields; note the argument order,
        // which passes expiresInSecs before tokenCreationEpochSecs.
        if (status != 0) {
            byte checkedFields = (byte) ((byte) (setFields | 2) | 1);
            if (checkedFields == 3 && status != 0) {
                return new persisted.InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochSecs, fisError);
            }

            StringBuilder missing = new StringBuilder();
            if (status == 0) {
                missing.append(" registrationStatus");
            }

            if ((checkedFields & 1) == 0) {
                missing.append(" expiresInSecs");
            }

            if ((checkedFields & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }

            UnreachableUtils.illegalState(app.text.MessageFormat.concat("Missing required properties:", missing));
            return null;
        }

        // A status of 0 is reported as a null registration status, and the method returns null.
        errors.ErrorLogger.reportNull("Null registrationStatus");
        return null;
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Kind 15 prints the first nine values of the holder, each followed by a space, then
            // the holder itself, as in "[ v0 v1 ... v8 ] " plus the holder's text; the values
            // array must have at least nine entries.
            case 15:
                String text = "[ ";
                support.ArrayHolder holder = (support.ArrayHolder) this.primary;
                if (holder != null) {
                    for (int i = 0; i < 9; ++i) {
                        text = support.RegistrationStatus.newBuilder(text).append(((support.ArrayHolder) this.primary).values[i]).append(" ").toString();
                    }
                }

                // When primary is null only "[ ] null" is produced.
                StringBuilder builder = new StringBuilder();
                builder.append(text);
                builder.append("] ");
                builder.append((support.ArrayHolder) this.primary);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public void closeLock() {
        // The lock is released before its channel is closed; an IOException from either step is
        // logged and not rethrown, and if the release fails the close is skipped.
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    /**
     * Runs obtain under the shared lock object, the same one hasEntry and findEntry use.
     */
    public tokens.CacheValue getEntry(workspec.WorkId id) {
        tokens.CacheValue value;
        synchronized (this.secondary) {
            value = ((tokens.EntryCache) this.primary).obtain(id);
        }
        return value;
    }

    /**
     * Takes the entry out of the cache under the shared lock, so a concurrent getEntry for the
     * same id sees it either before or after the removal, never halfway.
     */
    public tokens.CacheValue findEntry(workspec.WorkId id) {
        tokens.CacheValue value;
        synchronized (this.secondary) {
            value = ((tokens.EntryCache) this.primary).remove(id);
        }
        return value;
    }

    /**
     * Records this trigger's timestamp under its source id in the stored sparse array (an existing
     * entry for that source is replaced), then saves every entry as two parallel arrays in which
     * index i of each refers to the same entry.
     */
    public void sendUriSources() {
        ConsentManager manager = (ConsentManager) ((ConsentHost) this.secondary).manager;
        TriggerStore store = manager.store;
        ConsentManager.requireStore(store);
        SparseArray timestamps = store.getUriTimestamps();
        TriggerUri trigger = (TriggerUri) this.primary;
        timestamps.put(trigger.source, trigger.timestamp);
        TriggerStore currentStore = manager.store;
        ConsentManager.requireStore(currentStore);
        int[] sources = new int[timestamps.size()];
        long[] times = new long[timestamps.size()];
        // keyAt and valueAt walk the sparse array in its key order, so the sources array comes out
        // sorted and each time stays aligned with its source.
        for (int i = 0; i < timestamps.size(); ++i) {
            sources[i] = timestamps.keyAt(i);
            times[i] = (Long) timestamps.valueAt(i);
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", times);
        currentStore.timestampsPref.save(bundle);
    }

    /**
     * General constructor: the flag is not used; the first object goes to primary and the second
     * to secondary.
     */
    public ServiceHelper(int kind, Object first, Object second, boolean flag) {
        this.type = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Sets only the kind and leaves both slots null, as the lazy paths such as getPersistenceFile
     * and ensureCapacity expect.
     */
    public ServiceHelper(int kind, boolean flag) {
        this.type = kind;
    }

    /**
     * Fills only secondary; primary stays null.
     */
    public ServiceHelper(Object value, int kind) {
        this.type = kind;
        this.secondary = value;
    }

    /**
     * Kind 18 keeps the sink and registers a callback with the source before primary gets its
     * empty HashSet.
     */
    public ServiceHelper(sources.EventSource source, sinks.EventSink sink) {
        this.type = 18;
        this.secondary = sink;
        source.addListener(new callbacks.SourceCallback(this, 0));
        this.primary = new HashSet<>();
    }

    /**
     * The arguments go in reverse order: the second parameter becomes secondary and the third
     * becomes primary.
     */
    public ServiceHelper(int kind, Object second, Object first) {
        this.type = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 20 pairs a fresh sink with the value that getValue will return.
     */
    public ServiceHelper(valuecallback.ValueBase value) {
        this.type = 20;
        this.primary = new frameinfo.ValueSink(0);
        this.secondary = value;
    }

    /**
     * Kind 11 supplies the context and cache that createComponents uses, kind 17 the resources and
     * package that getStringByName uses, and any other kind the application context and AiPlayer
     * that create uses.
     */
    public ServiceHelper(Context context, int kind) {
        this.type = kind;
        switch (kind) {
            case 11:
                this.primary = context;
                this.secondary = new selector.ContextCache(context);
                return;
            case 17: {
                checks.Checks.notNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                // The package name is taken from a string resource known to exist, so later
                // lookups by name search that same package.
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
            default: {
                AiPlayer aiPlayer = new AiPlayer(0);
                this.primary = context.getApplicationContext();
                this.secondary = aiPlayer;
                return;
            }
        }
    }

    /**
     * Kind 23 pairs the cache with a new private lock object that only this instance's accessors
     * synchronize on.
     */
    public ServiceHelper(tokens.EntryCache cache) {
        this.type = 23;
        this.primary = cache;
        this.secondary = new Object();
    }

    /**
     * Kind 7 holds either an Animation in primary or an Animator in secondary, with the other slot
     * left null.
     */
    public ServiceHelper(Animation animation) {
        this.type = 7;
        this.primary = animation;
        this.secondary = null;
    }

    public ServiceHelper(Animator animator) {
        this.type = 7;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Kind 1 attaches a text watcher to the field and installs one shared editable factory,
     * created at most once through the double-checked block locked on EditableFactory.LOCK.
     */
    public ServiceHelper(EditText editText) {
        this.type = 1;
        this.primary = editText;
        editing.EditTextWatcher watcher = new editing.EditTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        if (editing.EditableFactory.instance == null) {
            Object lock = editing.EditableFactory.LOCK;
            synchronized (lock) {
                if (editing.EditableFactory.instance == null) {
                    editing.EditableFactory factory = new editing.EditableFactory();
                    try {
                        // If the inner watcher class cannot be loaded, the failure is swallowed
                        // and the factory is still published without it.
                        editing.EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, editing.EditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                    }
                    editing.EditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(editing.EditableFactory.instance);
    }

}
