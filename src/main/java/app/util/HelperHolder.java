/*
 * A general-purpose holder that acts as one of many small helpers, chosen by an integer kind fixed
 * at construction and two untyped slots, primary and secondary. Each constructor fills the slots
 * for its kind, and each method casts them to the types that kind stores. Among the roles: a class
 * registry of names and entry lists, status caches for service availability, a billing event
 * logger with a shared log context, a fragment lifecycle dispatcher, a child-bounds finder, an
 * HTTP request runner with conditional headers and one retry, and ad, billing and emoji span
 * callbacks. A caller must only use the methods that match the kind it built, because a mismatched
 * slot fails with ClassCastException. Some methods, such as the ad listener callbacks and
 * toString, also branch on kind.
 */
package app.util;

import adsdk.SdkCallback;
import app.core.GameTaskHandler;
import app.core.AnimationCallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.emoji2.text.b0_2;
import androidx.emoji2.text.q;
import androidx.emoji2.text.y_2;
import androidx.emoji2.text.z_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.p0_2;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.r1_2;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.bumptech.glide.l_2;
import com.dorlario.pellatix.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.internal.ads.jd0;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.play_billing.a4_2;
import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.f4_2;
import com.google.android.gms.internal.play_billing.h4_2;
import com.google.android.gms.internal.play_billing.i4_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.j4_2;
import com.google.android.gms.internal.play_billing.m4_2;
import com.google.android.gms.internal.play_billing.n4_2;
import com.google.android.gms.internal.play_billing.p3_2;
import com.google.android.gms.internal.play_billing.q3;
import com.google.android.gms.internal.play_billing.r3_2;
import com.google.android.gms.internal.play_billing.t3_2;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.x3_2;
import com.google.android.gms.tasks.Task;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import d8.c0_2;

import f6.i_2;

import app.popup.SettingsDialog;

import g5.j_2;

import g6.k_2;

import h9.h2_2;

import java.util.TimeZone;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import p.r_2;

import v1.d0_2;
import v1.n_2;
import v1.p_2;

import x0.s_2;
import x0.u1_2;

import util.DiceAnimator;

import app.achievement.GameUtils;
import app.moregame.MultiPurposeCallback;
import app.pellatix.billing.ServiceHelper;
import purchase.BillingPurchaseHelper;
import purchase.DiamondPurchaseHelper;

/**
 * Implements several unrelated callback interfaces so one instance can be passed wherever any of
 * them is expected; which callbacks work depends on what the chosen constructor put in the slots.
 */
public final class HelperHolder implements AppSetIdClient, LevelPlayInterstitialAdListener, LevelPlayRewardedAdListener, q, s_2, i_2, ProductDetailsResponseListener, ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    /**
     * Chosen once per instance. The ad callbacks treat 1 as the interstitial path and any other
     * value as the rewarded path, and toString formats only kind 15.
     */
    public final int kind;
    /**
     * Untyped first slot; its real type depends on kind, for example a name list for kind 4, a
     * status cache for kinds 7 and 16, or the current billing log context for kind 19.
     */
    public Object primary;
    /**
     * Untyped second slot, cast by each method to the type its kind stores; some kinds leave it
     * null until first use.
     */
    public Object secondary;

    /**
     * Builds the slot contents for the kinds that need no outside objects. Kind 17 leaves both
     * slots null, and any kind without a case gets an empty HashMap in primary and a null
     * secondary, which getUnmodifiableMap later fills.
     */
    public HelperHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 4 pairs an ordered name list with a map from each name to its entry list, as
            // used by getOrCreateList and findMatchingClasses.
            case 4:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            case 7:
                // Kind 7 gets two separate sparse int arrays; only primary is read by the cache
                // methods.
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 10:
                this.primary = new HashMap();
                // Kind 10 starts from the shared c2.b_2.b value as its current config, which
                // applyConfigChange replaces once a new config passes its checks.
                this.secondary = c2.b_2.b;
                return;
            case 16:
                // Kind 16 pairs the version-to-status cache with the availability checker that
                // resolveServicesAvailability calls on a cache miss.
                a8.e_2 availability = a8.e_2.e;
                this.primary = new SparseIntArray();
                this.secondary = availability;
                return;
            case 17:
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * Counts how many full groups of limit items fit in count items by simulating a column that
     * resets on each full group. For a positive limit the result equals count / limit rounded
     * down: count 7 and limit 3 reset the column after the third and sixth items, giving 2 with
     * one item left over. A count of 0 gives 0.
     */
    public static int countLines(int count, int limit) {
        int lines = 0;
        int column = 0;
        for (int index = 0; index < count; index++) {
            column++;
            if (column == limit) {
                lines++;
                column = 0;
            } else if (column > limit) {
                lines++;
                column = 1;
            }
        }
        // For a positive limit the column never reaches limit here, so no extra line is added; for
        // a limit of zero or below one more line is added, so count 3 with limit 0 gives 4.
        return column + 1 > limit ? lines + 1 : lines;
    }

    /**
     * Kind 10 only. Checks the new config against the one held in secondary before storing it;
     * with an empty map the loop does nothing and the new config is stored at once.
     */
    public static void applyConfigChange(HelperHolder helperHolder, c2.b_2 config) {
        helperHolder.getClass();
        // Iterates a copy of the map, so changes to the live map during the loop cannot disturb
        // the iteration.
        Iterator it = new HashMap((HashMap) helperHolder.primary).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // For entries keyed by null, the value is the list of config keys to compare.
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                // The two configs are compared only on the listed keys, so differences in other
                // keys do not matter here.
                if (!filterConfigKeys(config, keys).equals(filterConfigKeys((c2.b_2) helperHolder.secondary, keys))) {
                    throw null;
                }
            } else {
                r_2.p();
                return;
            }
        }
        // Stored only after every entry has been checked without leaving the method.
        helperHolder.secondary = config;
    }

    /**
     * Returns a new c2.b_2 holding just the entries of config whose key appears in keys; the
     * removals act on a copy, so config's own map stays unchanged. For example, config {a=1, b=2,
     * c=3} with keys [a, c, z] gives {a=1, c=3}; z is simply absent and duplicate keys count once.
     */
    public static c2.b_2 filterConfigKeys(c2.b_2 config, List keys) {
        config.getClass();
        HashMap map = new HashMap(config.a);
        HashSet keySet = new HashSet(keys);
        for (String key : (Set<String>) config.a.keySet()) {
            if (!keySet.contains(key)) {
                map.remove(key);
            }
        }
        return new c2.b_2((Map) map);
    }

    /**
     * Kind 4 only. Walks the registered names in registration order and collects each entry's b
     * class when entry.a is modelClass or one of its supertypes and b is resultClass or one of its
     * subtypes. A class found under several names or entries appears once, at its first position.
     * Unknown names are skipped. Synchronized with getOrCreateList so the name list is not changed
     * mid-walk.
     */
    public synchronized ArrayList findMatchingClasses(Class modelClass, Class resultClass) {
        ArrayList result;
        result = new ArrayList();
        ArrayList names = (ArrayList) this.primary;
        int size = names.size();
        int index = 0;
        while (index < size) {
            Object name = names.get(index);
            index++;
            List<a7.d_2> entries = (List) ((HashMap) this.secondary).get((String) name);
            if (entries != null) {
                for (a7.d_2 entry : entries) {
                    // For example, an entry with a = Object and b = ArrayList matches modelClass
                    // String with resultClass List, while a = Integer would not match String.
                    if (entry.a.isAssignableFrom(modelClass) && resultClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                        result.add(entry.b);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds, on first call, a read-only copy of the primary map and keeps it in secondary. Later
     * calls return that same copy, so entries added to primary afterwards do not show up in it.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Empties the version-to-status cache, so the next resolveServicesAvailability call asks the
     * availability checker again.
     */
    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Kind 8 only. Loads the parent's start and end and the view's start and end from the callback
     * into the shared r1_2 holder, then tests them against the fixed mask 24579. The holder is
     * overwritten on every call, so no state carries over from findViewWithFlags.
     */
    public boolean isViewInBounds(View view) {
        r1_2 boundFlags = (r1_2) this.secondary;
        p0_2 callback = (p0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Kind 26 only. Sends the request through the network in primary, adding conditional headers
     * from the request's cache entry. It returns a result for 304 or 2xx responses and returns
     * null for a malformed URL. Other failures either throw or are retried through the request's
     * retry policy.
     */
    public AnimationCallback performNetworkRequest(h6.c_2 request) {
        try {
            String url = request.c;
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                IOException error;
                h6.a_2 response;
                byte[] body;
                // Each failure path breaks out of this block with error, response and body set so
                // the retry handling below can choose a reason.
                attempt: {
                    try {
                        g6.b_2 cacheEntry = request.l;
                        Map headers;
                        if (cacheEntry == null) {
                            headers = Collections.EMPTY_MAP;
                        } else {
                            HashMap cacheHeaders = new HashMap();
                            String etag = cacheEntry.b;
                            if (etag != null) {
                                // The cached ETag lets the server answer 304 instead of resending
                                // an unchanged body.
                                cacheHeaders.put("If-None-Match", etag);
                            }
                            long lastModified = cacheEntry.d;
                            // A lastModified of zero or below means the cache has no date, so no
                            // If-Modified-Since header is sent.
                            if (lastModified > 0) {
                                // HTTP dates use English day and month names in GMT, hence
                                // Locale.US and the GMT zone; for example a time at midnight GMT
                                // on a Monday formats as "Mon, ... 00:00:00 GMT".
                                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                cacheHeaders.put("If-Modified-Since", dateFormat.format(new Date(lastModified)));
                            }
                            headers = cacheHeaders;
                        }
                        response = ((ga.f) this.primary).d(request, headers);
                    } catch (IOException e) {
                        error = e;
                        response = null;
                        body = null;
                        break attempt;
                    }
                    int statusCode;
                    List responseHeaders;
                    try {
                        statusCode = response.a;
                        responseHeaders = Collections.unmodifiableList(response.b);
                        // 304 means the cached copy is still valid, so the body is not read and
                        // the result is built from the request and the response headers.
                        if (statusCode == 304) {
                            SystemClock.elapsedRealtime();
                            return ab.b_2.k(request, responseHeaders);
                        }
                        InputStream content = (InputStream) response.d;
                        if (content == null) {
                            content = null;
                        }
                        // The body is read through the buffer pool held in secondary; a response
                        // with no stream yields an empty body rather than null.
                        if (content != null) {
                            body = ab.b_2.m(content, response.c, (h6.a_2) this.secondary);
                        } else {
                            body = new byte[0];
                        }
                    } catch (IOException e) {
                        error = e;
                        body = null;
                        break attempt;
                    }
                    try {
                        long lifetime = SystemClock.elapsedRealtime() - startTime;
                        // Logs when verbose logging is on, or when the request took more than 3000
                        // ms from the first attempt.
                        if (k_2.a || lifetime > 3000) {
                            k_2.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, Long.valueOf(lifetime), body != null ? Integer.valueOf(body.length) : "null", Integer.valueOf(statusCode), request.k.b);
                        }
                        // Any status outside 200 to 299 is turned into an IOException so it goes
                        // through the same retry handling as network failures.
                        if (statusCode < 200 || statusCode > 299) {
                            throw new IOException();
                        }
                        SystemClock.elapsedRealtime();
                        return new AnimationCallback(body, false, responseHeaders);
                    } catch (IOException e) {
                        error = e;
                    }
                }
                h2_2 retryReason;
                // A socket timeout is always retried under the "socket" reason, whether or not a
                // response was received.
                if (error instanceof SocketTimeoutException) {
                    retryReason = new h2_2(28, "socket", new g6.a_2(), false);
                } else {
                    // A malformed URL cannot succeed on retry, so it is logged and null is
                    // returned.
                    if (error instanceof MalformedURLException) {
                        l_2.l("Bad URL ", url, error);
                        return null;
                    }
                    // No response at all, not even a status, ends the request with g6.g_2 wrapping
                    // the cause.
                    if (response == null) {
                        throw new g6.g_2(error);
                    }
                    int statusCode = response.a;
                    k_2.c("Unexpected response code %d for %s", Integer.valueOf(statusCode), url);
                    // A body means the server answered with an error status; without a body, the
                    // failure happened while reading, so it is retried as "network".
                    if (body != null) {
                        List responseHeaders = Collections.unmodifiableList(response.b);
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Map headerMap = Collections.EMPTY_MAP;
                            } else {
                                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                                TreeMap headerMap = new TreeMap(comparator);
                                for (g6.e_2 header : (List<g6.e_2>) responseHeaders) {
                                    headerMap.put(header.a, header.b);
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        // 401 and 403 are retried under "auth"; other 4xx codes throw g6.d_2 and
                        // all remaining codes, such as 500, throw g6.a_2, neither of them retried.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new g6.d_2();
                            }
                            throw new g6.a_2();
                        }
                        retryReason = new h2_2(28, "auth", new g6.a_2(), false);
                    } else {
                        retryReason = new h2_2(28, "network", new g6.a_2(), false);
                    }
                }
                // The reason label and the error to throw on give-up come from the chosen h2_2.
                String reason = (String) retryReason.b;
                y2_2 retryPolicy = request.k;
                int timeout = retryPolicy.a;
                try {
                    g6.h_2 retryError = (g6.h_2) retryReason.c;
                    // Each failure raises the retry count by one; a count above 1 ends the loop,
                    // so a policy starting at 0 allows exactly one retry.
                    int attempts = ++retryPolicy.b;
                    // The timeout grows by itself, so 2500 becomes 5000 for the next attempt; the
                    // message below still reports the timeout that just failed.
                    retryPolicy.a = (int) (timeout * 1.0f) + timeout;
                    if (attempts > 1) {
                        throw retryError;
                    }
                } catch (g6.h_2 e) {
                    // Marks the request, for example "socket-timeout-giveup [timeout=5000]",
                    // before rethrowing the stored error.
                    request.a(reason + "-timeout-giveup [timeout=" + timeout + "]");
                    throw e;
                }
                // Marks the request, for example "auth-retry [timeout=2500]", and loops to send it
                // again with the larger timeout.
                request.a(reason + "-retry [timeout=" + timeout + "]");
            }
        } catch (Throwable th) {
            // Passes every throwable on unchanged, checked ones included, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Kind 22 only. task.getClass() fails on a null task in the caller's thread rather than later
     * on the executor. The work runs as an androidx.emoji2.text.l_2 built from this holder, the
     * task and the animator with selector 28, on the executor's a.
     */
    public void postAsyncTask(j_2 task, DiceAnimator diceAnimator) {
        task.getClass();
        p5.a_2 executor = (p5.a_2) this.secondary;
        androidx.emoji2.text.l_2 runnable = new androidx.emoji2.text.l_2(this, task, diceAnimator, 28);
        ((p5.b_2) executor).a.execute(runnable);
    }

    /**
     * Kind 22 only. Runs a jd0 built from the scheduler in primary, the task and the attempt
     * number on the same executor as postAsyncTask.
     */
    public void postDelayedTask(j_2 task, int attempt) {
        task.getClass();
        p5.a_2 executor = (p5.a_2) this.secondary;
        jd0 runnable = new jd0((g5.e_2) this.primary, task, false, attempt);
        ((p5.b_2) executor).a.execute(runnable);
    }

    /**
     * Kinds 7 and 16. Returns 0 at once when the client does not need Play services, otherwise a
     * status for its minimum APK version, consulting the cache before the availability checker.
     * Each computed status is stored under that version.
     */
    public int resolveServicesAvailability(Context context, d8.i_2 client) {
        int result = 0;
        c0_2.h(context);
        c0_2.h(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // Fast path outside the lock; -1 means nothing is cached for this exact version.
        int cachedStatus = getCachedStatus(minApkVersion);
        if (cachedStatus != -1) {
            return cachedStatus;
        }
        int status = -1;
        SparseIntArray statusCache = (SparseIntArray) this.primary;
        synchronized (statusCache) {
            int index = 0;
            while (true) {
                if (index >= statusCache.size()) {
                    break;
                }
                int key = statusCache.keyAt(index);
                // A newer version already known to be available covers this one.
                if (key > minApkVersion && statusCache.get(key) == 0) {
                    status = 0;
                    break;
                }
                index++;
            }
            if (status == -1) {
                // Only computed when no cached version covers this one; this branch needs the kind
                // 16 checker in secondary.
                status = ((a8.e_2) this.secondary).c(context, minApkVersion);
            }
            // The status is cached even when the checker reports a failure, so later calls for
            // this version return it until clearCache runs.
            statusCache.put(minApkVersion, status);
            result = status;
        }
        return result;
    }

    /**
     * Reads one cached status under the cache's lock, with -1 when the version has never been
     * stored.
     */
    public int getCachedStatus(int minApkVersion) {
        int status;
        SparseIntArray statusCache = (SparseIntArray) this.primary;
        synchronized (statusCache) {
            status = statusCache.get(minApkVersion, -1);
        }
        return status;
    }

    /**
     * Returns the span holder built by b, or null when b never needed to add a span.
     */
    @Override // androidx.emoji2.text.q
    public Object a() {
        return (b0_2) this.primary;
    }

    /**
     * Kind 19 only. Sends the event with the current shared log context; any failure is logged
     * under "BillingLogger" and swallowed, so logging never breaks the purchase flow.
     */
    public void logPurchaseEvent(q3 event) {
        try {
            sendLog(event, (b4_2) this.primary);
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Writes the code into a rebuilt log context and keeps it in primary, so this event and every
     * later event carry that code.
     */
    public void logPurchaseWithCode(q3 event, int code) {
        try {
            a4_2 contextBuilder = (a4_2) ((b4_2) this.primary).l();
            contextBuilder.b();
            b4_2.D((b4_2) contextBuilder.b, code);
            this.primary = (b4_2) contextBuilder.a();
            logPurchaseEvent(event);
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * The code is kept in primary for later events, but the timestamp goes only into a copy used
     * for this one send; a timestamp of 0 means none is added.
     */
    public void logPurchaseWithTime(q3 event, int code, long timestamp) {
        try {
            a4_2 contextBuilder = (a4_2) ((b4_2) this.primary).l();
            contextBuilder.b();
            b4_2.D((b4_2) contextBuilder.b, code);
            b4_2 logContext = (b4_2) contextBuilder.a();
            this.primary = logContext;
            if (timestamp != 0) {
                a4_2 timedBuilder = (a4_2) logContext.l();
                timedBuilder.b();
                b4_2.F((b4_2) timedBuilder.b, timestamp);
                logContext = (b4_2) timedBuilder.a();
            }
            sendLog(event, logContext);
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Sets the flag on a copy of the event's details; the shared context is not changed and the
     * timestamp, when non-zero, applies to this send only.
     */
    public void logPurchaseWithFlag(q3 event, long timestamp, boolean flag) {
        q3 updatedEvent;
        Throwable error;
        try {
            v1_2 eventBuilder = (p3_2) event.l();
            v1_2 detailsBuilder = (f4_2) event.v().l();
            detailsBuilder.b();
            h4_2.r((h4_2) detailsBuilder.b, flag);
            eventBuilder.b();
            q3.q((q3) eventBuilder.b, (h4_2) detailsBuilder.a());
            updatedEvent = (q3) eventBuilder.a();
        } catch (Throwable e) {
            error = e;
            v_2.i("BillingLogger", "Unable to log.", error);
            return;
        }
        b4_2 logContext = (b4_2) this.primary;
        try {
            if (timestamp != 0) {
                v1_2 contextBuilder = (a4_2) logContext.l();
                contextBuilder.b();
                b4_2.F((b4_2) contextBuilder.b, timestamp);
                logContext = (b4_2) contextBuilder.a();
            }
            sendLog(updatedEvent, logContext);
            return;
        } catch (Throwable e) {
            error = e;
        }
        v_2.i("BillingLogger", "Unable to log.", error);
    }

    /**
     * Combines the other variants: the code is kept in primary for later events, the flag is set
     * on a copy of the event and a non-zero timestamp is added to this send's context only.
     */
    public void logPurchaseFull(q3 event, int code, long timestamp, boolean flag) {
        q3 updatedEvent;
        Throwable error;
        try {
            v1_2 contextBuilder = (a4_2) ((b4_2) this.primary).l();
            contextBuilder.b();
            b4_2.D((b4_2) contextBuilder.b, code);
            // Saved before the event is rebuilt, so the new code persists even if building the
            // event then fails.
            this.primary = (b4_2) contextBuilder.a();
            v1_2 eventBuilder = (p3_2) event.l();
            v1_2 detailsBuilder = (f4_2) event.v().l();
            detailsBuilder.b();
            h4_2.r((h4_2) detailsBuilder.b, flag);
            eventBuilder.b();
            q3.q((q3) eventBuilder.b, (h4_2) detailsBuilder.a());
            updatedEvent = (q3) eventBuilder.a();
        } catch (Throwable e) {
            error = e;
            v_2.i("BillingLogger", "Unable to log.", error);
            return;
        }
        b4_2 logContext = (b4_2) this.primary;
        try {
            if (timestamp != 0) {
                v1_2 timedBuilder = (a4_2) logContext.l();
                timedBuilder.b();
                b4_2.F((b4_2) timedBuilder.b, timestamp);
                logContext = (b4_2) timedBuilder.a();
            }
            sendLog(updatedEvent, logContext);
            return;
        } catch (Throwable e) {
            error = e;
        }
        v_2.i("BillingLogger", "Unable to log.", error);
    }

    /**
     * Subscription counterpart of logPurchaseWithFlag, using the t3_2 event and its s() details,
     * and sent through sendSubscriptionLog.
     */
    public void logSubscriptionEvent(t3_2 event, long timestamp, boolean flag) {
        t3_2 updatedEvent;
        Throwable error;
        try {
            v1_2 eventBuilder = (r3_2) event.l();
            v1_2 detailsBuilder = (f4_2) event.s().l();
            detailsBuilder.b();
            h4_2.r((h4_2) detailsBuilder.b, flag);
            eventBuilder.b();
            t3_2.v((t3_2) eventBuilder.b, (h4_2) detailsBuilder.a());
            updatedEvent = (t3_2) eventBuilder.a();
        } catch (Throwable e) {
            error = e;
            v_2.i("BillingLogger", "Unable to log.", error);
            return;
        }
        b4_2 logContext = (b4_2) this.primary;
        try {
            if (timestamp != 0) {
                v1_2 contextBuilder = (a4_2) logContext.l();
                contextBuilder.b();
                b4_2.F((b4_2) contextBuilder.b, timestamp);
                logContext = (b4_2) contextBuilder.a();
            }
            sendSubscriptionLog(updatedEvent, logContext);
            return;
        } catch (Throwable e) {
            error = e;
        }
        v_2.i("BillingLogger", "Unable to log.", error);
    }

    /**
     * Wraps the history event in a j4_2 log entry with the current shared context and hands it to
     * the sink in secondary; unlike logPurchaseDetails it does not check for a null event.
     */
    public void logPurchaseHistory(x3_2 historyEvent) {
        try {
            i4_2 logBuilder = j4_2.r();
            logBuilder.d((b4_2) this.primary);
            logBuilder.b();
            j4_2.u((j4_2) logBuilder.b, historyEvent);
            j4_2 logEntry = (j4_2) logBuilder.a();
            ((GameTaskHandler) this.secondary).logBillingEvent(logEntry);
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Same wrapping for a summary event, stored through j4_2.w instead of j4_2.u.
     */
    public void logPurchaseSummary(m4_2 summaryEvent) {
        try {
            GameTaskHandler gameTaskHandler = (GameTaskHandler) this.secondary;
            i4_2 logBuilder = j4_2.r();
            logBuilder.d((b4_2) this.primary);
            logBuilder.b();
            j4_2.w((j4_2) logBuilder.b, summaryEvent);
            gameTaskHandler.logBillingEvent((j4_2) logBuilder.a());
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * A null event is silently ignored.
     */
    public void logPurchaseDetails(n4_2 detailsEvent) {
        if (detailsEvent == null) {
            return;
        }
        try {
            i4_2 logBuilder = j4_2.r();
            logBuilder.d((b4_2) this.primary);
            logBuilder.b();
            j4_2.q((j4_2) logBuilder.b, detailsEvent);
            ((GameTaskHandler) this.secondary).logBillingEvent((j4_2) logBuilder.a());
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * The base send used by the purchase variants: a null event is ignored, and the given context
     * is used instead of primary so per-send timestamps do not change the shared context.
     */
    public void sendLog(q3 event, b4_2 logContext) {
        if (event == null) {
            return;
        }
        try {
            i4_2 logBuilder = j4_2.r();
            logBuilder.d(logContext);
            logBuilder.b();
            j4_2.s((j4_2) logBuilder.b, event);
            j4_2 logEntry = (j4_2) logBuilder.a();
            ((GameTaskHandler) this.secondary).logBillingEvent(logEntry);
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Same as sendLog for subscription events, stored through j4_2.t.
     */
    public void sendSubscriptionLog(t3_2 event, b4_2 logContext) {
        if (event == null) {
            return;
        }
        try {
            i4_2 logBuilder = j4_2.r();
            logBuilder.d(logContext);
            logBuilder.b();
            j4_2.t((j4_2) logBuilder.b, event);
            ((GameTaskHandler) this.secondary).logBillingEvent((j4_2) logBuilder.a());
        } catch (Throwable e) {
            v_2.i("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Kind 13. Called for each matched emoji range; returning true lets processing go on to the
     * next range.
     */
    @Override // androidx.emoji2.text.q
    public boolean b(CharSequence charSequence, int start, int end, y_2 metadata) {
        // When bit 4 of the metadata's c field is set, no span is added for this range.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The span holder is made on the first range that needs one, reusing the text when it is
        // already Spannable and otherwise wrapping a SpannableString copy.
        if (((b0_2) this.primary) == null) {
            this.primary = new b0_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((cc.e_2) this.secondary).getClass();
        ((b0_2) this.primary).setSpan(new z_2(metadata), start, end, 33);
        return true;
    }

    /**
     * Fills the dialog's native ad layout from a loaded ad, or shows the loading state and
     * requests another ad when none is given. A non-null ad is applied only while the dialog is
     * showing and its activity is alive; otherwise the ad is dropped and the views are left as
     * they were.
     */
    public void populateNativeAd(NativeAd nativeAd) {
        NativeAdView nativeAdView = (NativeAdView) this.primary;
        SettingsDialog settingsDialog = (SettingsDialog) this.secondary;
        Activity activity = settingsDialog.activity;
        if (nativeAd != null) {
            if (settingsDialog.isShowing() && activity != null && !activity.isFinishing()) {
                // Set before any view change.
                settingsDialog.dismissing = true;
                // Sizes come from a reference design scaled by SettingsDialog.scale, with widths
                // derived to keep the design's aspect ratios; for example, if scale(296) gives
                // 592, the frame width is 592 * 360 / 296 = 720.
                int frameHeight = SettingsDialog.scale(296);
                nativeAdView.findViewById(R.id.adv_frm_main).getLayoutParams().height = frameHeight;
                nativeAdView.findViewById(R.id.adv_frm_main).getLayoutParams().width = (frameHeight * 360) / 296;
                int progressSize = SettingsDialog.scale(45);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nativeAdView.findViewById(R.id.adv_progress_bar).getLayoutParams();
                layoutParams.width = progressSize;
                layoutParams.height = progressSize;
                int mediaHeight = SettingsDialog.scale(202);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) settingsDialog.findViewById(R.id.adv_ad_media_view).getLayoutParams();
                layoutParams2.height = mediaHeight;
                // The media view keeps a 360:202 ratio; integer division rounds the width down.
                layoutParams2.width = (mediaHeight * 360) / 202;
                int iconSize = SettingsDialog.scale(85);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) settingsDialog.findViewById(R.id.adv_iv_ads_icon).getLayoutParams();
                layoutParams3.width = iconSize;
                layoutParams3.height = iconSize;
                int iconMargin = SettingsDialog.scale(4);
                layoutParams3.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
                ((TextView) nativeAdView.findViewById(R.id.adv_tv_ads_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsDialog.scale(17));
                int ratingHeight = SettingsDialog.scale(26);
                ((LinearLayout.LayoutParams) nativeAdView.findViewById(R.id.adv_clp_rating).getLayoutParams()).height = ratingHeight;
                int tagHeight = SettingsDialog.scale(20);
                ViewGroup.MarginLayoutParams tagParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) nativeAdView.findViewById(R.id.adv_tv_ad_tag).getLayoutParams();
                tagParams.height = tagHeight;
                // The ad tag keeps a 30:20 ratio, so a scaled height of 40 gives a width of 60.
                tagParams.width = (tagHeight * 30) / 20;
                ((TextView) nativeAdView.findViewById(R.id.adv_tv_ad_tag)).setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsDialog.scale(12));
                ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) nativeAdView.findViewById(R.id.adv_ads_rating).getLayoutParams()).leftMargin = SettingsDialog.scale(10);
                int buttonHeight = SettingsDialog.scale(30);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) nativeAdView.findViewById(R.id.adv_btn_ad_click).getLayoutParams();
                layoutParams4.height = buttonHeight;
                // The button keeps a 121:30 ratio and gets bottom and right margins of a tenth of
                // its height; a height of 60 gives a width of 242 and margins of 6.
                layoutParams4.width = (buttonHeight * 121) / 30;
                int buttonMargin = (buttonHeight * 3) / 30;
                layoutParams4.bottomMargin = buttonMargin;
                layoutParams4.rightMargin = buttonMargin;
                ((Button) nativeAdView.findViewById(R.id.adv_btn_ad_click)).setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsDialog.scale(12));
                // The asset views are registered before any content is set, so the ad view knows
                // which child shows each asset.
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.adv_ad_media_view));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.adv_tv_ads_title));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.adv_btn_ad_click));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.adv_iv_ads_icon));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.adv_ads_rating));
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                if (nativeAd.getCallToAction() == null) {
                    // A missing call to action hides the button but keeps its space, so the row
                    // layout does not shift.
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    // A missing icon is removed from the layout entirely.
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                // The ad is attached only after every asset view is filled.
                nativeAdView.setNativeAd(nativeAd);
                // Content replaces the progress bar only after the ad is attached.
                nativeAdView.findViewById(R.id.adv_progress_bar).setVisibility(View.GONE);
                nativeAdView.findViewById(R.id.adv_lin_main_ads).setVisibility(View.VISIBLE);
            }
            return;
        }
        // With no ad, the shared helper is asked to show a native ad and the loading state stays
        // visible until a later call brings one.
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showNativeAd();
        nativeAdView.findViewById(R.id.adv_progress_bar).setVisibility(View.VISIBLE);
        nativeAdView.findViewById(R.id.adv_lin_main_ads).setVisibility(View.GONE);
    }

    /**
     * Kind 15 only. Records one "name=value" pair for toString; String.valueOf turns a null value
     * into "null", and the builder is sized to fit the pair exactly.
     */
    public void appendParam(Object value, String name) {
        int length = name.length();
        String valueText = String.valueOf(value);
        int valueLength = valueText.length();
        StringBuilder sb = new StringBuilder(length + 1 + valueLength);
        sb.append(name);
        sb.append("=");
        sb.append(valueText);
        ((ArrayList) this.primary).add(sb.toString());
    }

    /**
     * Looks the argument up as a key in the flags' SparseBooleanArray, returning false for a key
     * that was never stored.
     */
    public boolean isSetAt(int index) {
        return ((n_2) this.primary).a.get(index);
    }

    /**
     * Forwards to the client in primary and chains a MultiPurposeCallback with selector 7 as the
     * continuation of its task.
     */
    @Override
    public Task getAppSetIdInfo() {
        return ((AppSetIdClientImpl) this.primary).getAppSetIdInfo().continueWithTask(new MultiPurposeCallback(this, 7));
    }

    /**
     * Kind 11. First applies the insets to the pager itself; if they come back consumed, they are
     * returned as they are.
     */
    @Override
    public u1_2 h(View view, u1_2 insets) {
        ViewPager viewPager = (ViewPager) this.secondary;
        u1_2 appliedInsets = x0.p0_2.i(view, insets);
        if (appliedInsets.a.m()) {
            return appliedInsets;
        }
        // The Rect is reused across calls to avoid allocating on every inset pass.
        Rect rect = (Rect) this.primary;
        rect.left = appliedInsets.b();
        rect.top = appliedInsets.d();
        rect.right = appliedInsets.c();
        rect.bottom = appliedInsets.a();
        int childCount = viewPager.getChildCount();
        // Each child receives the full pager insets, and each side keeps the smallest value any
        // child returned; for example, a top inset of 24 with one child returning 0 becomes 0.
        for (int index = 0; index < childCount; index++) {
            u1_2 childInsets = x0.p0_2.b(viewPager.getChildAt(index), appliedInsets);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        // The pager reports the per-side minimum over its own insets and every child's result.
        return appliedInsets.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Kind 6. Forwards the event to the parent fragment's manager first, passing true to mark the
     * call as nested, before its own registered listeners.
     */
    public void dispatchCreate(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding as dispatchCreate, for the activity-created event.
     */
    public void dispatchActivityCreated(boolean onlyRecursive) {
        k0_2 fragmentManager = (k0_2) this.secondary;
        FragmentActivity fragmentActivity = fragmentManager.t.d;
        t_2 parent = fragmentManager.v;
        if (parent != null) {
            parent.j().l.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the start event.
     */
    public void dispatchStart(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the resume event.
     */
    public void dispatchResume(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the pause event.
     */
    public void dispatchPause(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the stop event.
     */
    public void dispatchStop(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the destroy event.
     */
    public void dispatchDestroy(boolean onlyRecursive) {
        k0_2 fragmentManager = (k0_2) this.secondary;
        FragmentActivity fragmentActivity = fragmentManager.t.d;
        t_2 parent = fragmentManager.v;
        if (parent != null) {
            parent.j().l.dispatchDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Once acknowledgement replies, the same purchase is consumed through the helper's billing
     * client, with a ServiceHelper of selector 27 as the consume listener. The reply's result code
     * is not checked, so consumption is requested whatever the outcome.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("__PurchaseHelper__", "onAcknowledgePurchaseResponse: ");
        DiamondPurchaseHelper diamondPurchaseHelper = (DiamondPurchaseHelper) this.secondary;
        String purchaseToken = ((Purchase) this.primary).getPurchaseToken();
        Log.d("__PurchaseHelper__", "ConsumePurchase: ");
        diamondPurchaseHelper.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), new ServiceHelper(27, diamondPurchaseHelper, purchaseToken));
    }

    /**
     * The ad callbacks in this group only null-check their arguments, in both the interstitial and
     * the rewarded branch.
     */
    @Override
    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                levelPlayAdInfo.getClass();
                break;
            default:
                levelPlayAdInfo.getClass();
                break;
        }
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                levelPlayAdInfo.getClass();
                break;
            default:
                levelPlayAdInfo.getClass();
                break;
        }
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                levelPlayAdError.getClass();
                levelPlayAdInfo.getClass();
                break;
            default:
                levelPlayAdError.getClass();
                levelPlayAdInfo.getClass();
                break;
        }
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                Log.d("__ShowLoadIronSourceInterstitialAd__", "onAdDisplayed: (I)");
                break;
            default:
                Log.d("__ShowLoadIronSourceRewardAd__", "onAdDisplayed: (R)");
                break;
        }
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                levelPlayAdInfo.getClass();
                break;
            default:
                levelPlayAdInfo.getClass();
                break;
        }
    }

    /**
     * Both branches set the holder's enabled flag to false before telling the SDK callback that
     * loading failed.
     */
    @Override
    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        switch (this.kind) {
            case 1:
                AnimationCallback resourceHolder = (AnimationCallback) this.secondary;
                Log.d("__ShowLoadIronSourceInterstitialAd__", "onAdLoadFailed: (I)");
                Log.d("DEMO_INTERSTITIAL__", "onAdLoadFailed: ironsource interstitial");
                Log.d("DEMO_INTERSTITIAL__", "levelPlayAdError int: " + levelPlayAdError);
                resourceHolder.enabled = false;
                ((SdkCallback) this.primary).onFail();
                break;
            default:
                AnimationCallback resourceHolder2 = (AnimationCallback) this.secondary;
                Log.d("__ShowLoadIronSourceRewardAd__", "onAdLoadFailed: (R)");
                Log.d("DEMO_INTERSTITIAL__", "onAdUnavailable: ironsource reward");
                Log.d("DEMO_INTERSTITIAL__", "levelPlayAdError rew: " + levelPlayAdError);
                resourceHolder2.enabled = false;
                ((SdkCallback) this.primary).onFail();
                break;
        }
    }

    /**
     * Both branches also set enabled to false on success, so the flag is false once either load
     * callback has run.
     */
    @Override
    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 1:
                AnimationCallback resourceHolder = (AnimationCallback) this.secondary;
                Log.d("__ShowLoadIronSourceInterstitialAd__", "onAdLoaded: (I)");
                Log.d("DEMO_INTERSTITIAL__", "onAdLoaded: ironsource interstitial");
                resourceHolder.enabled = false;
                ((SdkCallback) this.primary).onSuccess();
                break;
            default:
                AnimationCallback resourceHolder2 = (AnimationCallback) this.secondary;
                Log.d("__ShowLoadIronSourceRewardAd__", "onAdLoaded: (R)");
                Log.d("DEMO_INTERSTITIAL__", "onAdAvailable: ironsource reward");
                resourceHolder2.enabled = false;
                ((SdkCallback) this.primary).onSuccess();
                break;
        }
    }

    /**
     * Logs only; no reward is granted from here.
     */
    @Override
    public void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo levelPlayAdInfo) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdRewarded: (R)");
    }

    /**
     * Calls retryLater on the purchase helper before logging and whatever the result code; primary
     * holds the purchase token, used only in the log line.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String token) {
        ((BillingPurchaseHelper) this.secondary).retryLater();
        Log.d("__PurchaseHelper__", "onConsumeResponse: code  --->  " + billingResult.getResponseCode());
        Log.d("__PurchaseHelper__", "onConsumeResponse: msg  --->  " + billingResult.getDebugMessage());
        Log.d("__PurchaseHelper__", "purchaseToken: " + ((String) this.primary));
    }

    /**
     * Receives the queried product details and hands the helper a list ordered like the requested
     * IDs in primary. An empty or null result returns early, leaving the helper's list and its
     * onProductsLoaded callback untouched.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        ArrayList productIds = (ArrayList) this.primary;
        BillingPurchaseHelper billingPurchaseHelper = (BillingPurchaseHelper) this.secondary;
        if (queryProductDetailsResult.getProductDetailsList() == null || queryProductDetailsResult.getProductDetailsList().size() == 0) {
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse: @NULL");
            return;
        }
        Log.d("__PurchaseHelper__", "onSkuDetailsResponse: ---> billingResult[" + billingResult.getResponseCode() + "  |  " + billingResult.getDebugMessage() + "]");
        Log.d("__PurchaseHelper__", "onSkuDetailsResponse: ---> skuDetailsList[" + queryProductDetailsResult.getProductDetailsList().toString() + "]");
        // The raw list is stored first because the ordering loop below reads it through the
        // helper's field.
        billingPurchaseHelper.productDetailsList = queryProductDetailsResult.getProductDetailsList();
        ArrayList orderedDetails = new ArrayList();
        // Keep only the requested products, in the order they were requested.
        if (productIds.size() > 0) {
            List list = billingPurchaseHelper.productDetailsList;
            if (list != null && list.size() > 0) {
                // Products that were not requested are dropped, and a duplicated ID adds its
                // product twice; for example, requested [gold, gem] with returned [gem, gold,
                // extra] gives [gold, gem].
                for (int i = 0; i < productIds.size(); i++) {
                    for (int j = 0; j < billingPurchaseHelper.productDetailsList.size(); j++) {
                        if (((String) productIds.get(i)).equals(((ProductDetails) billingPurchaseHelper.productDetailsList.get(j)).getProductId())) {
                            orderedDetails.add((ProductDetails) billingPurchaseHelper.productDetailsList.get(j));
                        }
                    }
                }
            }
        }
        // An empty ID list yields an empty list here, which still replaces the raw list and is
        // passed on.
        billingPurchaseHelper.onProductsLoaded(billingPurchaseHelper.productDetailsList = new ArrayList(orderedDetails));
        Log.d("__PurchaseHelper__", "onSkuDetailsResponse() called with: skuDetailsListCoins = [" + billingResult + "], skuDetailsList = [" + queryProductDetailsResult.getProductDetailsList() + "]");
        Log.d("__PurchaseHelper__", "onSkuDetailsResponse() after reseting order, skuDetailsList = [" + billingPurchaseHelper.productDetailsList + "]");
    }

    /**
     * Same parent-first forwarding, for the save-state event.
     */
    public void dispatchSaveState(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the low-memory event.
     */
    public void dispatchLowMemory(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchLowMemory(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the configuration-changed event.
     */
    public void dispatchConfigurationChanged(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchConfigurationChanged(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the pre-create event.
     */
    public void dispatchPreCreate(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchPreCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the post-create event.
     */
    public void dispatchPostCreate(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchPostCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 15 prints the target's simple class name and the pairs from appendParam in
            // order, as in "Foo{size=3, name=x}"; with no pairs it gives "Foo{}".
            case 15:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList params = (ArrayList) this.primary;
                int size = params.size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) params.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Same parent-first forwarding, for the menu-created event.
     */
    public void dispatchMenuCreated(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchMenuCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Same parent-first forwarding, for the menu-closed event.
     */
    public void dispatchMenuClosed(boolean onlyRecursive) {
        t_2 parent = ((k0_2) this.secondary).v;
        if (parent != null) {
            parent.j().l.dispatchMenuClosed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            r_2.p();
        }
    }

    /**
     * Kind 8. Scans children from fromIndex toward toIndex, which is excluded, one step at a time
     * in either direction. The first child matching preferredFlags is returned at once; otherwise
     * the last child matching acceptableFlags is returned, or null. Equal indexes return null
     * without looking at any child.
     */
    public View findViewWithFlags(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        r1_2 boundFlags = (r1_2) this.secondary;
        p0_2 callback = (p0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        while (fromIndex != toIndex) {
            View child;
            switch (callback.a) {
                case 0:
                    child = ((r0_2) callback.b).u(fromIndex);
                    break;
                default:
                    child = ((r0_2) callback.b).u(fromIndex);
                    break;
            }
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            // A flag value of 0 turns that test off.
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    // Later matches overwrite earlier ones; scanning from 0 to 3 with children 0
                    // and 2 acceptable and none preferred returns child 2.
                    acceptableMatch = child;
                }
            }
            fromIndex += step;
        }
        return acceptableMatch;
    }

    /**
     * Kind 27. Builds the File for the "volley" folder under the app cache directory once and
     * keeps it in primary; making the File object does not create the folder on disk.
     */
    public File getVolleyCacheDir() {
        if (((File) this.primary) == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    /**
     * Kind 18. Decides the offload support result for a format and attributes, returning the
     * default e2.f.d whenever a requirement fails. The device's variable-rate answer is queried
     * once and kept in secondary.
     */
    public e2.f buildAudioSink(v1.e_2 audioAttributes, p_2 format) {
        format.getClass();
        int sampleRate = format.G;
        audioAttributes.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        // Offload support is only queried from API 29, and -1 means the format has no known sample
        // rate.
        if (sdkInt < 29 || sampleRate == -1) {
            return e2.f.d;
        }
        Context context = (Context) this.primary;
        Boolean cachedSupport = (Boolean) this.secondary;
        boolean variableRateSupported;
        if (cachedSupport != null) {
            variableRateSupported = cachedSupport;
        } else {
            if (context != null) {
                String parameters = w1.f.c(context).getParameters("offloadVariableRateSupported");
                // Only the exact reply "offloadVariableRateSupported=1" counts as support; any
                // other reply, or null, is cached as false.
                this.secondary = Boolean.valueOf(parameters != null && parameters.equals("offloadVariableRateSupported=1"));
            } else {
                // Without a context the answer is cached as false, so later calls do not query
                // again.
                this.secondary = Boolean.FALSE;
            }
            variableRateSupported = (Boolean) this.secondary;
        }
        String mimeType = format.n;
        mimeType.getClass();
        int encoding = d0_2.b(mimeType, format.k);
        // An encoding of 0 means the MIME type has no usable encoding; the SDK level must also
        // reach the minimum y1.z_2.n gives for that encoding.
        if (encoding != 0 && sdkInt >= y1.z_2.n(encoding)) {
            int channelMask = y1.z_2.o(format.F);
            // A channel count with no mapping gives mask 0, so no AudioFormat can be built.
            if (channelMask == 0) {
                return e2.f.d;
            }
            AudioFormat audioFormat;
            try {
                audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
            } catch (IllegalArgumentException e) {
                return e2.f.d;
            }
            // API 31 and above take a different query path from API 29 and 30.
            return sdkInt >= 31 ? da.e_2.a(audioFormat, audioAttributes.a(), variableRateSupported) : e2.a_2.g(audioFormat, audioAttributes.a(), variableRateSupported);
        }
        return e2.f.d;
    }

    /**
     * Kind 4. Registers a name once, keeping first-registration order, and returns its live entry
     * list, creating an empty one on first use. Entries added to that list are seen by
     * findMatchingClasses.
     */
    public synchronized List getOrCreateList(String name) {
        if (!((ArrayList) this.primary).contains(name)) {
            ((ArrayList) this.primary).add(name);
        }
        List list = (List) ((HashMap) this.secondary).get(name);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) this.secondary).put(name, list);
        }
        return list;
    }

    /**
     * Stores both slots in the usual order; the boolean only tells this overload apart from the
     * one below.
     */
    public HelperHolder(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The arguments arrive as secondary then primary, the reverse of the overload above, so
     * swapping constructors swaps the slots.
     */
    public HelperHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds the context-based kinds: 18 keeps the application context, or null, for
     * buildAudioSink; 27 keeps the given context for getVolleyCacheDir; any other kind creates an
     * app set ID client and takes the shared DiceAnimator.
     */
    public HelperHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                if (context == null) {
                    this.primary = null;
                } else {
                    this.primary = context.getApplicationContext();
                }
                break;
            case 27:
                this.secondary = context;
                this.primary = null;
                break;
            default:
                a8.f availability = a8.f.b;
                this.primary = new AppSetIdClientImpl(context, availability);
                DiceAnimator diceAnimator;
                // The class lock makes every holder in the process share one DiceAnimator, created
                // from the application context so it does not keep an activity alive.
                synchronized (DiceAnimator.class) {
                    if (DiceAnimator.instance == null) {
                        DiceAnimator.instance = new DiceAnimator(context.getApplicationContext());
                    }
                    diceAnimator = DiceAnimator.instance;
                }
                this.secondary = diceAnimator;
                break;
        }
    }

    /**
     * Kind 19. Keeps the starting log context in primary and a log sink in secondary whose target
     * sends "PLAY_BILLING_LIBRARY" events in "proto" form, encoding each message with its b().
     */
    public HelperHolder(Context context, b4_2 logContext) {
        this.kind = 19;
        GameTaskHandler gameTaskHandler = new GameTaskHandler(5);
        try {
            l7.p_2.b(context);
            gameTaskHandler.target = l7.p_2.a().c(j7.a_2.e).a("PLAY_BILLING_LIBRARY", new i7.c_2("proto"), message -> ((j1_2) message).b());
        } catch (Throwable e) {
            // A failure while setting up the transport is swallowed and recorded by setting
            // finished on the sink.
            gameTaskHandler.finished = true;
        }
        this.secondary = gameTaskHandler;
        this.primary = logContext;
    }

    /**
     * Kind 29 keeps only the owner; primary stays null.
     */
    public HelperHolder(h9.r3_2 owner) {
        this.kind = 29;
        this.secondary = owner;
    }

    /**
     * Kind 15. The target's class supplies the toString prefix, and primary collects the pairs
     * added by appendParam.
     */
    public HelperHolder(Object target) {
        this.kind = 15;
        c0_2.h(target);
        this.secondary = target;
        this.primary = new ArrayList();
    }

    /**
     * Kind 9 keeps the name and the glide object; options is not stored.
     */
    public HelperHolder(String name, com.bumptech.glide.c_2 glide, n5.g_2 options) {
        this.kind = 9;
        this.secondary = name;
        this.primary = glide;
    }

    /**
     * Kind 13. Primary starts as a HashMap and is replaced by the span holder the first time b
     * adds a span.
     */
    public HelperHolder(cc.e_2 spanFactory) {
        this.kind = 13;
        this.primary = new HashMap();
        this.secondary = spanFactory;
    }

    /**
     * Kind 22. The getClass calls reject a null scheduler or executor here rather than when a task
     * is posted.
     */
    public HelperHolder(g5.e_2 scheduler, p5.a_2 executor) {
        this.kind = 22;
        scheduler.getClass();
        executor.getClass();
        this.primary = scheduler;
        this.secondary = executor;
    }

    /**
     * Kind 6. A CopyOnWriteArrayList lets listeners be added or removed while a dispatch is
     * iterating, since each iterator walks a snapshot.
     */
    public HelperHolder(k0_2 fragmentManager) {
        this.kind = 6;
        this.primary = new CopyOnWriteArrayList();
        this.secondary = fragmentManager;
    }

    /**
     * Kind 26. Each holder gets its own buffer pool for reading response bodies.
     */
    public HelperHolder(ga.f network) {
        this.kind = 26;
        h6.a_2 bufferPool = new h6.a_2();
        this.primary = network;
        this.secondary = bufferPool;
    }

    /**
     * Kind 14. Copies from values the entry for every key in flags, in the flags' order, into a
     * new SparseArray; a key with no value makes getClass throw NullPointerException.
     */
    public HelperHolder(n_2 flags, SparseArray values) {
        this.kind = 14;
        this.primary = flags;
        SparseBooleanArray flagArray = flags.a;
        SparseArray selected = new SparseArray(flagArray.size());
        for (int index = 0; index < flagArray.size(); index++) {
            int key = flags.a(index);
            d2.a_2 value = (d2.a_2) values.get(key);
            value.getClass();
            selected.append(key, value);
        }
        this.secondary = selected;
    }

    /**
     * Kind 8. The r1_2 holder starts with mask 0 and is shared by isViewInBounds and
     * findViewWithFlags, each of which loads it fully before testing.
     */
    public HelperHolder(p0_2 callback) {
        this.kind = 8;
        this.primary = callback;
        r1_2 boundFlags = new r1_2();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 11. The Rect is allocated once here and reused by every inset pass in h.
     */
    public HelperHolder(ViewPager viewPager) {
        this.kind = 11;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
