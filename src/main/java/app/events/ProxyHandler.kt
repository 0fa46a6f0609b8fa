/*
 * Routes many unrelated callback interfaces through one class: each instance holds a single target
 * object and a kind number, and each method casts target to the type it needs, so a method works
 * only on an instance built with a matching target. One group keeps a list of timed elements
 * sorted by their b field and answers which element is active at a time and when that next or last
 * changes; h fills it, j trims it and clear empties it. Other groups build track labels from a
 * Resources target, pass Task outcomes on to continuations or completion sources, wrap a WebView
 * provider factory, turn analytics events and crashes into logged or queued records, and move
 * between game screens. The companion keeps one shared instance built from a Context.
 */
package app.events

import Playing29.Playing29Card
import app.achievement.GameUtils
import app.cards.PlayerData
import app.pellatix.callback.TaskRunnable
import app.pellatix.task.n_2
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.h0_2
import androidx.fragment.app.k0_2
import c9.u_2
import com.dorlario.pellatix.MultiPlayerActivity
import com.dorlario.pellatix.Playing
import com.dorlario.pellatix.Playing_MultiPlayer
import network.ApiClient
import com.dorlario.pellatix.R
import com.dorlario.pellatix.SuperMarket
import com.dorlario.pellatix.GiftStore
import com.dorlario.pellatix.HomeScreen
import com.dorlario.pellatix.MiniGames
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.l0_2
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.x4_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.k1_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import d8.c0_2
import app.compat.q
import app.ui.u5_2
import h9.h4_2
import h9.l1_2
import h9.l4_2
import h9.s2_2
import lb.m_2
import lb.o_2
import lb.p_2
import lb.x_2
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeoutException
import utility.GamePreferences
import va.d0_2
import va.r0_2
import y1.z_2

class ProxyHandler : n_2, m.b_2<Any?>, OnCompleteListener<Any?>, u5_2, q, ed.b_2, fg.g_2, l4_2, jb.b_2, kb.a_2,
    k2.a_2, n7.b_2, na.c_2, app.popup.ActionCallback {

    // Selects which of the roles below this instance serves.
    @JvmField
    val kind: Int

    /**
     * Set by a constructor, or replaced later by d(); an instance whose target has another type
     * throws ClassCastException on the first cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind values read elsewhere: 8 and 15 pick branches in c(), 13 in onAdLoaded(), 4 and 5 in
     * onComplete(); any other value takes the else branch of each.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.target = obj
    }

    /**
     * Kind 0 with the store from SettingsStore.a as target; companion.obtainInstance builds the
     * shared instance this way, and clearPreferences() needs this target.
     */
    constructor(context: Context) {
        this.kind = 0
        val store = SettingsStore.a(context)
        this.target = store
        store.b()

        // A null or empty default account skips the lookup; a JSONException while parsing the
        // stored options is swallowed, so a malformed entry never stops construction.
        val defaultAccount = store.e("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(defaultAccount)) {
            val key = SettingsStore.f("googleSignInOptions", defaultAccount)
            val json = store.e(key)
            if (json != null) {
                try {
                    GoogleSignInOptions.t(json)
                } catch (e: JSONException) {
                    // ignore
                }
            }
        }
    }

    constructor(scheduler: h4_2) {
        this.kind = 19
        this.target = scheduler.l
    }

    /**
     * The map is copied into a new HashMap before being wrapped read-only, so later changes to
     * options.a do not show through and the target cannot be modified.
     */
    constructor(options: com.bumptech.glide.h_2) {
        this.kind = 7
        this.target = Collections.unmodifiableMap(HashMap(options.a))
    }

    constructor(res: Resources) {
        this.kind = 1
        this.target = res
    }

    constructor(trackTitleView: TextView) {
        this.kind = 27
        this.target = m1.g_2(trackTitleView)
    }

    /**
     * Type 22 leaves target null; 23 gives the empty list used by the timed-element methods; any
     * other type gets an insertion-ordered map, as putAll() expects.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            22 -> return
            23 -> this.target = ArrayList<Any>()
            else -> this.target = LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Returns the next time after l at which the active element may change. Before the first start
     * it returns that start; otherwise it finds the first element starting after l and returns the
     * preceding element's end if it falls strictly between l and that start. Example with
     * [b=10,d=15],[b=20,d unset]: l=12 gives 15, l=16 gives 20, and l=25 gives Long.MIN_VALUE,
     * meaning no further change.
     */
    override fun a(l: Long): Long {
        val cues = this.target as ArrayList<*>
        if (cues.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (l < (cues[0] as n3.a_2).b) {
            return (cues[0] as n3.a_2).b
        }
        for (i in 1 until cues.size) {
            val cue = cues[i] as n3.a_2
            val startTime = cue.b
            if (l < startTime) {
                val previousEnd = (cues[i - 1] as n3.a_2).d
                // An end of -9223372036854775807L is skipped here, so such an element has no end
                // bound; only the element just before the found start is checked.
                if (previousEnd != -9223372036854775807L && previousEnd > l && previousEnd < startTime) {
                    return previousEnd
                }
                return startTime
            }
        }
        // Past every start, only the end of the element returned by va.n_2.g(cues) can still be
        // ahead of l.
        val lastEnd = (va.n_2.g(cues) as n3.a_2).d
        if (lastEnd != -9223372036854775807L && l < lastEnd) {
            return lastEnd
        }
        return Long.MIN_VALUE
    }

    /**
     * A null or empty s sends the bundle to scion.s under origin "auto" and name "_err" with the
     * current time; any other s only reaches a0.g_2.s.
     */
    override fun b(s: String?, bundle: Bundle?, s1: String?) {
        val empty = TextUtils.isEmpty(s)
        val scion = this.target as s2_2
        if (empty) {
            scion.s("auto", "_err", bundle, true, true, System.currentTimeMillis())
            return
        }
        a0.g_2.s("Unexpected call on client side")
    }

    /**
     * Kind 8 syncs coins and leaves the table when coins fall below holder.b, kind 15 opens the
     * coins store from GiftStore, and every other kind opens it from MiniGames.
     */
    override fun c() {
        when (kind) {
            8 -> {
                Log.d("__TASK__", "setActivityCallback: ")
                val map = GameUtils.cacheMap
                // A null GameUtils.cacheMap skips the refresh; otherwise its entry at key 0 must
                // be a PlayerData.
                if (map != null) {
                    (map[0] as PlayerData).updateCoins(GamePreferences.getCoins())
                }
                val limit = GamePreferences.getCoins()
                val holder = this.target as androidx.recyclerview.widget.c_2
                val activity = holder.c as Playing29Card
                // Example: 400 coins against holder.b of 500 ends the round. The flags are set and
                // activeInstance cleared before finish(); with 500 or more coins the screen only
                // refreshes.
                if (limit < holder.b) {
                    GameUtils.isRoundOver = true
                    HomeScreen.pendingWinDialog = true
                    GameUtils.tableReady = false
                    x4_2.p(activity.applicationContext, true)
                    Playing29Card.activeInstance = null
                    activity.finish()
                    activity.overridePendingTransition(0, R.anim.fadein)
                } else {
                    activity.refreshOnUiThread()
                }
            }
            15 -> {
                val giftStore = this.target as GiftStore
                giftStore.refreshBalances()
                giftStore.startActivity(Intent(giftStore, SuperMarket::class.java).putExtra("IsCoinsStore", true))
                giftStore.overridePendingTransition(R.anim.fadeout, 0)
            }
            else -> {
                val miniGames = this.target as MiniGames
                miniGames.startActivity(Intent(miniGames, SuperMarket::class.java).putExtra("IsCoinsStore", true))
                miniGames.overridePendingTransition(R.anim.outfromleft, 0)
            }
        }
    }

    // The converter's close button (MenuDialog.setOnCloseListener) runs c().
    override fun onAction() {
        c()
    }

    /**
     * Removes every element; only valid for the ArrayList targets built with type 23.
     */
    override fun clear() {
        (this.target as ArrayList<*>).clear()
    }

    /**
     * The factory's result goes to cg.b_2.d with the interface class, and the return is cast to
     * that interface; getStatics() and getWebkitToCompatConverter() follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return cg.b_2.d(
            WebViewProviderBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Replaces target with the handler that i() later reads. Level 3 is DEBUG, so the message
     * appears only when debug logging is enabled for that tag.
     */
    override fun d(handler: o_2) {
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Only the latest-starting element at or before l is considered. Example with
     * [b=10,d=15],[b=12,d=30]: l=14 gives index 2, the element starting at 12 is still open, so
     * its a is returned; l=35 returns r0_2.e because 35 is past its end.
     */
    override fun e(l: Long): d0_2 {
        var index = findInsertIndex(l)
        if (index == 0) {
            return r0_2.e
        }
        val cues = this.target as ArrayList<*>
        index--
        val cue = cues[index] as n3.a_2
        val end = cue.d
        if (end != -9223372036854775807L && l >= end) {
            return r0_2.e
        }
        return cue.a
    }

    override fun f(): Array<String> {
        return (this.target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Mirrors a(): returns the latest change time at or before l. With [b=10,d=15],[b=20,d unset]:
     * l=17 gives 15, l=12 gives 10, l=20 gives 20 through the exact-match check, and l=5 returns
     * -9223372036854775807L.
     */
    override fun g(l: Long): Long {
        val cues = this.target as ArrayList<*>
        if (!cues.isEmpty() && l >= (cues[0] as n3.a_2).b) {
            for (i in 1 until cues.size) {
                val startTime = (cues[i] as n3.a_2).b
                if (l == startTime) {
                    return startTime
                }
                if (l < startTime) {
                    val previous = cues[i - 1] as n3.a_2
                    val end = previous.d
                    if (end != -9223372036854775807L && end <= l) {
                        return end
                    }
                    return previous.b
                }
            }
            val last = va.n_2.g(cues) as n3.a_2
            val end = last.d
            if (end != -9223372036854775807L && l >= end) {
                return end
            }
            return last.b
        }
        return -9223372036854775807L
    }

    /**
     * Built fresh from the Context in the target's a field on each call, with l1.d_2(16), a new
     * kf.a_2 and 4 passed to l7.q.
     */
    override fun get(): Any {
        val context = (this.target as ia.f).a as Context
        val cache = l1.d_2(16)
        val factory = kf.a_2()
        return l7.q(context, cache, factory, 4)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return cg.b_2.d(
            StaticsBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return cg.b_2.d(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Inserts cue after every element with an equal or smaller b, which keeps the list sorted and
     * equal starts in arrival order. The result is true only if cue is active at l and no element
     * starting after it has started by l. Example with [b=5],[b=8] and a new cue b=6 without an
     * end: at l=7 it is inserted at index 1 and returns true; at l=9 the start at 8 sets active to
     * false.
     */
    override fun h(cue: n3.a_2, l: Long): Boolean {
        @Suppress("UNCHECKED_CAST")
        val cues = this.target as ArrayList<n3.a_2>
        val startTime = cue.b
        // The start must not be -9223372036854775807L; that condition goes to e5_2.q before the
        // list changes.
        e5_2.q(startTime != -9223372036854775807L)
        var active: Boolean
        if (startTime <= l) {
            val end = cue.d
            active = end == -9223372036854775807L || l < end
        } else {
            active = false
        }
        for (i in cues.size - 1 downTo 0) {
            if (startTime >= cues[i].b) {
                cues.add(i + 1, cue)
                return active
            }
            if (cues[i].b <= l) {
                active = false
            }
        }
        cues.add(0, cue)
        return active
    }

    /**
     * Does nothing until d() has stored a handler. Otherwise the event becomes "$A$:" plus the
     * JSON from buildEventJson, is timed relative to core.d and queued through core.o.a.a; a
     * JSONException drops the event with a warning.
     */
    override fun i(s: String, bundle: Bundle) {
        val handler = this.target as o_2?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + buildEventJson(s, bundle)
                val core = handler.a
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(p_2(core, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Drops elements that can no longer matter at l. The one just before the insert index is kept
     * when its end is unset or not before l, since it may still be active. Example with
     * [b=0,d=5],[b=3,d=10],[b=12]: l=6 gives index 2, the end 10 is at least 6, so only the first
     * element is cleared from the backing list.
     */
    override fun j(l: Long) {
        val cues = this.target as ArrayList<*>
        val index = findInsertIndex(l)
        if (index == 0) {
            return
        }
        val end = (cues[index - 1] as n3.a_2).d
        cues.subList(0, if (end == -9223372036854775807L || end >= l) index - 1 else index).clear()
    }

    /**
     * The JSON carries the event, the selected bet and ISRTP false and is sent with code 312. If
     * building it throws, neither the send nor the chat message happens.
     */
    override fun reportEventData(eventName: String) {
        try {
            val json = JSONObject()
            json.put("EDATA", eventName)
            json.put("USEAT", MultiPlayerActivity.selectedBet)
            json.put("ISRTP", false)
            ApiClient.getInstance()
            ApiClient.sendEvent(312, json)
            Playing_MultiPlayer.addChatMessage(this.target as Playing_MultiPlayer, eventName, MultiPlayerActivity.selectedBet)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * "und" or an empty language adds no name. The display name is formed in the z_2.r() locale
     * and its first code point uppercased, then joined with the role label; if both are empty,
     * format.b or "" is returned.
     */
    fun buildTrackLabel(format: v1.p_2): String {
        val language = format.d_4
        val label = format.b
        var displayName: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            val displayLocale = z_2.r()
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Offsetting by one code point keeps a surrogate pair together; a failure
                    // leaves the name unchanged.
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) +
                        displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                    // keep the name without capitalisation
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val result = joinNonEmpty(displayName, buildRoleLabel(format))
        return if (TextUtils.isEmpty(result)) (if (TextUtils.isEmpty(label)) "" else label) else result
    }

    /**
     * Bit 2 adds alternate, 4 supplementary, 8 commentary, and either bit of 0x440 closed
     * captions, each joined in that order. Example: 0x48 gives commentary joined with closed
     * captions.
     */
    fun buildRoleLabel(format: v1.p_2): String {
        val res = this.target as Resources
        val roleFlags = format.f_2
        var label: String
        if ((roleFlags and 2) != 0) {
            label = res.getString(R.string.exo_track_role_alternate)
        } else {
            label = ""
        }
        if ((roleFlags and 4) != 0) {
            label = joinNonEmpty(label, res.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            label = joinNonEmpty(label, res.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 0x440) != 0) {
            return joinNonEmpty(label, res.getString(R.string.exo_track_role_closed_captions))
        }
        return label
    }

    /**
     * Linear scan returning the first index whose b is greater than timeUs, or the list size.
     * Equal starts fall before the result: for starts [10,20,20,30] and timeUs 20 it returns 3.
     * Depends on the sorted order h() maintains.
     */
    fun findInsertIndex(timeUs: Long): Int {
        val list = this.target as ArrayList<*>
        for (i in 0 until list.size) {
            val event = list[i] as n3.a_2
            if (timeUs < event.b) {
                return i
            }
        }
        return list.size
    }

    /**
     * Empty parts are skipped, the first non-empty part is taken as it is, and each later part is
     * combined with the running result through exo_item_list, so three parts nest left to right.
     */
    fun joinNonEmpty(vararg parts: String): String {
        var result = ""
        for (part in parts) {
            if (part.isNotEmpty()) {
                result = if (TextUtils.isEmpty(result)) part else {
                    val res = this.target as Resources
                    res.getString(R.string.exo_item_list, result, part)
                }
            }
        }
        return result
    }

    /**
     * Each permission value becomes 0 when granted and -1 when denied. The oldest pending request
     * is taken from manager.C, so results are matched to requests in the order they were queued; a
     * missing request or Fragment is logged and the result dropped.
     */
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, Any?>
        val manager = this.target as k0_2
        val permissions = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in 0 until values.size) {
            grantResults[i] = if (values[i] as Boolean) 0 else -1
        }
        val request = manager.C.pollFirst() as h0_2?
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = request.a
        val fragment = manager.c.m(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.onRequestPermissionsResult(request.b, permissions, grantResults)
        }
    }

    /**
     * Both branches store holder.b in holder.d's b map under holder.c's a; kind 13 differs only in
     * casting the value to id.e_2 instead of md.c_2.
     */
    override fun onAdLoaded() {
        when (kind) {
            13 -> {
                val holder = this.target as l0_2
                (holder.d as gd.a_2).b.put((holder.c as ed.c_2).a, holder.b as id.e_2)
            }
            else -> {
                val holder = this.target as l0_2
                (holder.d as gd.a_2).b.put((holder.c as ed.c_2).a, holder.b as md.c_2)
            }
        }
    }

    /**
     * Kind 4 resumes a continuation, kind 5 completes holder.b's source, and other kinds complete
     * the target source.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = this.target as se.k_2<Any?>
                // The exception is checked first, so a failed task never reaches the cancel
                // branch; a cancelled task without an exception goes to continuation.n(null).
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        continuation.n(null)
                    } else {
                        continuation.resumeWith(Result.success(task.result))
                    }
                } else {
                    continuation.resumeWith(Result.failure(exception))
                }
            }
            5 -> {
                val holder = this.target as c9.j_2
                val successful = task.isSuccessful
                @Suppress("UNCHECKED_CAST")
                val source = holder.b as TaskCompletionSource<Any?>
                if (successful) {
                    // setResult and setException throw if the source is already complete, unlike
                    // the try variants below.
                    source.setResult(task.result)
                } else {
                    val exception = task.exception
                    u_2.b(exception)
                    source.setException(exception!!)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val source = this.target as TaskCompletionSource<Any?>
                // A success carries the result's a as the token with RESULT_SUCCESS; a b8.c_2
                // failure becomes a result with its status and no token, and any other failure is
                // set as the exception. The try variants ignore a second completion.
                if (task.isSuccessful) {
                    val token = (task.result as c9.h0_2).a
                    source.trySetResult(c9.n_2(Status.RESULT_SUCCESS, token))
                } else {
                    val exception = task.exception
                    if (exception !is b8.c_2) {
                        u_2.b(exception)
                        source.trySetException(exception!!)
                    } else {
                        val status = exception.a
                        c0_2.b(!status.isSuccess)
                        source.trySetResult(c9.n_2(status, null))
                    }
                }
            }
        }
    }

    /**
     * Schedules a TaskRunnable of kind 26 over this handler and the list on the Playing screen's
     * handler.
     */
    fun scheduleListTask(list: ArrayList<*>) {
        val playing = this.target as Playing
        val handler = playing.handler
        val task = TaskRunnable(26, this, list, false)
        // The game speed factor scales one second; 0.6 gives a delay of 600 ms.
        val delayMs = (GamePreferences.getSpeed() * 1000.0f).toLong()
        handler.schedule(task, delayMs)
    }

    /**
     * Locks the controller so concurrent crashes are handled one at a time. The record is
     * submitted with the crash time through controller.e.a.b and the task is passed to x_2.a; a
     * timeout or any other exception there is only logged, so the method returns normally.
     */
    fun handleUncaughtException(settingsProvider: dl, thread: Thread, throwable: Throwable) {
        val controller = this.target as m_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            com.bumptech.glide.d_2.n()
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.e.a.b(lb.k_2(controller, currentTimeMillis, throwable, thread, settingsProvider))
            try {
                x_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Accepted values are null, boxed Boolean, Byte, Int, Long, Float, Double, String, their
     * object arrays, or primitive arrays. Any other type stops the copy at that entry; entries
     * already copied stay, and HashMap order leaves undefined which those are.
     */
    fun putAll(values: HashMap<*, *>) {
        for (entry in values.entries) {
            val key = entry.key as String
            val value = entry.value
            @Suppress("UNCHECKED_CAST")
            val entries = this.target as MutableMap<String, Any?>
            val converted: Any? = if (value == null) {
                null
            } else {
                val valueType = value::class
                if (valueType != Boolean::class &&
                    valueType != Byte::class &&
                    valueType != Int::class &&
                    valueType != Long::class &&
                    valueType != Float::class &&
                    valueType != Double::class &&
                    valueType != String::class &&
                    valueType != Array<Boolean>::class &&
                    valueType != Array<Byte>::class &&
                    valueType != Array<Int>::class &&
                    valueType != Array<Long>::class &&
                    valueType != Array<Float>::class &&
                    valueType != Array<Double>::class &&
                    valueType != Array<String>::class
                ) {
                    // Primitive arrays are stored as boxed arrays
                    if (valueType == BooleanArray::class) {
                        (value as BooleanArray).toTypedArray()
                    } else if (valueType == ByteArray::class) {
                        (value as ByteArray).toTypedArray()
                    } else if (valueType == IntArray::class) {
                        (value as IntArray).toTypedArray()
                    } else if (valueType == LongArray::class) {
                        (value as LongArray).toTypedArray()
                    } else if (valueType == FloatArray::class) {
                        (value as FloatArray).toTypedArray()
                    } else if (valueType == DoubleArray::class) {
                        (value as DoubleArray).toTypedArray()
                    } else {
                        e2.b_2.l("Key ", key, " has invalid type ", valueType)
                        return
                    }
                } else {
                    value
                }
            }
            entries.put(key, converted)
        }
    }

    /**
     * A listener equal to one already recorded is rejected with a warning. Otherwise its wrapper
     * is recorded under the lock, and registration runs outside it.
     */
    fun registerEventListener(listener: db.b_2) {
        val sdk = this.target as k1_2
        val listeners = sdk.c
        val wrapper: h1_2
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            wrapper = h1_2(listener)
            listeners.add(Pair(listener, wrapper))
        }
        // Direct registration runs only when sdk.f exists; the listed exceptions fall through to
        // the queued w0_2 attempt below, and any other exception is rethrown.
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException,
                    is BadParcelableException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is NetworkOnMainThreadException,
                    is NullPointerException,
                    is SecurityException,
                    is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        sdk.a(w0_2(sdk, wrapper, 6))
    }

    /**
     * Holds this instance's monitor and store.a; the finally block releases store.a even if the
     * edit throws.
     */
    @Synchronized
    fun clearPreferences() {
        val store = this.target as SettingsStore
        val lock = store.a
        lock.lock()
        try {
            store.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Any failure, including a null result from k8.d_2.a, is logged through scion.f and returns
     * false. Otherwise true only when the reported versionCode is at least 80837300.
     */
    fun isPlayStoreCompatible(): Boolean {
        val scion = this.target as l1_2
        val versionCode: Int
        try {
            val packageManager = k8.d_2.a(scion.a)
            if (packageManager == null) {
                val logger = scion.f
                l1_2.m(logger)
                logger.o.b("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            versionCode = packageManager.b(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = scion.f
            l1_2.m(logger)
            logger.o.c(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return versionCode >= 80837300
    }

    /**
     * Builds a new ma.k_2 from the context at the target's b, then its b, on each call.
     */
    override fun zza(): Any {
        val context = ((this.target as a1.g_2).b as ma.e_2).b
        return ma.k_2(context)
    }

    companion object {
        @JvmField
        var instance: ProxyHandler? = null

        /**
         * Passes the application context, so the shared instance does not hold on to the caller's
         * Context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ProxyHandler =
            obtainInstance(context.applicationContext)

        /**
         * Synchronized so two threads cannot both create an instance; later calls ignore their
         * context and return the existing one.
         */
        @JvmStatic
        @Synchronized
        fun obtainInstance(context: Context): ProxyHandler {
            var current = instance
            if (current == null) {
                current = ProxyHandler(context)
                instance = current
            }
            return current
        }

        /**
         * Example: "level_up" with a bundle of level=3 gives name "level_up" and parameters
         * {"level":3}. JSONException is declared so that i() can drop the event.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(eventName: String, bundle: Bundle): String {
            val eventObj = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            eventObj.put("name", eventName)
            eventObj.put("parameters", parameters)
            return eventObj.toString()
        }
    }
}
