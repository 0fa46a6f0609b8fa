/*
 * Bundles many unrelated callback roles into one final class: each instance keeps an int type and
 * an untyped target, and each method casts target to the type its role needs, so a method works
 * only on an instance built with a matching target. Methods shared by several roles (onComplete,
 * onCollect, onActivityResult, onUserEarnedReward) switch on type to pick the behavior. The
 * largest group feeds a WebM/Matroska element reader: startMasterElement, integerElement,
 * binaryElement and stringElement write into one WebmExtractor's current track, block, cue and
 * seek-map state, so their results depend on element order. Other groups run analytics sessions,
 * billing setup, animation loading with an optional file cache, rewarded ads and game screen
 * follow-ups, and a one-event subtitle view of the target list.
 */
package app.handler;

import analytics.AnalyticsComponent;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import consent.ConsentManager;
import analytics.EventLogger;
import analytics.LogChannel;
import app.pellatix.billing.ReviewManager;
import app.pellatix.billing.ServiceHelper;
import analytics.SessionManager;
import analytics.ShowAnimatorListener;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.t_2;

import ads.RewardedAdHelper;

import audio.AnimationEndListener;
import audio.MediaSourceFactory;

import media.GameHost;
import base.LogUtil;

import binder.BaseProxy;

import cards.CardActionTask;

import client.DismissListener;
import client.ServiceCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.achievement.GameUtils;

import compat.ConvertClickListener;

import composition.CloseCallbackListener;
import composition.CompositionResult;

import config.NetworkConfig;

import container.TrackInfo;
import container.VarintReader;
import container.WebmExtractor;

import crash.CrashController;

import errors.ErrorLogger;

import extract.AnimEndListener;
import extract.CloseClickListener;
import extract.UnseekableMap;

import format.ClickCallback;
import format.ParserException;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import logging.Logger;

import app.ludo.Player;

import telemetry.ParcelHelper;

import app.popup.CollectCallback;
import popup.CompleteCallback;
import app.popup.UiActionTask;

import purchase.BillingPurchaseHelper;

import requests.TaskRequest;

import result.ActivityResult;
import result.ResultCallback;

import runnables.DeferredTask;

import app.pellatix.ui.GameActionTask;
import app.pellatix.ui.ScorecardDialog;

import service.ClientService;
import service.ServiceClient;

import settings.AppSettings;

import subtitle.Subtitle;

import tasks.CardTaskFactory;
import tasks.InstanceFactory;
import tasks.PendingRequest;

import time.Clock;

import app.ui.HomeScreenCallback2;
import app.ui.ServiceJoinClickListener;
import app.ui.TaskRunnable;
import com.dorlario.pellatix.MultiPlayerActivity;
import multiplayer.BotSession;
import org.json.JSONException;
import org.json.JSONObject;
import ui.ScreenCallback;

import cards.DiceAnimator;
import app.util.HelperHolder;

import utility.GamePreferences;

/**
 * One instance serves one role; which interface methods are valid depends on what target holds,
 * and calling another role's method fails with a ClassCastException from the cast.
 */
public final class ChildHolder implements OnUserEarnedRewardListener, ResultCallback, InstanceFactory, ServiceCallback, OnFailureListener, j_2, BillingClientStateListener, CollectCallback, CompleteCallback, ScreenCallback, SuccessContinuation, TaskRequest, Subtitle, app.popup.ActionCallback {
    /**
     * Selects the branch in the switching callbacks; the one-argument constructor also uses it to
     * choose what target starts as.
     */
    public final int type;

    /**
     * Holds whatever object the active role reads; it is public and not final, so it can be set or
     * swapped after construction.
     */
    public Object target;

    /**
     * Builds the default target for a type: 4 leaves target null, 10 builds a main-looper Handler,
     * 24 a concurrent map, and any other type an empty ArrayList (the list getEvents hands out).
     */
    public ChildHolder(int type) {
        this.type = type;
        switch (type) {
            case 4:
                return;
            case 10: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the handler comes from createAsync; older releases reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, whose boolean is
                // its async flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ConvertClickListener.createAsync(mainLooper);
                } else {
                    try {
                        // A null Callback means messages go only to their own Runnables or
                        // handleMessage; TRUE asks for asynchronous message delivery.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // Without the hidden constructor a plain main-looper Handler is used, so
                        // messages are delivered without the async flag.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor is unwrapped: unchecked
                        // exceptions and errors propagate unchanged, and any other cause is
                        // reported before the constructor ends by throwing, so no handler is
                        // stored.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        ErrorLogger.report(cause);
                        throw null;
                    }
                }
                this.target = handler;
                return;
            }
            case 24:
                // Initial capacity 16; no entries are added here.
                this.target = new ConcurrentHashMap(16);
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    /**
     * Type 0 role for fetchComposition: target is the cache whose temp files and cache directory
     * that method uses.
     */
    public ChildHolder(ActionCallback cache, NetworkConfig config) {
        this.type = 0;
        this.target = cache;
    }

    /**
     * General form for roles whose target is built elsewhere; type picks the branch in the
     * switching callbacks.
     */
    public ChildHolder(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Type 23 keeps a mutable flag as an AtomicBoolean so it can be read and flipped from more
     * than one thread.
     */
    public ChildHolder(boolean value) {
        this.type = 23;
        this.target = new AtomicBoolean(value);
    }

    /**
     * With one event at time 0, the next event after a negative time is index 0; from time 0 on
     * there is none, so -1. Example: -5 gives 0, 0 or 7 gives -1.
     */
    @Override
    public int getNextEventIndex(long timeUs) {
        if (timeUs < 0) {
            return 0;
        }
        return -1;
    }

    /**
     * Sends target (a DismissListener, possibly null) to the bound service as a one-way binder
     * call, then completes the task with null; failures are rethrown unchanged.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            BaseProxy service = (ClientService) ((ServiceClient) obj).getService();
            DismissListener dismissListener = (DismissListener) this.target;
            // getClass() throws NullPointerException early if the client has no service, before a
            // Parcel is taken.
            service.getClass();
            Parcel parcel = Parcel.obtain();
            // The interface token lets the receiving side check that the call is meant for its
            // descriptor.
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelHelper.initialized;
            // A leading int 0 or 1 tells the reader whether a parcelable follows, so a null
            // listener is sent as just 0.
            if (dismissListener == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                dismissListener.writeToParcel(parcel, 0);
            }
            try {
                // Code 1 selects the remote method; flag 1 is IBinder.FLAG_ONEWAY, so no reply
                // Parcel is passed and the call does not wait for the remote side.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The Parcel goes back to the pool even when transact throws.
                parcel.recycle();
            }
            // Success is reported once the one-way send returns, not when the service acts on it.
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // rethrowUnchecked lets checked exceptions such as RemoteException leave accept
            // without being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Handles binary elements: ids 161 and 163 carry block payloads read through a state machine
     * kept in extractor.blockState (0 needs the track number, 1 needs the block header, 2 means
     * header done and samples pending); the other ids store raw bytes on the current track or
     * extractor.
     */
    public void binaryElement(int id, int size, CloseClickListener input) throws ParserException {
        WebmExtractor extractor = (WebmExtractor) this.target;
        VarintReader varintReader = extractor.varintReader;
        SparseArray tracks = extractor.tracks;
        GameHost scratch = extractor.scratch;
        GameHost blockScratch = extractor.blockScratch;
        // Both ids share header parsing; they differ only after blockState reaches 2.
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The byte length of the track number is kept because every payload size below is
                // size minus this length.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.lastLength;
                // Duration is cleared to the same sentinel startMasterElement uses for an unset
                // cueTime, so a previous block's duration never carries over.
                extractor.blockDuration = -9223372036854775807L;
                extractor.blockState = 1;
                blockScratch.reset(0);
            }
            TrackInfo track = (TrackInfo) tracks.get(extractor.blockTrackNumber);
            // A block for a track that was never set up is skipped whole, and the state returns to
            // 0 so the next block starts fresh.
            if (track == null) {
                input.skipFully(size - extractor.blockTrackNumberLength);
                extractor.blockState = 0;
                return;
            }
            // getClass() throws if the track has no output, before any bytes of the block are
            // read.
            track.output.getClass();
            if (extractor.blockState == 1) {
                // Reads 3 header bytes into blockScratch: bytes 0 and 1 give the relative
                // timecode, byte 2 the flags.
                extractor.readToScratch(input, 3);
                // Bits 1 and 2 of the flags byte select lacing. Example: flags 0x06 gives (6 & 6)
                // >> 1 = 3.
                int lacing = (blockScratch.data[2] & 6) >> 1;
                // No lacing: one sample fills the rest of the payload. Example: size 100 with a
                // 1-byte track number gives 100 - 1 - 3 = 96.
                if (lacing == 0) {
                    extractor.blockSampleCount = 1;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        // The sizes array is reused across blocks and grown to at least double its
                        // length, so it is reallocated rarely.
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.blockSampleSizes = sizes;
                    sizes[0] = (size - extractor.blockTrackNumberLength) - 3;
                } else {
                    // Laced blocks carry a fourth header byte holding the sample count minus one.
                    // Example: byte 2 means 3 samples.
                    extractor.readToScratch(input, 4);
                    int sampleCount = (blockScratch.data[3] & 255) + 1;
                    extractor.blockSampleCount = sampleCount;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    extractor.blockSampleSizes = sizes;
                    // Lacing 2 takes the else branch below: equal sizes. Lacing 1 and 3 read sizes
                    // for all samples but the last, which gets what remains.
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // each size is a run of 255 bytes ended by a smaller byte
                            int sampleIndex = 0;
                            // headerSize counts bytes of block header already read into
                            // blockScratch, starting after the 4 fixed bytes; totalSize sums the
                            // sizes read so far.
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    extractor.readToScratch(input, nextHeaderSize);
                                    int laceByte = blockScratch.data[headerSize] & 255;
                                    // Adds each lace byte into the current sample's size. Example:
                                    // bytes 255 then 10 give 265; a byte below 255 ends that
                                    // sample.
                                    int sampleSize = extractor.blockSampleSizes[sampleIndex] += laceByte;
                                    if (laceByte != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last sample takes the rest. Example: size 300, 1-byte track
                            // number, 6 header bytes and 265 read gives 300 - 1 - 6 - 265 = 28.
                            sampleSizes[lastIndex] = size - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createMalformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // first size is absolute, later ones are signed differences to the previous size
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                int position = headerSize + 1;
                                extractor.readToScratch(input, position);
                                // A zero first byte has no set bit to mark the length, so the size
                                // cannot be read.
                                if (blockScratch.data[headerSize] == 0) {
                                    throw ParserException.createMalformed(null, "No valid varint length mask found");
                                }
                                int extraBytes = 0;
                                long readValue;
                                int end;
                                while (true) {
                                    if (extraBytes >= 8) {
                                        readValue = 0L;
                                        end = position;
                                        break;
                                    }
                                    // The first set bit from the top marks the length: each zero
                                    // bit before it adds one more byte. Example: 0x40 has one zero
                                    // bit, so one more byte follows.
                                    int lengthMask = 1 << (7 - extraBytes);
                                    if ((blockScratch.data[headerSize] & lengthMask) == 0) {
                                        extraBytes++;
                                        continue;
                                    }
                                    end = position + extraBytes;
                                    extractor.readToScratch(input, end);
                                    // The marker bit is cleared and the following bytes are
                                    // appended big-endian to form the raw value.
                                    readValue = blockScratch.data[headerSize] & 255 & ~lengthMask;
                                    for (; position < end; position++) {
                                        readValue = (readValue << 8) | (blockScratch.data[position] & 255);
                                    }
                                    if (sampleIndex > 0) {
                                        // Later sizes are signed differences stored with a bias of
                                        // 2^(7n+6)-1, where n is the extra byte count. Example:
                                        // the single byte 0xBF gives 63, minus 63 is a difference
                                        // of 0; 0x81 gives 1 - 63 = -62.
                                        readValue -= (1L << ((extraBytes * 7) + 6)) - 1L;
                                    }
                                    break;
                                }
                                // Checked while still a long, so the int cast below cannot wrap
                                // silently.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createMalformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) readValue;
                                int[] currentSizes = extractor.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Each difference is applied to the previous sample's size, so
                                    // a difference of -62 after a 300-byte sample gives 238.
                                    sampleSize += currentSizes[sampleIndex - 1];
                                }
                                currentSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = end;
                            }
                            sampleSizes[lastIndex] = size - extractor.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed lacing splits the payload after the 4 header bytes evenly; integer
                        // division drops any remainder. Example: 90 bytes over 3 samples gives 30
                        // each.
                        int laceSize = (size - extractor.blockTrackNumberLength) - 4;
                        int count = extractor.blockSampleCount;
                        Arrays.fill(sizes, 0, count, laceSize / count);
                    }
                }
                byte[] header = blockScratch.data;
                // header[0] is a signed byte, so the timecode is a signed 16-bit value. Example:
                // bytes 0xFF, 0xFE give -256 | 254 = -2.
                int timecodeHigh = header[0] << 8;
                int timecode = (header[1] & 255) | timecodeHigh;
                long clusterTimecode = extractor.clusterTimecode;
                // The block time is the scaled relative timecode added to the current cluster's
                // timecode, which integerElement set from id 231.
                extractor.blockTime = extractor.scaleTimecode(timecode) + clusterTimecode;
                // Flag 1 is set for tracks whose type field is 1, or for id 163 blocks whose flags
                // byte has bit 0x80 set; otherwise 0.
                extractor.blockFlags = (track.type != 1 && (id != 163 || (blockScratch.data[2] & 128) != 128)) ? 0 : 1;
                extractor.blockState = 2;
                extractor.blockSampleIndex = 0;
            }
            // For id 163 every sample is written and committed right away. The sample time adds
            // index * defaultSampleDuration / 1000; example: duration 20000 and index 2 add 40.
            if (id == 163) {
                while (true) {
                    int sampleIndex = extractor.blockSampleIndex;
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break;
                    }
                    // The returned count of bytes written, not the size from the header, is what
                    // gets committed.
                    int written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false);
                    long blockTime = extractor.blockTime;
                    extractor.commitSample(track, ((extractor.blockSampleIndex * track.defaultSampleDuration) / 1000) + blockTime, extractor.blockFlags, written, 0);
                    extractor.blockSampleIndex++;
                }
                // Returning to state 0 lets the next block element start over with a new track
                // number.
                extractor.blockState = 0;
                return;
            }
            // For id 161 samples are written but not committed here; each slot is overwritten with
            // the bytes written, and blockState stays 2, so a following id 165 element is read
            // against this block.
            while (true) {
                int sampleIndex = extractor.blockSampleIndex;
                if (sampleIndex >= extractor.blockSampleCount) {
                    return;
                }
                int[] sizes = extractor.blockSampleSizes;
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true);
                extractor.blockSampleIndex++;
            }
        }
        // Each remaining id holds one binary value; an id not handled here is a malformed stream.
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw ParserException.createMalformed(null, "Unexpected id: " + id);
                                }
                                // requireTrack runs first so currentTrack is checked before any
                                // bytes are stored on it.
                                extractor.requireTrack(id);
                                TrackInfo projectionTrack = extractor.currentTrack;
                                byte[] projectionData = new byte[size];
                                projectionTrack.projectionData = projectionData;
                                input.readFully(projectionData, 0, size);
                                return;
                            }
                            extractor.requireTrack(id);
                            TrackInfo codecTrack = extractor.currentTrack;
                            byte[] codecPrivate = new byte[size];
                            codecTrack.codecPrivate = codecPrivate;
                            input.readFully(codecPrivate, 0, size);
                            return;
                        }
                        // The value is right-aligned into 4 zeroed bytes and read as an unsigned
                        // int. Example: size 2 with bytes 0x12, 0x34 gives 0x1234.
                        Arrays.fill(scratch.data, (byte) 0);
                        input.readFully(scratch.data, 4 - size, size);
                        scratch.setPosition(0);
                        extractor.seekEntryId = (int) scratch.readUnsignedInt();
                        return;
                    }
                    // The key bytes are read before the track check and kept as crypto data of
                    // mode 1 on the current track.
                    byte[] encryptionKey = new byte[size];
                    input.readFully(encryptionKey, 0, size);
                    extractor.requireTrack(id);
                    extractor.currentTrack.cryptoData = new AnimEndListener(1, encryptionKey, 0, 0);
                    return;
                }
                extractor.requireTrack(id);
                TrackInfo strippedTrack = extractor.currentTrack;
                byte[] strippedBytes = new byte[size];
                strippedTrack.sampleStrippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, size);
                return;
            }
            // Only two codec tags keep this configuration; for any other tag the bytes are skipped
            // so the reader stays aligned.
            extractor.requireTrack(id);
            TrackInfo currentTrack = extractor.currentTrack;
            int codecTag = currentTrack.codecTag;
            if (codecTag != 1685485123 && codecTag != 1685480259) {
                input.skipFully(size);
                return;
            }
            byte[] dolbyConfig = new byte[size];
            currentTrack.dolbyConfig = dolbyConfig;
            input.readFully(dolbyConfig, 0, size);
            return;
        }
        // Block addition data counts only while a block is open (state 2); it is kept only when
        // blockAddId is 4 and the track's codec id is V_VP9, and skipped otherwise.
        if (extractor.blockState == 2) {
            TrackInfo blockTrack = (TrackInfo) tracks.get(extractor.blockTrackNumber);
            int blockAddId = extractor.blockAddId;
            GameHost additionalData = extractor.blockAdditionalData;
            if (blockAddId == 4 && "V_VP9".equals(blockTrack.codecId)) {
                // reset(size) sizes the shared buffer for exactly this payload before it is
                // filled.
                additionalData.reset(size);
                input.readFully(additionalData.data, 0, size);
                return;
            }
            input.skipFully(size);
        }
    }

    /** Types 15 and 16 run when the free coins list closes (DismissListener): see onComplete. */
    @Override
    public void onAction() {
        onComplete();
    }

    @Override
    public void onComplete() {
        // Type 15 and 16 refresh the home screen; 17 announces a joined room; any other type
        // decides whether a Ludo table can continue.
        switch (this.type) {
            case 15: {
                // Header stats and the free-coins timer are refreshed before the rewarded ad,
                // which gets a UiActionTask around this holder as its follow-up.
                HomeScreenCallback2 homeScreenCallback2 = (HomeScreenCallback2) ((GameActionTask) this.target).target;
                homeScreenCallback2.screen.updateHeaderStats();
                homeScreenCallback2.screen.updateFreeCoinsTimer();
                homeScreenCallback2.screen.showRewardedAd(new UiActionTask(this, 16));
                return;
            }
            case 16: {
                HomeScreen homeScreen = (HomeScreen) ((GameActionTask) this.target).target;
                homeScreen.updateHeaderStats();
                homeScreen.updateFreeCoinsTimer();
                // Same refresh as type 15, but no follow-up action is given to the ad.
                homeScreen.showRewardedAd(null);
                return;
            }
            case 17: {
                // A room was joined: the host is told who joined, and the lobby says so.
                MultiPlayerActivity lobby = ((ServiceJoinClickListener) this.target).activity;
                try {
                    JSONObject join = MultiPlayerActivity.localPlayer().toJson();
                    join.put("ENAME", 201);
                    // If no session exists the join message is dropped, but the lobby update below
                    // still runs; a JSONException is only printed and does not stop it.
                    BotSession session = MultiPlayerActivity.botSession;
                    if (session != null) {
                        session.send(join.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lobby.runOnUiThread(new TaskRunnable(lobby, 19));
                return;
            }
            default: {
                // Target holds the Ludo activity and a value compared with the saved coin count.
                androidx.recyclerview.widget.c_2 holder = (androidx.recyclerview.widget.c_2) this.target;
                PlayingLudo playingLudo = (PlayingLudo) holder.c;
                Log.d("__TASK__", "setActivityCallback: ");
                HashMap map = PlayingLudo.seats;
                // Seat 0's balance is synced from saved coins before the check, so the table shows
                // the current amount either way.
                if (map != null) {
                    ((Player) map.get(0)).setBalance(GamePreferences.getCoins());
                }
                // Too few coins ends the table: game flags are reset, the static instance cleared
                // and the activity finished with a fade; otherwise the next task is posted.
                if (GamePreferences.getCoins() < holder.b) {
                    GameUtils.isRoundOver = true;
                    HomeScreen.pendingWinDialog = true;
                    GameUtils.tableReady = false;
                    x4_2.p(playingLudo.getApplicationContext(), true);
                    PlayingLudo.instance = null;
                    playingLudo.finish();
                    playingLudo.overridePendingTransition(0, R.anim.fadein);
                } else {
                    PlayingLudo.postDelayedTask(playingLudo);
                }
                return;
            }
        }
    }

    /**
     * Only index 0 is valid here; its time is 0, matching getEventCount returning 1.
     */
    @Override
    public long getEventTime(int index) {
        e5_2.q(index == 0);
        return 0L;
    }

    /**
     * Each call builds a new CardActionTask from the factory's source and animator.
     */
    @Override
    public Object create() {
        CardTaskFactory factory = (CardTaskFactory) this.target;
        return new CardActionTask((yq) factory.source, (DiceAnimator) factory.animator);
    }

    /**
     * Picks the format from the content type or the URL path without its query string
     * (anim.lottie?v=2 counts as .lottie), zip first, then gzip, else JSON; a null content type
     * counts as JSON.
     */
    public CompositionResult fetchComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        ActionCallback cache = (ActionCallback) this.target;
        String type = "application/json";
        if (contentType != null) {
            type = contentType;
        }
        CacheFormat format;
        CompositionResult result;
        if (type.contains("application/zip") || type.contains("application/x-zip") || type.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.trace();
            format = CacheFormat.ZIP;
            // With a cache key the stream is copied to a temp file first and parsed from there
            // with the URL as key; without one it is parsed straight from the stream with no key.
            if (cacheKey != null) {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = CloseCallbackListener.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = CloseCallbackListener.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if (type.contains("application/gzip") || type.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            Logger.trace();
            format = CacheFormat.GZIP;
            if (cacheKey != null) {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = CloseCallbackListener.fromJsonStream(new GZIPInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = CloseCallbackListener.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            Logger.trace();
            format = CacheFormat.JSON;
            if (cacheKey != null) {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = CloseCallbackListener.fromJsonStream(new FileInputStream(tempFile.getAbsolutePath()), url);
            } else {
                result = CloseCallbackListener.fromJsonStream(inputStream, null);
            }
        }
        // Only a parse that produced a value promotes the temp file: removing .temp from its path
        // gives the final name. A failed rename is only logged, and the result is returned either
        // way.
        if (cacheKey != null && result.value != null) {
            String fileName = ActionCallback.cacheFileName(url, format, true);
            File file = new File(cache.getCacheDir(), fileName);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            Logger.trace();
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Routes integer elements into track or extractor fields; version and algorithm ids that do
     * not match the one supported value throw, and unknown ids are ignored.
     */
    public void integerElement(int id, long value) throws ParserException {
        WebmExtractor extractor = (WebmExtractor) this.target;
        if (id != 240) {
            if (id != 241) {
                if (id != 20529) {
                    if (id != 20530) {
                        boolean flag = false;
                        switch (id) {
                            case 131:
                                // Stored type mapping: 1 becomes 2, 2 becomes 1, 17 becomes 3, 33
                                // becomes 5, any other value -1.
                                int trackType = (int) value;
                                if (trackType != 1) {
                                    if (trackType == 2) {
                                        extractor.requireTrack(id);
                                        extractor.currentTrack.type = 1;
                                    } else if (trackType != 17) {
                                        if (trackType != 33) {
                                            extractor.requireTrack(id);
                                            extractor.currentTrack.type = -1;
                                        } else {
                                            extractor.requireTrack(id);
                                            extractor.currentTrack.type = 5;
                                        }
                                    } else {
                                        extractor.requireTrack(id);
                                        extractor.currentTrack.type = 3;
                                    }
                                } else {
                                    extractor.requireTrack(id);
                                    extractor.currentTrack.type = 2;
                                }
                                break;
                            case 136:
                                extractor.requireTrack(id);
                                TrackInfo defaultTrack = extractor.currentTrack;
                                // Only exactly 1 sets the flag; 0 and any other value store false.
                                if (value == 1) {
                                    flag = true;
                                }
                                defaultTrack.flagDefault = flag;
                                break;
                            case 155:
                                extractor.blockDuration = extractor.scaleTimecode(value);
                                break;
                            case 159:
                                extractor.requireTrack(id);
                                extractor.currentTrack.channelCount = (int) value;
                                break;
                            case 176:
                                extractor.requireTrack(id);
                                extractor.currentTrack.width = (int) value;
                                break;
                            case 179:
                                // Cue fields are read only until the seek map has been sent; after
                                // that they are ignored.
                                if (!extractor.sentSeekMap) {
                                    extractor.requireCues(id);
                                    extractor.cueTime = extractor.scaleTimecode(value);
                                    break;
                                }
                                break;
                            case 186:
                                extractor.requireTrack(id);
                                extractor.currentTrack.height = (int) value;
                                break;
                            case 215:
                                extractor.requireTrack(id);
                                extractor.currentTrack.number = (int) value;
                                break;
                            case 231:
                                // The scaled cluster timecode is the base that binaryElement adds
                                // each block's relative timecode to.
                                extractor.clusterTimecode = extractor.scaleTimecode(value);
                                break;
                            case 238:
                                extractor.blockAddId = (int) value;
                                break;
                            case 247:
                                if (!extractor.sentSeekMap) {
                                    extractor.requireCues(id);
                                    extractor.cueTrack = (int) value;
                                    break;
                                }
                                break;
                            case 251:
                                // Only the element's presence counts; its value is ignored.
                                extractor.blockHasReferenceBlock = true;
                                break;
                            case 16871:
                                extractor.requireTrack(id);
                                extractor.currentTrack.codecTag = (int) value;
                                break;
                            case 16980:
                                if (value != 3) {
                                    throw ParserException.createMalformed(null, "ContentCompAlgo " + value + " not supported");
                                }
                                break;
                            case 17029:
                                if (value < 1 || value > 2) {
                                    throw ParserException.createMalformed(null, "DocTypeReadVersion " + value + " not supported");
                                }
                                break;
                            case 17143:
                                if (value != 1) {
                                    throw ParserException.createMalformed(null, "EBMLReadVersion " + value + " not supported");
                                }
                                break;
                            case 18401:
                                if (value != 5) {
                                    throw ParserException.createMalformed(null, "ContentEncAlgo " + value + " not supported");
                                }
                                break;
                            case 18408:
                                if (value != 1) {
                                    throw ParserException.createMalformed(null, "AESSettingsCipherMode " + value + " not supported");
                                }
                                break;
                            case 21420:
                                // The stored position is relative to the segment's content start.
                                // Example: value 4096 with segmentContentPosition 52 gives 4148.
                                extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                                break;
                            case 21432:
                                // Stereo mapping: 0 stays 0, 1 becomes 2, 3 becomes 1, 15 becomes
                                // 3; other values leave the default -1.
                                int stereoMode = (int) value;
                                extractor.requireTrack(id);
                                if (stereoMode != 0) {
                                    if (stereoMode != 1) {
                                        if (stereoMode != 3) {
                                            if (stereoMode == 15) {
                                                extractor.currentTrack.stereoMode = 3;
                                            }
                                        } else {
                                            extractor.currentTrack.stereoMode = 1;
                                        }
                                    } else {
                                        extractor.currentTrack.stereoMode = 2;
                                    }
                                } else {
                                    extractor.currentTrack.stereoMode = 0;
                                }
                                break;
                            case 21680:
                                extractor.requireTrack(id);
                                extractor.currentTrack.displayWidth = (int) value;
                                break;
                            case 21682:
                                extractor.requireTrack(id);
                                extractor.currentTrack.displayUnit = (int) value;
                                break;
                            case 21690:
                                extractor.requireTrack(id);
                                extractor.currentTrack.displayHeight = (int) value;
                                break;
                            case 21930:
                                extractor.requireTrack(id);
                                TrackInfo forcedTrack = extractor.currentTrack;
                                if (value == 1) {
                                    flag = true;
                                }
                                forcedTrack.flagForced = flag;
                                break;
                            case 21938:
                                extractor.requireTrack(id);
                                TrackInfo colorTrack = extractor.currentTrack;
                                colorTrack.hasColorInfo = true;
                                // Bits per channel also marks the track as having color info.
                                colorTrack.bitsPerChannel = (int) value;
                                break;
                            case 21998:
                                extractor.requireTrack(id);
                                extractor.currentTrack.maxBlockAdditionId = (int) value;
                                break;
                            case 22186:
                                extractor.requireTrack(id);
                                extractor.currentTrack.codecDelayNs = value;
                                break;
                            case 22203:
                                extractor.requireTrack(id);
                                extractor.currentTrack.seekPreRollNs = value;
                                break;
                            case 25188:
                                extractor.requireTrack(id);
                                extractor.currentTrack.audioBitDepth = (int) value;
                                break;
                            case 30114:
                                // Kept per block group; startMasterElement resets it to 0 for id
                                // 160.
                                extractor.discardPadding = value;
                                break;
                            case 30321:
                                extractor.requireTrack(id);
                                // Projection values 0 to 3 are stored; any other value leaves the
                                // default -1.
                                int projectionType = (int) value;
                                if (projectionType != 0) {
                                    if (projectionType != 1) {
                                        if (projectionType != 2) {
                                            if (projectionType == 3) {
                                                extractor.currentTrack.projectionType = 3;
                                            }
                                        } else {
                                            extractor.currentTrack.projectionType = 2;
                                        }
                                    } else {
                                        extractor.currentTrack.projectionType = 1;
                                    }
                                } else {
                                    extractor.currentTrack.projectionType = 0;
                                }
                                break;
                            case 2352003:
                                extractor.requireTrack(id);
                                // Used by binaryElement to space samples of one block in time.
                                extractor.currentTrack.defaultSampleDuration = (int) value;
                                break;
                            case 2807729:
                                // Stored as given, without scaling.
                                extractor.timecodeScale = value;
                                break;
                            default:
                                // Color elements: ranges 1 and 2 swap; transfer and space keep
                                // their old value when the mapping returns -1.
                                switch (id) {
                                    case 21945:
                                        extractor.requireTrack(id);
                                        int colorRange = (int) value;
                                        if (colorRange != 1) {
                                            if (colorRange == 2) {
                                                extractor.currentTrack.colorRange = 1;
                                            }
                                        } else {
                                            extractor.currentTrack.colorRange = 2;
                                        }
                                        break;
                                    case 21946:
                                        extractor.requireTrack(id);
                                        int colorTransfer = ClickCallback.toColorTransfer((int) value);
                                        if (colorTransfer != -1) {
                                            extractor.currentTrack.colorTransfer = colorTransfer;
                                        }
                                        break;
                                    case 21947:
                                        extractor.requireTrack(id);
                                        // hasColorInfo is set even when the color space value has
                                        // no mapping.
                                        extractor.currentTrack.hasColorInfo = true;
                                        int colorSpace = ClickCallback.toColorSpace((int) value);
                                        if (colorSpace != -1) {
                                            extractor.currentTrack.colorSpace = colorSpace;
                                        }
                                        break;
                                    case 21948:
                                        extractor.requireTrack(id);
                                        extractor.currentTrack.maxContentLuminance = (int) value;
                                        break;
                                    case 21949:
                                        extractor.requireTrack(id);
                                        extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                        }
                    } else if (value != 1) {
                        throw ParserException.createMalformed(null, "ContentEncodingScope " + value + " not supported");
                    }
                } else if (value != 0) {
                    throw ParserException.createMalformed(null, "ContentEncodingOrder " + value + " not supported");
                }
            } else if (!extractor.sentSeekMap) {
                extractor.requireCues(id);
                // Cue positions are reset to -1 when a cue point starts (id 183), so only the
                // first value inside one cue point is kept.
                if (extractor.cueClusterPosition == -1) {
                    extractor.cueClusterPosition = value;
                }
            }
        } else if (!extractor.sentSeekMap) {
            extractor.requireCues(id);
            if (extractor.cueRelativePosition == -1) {
                extractor.cueRelativePosition = value;
            }
        }
    }

    /**
     * Times from 0 on see the whole target list as it stands (the same list, not a copy); negative
     * times see nothing.
     */
    @Override
    public List getEvents(long timeUs) {
        if (timeUs >= 0) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    @Override
    public void onCollect() {
        // Type 14 confirms a share on the home screen and plays the reward animation over 1000 ms;
        // other types show the score change for the action's amount in multiplayer play.
        switch (this.type) {
            case 14: {
                HomeScreen homeScreen = (HomeScreen) this.target;
                GameUtils.showPopupWithWindow(homeScreen, homeScreen.getWindow(), homeScreen.getString(R.string._TextWpshareSuccess));
                HomeScreen.animateRewardFlight(homeScreen, 1000L, true);
                return;
            }
            default: {
                GameActionTask gameAction = (GameActionTask) this.target;
                Playing_MultiPlayer playing_MultiPlayer = (Playing_MultiPlayer) gameAction.target;
                x4_2.f(playing_MultiPlayer).r(x4_2.k);
                Playing_MultiPlayer.showScoreChange(playing_MultiPlayer, gameAction.amount, false);
                return;
            }
        }
    }

    /**
     * Logs first, then posts the error to the dispatcher's handler; with no handler set the error
     * is only logged.
     */
    public void onAudioSinkError(Exception exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        ServiceHelper serviceHelper = ((MediaSourceFactory) this.target).eventDispatcher;
        Handler handler = (Handler) serviceHelper.primary;
        if (handler != null) {
            handler.post(new AnimationEndListener(8, serviceHelper, exception));
        }
    }

    /**
     * Posts a DeferredTask of kind 10 around this holder through the target's handler, so the work
     * runs on that handler's thread.
     */
    public void postUpdate() {
        DeferredTask task = new DeferredTask(this, 10);
        ((p_2) this.target).m.n.post(task);
    }

    /**
     * Opens master elements: resets per-block or per-cue fields, creates a new track, records the
     * segment bounds, or decides on the seek map; ids not handled here are ignored.
     */
    public void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException {
        WebmExtractor extractor = (WebmExtractor) this.target;
        // Throws before any state changes if the extractor has no output.
        extractor.output.getClass();
        if (id != 160) {
            if (id != 174) {
                if (id != 183) {
                    if (id != 187) {
                        if (id == 19899) {
                            extractor.seekEntryId = -1;
                            extractor.seekEntryPosition = -1L;
                            return;
                        }
                        if (id == 20533) {
                            extractor.requireTrack(id);
                            extractor.currentTrack.hasContentEncryption = true;
                            return;
                        }
                        if (id == 21968) {
                            extractor.requireTrack(id);
                            extractor.currentTrack.hasColorInfo = true;
                            return;
                        }
                        if (id == 408125543) {
                            long segmentPosition = extractor.segmentContentPosition;
                            // A second segment start is allowed only at the same content position,
                            // for example when the same element is read again.
                            if (segmentPosition != -1L && segmentPosition != contentPosition) {
                                throw ParserException.createMalformed(null, "Multiple Segment elements not supported");
                            }
                            extractor.segmentContentPosition = contentPosition;
                            extractor.segmentContentSize = contentSize;
                            return;
                        }
                        if (id != 475249515) {
                            if (id == 524531317 && !extractor.sentSeekMap) {
                                // The first time this element is seen, a known cues position with
                                // seeking enabled defers the decision; otherwise an unseekable map
                                // with the known duration is sent once, and sentSeekMap turns
                                // later cue elements into no-ops.
                                if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                                    extractor.seekForCues = true;
                                    return;
                                }
                                extractor.output.seekMap(new UnseekableMap(extractor.durationUs));
                                extractor.sentSeekMap = true;
                                return;
                            }
                        } else if (!extractor.sentSeekMap) {
                            extractor.inCues = true;
                            return;
                        }
                    } else if (!extractor.sentSeekMap) {
                        extractor.requireCues(id);
                        extractor.cueTime = -9223372036854775807L;
                        return;
                    }
                } else if (!extractor.sentSeekMap) {
                    // Cue fields start at -1 so the first 240 or 241 element inside this cue point
                    // is kept.
                    extractor.requireCues(id);
                    extractor.cueTrack = -1;
                    extractor.cueClusterPosition = -1L;
                    extractor.cueRelativePosition = -1L;
                }
                return;
            }
            // New track with defaults meaning "not given" (-1 for sizes and color fields) and
            // fixed fallbacks: 1 channel, 8000 sample rate, luminance 1000 and 200, language eng,
            // default flag true. Later elements fill it through requireTrack.
            TrackInfo track = new TrackInfo();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.flagOriginal = false;
            track.flagDefault = true;
            track.language = "eng";
            extractor.currentTrack = track;
            // The doc type must be read before tracks start, since each track copies isWebm when
            // it is created.
            track.isWebm = extractor.isWebm;
            return;
        }
        // Id 160 clears the per-group reference flag and discard padding before the group's
        // children are read.
        extractor.blockHasReferenceBlock = false;
        extractor.discardPadding = 0L;
    }

    /**
     * Stores codec id, track name and language on the current track and checks the doc type; other
     * string ids are ignored.
     */
    public void stringElement(int id, String value) throws ParserException {
        WebmExtractor extractor = (WebmExtractor) this.target;
        if (id != 134) {
            if (id != 17026) {
                if (id != 21358) {
                    if (id != 2274716) {
                        return;
                    }
                    extractor.requireTrack(id);
                    // Replaces the eng default set when the track was created.
                    extractor.currentTrack.language = value;
                    return;
                }
                extractor.requireTrack(id);
                extractor.currentTrack.name = value;
                return;
            }
            // Only webm and matroska are accepted; isWebm is true only for webm.
            if (!"webm".equals(value) && !"matroska".equals(value)) {
                throw ParserException.createMalformed(null, "DocType " + value + " not supported");
            }
            extractor.isWebm = value.equals("webm");
            return;
        }
        extractor.requireTrack(id);
        extractor.currentTrack.codecId = value;
    }

    /**
     * Marks an expired session for restart at the current wall-clock time, and starts it now only
     * if the process importance is 100 (foreground); otherwise the flag waits for a later
     * updateSession.
     */
    public void checkSession() {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkThread();
        ConsentManager host = (ConsentManager) sessionManager.host;
        AnalyticsPrefs prefs = host.prefs;
        ConsentManager.checkPrefs(prefs);
        Clock clock = host.clock;
        // Only checks that the clock exists; the time itself comes from System.currentTimeMillis.
        clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            AnalyticsPrefs currentPrefs = host.prefs;
            ConsentManager.checkPrefs(currentPrefs);
            currentPrefs.sessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                AnalyticsLog log = host.logger;
                ConsentManager.checkLogger(log);
                log.debugLog.log("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Type 3 delivers an IntentSender result to the fragment that launched it; any other type
        // handles a picked image for profile editing.
        switch (this.type) {
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                k0_2 fragmentManager = (k0_2) this.target;
                // The oldest pending launch record is taken from the queue, so results must arrive
                // in launch order; an empty queue or unknown fragment only logs.
                androidx.fragment.app.h0_2 launched = (androidx.fragment.app.h0_2) fragmentManager.C.pollFirst();
                if (launched == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                } else {
                    String who = launched.a;
                    int requestCode = launched.b;
                    t_2 fragment = fragmentManager.c.m(who);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                    } else {
                        fragment.p(requestCode, activityResult.resultCode, activityResult.data);
                    }
                }
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                EditProfile editProfile = (EditProfile) this.target;
                // The progress view is hidden whether or not an image came back; a null uri stops
                // there.
                editProfile.findViewById(R.id.up_frm_progress).setVisibility(View.GONE);
                if (uri != null) {
                    try {
                        // Game flags are set before cropping and reset if startCrop throws, so a
                        // failed crop does not leave the game paused.
                        GameUtils.isGameOver = true;
                        GameUtils.isPaused = true;
                        editProfile.startCrop(uri);
                    } catch (Exception e) {
                        GameUtils.isGameOver = false;
                        GameUtils.isPaused = false;
                        x4_2.p(editProfile.getApplicationContext(), true);
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logged; no reconnect is attempted here.
        Log.d("__PurchaseHelper__", "onBillingServiceDisconnected: ");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("__PurchaseHelper__", "onBillingSetupFinished: ");
        // Response code 0 is BillingResponseCode.OK; any other result leaves products unqueried.
        if (billingResult.getResponseCode() == 0) {
            BillingPurchaseHelper billingPurchaseHelper = (BillingPurchaseHelper) this.target;
            Log.d("__PurchaseHelper__", "QuerySkuDetails: ");
            // Every id in skuIds is queried as an in-app product; the id list goes with the
            // listener so the response can be matched to it.
            ArrayList productIds = new ArrayList(Arrays.asList(billingPurchaseHelper.skuIds));
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
            Iterator it = productIds.iterator();
            while (it.hasNext()) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) it.next()).setProductType("inapp").build());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingPurchaseHelper.billingClient.queryProductDetailsAsync(params, new HelperHolder(23, billingPurchaseHelper, productIds));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Logs the failure and clears isCardsDealt.
        Log.d(((ScorecardDialog) this.target).rateUsTag, "onFailure: " + exception.getMessage());
        GameUtils.isCardsDealt = false;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type 1 stores the reward in slot 0 of the shared one-element array so the caller can
        // read it after the ad closes; other types forward to the helper's listener without the
        // item.
        switch (this.type) {
            case 1:
                ((RewardItem[]) this.target)[0] = rewardItem;
                return;
            default:
                ((RewardedAdHelper) this.target).listener.onUserEarnedReward();
                return;
        }
    }

    /**
     * Picks a channel from level: 1 verbose, 2 error, 4 debug, 5 warning, and any other level
     * info. Errors and warnings go to the service channel when isService, else unmonitored when
     * not isMonitored, else the plain one. Example: level 5, isService false, isMonitored true
     * gives warningLog.
     */
    public void logMessage(int level, String message, List args, boolean isService, boolean isMonitored) {
        AnalyticsComponent component = (ShowAnimatorListener) this.target;
        int levelIndex = level - 1;
        LogChannel channel;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        AnalyticsLog log = ((ConsentManager) component.host).logger;
                        ConsentManager.checkLogger(log);
                        channel = log.infoLog;
                    } else if (isService) {
                        AnalyticsLog log = ((ConsentManager) component.host).logger;
                        ConsentManager.checkLogger(log);
                        channel = log.warningServiceLog;
                    } else if (!isMonitored) {
                        AnalyticsLog log = ((ConsentManager) component.host).logger;
                        ConsentManager.checkLogger(log);
                        channel = log.warningUnmonitoredLog;
                    } else {
                        AnalyticsLog log = ((ConsentManager) component.host).logger;
                        ConsentManager.checkLogger(log);
                        channel = log.warningLog;
                    }
                } else {
                    AnalyticsLog log = ((ConsentManager) component.host).logger;
                    ConsentManager.checkLogger(log);
                    channel = log.debugLog;
                }
            } else if (isService) {
                AnalyticsLog log = ((ConsentManager) component.host).logger;
                ConsentManager.checkLogger(log);
                channel = log.errorServiceLog;
            } else if (!isMonitored) {
                AnalyticsLog log = ((ConsentManager) component.host).logger;
                ConsentManager.checkLogger(log);
                channel = log.errorUnmonitoredLog;
            } else {
                AnalyticsLog log = ((ConsentManager) component.host).logger;
                ConsentManager.checkLogger(log);
                channel = log.errorLog;
            }
        } else {
            AnalyticsLog log = ((ConsentManager) component.host).logger;
            ConsentManager.checkLogger(log);
            channel = log.verboseLog;
        }
        // One to three args use the matching overload; zero or more than three log only the
        // message, dropping the args.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logWithThreeValues(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logWithValues(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithValue(args.get(0), message);
    }

    /**
     * On activity: an expired session sets the restart flag and clears the session store, the last
     * active time is always updated, and a session starts if the flag is set, whether just now or
     * left from checkSession.
     */
    public void updateSession(long time) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkThread();
        sessionManager.checkInitialized();
        ConsentManager host = (ConsentManager) sessionManager.host;
        AnalyticsPrefs prefs = host.prefs;
        ConsentManager.checkPrefs(prefs);
        if (prefs.isSessionExpired(time)) {
            ConsentManager.checkPrefs(prefs);
            prefs.sessionFlag.set(true);
            host.getSessionStore().clear();
        }
        ConsentManager.checkPrefs(prefs);
        prefs.lastActiveTime.set(time);
        if (prefs.sessionFlag.get()) {
            startSession(time);
        }
    }

    /**
     * Does nothing when the host is disabled. The session id is the time in whole seconds
     * (123456789 ms gives 123456); it is set as the _sid property, saved, the restart flag
     * cleared, and an _s event logged, plus _ssr when a referrer is saved.
     */
    public void startSession(long time) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkThread();
        ConsentManager host = (ConsentManager) sessionManager.host;
        if (host.isEnabled()) {
            AnalyticsPrefs prefs = host.prefs;
            ConsentManager.checkPrefs(prefs);
            prefs.lastActiveTime.set(time);
            host.clock.getClass();
            // The log line uses elapsed realtime, while the session id comes from the wall-clock
            // time passed in.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLog log = host.logger;
            ConsentManager.checkLogger(log);
            log.debugLog.logWithValue(elapsedRealtime, "Session started, time");
            long seconds = time / 1000L;
            Long sessionId = seconds;
            EventLogger eventLogger = host.eventLogger;
            ConsentManager.checkEventLogger(eventLogger);
            eventLogger.setProperty(time, sessionId, "auto", "_sid");
            ConsentManager.checkPrefs(prefs);
            prefs.lastSessionId.set(seconds);
            prefs.sessionFlag.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", seconds);
            ConsentManager.checkEventLogger(eventLogger);
            eventLogger.logEvent(time, bundle, "auto", "_s");
            String referrer = prefs.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                ConsentManager.checkEventLogger(eventLogger);
                eventLogger.logEvent(time, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public Task then(Object obj) {
        // A null settings object only logs; otherwise cached crash reports are sent on the
        // controller's executor after its init, and the unsent-reports task is completed.
        // trySetResult does not throw if it was already completed.
        AppSettings appSettings = (AppSettings) obj;
        ReviewManager reviewManager = (ReviewManager) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            CrashController controller = (CrashController) reviewManager.secondary;
            CrashController.awaitInit(controller);
            controller.reportingCoordinator.sendReports(null, controller.workers.executor);
            controller.unsentReportsHandled.trySetResult(null);
        }
        // The returned task is already completed with null in both cases, so the continuation
        // never fails here.
        return Tasks.forResult(null);
    }

    @Override
    public Task requestTask() {
        // reset(0) runs before the pending source is read, and that source is attached to the
        // request's owner to form the returned task.
        PendingRequest request = (PendingRequest) this.target;
        request.reset(0);
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) request.pendingSource.get();
        return PendingRequest.attach(request.owner, taskCompletionSource);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, leaves
     * unchanged; the RuntimeException return type lets callers write throw rethrowUnchecked(th)
     * and satisfy Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
