/*
 * Implements many small service interfaces in one class with no instance fields, so a single
 * shared instance can serve every role. Most callbacks are empty or return fixed values. The rest
 * delegate: version lookups go to VersionResolver, and media sources wrap a ByteBuffer in a
 * BufferSource. trimStackTrace removes runs of repeated frame sequences. accept sends one Binder
 * transaction to a remote service. get assembles a per-priority ManagerConfig. buildConfig creates
 * a Config that expires one hour after it is built.
 */
package app.service;

import app.mapviews.UnreachableUtils;

import result.CheckResult;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;

import listener.CloseClickListener;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retry.RetryPolicy;

import versioning.ClockSource;
import versioning.TimeSource;
import versioning.VersionResolver;

import org.json.JSONObject;

import system.SystemUiChangeListener;

import worker.Clock;
import worker.Request;
import worker.TimeReference;
import worker.Worker;

import media.BufferSource;
import media.StreamFactory;

import events.ActionEvent;

import animation.CardAnimationListener;

import logging.Logger;

import androidx.fragment.app.d_2;

import transport.Priority;
import config.Options;
import priorities.Flag;
import priorities.ManagerConfig;
import priorities.PriorityConfig;
import settings.Config;
import settings.Provider;
import settings.ViewHelper;
import reporting.Reporter;
import tracing.Tracer;
import listeners.EventListener;
import appsetclient.ServiceConstants;
import appsetclient.ServiceRequest;
import appsetclient.ServiceClient;
import appsetclient.ServiceCallback;
import client.RequestHolder;
import components.ComponentEntry;

/**
 * Single class implementing several small service interfaces.
 */
public final class MultiServiceAdapter implements RetryPolicy, Logger, ClockSource, TimeSource,
        Worker, EventListener, StreamFactory, Provider, Reporter, Tracer, RemoteCall {

    // Picks the view helper matching the platform version.
    public MultiServiceAdapter(View view) {
        // On API level 30 and above a CardAnimationListener is built and its view field assigned;
        // below that a ViewHelper is built instead. The adapter keeps neither object.
        if (Build.VERSION.SDK_INT >= 30) {
            new CardAnimationListener(view).view = view;
            return;
        }
        new ViewHelper(view);
    }

    public MultiServiceAdapter(Object arg) {
    }

    public MultiServiceAdapter() {
    }

    @Override
    public void onEvent(ActionEvent event) {
    }

    @Override
    public void onTick(long amount) {
    }

    @Override
    // Milliseconds since boot.
    public long elapsedRealtime() {
        // SystemClock.elapsedRealtime keeps counting while the device is in deep sleep, unlike
        // uptimeMillis.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public int resolveVersion(Context context, String pkgName, boolean withDebugFlag) {
        // withDebugFlag is passed through unchanged; checkVersion always calls this with true.
        return VersionResolver.getRemoteVersion(context, pkgName, withDebugFlag);
    }

    @Override
    public long getDelay(Request request) {
        // Returns -1 for every request; the request itself is not inspected.
        return -1;
    }

    @Override
    public void setDataSource(MediaExtractor extractor, Object arg) throws IOException {
        // arg must be a ByteBuffer, otherwise the cast throws ClassCastException before the
        // extractor is touched.
        ByteBuffer buffer = (ByteBuffer) arg;
        extractor.setDataSource(new BufferSource(buffer));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object arg) {
        ByteBuffer buffer = (ByteBuffer) arg;
        // The same ByteBuffer contract as setDataSource applies, here for a
        // MediaMetadataRetriever.
        retriever.setDataSource(new BufferSource(buffer));
    }

    @Override
    public int resolveLocalVersion(Context context, String pkgName) {
        return VersionResolver.getLocalVersion(context, pkgName);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public long normalizeTimestamp(long delayMillis) {
        // Returns the argument unchanged.
        return delayMillis;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements) {
        // Collapses sequences of frames that repeat right after themselves; a repeated sequence
        // is kept at most ten times in a row and skipped after that.
        Map<StackTraceElement, Integer> previouslyUsed = new HashMap<>();

        // Trimming never adds frames, so an output buffer the size of the input is always large
        // enough.
        StackTraceElement[] traces = new StackTraceElement[stackTraceElements.length];

        int j = 0;
        // Counts how many copies of the current repeating block have been emitted in a row,
        // including the first. The single-element path below resets it to 1.
        int sameElementsCounter = 1;
        int next;

        // next is the last index the current step consumed: a matched block moves i forward by the
        // whole block length, and an unmatched frame moves it by one.
        for (int i = 0; i < stackTraceElements.length; i = next + 1) {

            StackTraceElement element = stackTraceElements[i];

            // Holds the last index at which this frame began a step. Inside a matched block only
            // the block's first frame is recorded.
            Integer indexLastOccurence = previouslyUsed.get(element);

            repeated:
            {
                if (indexLastOccurence != null) {

                    // The gap back to the previous occurrence is the candidate period of the
                    // repetition. For A B A B, reaching index 2 gives distance 2.
                    int distance = i - indexLastOccurence;

                    // The candidate block must fit before the end of the array; otherwise the
                    // frame is emitted on its own.
                    if (i + distance <= stackTraceElements.length) {
                        int t = 0;
                        while (true) {
                            if (t >= distance) {
                                // Copies happen while the counter is 1 through 9, so the first
                                // occurrence plus 9 repeats are kept. For example, A B repeated 12
                                // times (24 frames) becomes 20 frames, and the last two repeats
                                // are dropped.
                                if (sameElementsCounter < 10) {
                                    System.arraycopy(stackTraceElements, i, traces, j, distance);
                                    j += distance;
                                    sameElementsCounter++;
                                }
                                // Setting next to i + distance - 1 makes the loop resume at the
                                // frame right after the matched block, whether or not the block
                                // was copied.
                                next = i + distance - 1;
                                break repeated;
                            }
                            if (!stackTraceElements[indexLastOccurence + t]
                                    .equals(stackTraceElements[i + t])) {
                                break;
                            }
                            t++;
                        }
                    }
                }

                // Reached when there is no earlier occurrence, the block would overrun the array,
                // or a frame differs from the earlier block.
                traces[j] = stackTraceElements[i];
                j++;
                sameElementsCounter = 1;
                next = i;
            }
            // Stored after either path, so the next repetition's distance is measured from this
            // step's start.
            previouslyUsed.put(element, i);
        }

        // set the final trace array containing the right amount of elements
        StackTraceElement[] newTraces = new StackTraceElement[j];
        System.arraycopy(traces, 0, newTraces, 0, j);

        // When nothing was removed the caller gets the input array itself, not the copy.
        if (j < stackTraceElements.length) {
            return newTraces;
        } else {
            return stackTraceElements;
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            // The casts fix the argument contract: client must be a ServiceRequest whose service
            // is a ServiceClient, and completion must be a TaskCompletionSource.
            RequestHolder holder = (ServiceRequest) client;
            TaskCompletionSource source = (TaskCompletionSource) completion;
            ServiceClient service = (ServiceClient) holder.getService();
            Parcelable request = new zza(null, null);
            ServiceCallback callback = new ServiceCallback(source);
            Parcel data = Parcel.obtain();
            // The parcel layout is the interface token, an int 1, the request parcelable, then the
            // callback binder. The remote side reads these in order, so the order must not change.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ServiceConstants.parcelMarker;
            // Writes the value 1 immediately before the parcelable, following the usual AIDL
            // marker for a non-null parcelable argument.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a two-way call that blocks until the reply
                // arrives. readException rethrows any exception the remote side wrote into the
                // reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, so they are returned to the pool even when
                // transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unchanged, checked exceptions included. The
            // throw keyword here only satisfies the compiler, since rethrow never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public Config createFromJson(MultiServiceAdapter adapter, JSONObject json) {
        // The JSON is ignored; each call returns a freshly built Config from buildConfig.
        return buildConfig(adapter);
    }

    @Override
    public CheckResult checkVersion(Context ctx, String provider, ClockSource multiService) {
        CheckResult result = new CheckResult();
        int latestLocalVer = multiService.resolveLocalVersion(ctx, provider);
        result.localVersion = latestLocalVer;
        int latestAvailableVer = multiService.resolveVersion(ctx, provider, true);
        result.remoteVersion = latestAvailableVer;
        // selection is 0 when both versions are 0, -1 when the local version is at least the
        // remote one, and 1 otherwise. For example, local 5 and remote 7 give 1, while 7 and 7
        // give -1. Versions come from the passed ClockSource rather than from this object.
        result.selection = latestLocalVer != 0 || latestAvailableVer != 0 ? latestLocalVer >= latestAvailableVer ? -1 : 1 : 0;
        return result;
    }

    @Override
    public TimeReference createClock() {
        // Returns a new Clock on every call.
        return new Clock(-9223372036854775807L);
    }

    @Override
    // Builds the per-priority scheduling configuration.
    public Object get() {
        // Builds three PriorityConfig entries. DEFAULT gets 30000 and HIGHEST gets 1000, both with
        // the empty flag set. VERY_LOW gets 86400000 with only Flag.DEVICE_IDLE. The second value
        // is 86400000 for all three.
        Options options = new Options(16);
        HashMap backends = new HashMap();
        Set flags = Collections.EMPTY_SET;
        if (flags == null) {
            SystemUiChangeListener.reportNull("Null flags");
            return null;
        } else {
            PriorityConfig defaultConfig = new PriorityConfig(30000L, 86400000L, flags);
            backends.put(Priority.DEFAULT, defaultConfig);
            if (flags == null) {
                SystemUiChangeListener.reportNull("Null flags");
                return null;
            } else {
                PriorityConfig highestConfig = new PriorityConfig(1000L, 86400000L, flags);
                backends.put(Priority.HIGHEST, highestConfig);
                if (flags == null) {
                    SystemUiChangeListener.reportNull("Null flags");
                    return null;
                } else {

                    Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(Flag.DEVICE_IDLE)));
                    if (idleFlags == null) {
                        SystemUiChangeListener.reportNull("Null flags");
                        return null;
                    } else {
                        PriorityConfig veryLowConfig = new PriorityConfig(86400000L, 86400000L, idleFlags);
                        backends.put(Priority.VERY_LOW, veryLowConfig);
                        // Every Priority constant must have an entry. Adding a constant without a
                        // matching put here makes this method report an error and return null.
                        if (backends.keySet().size() < Priority.values().length) {
                            UnreachableUtils.reportError("Not all priorities have been configured");
                            return null;
                        } else {
                            new HashMap();
                            return new ManagerConfig(options, backends);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new list in the registrar's order. Each named component is rebuilt with the same
     * fields except that its factory slot holds a d_2 wrapper; components without a name are added
     * unchanged.
     */
    public List wrapComponents(ComponentRegistrar registrar) {
        List components = registrar.getComponents();
        ArrayList wrapped = new ArrayList();
        Iterator iterator = components.iterator();

        while (iterator.hasNext()) {
            ComponentEntry component = (ComponentEntry) iterator.next();
            String name = component.name;
            ComponentEntry entry;
            if (name != null) {
                d_2 wrapper = new d_2(14, name, component);
                entry = new ComponentEntry(name, component.providedTypes, component.dependencies,
                        component.instantiation, component.kind, wrapper, component.publishedEvents);
            } else {
                entry = component;
            }

            wrapped.add(entry);
        }

        return wrapped;
    }

    public int mapTier(int raw) {
        // 7 maps to 6, and every other value, including negatives, maps to 3.
        return raw != 7 ? 3 : 6;
    }


    public static Config buildConfig(MultiServiceAdapter adapter) {
        Object target = new CloseClickListener(8, 11);
        Object flags = new l5_2(true, false, false);

        // currentTimeMillis is in milliseconds, so 3600000 puts the expiry one hour after the
        // Config is built.
        long expiresAt = System.currentTimeMillis() + 3600000;
        Config config = new Config(expiresAt, (CloseClickListener) target, (l5_2) flags,
                10.0, 1.2, 60);

        return config;
    }

    /**
     * T is inferred as an unchecked type at the call site, so the unchecked cast lets any
     * Throwable, including a checked one, escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
