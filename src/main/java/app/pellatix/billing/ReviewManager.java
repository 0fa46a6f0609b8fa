/*
 * Holds two untyped slots whose meaning is picked by the kind value that each constructor stores.
 * The slots may hold a lock map, a file path, a stack-trace trimmer chain, a backend map, review
 * or update services, a crash controller or a transport-stream extractor. Each method casts the
 * slots to the types its own behaviour expects, without checks. A method must therefore only run
 * on an instance built by the constructor that fills the slots with those types. Some methods fill
 * secondary lazily and treat null as "not done yet", so later calls reuse the cached map, the open
 * file channel or the loaded constructor.
 */
package app.pellatix.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The class implements many callback interfaces, but each method serves only the kinds whose
 * constructor stored matching objects. equals, hashCode, toString and onComplete switch on kind to
 * choose their behaviour.
 */
public final class ReviewManager implements SuccessContinuation, update.InstanceFactory, OnCompleteListener, di.Provider, Continuation, decode.DecodeCallbacks, trace.StackTraceTrimmer, transport.PayloadReader {
    // Selects which of the merged behaviours this instance carries.
    public final int kind;
    /**
     * First slot. Its runtime type depends on kind: a lock map for kind 12, a lock-file path for
     * kind 7, a Context for getBackendFactory, a trimmer array for kind 21, and so on.
     */
    public Object primary;
    /**
     * Second slot, sometimes filled on first use. getBackendFactory caches its name map here and
     * lockFile keeps the open channel here, with null meaning the work has not happened yet.
     */
    public Object secondary;

    /**
     * Stores both slots exactly as given; the boolean is not read.
     */
    public ReviewManager(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 12 gets the lock map keyed by safe key, plus the pool that unlockKey returns freed
     * locks to. Every other kind gets two fresh AtomicInteger counters.
     */
    public ReviewManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.primary = new HashMap<>();
                this.secondary = new diskcache.WriteLockPool(0);
                return;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Only kind is set; both slots stay null.
     */
    public ReviewManager(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 24 pairs the extractor whose reader table parsePat fills with a u2 built over a fresh
     * 4-byte array, sized to one program entry of an association table.
     */
    public ReviewManager(transport.StreamExtractor extractor) {
        this.kind = 24;
        this.secondary = extractor;
        this.primary = new com.google.android.gms.internal.ads.u2(4, new byte[4]);
    }

    /**
     * Kind 18 keeps the lifecycle owner for toString and gets the shared LoaderViewModel from the
     * given store, which dump later reads.
     */
    public ReviewManager(androidx.lifecycle.u_2 owner, androidx.lifecycle.w0_2 store) {
        this.kind = 18;
        this.primary = owner;
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, loader.LoaderViewModel.factory);
        String canonicalName = loader.LoaderViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, which cannot serve as a lookup
        // key.
        if (canonicalName == null) {
            app.mapviews.UnreachableUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        // The key is the default key prefix plus the class's canonical name, so repeated lookups
        // on the same store return the same view model.
        this.secondary = (loader.LoaderViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), loader.LoaderViewModel.class);
    }

    /**
     * Kind 28 wraps the binder in exactly one of two messenger types, chosen by its interface
     * descriptor, and leaves the other slot null. Any other descriptor is logged and passed to the
     * failure helper.
     */
    public ReviewManager(IBinder binder) {
        try {
            this.kind = 28;
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(binder);
                this.secondary = null;
            } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new messaging.CompatMessenger(binder);
                this.primary = null;
            } else {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                failures.Failures.fail();
                throw null;
            }
        } catch (Throwable thrown) {
            // getInterfaceDescriptor can throw the checked RemoteException, which the constructor
            // does not declare. sneakyThrow passes it, or any other throwable, on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For kind 7, primary becomes the lock-file path, e.g. "cache/db" becomes "cache/db.lck",
     * which lockFile opens. Other kinds keep the string in secondary, as the suit
     * collectRanksBySuit matches, and a reusable result list in primary.
     */
    public ReviewManager(String value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.primary = value.concat(".lck");
                return;
            default:
                this.secondary = value;
                this.primary = new ArrayList<>();
                return;
        }
    }

    public ReviewManager(session.SessionCallback callback) {
        this.kind = 11;
        this.secondary = callback;
    }

    /**
     * The source is frozen into a copy at construction, so later changes to the source do not
     * reach this instance.
     */
    public ReviewManager(collect.ElementSource source, int[] values) {
        this.kind = 27;
        this.primary = collect.FrozenList.copyOf(source);
        this.secondary = values;
    }

    /**
     * The handler on the main looper is handed to each result receiver that launchReviewFlow
     * creates.
     */
    public ReviewManager(review.ReviewRequester requester) {
        this.kind = 16;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = requester;
    }

    /**
     * The AtomicBoolean records that loading the extension class failed with
     * ClassNotFoundException. It is also the monitor createExtractor locks on.
     */
    public ReviewManager(plugins.ErrorLogger extensionLoader) {
        this.kind = 14;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * secondary starts null, which getBackendFactory reads as "backend map not loaded yet".
     */
    public ReviewManager(Context context, int kind) {
        this.kind = kind;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Kind 21 keeps the trimmer array plus a TrimStrategy built with 17 as the last step for
     * traces that are still too long.
     */
    public ReviewManager(trace.StackTraceTrimmer[] trimmers) {
        this.kind = 21;
        this.primary = trimmers;
        this.secondary = new limits.TrimStrategy(17);
    }

    /**
     * The parameter order is second then first, the reverse of the four-argument constructor.
     */
    public ReviewManager(int kind, Object second, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. Otherwise only trimmers[0] runs on the
     * original frames, so the array needs at least one element. If its result still exceeds 1024
     * frames, the TrimStrategy in secondary trims that result. Example: 3000 frames trimmed to
     * 1500 by the first trimmer are then handed to the strategy.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        trace.StackTraceTrimmer[] trimmers = (trace.StackTraceTrimmer[]) this.primary;
        StackTraceElement[] trimmed = elements;
        for (int i = 0; i < 1; i++) {
            trace.StackTraceTrimmer trimmer = trimmers[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = trimmer.trimStackTrace(elements);
        }
        if (trimmed.length > 1024) {
            return ((limits.TrimStrategy) this.secondary).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    /**
     * Each call asks the factory in secondary for a new client and builds a new UpdateManager. The
     * context comes from the UpdateModule reached through the ClickCallback's target.
     */
    @Override
    public final Object create() {
        Context context = ((appupdate.UpdateModule) ((callbacks.ClickCallback) this.primary).target).context;
        Object client = ((update.InstanceFactory) this.secondary).create();
        return new appupdate.UpdateManager(context, (appupdate.UpdateServiceClient) client);
    }

    /**
     * Maps a backend name to a new factory instance. The name-to-class map is read once from the
     * meta-data of the TransportBackendDiscovery service, then cached in secondary. An unknown
     * name, or any reflective failure that is caught, yields null after a log line.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        // A failed read still caches an empty map, so later calls do not query the package manager
        // again.
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                    // would not be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap found = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only String values under keys that start with "backend:" count. The key's
                    // suffix is the class name and the value is a comma-separated list of names
                    // for it.
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] entries = ((String) value).split(",", -1);
                        for (String entry : entries) {
                            String trimmed = entry.trim();
                            if (!trimmed.isEmpty()) {
                                // Example: key "backend:a.B" with value "x, ,y" maps x and y to
                                // a.B, and the blank middle entry is skipped. If two keys list the
                                // same name, the key iterated last wins.
                                found.put(trimmed, key.substring("backend:".length()));
                            }
                        }
                    }
                }
                backends = found;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor and must be a CctBackendFactory subclass
            // for asSubclass to accept it.
            Class<? extends CctBackendFactory> factoryClass = Class.forName(className).asSubclass(CctBackendFactory.class);
            return factoryClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return null;
    }

    /**
     * Returns, as strings, the ranks of the cards whose suit matches the string in secondary. The
     * same list from primary is cleared and refilled on each call, so callers that keep the result
     * must copy it first. Example: suit "H" and cards 5H, KS, 9H give ["5", "9"].
     */
    public final ArrayList collectRanksBySuit(ArrayList cards) {
        ArrayList ranks = (ArrayList) this.primary;
        ranks.clear();
        int size = cards.size();
        int i = 0;
        while (i < size) {
            Object item = cards.get(i);
            i++;
            app.cards.CardView card = (app.cards.CardView) item;
            if (card.getSuit().contentEquals((String) this.secondary)) {
                ranks.add("" + card.getRank());
            }
        }
        return ranks;
    }

    /**
     * Kind 22 compares by value; every other kind keeps identity equality from Object.
     */
    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 22:
                // Two pairs are equal when both hold equal values in the same slots; nulls match
                // only nulls.
                if (!(other instanceof ReviewManager) || ((ReviewManager) other).kind != 22) {
                    return false;
                }
                ReviewManager pair = (ReviewManager) other;
                return Objects.equals(this.primary, pair.primary) && Objects.equals(this.secondary, pair.secondary);
            default:
                return super.equals(other);
        }
    }

    /**
     * Matches equals for kind 22 by XOR-ing the two string hashes, with null counting as 0.
     * Example: ("a", "b") gives 97 ^ 98 = 3. The swapped pair ("b", "a") has the same hash but is
     * not equal. Both slots must be String or null, or the casts throw.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 22: {
                String first = (String) this.primary;
                int hash = first == null ? 0 : first.hashCode();
                String second = (String) this.secondary;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    /**
     * Loads the extractor constructor through the ErrorLogger in primary, then calls it with the
     * given arguments. After a ClassNotFoundException the flag stays set, and every later call
     * returns null without retrying. Other loading errors are wrapped in a RuntimeException and
     * leave the flag clear, so a later call tries again.
     */
    public final extract.ContainerExtractor createExtractor(Object... args) {
        AtomicBoolean loadFailed = (AtomicBoolean) this.secondary;
        Constructor constructor;
        // Locking on the flag makes concurrent callers load the constructor one at a time and see
        // a consistent flag.
        synchronized (loadFailed) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((plugins.ErrorLogger) this.primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The constructor runs outside the lock, so several extractors can be built at once.
            return (extract.ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            app.mapviews.UnreachableUtils.illegalStateWithCause("Unexpected error creating extractor", e);
            return null;
        }
    }

    /**
     * Builds a new data store on each call. It uses the context from the tagged holder, a task
     * scope derived from the provided dispatch context, and a file producer for that context.
     */
    @Override
    public Object get() {
        Context context = (Context) ((app.core2.TaggedHolder) this.primary).value;
        async.DispatchContext dispatchContext = (async.DispatchContext) ((inject.ProviderSource) this.secondary).get();
        // Calling getClass throws NullPointerException for a null reference, so these two lines
        // act as null checks before anything is built.
        context.getClass();
        dispatchContext.getClass();
        callbacks.ClickCallback corruptionHandler = new callbacks.ClickCallback(new defaults.DefaultValues(15));
        scope.TaskScope taskScope = runtime.Scopes.scopeOf(dispatchContext);
        app.core2.FileProducer fileProducer = new app.core2.FileProducer(context, 0);
        return app.core2.StoreFactory.create(serial.PreferenceSerializer.instance, corruptionHandler, taskScope, fileProducer);
    }

    /**
     * Releases one holder of the write lock for safeKey. The count in the map entry is decremented
     * under this object's monitor, and the entry is removed and pooled when the count reaches
     * zero. Example: two interested threads give a count of 2; the first unlock leaves 1 and keeps
     * the entry, the second removes it. Releasing a key that is absent, or whose count is below 1,
     * throws.
     */
    public final void unlockKey(String safeKey) {
        diskcache.WriteLock writeLock;
        synchronized (this) {
            writeLock = (diskcache.WriteLock) ((HashMap) this.primary).get(safeKey);
            support.Checks.checkNotNull(writeLock, "Argument must not be null");
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // Decrements the count and tests the new value in one step.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                diskcache.WriteLock removed = (diskcache.WriteLock) ((HashMap) this.primary).remove(safeKey);
                // Checks that the entry removed from the map is the same lock that was
                // decremented, before returning it to the pool.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((diskcache.WriteLockPool) this.secondary).offer(removed);
            }
        }
        // Unlocking happens after leaving the monitor, so other threads can update the lock map
        // without waiting on this unlock.
        writeLock.lock.unlock();
    }

    /**
     * Kind 10: drops the finished source from the update service's pending set, under the
     * service's lock. The task argument is not read.
     */
    private final void removeCompletedListener(Task task) {
        update.UpdateService service = (update.UpdateService) this.primary;
        TaskCompletionSource source = (TaskCompletionSource) this.secondary;
        synchronized (service.lock) {
            service.pendingSources.remove(source);
        }
    }

    /**
     * Kind 10 works on an UpdateService. Any other kind does the same removal on a
     * ReviewSessionState, so neither service keeps tracking a source whose task has completed.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 10:
                removeCompletedListener(task);
                break;
            default:
                playservice.ReviewSessionState service = (playservice.ReviewSessionState) this.primary;
                TaskCompletionSource source = (TaskCompletionSource) this.secondary;
                synchronized (service.lock) {
                    service.pendingSources.remove(source);
                }
                break;
        }
    }

    /**
     * The Boolean chooses between discarding and sending cached reports; a null value fails when
     * it is unboxed. False deletes the filtered files in the root directory and every file in the
     * three report directories. It then completes the unsent-reports signal and returns an already
     * finished task. True releases the data-collection gate and chains a follow-up on the task in
     * primary, run on the workers' executor.
     */
    @Override
    public Task then(Object value) {
        Boolean send = (Boolean) value;
        crash.CrashController controller = (crash.CrashController) this.secondary;
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            files.FileStore fileStore = controller.fileStore;
            crash.ReportFileFilter filter = crash.CrashController.reportFilter;
            for (File file : (List<File>) files.FileStore.toList(((File) fileStore.rootDir).listFiles(filter))) {
                file.delete();
            }
            files.FileStore reportFiles = ((files.ReportStore) controller.reportingCoordinator.reportStore).fileStore;
            files.ReportStore.deleteAll(files.FileStore.toList(((File) reportFiles.reportsDir).listFiles()));
            files.ReportStore.deleteAll(files.FileStore.toList(((File) reportFiles.priorityReportsDir).listFiles()));
            files.ReportStore.deleteAll(files.FileStore.toList(((File) reportFiles.nativeReportsDir).listFiles()));
            // trySetResult does nothing if the task is already complete, so repeated deletions do
            // not throw here.
            controller.unsentReportsHandled.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean sendReports = send;
        collection.CollectionGate gate = controller.dataCollection;
        if (sendReports) {
            ((TaskCompletionSource) gate.dataCollectionSource).trySetResult(null);
            return ((Task) this.primary).onSuccessTask(controller.workers.executor, new app.handler.ChildHolder(this, 26));
        } else {
            gate.getClass();
            app.mapviews.UnreachableUtils.illegalState("An invalid data collection token was used.");
            return null;
        }
    }

    /**
     * A successful fetch passes its result through. A failed fetch is swallowed: the continuation
     * succeeds with a FetchResult built from snapshots of both sources plus empty snapshots.
     */
    @Override
    public Object then(Task task) {
        common.SourceRef localSource = (common.SourceRef) this.primary;
        common.SourceRef remoteSource = (common.SourceRef) this.secondary;
        if (task.isSuccessful()) {
            return (results.FetchResult) task.getResult();
        } else {
            common.Snapshot localSnapshot = results.Snapshots.fromSource(localSource);
            common.SourceKind sourceKind = common.SourceRef.defaultKind;
            common.Snapshot empty = common.Snapshot.EMPTY;
            common.Snapshot remoteSnapshot = results.Snapshots.fromSource(remoteSource);
            return new results.FetchResult(localSnapshot, empty, remoteSnapshot, empty);
        }
    }

    /**
     * Kind 18 prints the identity hash of this object and of the owner's class, not of the owner
     * itself, e.g. "LoaderManager{1a2b in MainActivity{3c4d}}". Kinds 22 and 23 print both slots;
     * other kinds use Object's format.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18: {
                StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                        .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                Class ownerClass = this.primary.getClass();
                return builder.append(ownerClass.getSimpleName()).append("{")
                        .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString();
            }
            case 22:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 23:
                return "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 18: writes one block per loader held in the view model. It prints nothing when there
     * are no loaders. mId and mArgs are always printed as 0 and null.
     */
    public void dump(String prefix, PrintWriter writer) {
        loader.LoaderViewModel viewModel = (loader.LoaderViewModel) this.secondary;
        if (viewModel.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix.concat("    ");
            int i = 0;
            // The loop walks the map's parallel keys and values arrays and leaves by returning
            // once i reaches the size, which is read again on each pass.
            while (true) {
                app.mapviews.SparseMap loaders = viewModel.loaders;
                if (i >= loaders.size) {
                    return;
                }
                loader.LoaderInfo info = (loader.LoaderInfo) loaders.values[i];
                writer.print(prefix);
                writer.print("  #");
                writer.print(viewModel.loaders.keys[i]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                Object data = null;
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                background.TaskLoader taskLoader = info.loader;
                String loaderPrefix = innerPrefix.concat("  ");
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(taskLoader.listener);
                // The started/changed and abandoned/reset lines appear only when at least one flag
                // in each pair is set.
                if (taskLoader.started || taskLoader.contentChanged) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(taskLoader.started);
                    writer.print(" mContentChanged=");
                    writer.print(taskLoader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (taskLoader.abandoned || taskLoader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(taskLoader.abandoned);
                    writer.print(" mReset=");
                    writer.println(taskLoader.reset);
                }
                if (taskLoader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(taskLoader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (taskLoader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(taskLoader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (info.callbacks != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.callbacks);
                    observe.LoaderObserver observer = info.callbacks;
                    String observerPrefix = innerPrefix.concat("  ");
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(observer.deliveredData);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object value = info.e;
                // mData prints null unless info.e differs from a0_2.k. In that case it prints the
                // value's class simple name and that class's identity hash in hex, not the value
                // itself.
                if (value != androidx.lifecycle.a0_2.k) {
                    data = value;
                }
                StringBuilder builder = new StringBuilder(64);
                if (data == null) {
                    builder.append("null");
                } else {
                    Class dataClass = data.getClass();
                    builder.append(dataClass.getSimpleName());
                    builder.append("{");
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)));
                    builder.append("}");
                }
                writer.println(builder.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.c > 0);
                i++;
            }
        }
    }

    /**
     * Without a connected service, returns a failed task carrying error code -1. The message reads
     * "Review Error(-1): " followed by the table text and a reference suffix, or nothing if the
     * table has no entry for -1. With a service, the request is posted to the service's handler,
     * and the returned task is the one that the source passed to the request and callback
     * completes.
     */
    public final Task requestReviewFlow() {
        review.ReviewRequester requester = (review.ReviewRequester) this.primary;
        String packageName = requester.packageName;
        common.PlayLogger logger = review.ReviewRequester.logger;
        logger.info("requestInAppReview (%s)", packageName);
        playservice.ReviewSessionState service = requester.service;
        if (service == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", common.PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = codes.ReviewErrors.messages;
            Integer key = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(key) ? ""
                    : (String) messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) codes.ReviewErrors.names.get(key) + ")");
            Status status = new Status(-1, message, null);
            return Tasks.forException(new errors.InstallException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            review.ReviewInfoCallback callback = new review.ReviewInfoCallback(requester, source, source);
            playservice.ReviewRequestTask request = new playservice.ReviewRequestTask(service, source, source, callback);
            service.getHandler().post(request);
            return source.getTask();
        }
    }

    public final Task launchReviewFlow(Activity activity, review.ReviewInfo reviewInfo) {
        review.PendingReviewInfo info = (review.PendingReviewInfo) reviewInfo;
        // A no-op review completes at once without opening any screen.
        if (info.noOp) {
            return Tasks.forResult(null);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.pendingIntent);
            // Passes the caller's current system UI visibility flags under "window_flags" to the
            // wrapper activity.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource source = new TaskCompletionSource<>();
            Handler handler = (Handler) this.secondary;
            intent.putExtra("result_receiver", new review.ReviewResultReceiver(handler, source));
            // The returned task belongs to the source given to the result receiver, so it stays
            // pending until that receiver completes it.
            activity.startActivity(intent);
            return source.getTask();
        }
    }

    /**
     * Kind 7: takes an exclusive lock on the ".lck" file and keeps the channel in secondary. Later
     * calls do nothing while the channel is held. Parent directories are created first.
     */
    public final void lockFile() throws IOException {
        String path = (String) this.primary;
        if (this.secondary == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // FileOutputStream creates the file or truncates an existing one before its
                // channel is taken.
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    // FileChannel.lock blocks until this process gets the exclusive lock.
                    channel.lock();
                }
            } catch (Throwable e) {
                // On any failure the channel is closed and the slot is reset to null, so a later
                // call starts over before the error is reported.
                AbstractInterruptibleChannel openChannel = (FileChannel) this.secondary;
                if (openChannel != null) {
                    openChannel.close();
                }
                this.secondary = null;
                app.mapviews.UnreachableUtils.illegalStateWithCause(strings.Texts.join("Unable to lock file: '", path, "'."), e);
            }
        }
    }

    /**
     * Status 0 hands the typeface to the callback on the executor. Any other status is passed with
     * the callback to an androidx.emoji2.text.i_2 task on the same executor.
     */
    public void deliverFont(fonts.FontResult result) {
        com.google.android.gms.common.api.internal.s_2 executor = (com.google.android.gms.common.api.internal.s_2) this.secondary;
        fontload.FontCallback callback = (fontload.FontCallback) this.primary;
        int status = result.status;
        if (status == 0) {
            Typeface font = result.typeface;
            executor.execute(new runtime.TaskRunnable(2, callback, font));
            return;
        }
        executor.execute(new androidx.emoji2.text.i_2(status, 17, callback));
    }

    /**
     * Ignores its arguments; this reader does its work in parsePat.
     */
    @Override
    public final void onSample(media.TimeAdjuster timeAdjuster, extract.OutputSink output, l9_2 idGenerator) {
    }

    /**
     * Reads a program association table section. For each program it registers one section parser
     * with a program map reader on that program's PID, and only if no reader exists there yet.
     * Each new registration increments pendingTables. Finally the reader at PID 0, the association
     * table's own PID, is removed.
     */
    @Override
    public final void parsePat(media.GameHost data) {
        transport.StreamExtractor extractor = (transport.StreamExtractor) this.secondary;
        SparseArray readers = extractor.readers;
        com.google.android.gms.internal.ads.u2 bits = (com.google.android.gms.internal.ads.u2) this.primary;
        // Only a table id of 0 with the section syntax bit set is a program association table.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // These six bytes are the rest of the section header: the low length byte, the transport
        // stream id, the version byte and the two section numbers.
        data.skipBytes(6);
        // Each program entry is 4 bytes, so 12 remaining bytes give 3 entries.
        int programCount = data.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            data.readBytes(bits.b, 0, 4);
            bits.q(0);
            int programNumber = bits.i(16);
            bits.t(3);
            // By the MPEG transport stream standard, program number 0 carries the network PID, not
            // a program map PID, so no reader is registered for it.
            if (programNumber == 0) {
                bits.t(13);
            } else {
                int pid = bits.i(13);
                if (readers.get(pid) == null) {
                    readers.put(pid, new transport.SectionParser(new tables.ProgramMapReader(extractor, pid)));
                    extractor.pendingTables++;
                }
            }
        }
        readers.remove(0);
    }

    /**
     * Uses the first "id" attribute of the current tag as the key for a new LayoutBinder. It then
     * reads tags until the matching ConstraintSet end tag or the end of the document, and stores
     * the result in the SparseArray in secondary. If no id attribute is present, nothing is
     * stored.
     */
    public final void loadConstraintSet(Context context, XmlResourceParser parser) {
        constraints.LayoutBinder constraintSet = new constraints.LayoutBinder();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // An id in the form "@+id/start" is looked up by the name after '/'. An id without
                // '/', such as "@2131", is parsed as the number after its first character.
                if (attributeValue.contains("/")) {
                    // 47 is the character code of '/'.
                    String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        // A one-character id cannot be parsed, so the set is stored under -1.
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    constraints.ConstraintEntry entry = null;
                    // Event types: 0 start document, 1 end document, 2 start tag, 3 end tag.
                    parsing:
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType == 0) {
                            parser.getName();
                        } else if (eventType == 2) {
                            // Constraint, ConstraintOverride, Guideline and Barrier start a new
                            // entry. Layout, Motion, PropertySet and Transform fill parts of the
                            // current entry and throw if there is none. Unknown tags are skipped.
                            switch (parser.getName()) {
                                case "Layout":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    entry.layout.fill(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Motion":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    entry.motion.fill(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "ConstraintOverride":
                                    entry = constraints.LayoutBinder.readConstraint(context, Xml.asAttributeSet(parser), true);
                                    continue;
                                case "PropertySet":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    entry.propertySet.fill(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Transform":
                                    if (entry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    entry.transform.fill(context, Xml.asAttributeSet(parser));
                                    continue;
                                case "Guideline":
                                    entry = constraints.LayoutBinder.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    entry.layout.isGuideline = true;
                                    continue;
                                // CustomMethod and CustomAttribute both leave the switch and reach
                                // the shared custom-attribute parsing below.
                                case "CustomMethod":
                                    break;
                                case "Barrier":
                                    entry = constraints.LayoutBinder.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    entry.layout.helperType = 1;
                                    continue;
                                case "CustomAttribute":
                                    break;
                                case "Constraint":
                                    entry = constraints.LayoutBinder.readConstraint(context, Xml.asAttributeSet(parser), false);
                                    continue;
                                default:
                                    continue;
                            }
                            if (entry == null) {
                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                            }
                            constraints.CustomAttribute.parse(context, parser, entry.customAttributes);
                        } else if (eventType == 3) {
                            // End tags are compared in lower case. Only guideline, constraint and
                            // constraintoverride store the current entry; constraintset ends the
                            // parse.
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                case "guideline":
                                    break;
                                case "constraint":
                                    break;
                                case "constraintoverride":
                                    break;
                                case "constraintset":
                                    break parsing;
                                default:
                                    continue;
                            }
                            // An entry is stored under its view id, so a later entry with the same
                            // id replaces the earlier one.
                            constraintSet.entries.put(entry.viewId, entry);
                            entry = null;
                        }
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) this.secondary).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * If the wrapped stream recorded an IOException during decoding, the bitmap is returned to the
     * pool, then the exception is rethrown. The interface method does not declare it, so
     * sneakyThrow carries it out.
     */
    @Override
    public final void deliverBitmap(Bitmap bitmap, pool.BitmapPool bitmapPool) {
        try {
            IOException exception = ((support.ExceptionCatchingStream) this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the stream's mark limit to its current buffer length while holding the stream's
     * monitor.
     */
    @Override
    public final void resetCount() {
        decode.BufferedStream stream = (decode.BufferedStream) this.primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so no check or
        // wrapping happens. The method never returns normally; its return type only lets callers
        // write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
