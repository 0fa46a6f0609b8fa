/*
 * Bundles several unrelated jobs in one class, and the constructor that runs decides which one an
 * instance does: Play Games leaderboard and sign-in calls for the home screen, a quoting character
 * writer, text-direction checks, ad signal collection, a bytecode interpreter, offline-signal
 * database upload, billing event logging and main-thread task dispatch. Methods that use the
 * shared target field cast it to the one type their job needs, so an instance works only with the
 * methods that match its constructor, and a mismatched target fails at the cast. The boolean
 * finished is the only other shared state, and its meaning changes with the job: table already
 * loaded, purge switch, skip switch, busy flag, separator state or fallback answer. For the
 * interpreter, the int constructor's default branch must run first; execute or executeAt then load
 * the built-in table on first use, check the code stream's header and run its instructions until
 * no frames remain.
 */
package app.core;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.compat.DispatchHolder;

import auth.SignInResultHolder;

import calls.ApiCaller;

import callbacks.TransportCallback;

import checks.Checks;

import clock.DefaultClock;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.ac_2;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.cu0;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.e20;
import com.google.android.gms.internal.ads.ej0;
import com.google.android.gms.internal.ads.f11;
import com.google.android.gms.internal.ads.fc_2;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.hc_2;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.jc_2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.lr1;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.mc_2;
import com.google.android.gms.internal.ads.nb_2;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.internal.ads.oc1;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.pb_2;
import com.google.android.gms.internal.ads.pc_2;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.qz0;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.ads.rc_2;
import com.google.android.gms.internal.ads.sb_2;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.tb_2;
import com.google.android.gms.internal.ads.v11;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.vb_2;
import com.google.android.gms.internal.ads.w80;
import com.google.android.gms.internal.ads.wb_2;
import com.google.android.gms.internal.ads.wk0;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.ads.xb_2;
import com.google.android.gms.internal.ads.xi;
import com.google.android.gms.internal.ads.xr1;
import com.google.android.gms.internal.ads.xu0;
import com.google.android.gms.internal.ads.y5_2;
import com.google.android.gms.internal.ads.y91;
import com.google.android.gms.internal.ads.yb_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.play_billing.j4_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import events.Event;
import events.EventPriority;

import games.GamesClient;
import games.GamesClients;
import games.GamesSdk;
import games.SignInChecker;
import games.SubmitScoreRequest;

import java.util.Optional;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import json.EscapeTables;

import listeners.TaskFailureListener;

import messaging.MessageCallback;

import scaling.ScaleUtil;

import signin.SignInRequest;

import text.DirectionAlgorithm;
import text.DirectionHeuristics;

import transport.EventTransport;

import app.mapviews.UnreachableUtils;

import utility.GamePreferences;

import visitor.IntVisitor;
import visitor.VisitContext;

import work.QueuedTask;

/**
 * Implements four callback interfaces. Each overridden method (visit, zzb_2, i, zza_6, zza) serves
 * a different job and depends on the constructor having stored the matching target type.
 */
public class GameTaskHandler implements oc1, xu0, IntVisitor, androidx.lifecycle.b0_2 {
    /**
     * Read only by the int constructor's switch and by toString, where 10 means the target is a
     * SignInResultHolder. No other method reads it; they rely on the runtime type of target
     * instead.
     */
    public int mode;
    /**
     * The single collaborator for the current job, cast on each use. Depending on the constructor
     * it holds a HomeScreen, a DirectionAlgorithm, a SignInResultHolder, a Handler, an interpreter
     * built by the int constructor, or whatever object the generic constructors were given.
     */
    public Object target;
    /**
     * Its starting value matters per job. visit needs it true to omit a leading separator,
     * dispatch needs it false or every task is posted, and logBillingEvent skips all logging while
     * it is true.
     */
    public boolean finished;

    /**
     * Mode 0, for the Play Games methods. Those methods require GamesSdk.initialized, and the
     * failure message asks for initialize() to have been called, so this constructor makes that
     * call with the home screen before storing it as target.
     */
    public GameTaskHandler(HomeScreen context) {
        mode = 0;
        GamesSdk.initialize(context);
        this.target = context;
        this.finished = false;
    }

    public GameTaskHandler(Uri uri, boolean flag, boolean extra) {
        this.mode = 4;
        this.target = uri;
        this.finished = flag;
    }

    /**
     * Generic form: the caller picks both the mode and the starting flag, so the flag means
     * whatever the intended method reads it as. For example, true makes zza_6 delete the offline
     * database and makes isRtl answer right-to-left for text with no strong characters.
     */
    public GameTaskHandler(Object target, boolean v, int mode) {
        this.mode = mode;
        this.finished = v;
        this.target = target;
    }

    /**
     * The flag starts true here. Around a StringBuilder, this makes visit write the first level
     * without a leading comma. Around an event transport, it makes logBillingEvent skip every
     * event until clearFlag runs.
     */
    public GameTaskHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
        this.finished = true;
    }

    /**
     * Mode 11 wraps a DirectionAlgorithm for isRtl. b becomes the answer isRtl gives when the
     * scanned prefix holds no strong directional character, or when the stored algorithm is null.
     */
    public GameTaskHandler(DirectionAlgorithm directionalityEstimator, boolean b) {
        mode = 11;
        this.mode = 11;
        this.target = directionalityEstimator;
        this.finished = b;
    }

    /**
     * Mode 10 keeps only the holder, as the target for toString and for i(). i() sets finished to
     * true when it is called.
     */
    public GameTaskHandler(SignInRequest cookie, SignInResultHolder holder) {
        mode = 10;
        this.finished = false;
        this.target = holder;
    }

    /**
     * Opens the leaderboard named by the google_leaderboard_id string resource through a Play
     * Games client bound to the SDK's Application. A successful result goes to DispatchHolder with
     * this handler. Exceptions thrown synchronously inside the try are absorbed here rather than
     * reaching the caller.
     */
    public void showLeaderboard() {
        // This cast sits outside the try, so a target that is not a HomeScreen throws
        // ClassCastException to the caller instead of reaching the catch below.
        Context context = (HomeScreen) target;
        try {
            Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
            Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
            // The Application comes from the SDK singleton in GamesSdk.instance, not from the
            // screen. The client is therefore created for the application as a whole.
            Application application = ((GamesSdk) GamesSdk.instance.get()).application;
            ApiCaller caller = new ApiCaller(GamesClients.forApplication(application), 2);
            String leaderboardId = context.getString(R.string.google_leaderboard_id);
            // The leaderboard id is read from resources on every call. The success result is
            // handed to DispatchHolder built with this handler and 1, and no failure listener is
            // attached to the returned task.
            caller.call(new androidx.emoji2.text.r_2(leaderboardId))
                    .addOnSuccessListener(new DispatchHolder(this, 1));
        } catch (Exception e) {
            // Any exception from the try ends here. x4_2.p is called with the application context
            // and true, GameUtils.isVibrateOn is switched off, and the stack trace is printed.
            x4_2.p(context.getApplicationContext(), true);
            GameUtils.isVibrateOn = false;
            e.printStackTrace();
        }
    }

    /**
     * Submits the stored maximum balance to the same leaderboard that showLeaderboard opens. The
     * returned task is not observed, so only exceptions thrown synchronously inside the try are
     * reported, and then only as a printed trace.
     */
    public void submitScore() {
        // Like showLeaderboard, this cast is outside the try, so a wrong target type propagates to
        // the caller.
        Context context = (HomeScreen) target;
        try {
            Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
            Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
            Application application = ((GamesSdk) GamesSdk.instance.get()).application;
            ApiCaller caller = new ApiCaller(GamesClients.forApplication(application), 2);
            String leaderboardId = context.getResources().getString(R.string.google_leaderboard_id);
            // With no stored MAX_BALANCE value, 25000 is submitted instead.
            long score = GamePreferences.prefs.getLong(PrefKeys.MAX_BALANCE, 25000L);
            caller.call(new SubmitScoreRequest(score, leaderboardId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a sign-in check against the Play Games client for the SDK's Application. Nothing is
     * returned: the outcome arrives later through the listeners attached to tasks from
     * GamesClient.awaitTask. flag is passed through to the completion listener unchanged.
     */
    public void checkSignIn(boolean flag) {
        Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
        Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
        AtomicReference instanceRef = GamesSdk.instance;
        GamesClient client = GamesClients.forApplication(((GamesSdk) instanceRef.get()).application);
        Checks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
        GamesClients.forApplication(((GamesSdk) instanceRef.get()).application);
        SignInChecker checker = new SignInChecker(client);
        Log.d("__LeaderBoardLogin__", "isSignedIn: ");
        // The task source is read from the client's shared reference here and read again for the
        // failure listener. Both listeners therefore watch tasks built from the same source only
        // if the reference has not changed in between.
        AtomicReference sourceRef = client.taskSourceRef;
        TaskCompletionSource source = (TaskCompletionSource) sourceRef.get();
        AtomicReference stateRef = client.stateRef;
        // Completion goes to SignInTaskListener, which receives this handler, the caller's flag
        // and the checker wrapped around the client.
        GamesClient.awaitTask(stateRef, source)
                .addOnCompleteListener(new SignInTaskListener(this, flag, checker));
        // A second task, built from the same state reference, gets only a TaskFailureListener(1).
        // Unlike the first task, it has no completion handling.
        GamesClient.awaitTask(stateRef, (TaskCompletionSource) sourceRef.get())
                .addOnFailureListener(new TaskFailureListener(1));
    }

    public void standBy() {

    }

    /**
     * Appends one char to the x4_2 writer in target. It first calls writer.c with the current
     * position writer.b and a count of 1, then stores the char into the char array held in
     * writer.c at writer.b and advances writer.b by one. The array is read only after that call,
     * so the store goes into whatever array writer.c holds at that point.
     */
    public void writeChar(char c10) {
        x4_2 writer = (x4_2) target;
        writer.c(writer.b, 1);
        ((char[]) writer.c)[writer.b++] = c10;
    }

    /**
     * Writes str as a double-quoted string into the x4_2 writer in target. It first copies the raw
     * text between two quotes, then scans the copy. At the first char whose entry in
     * EscapeTables.escapeMarkers is nonzero, it rewrites everything from that char onward one char
     * at a time and appends the closing quote itself. Example with no escaping: writer.b = 10 and
     * str "ab" puts quotes at 10 and 13 and leaves writer.b at 14.
     */
    public void writeQuoted(String str) {
        // Throws NullPointerException for a null str before anything is written.
        str.getClass();
        x4_2 writer = (x4_2) target;
        // The count passed is the size of the fast-path output: the raw text plus the two quotes.
        writer.c(writer.b, str.length() + 2);
        char[] buffer = (char[]) writer.c;
        // start is the opening-quote slot, and the text begins one char after it. buffer is the
        // array held at this moment, so later code that may see a different array reads writer.c
        // again instead of buffer.
        int start = writer.b;
        int contentStart = start + 1;
        buffer[start] = '\"';
        int length = str.length();
        str.getChars(0, length, buffer, contentStart);
        int contentEnd = length + contentStart;
        // The raw text is already in place, so a string with nothing to escape costs one bulk copy
        // and one scan.
        for (int position = contentStart; position < contentEnd; position++) {
            char current = buffer[position];
            // The length check comes before the table lookup. Chars at or above the table length
            // are never escaped and are written raw in both passes.
            if (current < EscapeTables.escapeMarkers.length && EscapeTables.escapeMarkers[current] != 0) {
                // Something needs escaping: rewrite the rest of the string from this point on.
                int sourceLength = str.length();
                // position - contentStart maps the buffer slot back to an index in str, so the
                // prefix already copied is kept. Example: with contentStart 1, if the first char
                // needing escape sits in slot 2, rewriting starts at str index 1.
                for (int sourceIndex = position - contentStart; sourceIndex < sourceLength; sourceIndex++) {
                    // Called before every source char with a count of 2, the most that the raw and
                    // backslash branches write. The marker-1 branch makes its own call with the
                    // replacement's length.
                    writer.c(position, 2);
                    char charAt = str.charAt(sourceIndex);
                    if (charAt >= EscapeTables.escapeMarkers.length) {
                        ((char[]) writer.c)[position] = charAt;
                        position++;
                    } else {
                        byte marker = EscapeTables.escapeMarkers[charAt];
                        // Marker 0 means the char is below the table length but needs no escaping,
                        // so it is copied as is.
                        if (marker == 0) {
                            ((char[]) writer.c)[position] = charAt;
                            position++;
                        } else if (marker == 1) {
                            // Marker 1 takes its replacement text from EscapeTables.escapeStrings
                            // at the same index, so the escape can be any length. writer.c is
                            // called again with that length before the copy.
                            String escape = EscapeTables.escapeStrings[charAt];
                            escape.getClass();
                            writer.c(position, escape.length());
                            escape.getChars(0, escape.length(), (char[]) writer.c, position);
                            // position and writer.b both move past the whole replacement.
                            position = writer.b = escape.length() + position;
                        } else {
                            // Any other marker produces two chars: a backslash followed by the
                            // marker value itself, cast to char, as the escape letter.
                            char[] escaped = (char[]) writer.c;
                            escaped[position] = '\\';
                            escaped[position + 1] = (char) marker;
                            writer.b = position + 2;
                            position += 2;
                        }
                    }
                }
                // The closing quote goes right after the rewritten text, and writer.b ends one
                // past it. The return skips the fast path's closing quote, which would land at the
                // wrong offset once escapes have lengthened the output.
                writer.c(position, 1);
                ((char[]) writer.c)[position] = '\"';
                writer.b = position + 1;
                return;
            }
        }
        // No char needed escaping, so the closing quote goes directly after the copied text and
        // writer.b moves one past it.
        buffer[contentEnd] = '\"';
        writer.b = contentEnd + 1;
    }

    /**
     * The three factories build an n4_2 over this handler with a name, a boxed default and a type
     * code: 0 for long, 1 for boolean and 3 for String. The long variant takes its arguments in
     * reverse order, default first.
     */
    public n4_2 createLongFlag(long defaultValue, String name) {
        return new n4_2(this, name, Long.valueOf(defaultValue), 0);
    }

    public n4_2 createBooleanFlag(String name, boolean defaultValue) {
        return new n4_2(this, name, Boolean.valueOf(defaultValue), 1);
    }

    public n4_2 createStringFlag(String name, String defaultValue) {
        return new n4_2(this, name, defaultValue, 3);
    }

    /**
     * The caller's mode picks what target becomes. Mode 5 stores nothing, mode 7 builds a
     * main-thread Handler for dispatch, and every other mode builds the nc_2 interpreter used by
     * initializeTable, execute and executeAt.
     */
    public GameTaskHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 5 leaves target null and finished false, so any method that dereferences target
            // fails on such an instance.
            case 5:
                return;
            case 7: {
                // A Handler on the main looper delivers its messages on the main thread. dispatch
                // posts its queued tasks here with message code 1, to be handled by
                // MessageCallback(1).
                Looper mainLooper = Looper.getMainLooper();
                MessageCallback callback = new MessageCallback(1);
                this.target = new Handler(mainLooper, callback);
                return;
            }
            default: {
                // Interpreter parts: a jc_2 built with 0, a cc_2 reader over xb_2.b that uses a
                // plain y5_2, and a second y5_2 built with 23 stored in reader.d. execute later
                // casts its stream's d field to y5_2, so the reader needs that field set.
                jc_2 stack = new jc_2(0);
                y5_2 headerFactory = new y5_2(23);
                y5_2 plainFactory = new y5_2(false);
                xb_2 defaultSource = xb_2.b;
                cc_2 reader = new cc_2(defaultSource, 0, plainFactory);
                reader.d = headerFactory;
                this.target = new nc_2(stack, reader);
                // false means the built-in table is not loaded yet. initializeTable, execute and
                // executeAt all load it once and then set the flag to true.
                this.finished = false;
                return;
            }
        }
    }

    /**
     * Answers whether the first count chars read as right-to-left. It scans until the first strong
     * character: right-to-left or RLE/RLO gives true, and left-to-right or LRE/LRO gives false. If
     * none is found, or the algorithm is null, it returns finished. Example: "abc" gives false,
     * and "123" has only weak characters, so it returns finished.
     */
    public boolean isRtl(CharSequence charSequence, int count) {
        // Precondition: text is non-null and 0 <= count <= length. Otherwise
        // UnreachableUtils.fail() runs and false is returned if it comes back.
        if (charSequence != null && count >= 0 && charSequence.length() - count >= 0) {
            DirectionAlgorithm algorithm = (DirectionAlgorithm) this.target;
            if (algorithm == null) {
                return isFlagSet();
            }
            algorithm.getClass();
            int state = 2;
            // state 2 means undecided, 0 means right-to-left found and 1 means left-to-right
            // found. The loop stops as soon as state leaves 2, so only the first strong character
            // counts.
            for (int index = 0; index < count && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                GameTaskHandler defaultHeuristic = DirectionHeuristics.defaultHeuristic;
                if (directionality != 0) {
                    // Codes 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC in
                    // Character.getDirectionality, so they decide right-to-left.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        // Codes 14 and 15 (LRE and LRO) break out of the switch and fall through
                        // to the left-to-right assignment below.
                        case 14:
                        case 15:
                            break;
                        // Codes 16 and 17 (RLE and RLO) decide right-to-left just like strong
                        // right-to-left letters.
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        // Every other code, such as digits, spaces and punctuation, leaves the
                        // scan undecided and moves on to the next char.
                        default:
                            state = 2;
                            continue;
                    }
                }
                // Reached for code 0 (LEFT_TO_RIGHT) and for LRE and LRO.
                state = 1;
            }
            if (state == 0) {
                return true;
            }
            // Undecided after the whole prefix, including an empty prefix when count is 0, falls
            // back to finished.
            return state != 1 ? isFlagSet() : false;
        }
        UnreachableUtils.fail();
        return false;
    }

    /**
     * Also serves as isRtl's fallback answer, which is why the direction constructors store their
     * boolean here.
     */
    public boolean isFlagSet() {
        return this.finished;
    }

    @Override
    public String toString() {
        // Only mode 10 has a custom form, delegating to the stored SignInResultHolder. Every other
        // mode uses Object's default text.
        switch (this.mode) {
            case 10:
                return ((SignInResultHolder) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void visit(VisitContext context, int level) {
        ((StringBuilder) target).append(this.finished ? "" : ", ").append(level);
        // Cleared after the first append, so every later level is preceded by ", ". When the flag
        // starts true, visiting levels 3, 5 and 8 gives "3, 5, 8". When it starts false, the
        // output begins with ", ".
        this.finished = false;
    }

    /**
     * Turns an ad signals bundle into requested formats plus network details, and queues a qz0
     * task with them through loader.b's f. It returns at once when zzx() on loader.a is true. The
     * cast of o to w80 comes before that early return, so a wrong argument type fails even then.
     */
    @Override
    public void zzb_2(Object o) {
        wk0 loader = (wk0) target;
        w80 signals = (w80) o;
        if (((zzg) loader.a).zzx()) {
            return;
        }
        Bundle bundle = signals.a;
        Object adTypesValue = bundle.get("ad_types");
        List adTypes;
        collect: {
            List rawTypes;
            // ad_types may be a List or a String[], and both are read. Any other value, including
            // a single plain String or no value at all, yields an empty list and so no formats.
            if (adTypesValue instanceof List) {
                rawTypes = (List) adTypesValue;
            } else {
                if (!(adTypesValue instanceof String[])) {
                    adTypes = Collections.EMPTY_LIST;
                    break collect;
                }
                rawTypes = Arrays.asList((String[]) adTypesValue);
            }
            // Non-String items in the list are dropped silently, and the result is made
            // unmodifiable.
            ArrayList stringTypes = new ArrayList<>(rawTypes.size());
            for (Object item : rawTypes) {
                if (item instanceof String) {
                    stringTypes.add((String) item);
                }
            }
            adTypes = Collections.unmodifiableList(stringTypes);
        }
        ArrayList formats = new ArrayList<>();
        for (String str : (List<String>) adTypes) {
            fk format;
            // Each known name maps to one fk constant, and any other name maps to
            // AD_FORMAT_TYPE_UNSPECIFIED. Every name therefore adds exactly one entry, so
            // duplicates are kept as duplicates.
            switch (str) {
                case "banner":
                    format = fk.BANNER;
                    break;
                case "native":
                    format = fk.NATIVE_APP_INSTALL;
                    break;
                case "rewarded":
                    format = fk.REWARD_BASED_VIDEO_AD;
                    break;
                case "interstitial":
                    format = fk.INTERSTITIAL;
                    break;
                default:
                    format = fk.AD_FORMAT_TYPE_UNSPECIFIED;
                    break;
            }
            formats.add(format);
        }
        // active_network_state is read from the bundle found through e20.b under "device" and then
        // "network", with -1 when missing. The lookup in wk0.h falls back to cj.UNSPECIFIED for
        // any value with no entry.
        int networkState = e20.b("network", e20.b("device", bundle)).getInt("active_network_state", -1);
        cj networkType = (cj) wk0.h.get(networkState, cj.UNSPECIFIED);
        lr1 lr = xi.z();
        // A missing cnt reads as -2, which takes the same path as any count other than -1, 0 or 1.
        int count = bundle.getInt("cnt", -2);
        int code = bundle.getInt("", 0);
        // A count of -1 marks loader.g as ENUM_TRUE and sets no fields on the xi builder. Every
        // other count marks it ENUM_FALSE and fills in both A and B.
        if (count == -1) {
            loader.g = ok.ENUM_TRUE;
        } else {
            loader.g = ok.ENUM_FALSE;
            int category = 2;
            // Count 0 gives A(2), count 1 gives A(3), and any other count gives A(1). For example,
            // a missing cnt (-2) gives A(1).
            if (count != 0) {
                if (count != 1) {
                    lr.b();
                    ((xi) lr.b).A(1);
                } else {
                    lr.b();
                    ((xi) lr.b).A(3);
                }
            } else {
                lr.b();
                ((xi) lr.b).A(2);
            }
            // Maps the code read from the bundle to a category: 1, 2, 4, 7, 11 and 16 keep 2; 3,
            // 5, 6, 8, 9, 10, 12, 14, 15 and 17 give 3; 13 gives 4; anything else, including the
            // default 0, gives 1.
            switch (code) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    category = 3;
                    break;
                case 13:
                    category = 4;
                    break;
                default:
                    category = 1;
                    break;
            }
            lr.b();
            ((xi) lr.b).B(category);
        }
        xi networkInfo = (xi) lr.c();
        boolean flag = this.finished;
        // The task carries this handler, the current flag, the format list, the built xi and the
        // network type.
        qz0 task = new qz0(this, flag, formats, networkInfo, networkType);
        ((sc0) loader.b).f(task);
    }

    /**
     * Marks the sign-in as finished, then sets the SignInHubActivity result from its own k and l
     * fields and finishes the activity. The target must be the SignInResultHolder stored by the
     * mode-10 constructor.
     */
    @Override
    public void i(Object obj) {
        this.finished = true;
        SignInResultHolder holder = (SignInResultHolder) target;
        SignInHubActivity signInHubActivity = (SignInHubActivity) holder.activity;
        signInHubActivity.setResult(signInHubActivity.k, signInHubActivity.l);
        signInHubActivity.finish();
    }

    // Registers the built-in entries once, then pads the table with empty slots.
    public void initializeTable() {
        // Registration maps each yb_2 key to its value through a va_2 builder. It then walks ids
        // -1 down to -82 and, for each id, pushes the built value for the yb_2 that mc_2.a holds
        // under that id onto interpreter.a. Padding follows, so the table ends with 82 built-ins
        // plus 1077 empty entries, 1159 in all.
        try {
            nc_2 interpreter = (nc_2) this.target;
            // true means the table is already loaded, so a second call does nothing.
            boolean loaded = this.finished;
            String missingMessage = wb_2.a("");
            if (!loaded) {
                try {
                    if (false) {
                        throw (ic) null;
                    }
                    HashMap builtinsById = mc_2.a;
                    va_2 builder = new va_2(4);
                    builder.g(yb_2.a, rc_2.f(tb_2.s));
                    builder.g(yb_2.b, y5_2.l(0L));
                    builder.g(yb_2.c, y5_2.l(1L));
                    builder.g(yb_2.d, y5_2.l(2L));
                    builder.g(yb_2.e, y5_2.l(3L));
                    builder.g(yb_2.f, y5_2.l(4L));
                    builder.g(yb_2.g, y5_2.l(7L));
                    builder.g(yb_2.h, y5_2.l(-1L));
                    builder.g(yb_2.i, y5_2.l(-2L));
                    builder.g(yb_2.j, rc_2.f(sb_2.b));
                    builder.g(yb_2.k, rc_2.f(sb_2.d));
                    builder.g(yb_2.l, rc_2.f(sb_2.j));
                    builder.g(yb_2.m, rc_2.f(sb_2.k));
                    builder.g(yb_2.n, rc_2.f(sb_2.n));
                    builder.g(yb_2.o, rc_2.f(tb_2.n));
                    builder.g(yb_2.p, rc_2.f(sb_2.f));
                    builder.g(yb_2.q, rc_2.f(sb_2.g));
                    builder.g(yb_2.r, rc_2.f(sb_2.h));
                    builder.g(yb_2.s, rc_2.f(sb_2.i));
                    builder.g(yb_2.t, rc_2.f(tb_2.h));
                    builder.g(yb_2.u, rc_2.f(tb_2.j));
                    builder.g(yb_2.w, rc_2.f(sb_2.o));
                    builder.g(yb_2.x, rc_2.f(sb_2.p));
                    builder.g(yb_2.y, rc_2.f(sb_2.s));
                    builder.g(yb_2.z, rc_2.f(sb_2.t));
                    builder.g(yb_2.A, rc_2.f(sb_2.u));
                    builder.g(yb_2.B, rc_2.f(sb_2.v));
                    builder.g(yb_2.C, rc_2.f(tb_2.b));
                    builder.g(yb_2.D, rc_2.f(tb_2.d));
                    builder.g(yb_2.E, rc_2.f(tb_2.e));
                    builder.g(yb_2.F, rc_2.f(tb_2.f));
                    builder.g(yb_2.G, rc_2.f(tb_2.k));
                    builder.g(yb_2.H, rc_2.f(tb_2.l));
                    builder.g(yb_2.I, rc_2.f(tb_2.p));
                    builder.g(yb_2.J, rc_2.f(tb_2.q));
                    builder.g(yb_2.K, rc_2.f(tb_2.u));
                    builder.g(yb_2.L, rc_2.f(tb_2.v));
                    builder.g(yb_2.M, rc_2.f(vb_2.b));
                    builder.g(yb_2.N, rc_2.f(vb_2.d));
                    builder.g(yb_2.U, rc_2.f(vb_2.e));
                    builder.g(yb_2.O, rc_2.f(vb_2.j));
                    builder.g(yb_2.P, rc_2.f(vb_2.k));
                    builder.g(yb_2.Q, rc_2.f(vb_2.n));
                    builder.g(yb_2.R, rc_2.f(vb_2.q));
                    builder.g(yb_2.S, rc_2.f(sb_2.q));
                    builder.g(yb_2.T, rc_2.f(vb_2.l));
                    builder.g(yb_2.V, rc_2.f(sb_2.l));
                    builder.g(yb_2.W, rc_2.f(vb_2.g));
                    builder.g(yb_2.X, rc_2.f(vb_2.h));
                    builder.g(yb_2.v, rc_2.f(tb_2.i));
                    builder.g(yb_2.Y, rc_2.f(vb_2.p));
                    builder.g(yb_2.Z, rc_2.f(tb_2.m));
                    builder.g(yb_2.a0, rc_2.f(vb_2.o));
                    builder.g(yb_2.b0, rc_2.f(tb_2.c));
                    builder.g(yb_2.c0, rc_2.f(vb_2.c));
                    builder.g(yb_2.d0, rc_2.f(sb_2.r));
                    builder.g(yb_2.e0, rc_2.f(vb_2.m));
                    builder.g(yb_2.f0, rc_2.f(sb_2.e));
                    builder.g(yb_2.g0, rc_2.f(vb_2.f));
                    builder.g(yb_2.h0, rc_2.f(tb_2.t));
                    builder.g(yb_2.i0, rc_2.f(sb_2.c));
                    builder.g(yb_2.j0, rc_2.f(vb_2.i));
                    builder.g(yb_2.k0, rc_2.f(tb_2.o));
                    builder.g(yb_2.l0, rc_2.f(sb_2.m));
                    builder.g(yb_2.m0, rc_2.f(tb_2.r));
                    builder.g(yb_2.n0, rc_2.f(tb_2.g));
                    y91 builtins = builder.t(true);
                    // Ids are visited in descending order, so the built-in for -1 is pushed first
                    // and the one for -82 last. This fixes each built-in's place in the table.
                    for (long id = -1L; id >= -82L; id += -1L) {
                        yb_2 builtin = (yb_2) builtinsById.get(id);
                        // An id with no entry in mc_2.a aborts loading with an s_2 exception.
                        // Entries pushed before that point are not removed here.
                        if (builtin == null) {
                            // The builder capacity is the digit count of the id plus 36. For
                            // example, id -7 has the text "-7" of length 2, giving 38.
                            int capacity = String.valueOf(id).length() + 36;
                            String message = new StringBuilder(capacity).append(missingMessage).append(id).toString();
                            throw new androidx.fragment.app.s_2(message, 0);
                        }
                        interpreter.a.c((rc_2) builtins.get(builtin));
                    }
                    // Indices 82 through 1158 receive empty entries built by rc_2.a(null), which
                    // pads the table to 1159 slots.
                    for (int index = 82; index < 1159; index++) {
                        interpreter.a.c(rc_2.a(null));
                    }
                } catch (ic e) {
                    // An ic thrown during registration is wrapped as an ob_2 tagged nb_2.b.
                    throw new ob_2(nb_2.b, e);
                }
                // Set only after every entry has been pushed. A failed load leaves the flag false,
                // so a later call tries again.
                this.finished = true;
                return;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, even
            // though this method declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps a billing event at DEFAULT priority and sends it through the EventTransport in target
     * with TransportCallback(15).
     */
    public void logBillingEvent(j4_2 event) {
        // A true flag turns logging off entirely; each call only logs that it is skipping the
        // event.
        if (this.finished) {
            com.google.android.gms.internal.play_billing.v_2.h("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventTransport) target).send(new Event(event, EventPriority.DEFAULT, null), new TransportCallback(15));
        } catch (Throwable e) {
            // A failure while sending is logged and not rethrown, so callers never see an
            // exception from this method.
            com.google.android.gms.internal.play_billing.v_2.h("BillingLogger", "logging failed.");
        }
    }

    /**
     * Runs the program in the interpreter's code stream and returns the converted top value once
     * no frames remain. It loads the built-in table if needed and checks the header, version and
     * checksum. It then installs a decoder keyed by the next word, moves the stream with 96 and
     * pushes the initial value before running the step loop.
     */
    public Object execute(Optional optional) throws lb_2, ob_2 {
        nc_2 interpreter = (nc_2) this.target;
        try {
            if (false) {
                throw (ic) null;
            }
            if (false) {
                throw (fc_2) null;
            }
            // This inline load performs the same registration as initializeTable, but builds its
            // table with a va_2(8, (byte) 0) and p() instead of va_2(4) and t(true). Both paths
            // set finished afterwards, so the table is loaded once per handler.
            if (!this.finished) {
                String missingMessage = wb_2.a("");
                try {
                    if (false) {
                        throw (ic) null;
                    }
                    HashMap builtinsById = mc_2.a;
                    va_2 builder = new va_2(8, (byte) 0);
                    builder.g(yb_2.a, rc_2.f(tb_2.s));
                    builder.g(yb_2.b, y5_2.l(0L));
                    builder.g(yb_2.c, y5_2.l(1L));
                    builder.g(yb_2.d, y5_2.l(2L));
                    builder.g(yb_2.e, y5_2.l(3L));
                    builder.g(yb_2.f, y5_2.l(4L));
                    builder.g(yb_2.g, y5_2.l(7L));
                    builder.g(yb_2.h, y5_2.l(-1L));
                    builder.g(yb_2.i, y5_2.l(-2L));
                    builder.g(yb_2.j, rc_2.f(sb_2.b));
                    builder.g(yb_2.k, rc_2.f(sb_2.d));
                    builder.g(yb_2.l, rc_2.f(sb_2.j));
                    builder.g(yb_2.m, rc_2.f(sb_2.k));
                    builder.g(yb_2.n, rc_2.f(sb_2.n));
                    builder.g(yb_2.o, rc_2.f(tb_2.n));
                    builder.g(yb_2.p, rc_2.f(sb_2.f));
                    builder.g(yb_2.q, rc_2.f(sb_2.g));
                    builder.g(yb_2.r, rc_2.f(sb_2.h));
                    builder.g(yb_2.s, rc_2.f(sb_2.i));
                    builder.g(yb_2.t, rc_2.f(tb_2.h));
                    builder.g(yb_2.u, rc_2.f(tb_2.j));
                    builder.g(yb_2.w, rc_2.f(sb_2.o));
                    builder.g(yb_2.x, rc_2.f(sb_2.p));
                    builder.g(yb_2.y, rc_2.f(sb_2.s));
                    builder.g(yb_2.z, rc_2.f(sb_2.t));
                    builder.g(yb_2.A, rc_2.f(sb_2.u));
                    builder.g(yb_2.B, rc_2.f(sb_2.v));
                    builder.g(yb_2.C, rc_2.f(tb_2.b));
                    builder.g(yb_2.D, rc_2.f(tb_2.d));
                    builder.g(yb_2.E, rc_2.f(tb_2.e));
                    builder.g(yb_2.F, rc_2.f(tb_2.f));
                    builder.g(yb_2.G, rc_2.f(tb_2.k));
                    builder.g(yb_2.H, rc_2.f(tb_2.l));
                    builder.g(yb_2.I, rc_2.f(tb_2.p));
                    builder.g(yb_2.J, rc_2.f(tb_2.q));
                    builder.g(yb_2.K, rc_2.f(tb_2.u));
                    builder.g(yb_2.L, rc_2.f(tb_2.v));
                    builder.g(yb_2.M, rc_2.f(vb_2.b));
                    builder.g(yb_2.N, rc_2.f(vb_2.d));
                    builder.g(yb_2.U, rc_2.f(vb_2.e));
                    builder.g(yb_2.O, rc_2.f(vb_2.j));
                    builder.g(yb_2.P, rc_2.f(vb_2.k));
                    builder.g(yb_2.Q, rc_2.f(vb_2.n));
                    builder.g(yb_2.R, rc_2.f(vb_2.q));
                    builder.g(yb_2.S, rc_2.f(sb_2.q));
                    builder.g(yb_2.T, rc_2.f(vb_2.l));
                    builder.g(yb_2.V, rc_2.f(sb_2.l));
                    builder.g(yb_2.W, rc_2.f(vb_2.g));
                    builder.g(yb_2.X, rc_2.f(vb_2.h));
                    builder.g(yb_2.v, rc_2.f(tb_2.i));
                    builder.g(yb_2.Y, rc_2.f(vb_2.p));
                    builder.g(yb_2.Z, rc_2.f(tb_2.m));
                    builder.g(yb_2.a0, rc_2.f(vb_2.o));
                    builder.g(yb_2.b0, rc_2.f(tb_2.c));
                    builder.g(yb_2.c0, rc_2.f(vb_2.c));
                    builder.g(yb_2.d0, rc_2.f(sb_2.r));
                    builder.g(yb_2.e0, rc_2.f(vb_2.m));
                    builder.g(yb_2.f0, rc_2.f(sb_2.e));
                    builder.g(yb_2.g0, rc_2.f(vb_2.f));
                    builder.g(yb_2.h0, rc_2.f(tb_2.t));
                    builder.g(yb_2.i0, rc_2.f(sb_2.c));
                    builder.g(yb_2.j0, rc_2.f(vb_2.i));
                    builder.g(yb_2.k0, rc_2.f(tb_2.o));
                    builder.g(yb_2.l0, rc_2.f(sb_2.m));
                    builder.g(yb_2.m0, rc_2.f(tb_2.r));
                    builder.g(yb_2.n0, rc_2.f(tb_2.g));
                    y91 builtins = builder.p();
                    for (long id = -1L; id >= -82L; id += -1L) {
                        yb_2 builtin = (yb_2) builtinsById.get(id);
                        if (builtin == null) {
                            int capacity = String.valueOf(id).length() + 36;
                            String message = new StringBuilder(capacity).append(missingMessage).append(id).toString();
                            throw new androidx.fragment.app.s_2(message);
                        }
                        interpreter.a.c((rc_2) builtins.get(builtin));
                    }
                    for (int index = 82; index < 1159; index++) {
                        interpreter.a.c(rc_2.a(null));
                    }
                } catch (ic e) {
                    throw new ob_2(nb_2.b, e);
                }
                this.finished = true;
            }
            // reader and stream are both read from interpreter.c, so they refer to the same
            // object. The stream is called with 0 before the header is read.
            cc_2 reader = interpreter.c;
            cc_2 stream;
            try {
                if (false) {
                    throw (ac_2) null;
                }
                if (false) {
                    throw (bc_2) null;
                }
                stream = interpreter.c;
                reader.c(0L);
            } catch (ac_2 | bc_2 e) {
                // An ac_2 or bc_2 exception from this call is treated as impossible and becomes an
                // AssertionError, not an ob_2.
                throw new AssertionError(wb_2.a(""), e);
            }
            // The field c is replaced with a y5_2(22) before the header words are read. executeAt
            // uses a y5_2(false) here instead.
            reader.c = new y5_2(22);
            String magicMessage = wb_2.a("");
            String versionMessage = wb_2.a("");
            int header;
            try {
                // Each stream.g() call yields one int word. The header, the checksum and the key
                // are read in that order, so that order must not change.
                header = stream.g();
            } catch (bc_2 e) {
                throw new lb_2(wb_2.a(""), e);
            }
            // The low 16 bits become the magic value and the high 16 bits the version. The << 16
            // >> 16 pair sign-extends bit 15, so a low half of 0xFFFF gives -1, not 65535.
            int magic = (header & 0xffff) << 16 >> 16;
            int version = (header >> 16 & 0xffff) << 16 >> 16;
            // A wrong magic value or any version other than 5 stops the run with an lb_2 before
            // any code executes.
            if (magic != -14426) {
                throw new lb_2(magicMessage.concat(String.format(wb_2.a(""), Short.valueOf((short) magic))));
            }
            if (version != 5) {
                throw new lb_2(versionMessage.concat(String.format(wb_2.a(""), Short.valueOf((short) version))));
            }
            String checksumMessage = wb_2.a("");
            int checksum;
            try {
                checksum = stream.g();
            } catch (bc_2 e) {
                throw new lb_2(wb_2.a(""), e);
            }
            // The second word must equal a fixed constant, or an lb_2 is thrown that carries the
            // value actually read.
            if (checksum != 1182321202) {
                throw new lb_2(checksumMessage.concat(String.format(wb_2.a(""), Integer.valueOf(checksum))));
            }
            try {
                // The third word is the key for an rb_2 built over the kb_2.a table. The wrapping
                // va_2 is stored in the stream's c field, replacing the y5_2 set earlier. stream.d
                // must hold a y5_2, which the getClass() call checks for null.
                int[] keys = {stream.g()};
                int[] table = kb_2.a;
                y5_2 factory = (y5_2) stream.d;
                int key = keys[0];
                factory.getClass();
                rb_2 decoder = new rb_2(key, table);
                stream.c = new va_2(decoder);
            } catch (bc_2 e) {
                throw new ob_2(nb_2.e, e);
            }
            try {
                if (false) {
                    throw (ac_2) null;
                }
                if (false) {
                    throw (bc_2) null;
                }
                // The stream is then called with 96. executeAt passes its offset argument to the
                // same call instead.
                stream.c(96L);
            } catch (ac_2 | bc_2 e) {
                throw new AssertionError(wb_2.a(""), e);
            }
            Optional.empty();
            // An empty Optional takes its value from the dc_2.c supplier. A value that is not
            // already an rc_2 is wrapped with rc_2.g.
            Object initial = optional.orElseGet(dc_2.c);
            rc_2 initialValue = initial instanceof rc_2 ? (rc_2) initial : rc_2.g(initial);
            jc_2 stack = interpreter.a;
            // The initial value is pushed first and an empty entry second. The first frame is then
            // created with the stack's b value.
            stack.c(initialValue);
            stack.c(rc_2.a(null));
            f11 frames = interpreter.b;
            frames.d(0L, 0L, stack.b);
            // Runs until the frame deque is empty. A normal step returns an empty Optional, and a
            // present one carries an mb_2 error.
            while (!((ArrayDeque) frames.b).isEmpty()) {
                cc_2 code = interpreter.c;
                // The position is taken before the operand is read, so a disallowed error is
                // reported at the start of the failing instruction.
                long position = code.d();
                Object outcome;
                step: {
                    mb_2 failure;
                    failed: {
                        long operand;
                        try {
                            // Each stage maps its own exception to a fixed error: a failed operand
                            // read gives mb_2.v, a failed table lookup mb_2.c, an entry that
                            // yields no function mb_2.d, and anything thrown by the function
                            // mb_2.w.
                            operand = code.f();
                        } catch (bc_2 e) {
                            failure = mb_2.v;
                            break failed;
                        }
                        rc_2 entry;
                        try {
                            if (false) {
                                throw (hc_2) null;
                            }
                            entry = interpreter.a.e(operand);
                        } catch (hc_2 e) {
                            failure = mb_2.c;
                            break failed;
                        }
                        Function function;
                        try {
                            if (false) {
                                throw (pc_2) null;
                            }
                            function = entry.p();
                        } catch (pc_2 e) {
                            failure = mb_2.d;
                            break failed;
                        }
                        try {
                            outcome = function.apply(interpreter);
                            break step;
                        } catch (Throwable e) {
                            failure = mb_2.w;
                        }
                    }
                    outcome = Optional.of(failure);
                }
                Optional result = (Optional) outcome;
                if (result.isPresent()) {
                    // Only errors in pb_2.a can be handled inside the program. Any other error
                    // ends the run with an ob_2 carrying the error and the instruction position.
                    if (!pb_2.a.contains(result.get())) {
                        throw new ob_2(nb_2.h, (mb_2) result.get(), position);
                    }
                    Object error = result.get();
                    long errorPosition = interpreter.c.d();
                    long frameKind;
                    // Unwind frames until the handler frame is reached.
                    do {
                        // Each pass takes one frame from interpreter.b and calls interpreter.a().
                        // Unwinding stops at the first frame whose kind is 2, and the loop above
                        // then continues from there.
                        try {
                            if (false) {
                                throw (gc_2) null;
                            }
                            frameKind = interpreter.b.j().c;
                        } catch (gc_2 e) {
                            throw new ob_2(nb_2.h, (mb_2) error, errorPosition);
                        }
                        Optional pending = interpreter.a();
                        // mb_2.x from interpreter.a() also reports the original error. Any other
                        // pending error replaces it in the thrown ob_2.
                        if (pending.isPresent() && pending.get() == mb_2.x) {
                            throw new ob_2(nb_2.h, (mb_2) error, errorPosition);
                        }
                        if (pending.isPresent()) {
                            throw new ob_2(nb_2.h, (mb_2) pending.get(), errorPosition);
                        }
                    } while (frameKind != 2L);
                }
            }
            try {
                if (false) {
                    throw (hc_2) null;
                }
                if (false) {
                    throw (pc_2) null;
                }
                // After the loop, the stack's d() is called twice, and the first result is
                // converted with h() and returned. hc_2 and pc_2 here become ob_2 tagged nb_2.f
                // and nb_2.g.
                jc_2 finalStack = interpreter.a;
                rc_2 top = finalStack.d();
                finalStack.d();
                return top.h();
            } catch (hc_2 e) {
                throw new ob_2(nb_2.f, e);
            } catch (pc_2 e) {
                throw new ob_2(nb_2.g, e);
            }
        } catch (ic e) {
            // ic and fc_2 escaping from anywhere in the run are wrapped as ob_2 tagged nb_2.c and
            // nb_2.d.
            throw new ob_2(nb_2.c, e);
        } catch (fc_2 e) {
            throw new ob_2(nb_2.d, e);
        }
    }

    /**
     * Follows the same flow as execute but delegates table loading to initializeTable and sets the
     * stream's field c to a y5_2(false). It passes offset to the stream instead of 96. Its error
     * handling is written with labelled blocks: ic exits through interpreterFailed and becomes
     * nb_2.c, while fc_2 exits the loop and becomes nb_2.d.
     */
    public Object executeAt(long offset, Optional optional) throws lb_2, ob_2 {
        nc_2 interpreter = (nc_2) this.target;
        ic interpreterError;
        interpreterFailed: {
            fc_2 formatError;
            formatFailed: {
                f11 frames;
                try {
                    if (false) {
                        throw (ic) null;
                    }
                    if (false) {
                        throw (fc_2) null;
                    }
                    // Table loading is shared with initializeTable, so any Throwable from it
                    // passes through unchanged.
                    if (!this.finished) {
                        initializeTable();
                    }
                    cc_2 reader = interpreter.c;
                    cc_2 stream;
                    try {
                        if (false) {
                            throw (ac_2) null;
                        }
                        if (false) {
                            throw (bc_2) null;
                        }
                        stream = interpreter.c;
                        reader.c(0L);
                    } catch (ac_2 | bc_2 e) {
                        throw new AssertionError(wb_2.a(""), e);
                    }
                    reader.c = new y5_2(false);
                    int header;
                    try {
                        header = stream.g();
                    } catch (bc_2 e) {
                        throw new lb_2(wb_2.a(""), (Throwable) e);
                    }
                    int magic = (header & 0xffff) << 16 >> 16;
                    int version = (header >> 16 & 0xffff) << 16 >> 16;
                    if (magic != -14426) {
                        Object[] formatArgs = {(short) magic};
                        String detail = String.format(wb_2.a(""), formatArgs);
                        String message = wb_2.a("").concat(detail);
                        throw new lb_2(message, 0);
                    }
                    if (version != 5) {
                        Object[] formatArgs = {(short) version};
                        String detail = String.format(wb_2.a(""), formatArgs);
                        String message = wb_2.a("").concat(detail);
                        throw new lb_2(message, 0);
                    }
                    int[] seeds = {};
                    int seed0 = seeds[0];
                    int seed1 = seeds[1];
                    int seed2 = seeds[2];
                    int seed3 = seeds[3];
                    int seed4 = seeds[4];
                    int seed5 = seeds[5];
                    int seed6 = seeds[6];
                    int seed7 = seeds[7];
                    int expectedChecksum = ScaleUtil.mix(seed1 & ~seed0 | seed2, seed0 & seed3 | seed4, seed5, seed6) ^ seed7 % 30245415;
                    int checksum;
                    try {
                        checksum = stream.g();
                    } catch (bc_2 e) {
                        throw new lb_2(wb_2.a(""), (Throwable) e);
                    }
                    if (checksum != expectedChecksum) {
                        Object[] formatArgs = {checksum};
                        String detail = String.format(wb_2.a(""), formatArgs);
                        String message = wb_2.a("").concat(detail);
                        throw new lb_2(message, 0);
                    }
                    try {
                        int[] keys = {stream.g()};
                        int[] table = kb_2.a;
                        y5_2 factory = (y5_2) stream.d;
                        int key = keys[0];
                        factory.getClass();
                        rb_2 decoder = new rb_2(key, table);
                        stream.c = new va_2(decoder);
                    } catch (bc_2 e) {
                        throw new ob_2(nb_2.e, e);
                    }
                    try {
                        if (false) {
                            throw (ac_2) null;
                        }
                        if (false) {
                            throw (bc_2) null;
                        }
                        stream.c(offset);
                    } catch (ac_2 | bc_2 e) {
                        throw new AssertionError(wb_2.a(""), e);
                    }
                    Optional.empty();
                    Object initial = optional.orElseGet(dc_2.c);
                    rc_2 initialValue = initial instanceof rc_2 ? (rc_2) initial : rc_2.g(initial);
                    jc_2 stack = interpreter.a;
                    stack.c(initialValue);
                    stack.c(rc_2.a(null));
                    frames = interpreter.b;
                    frames.d(0L, 0L, stack.b);
                } catch (ic e) {
                    interpreterError = e;
                    break interpreterFailed;
                } catch (fc_2 e) {
                    formatError = e;
                    break formatFailed;
                }
                while (true) {
                    Object error;
                    try {
                        if (false) {
                            throw (ic) null;
                        }
                        if (false) {
                            throw (fc_2) null;
                        }
                        long position;
                        Optional result;
                        // Steps repeat while they return an empty Optional, and the run returns as
                        // soon as the frame deque is empty.
                        do {
                            // The result is read here with the same double d() and h() conversion
                            // that execute uses.
                            if (((ArrayDeque) frames.b).isEmpty()) {
                                try {
                                    if (false) {
                                        throw (hc_2) null;
                                    }
                                    if (false) {
                                        throw (pc_2) null;
                                    }
                                    jc_2 finalStack = interpreter.a;
                                    rc_2 top = finalStack.d();
                                    finalStack.d();
                                    return top.h();
                                } catch (hc_2 e) {
                                    throw new ob_2(nb_2.f, e);
                                } catch (pc_2 e) {
                                    throw new ob_2(nb_2.g, e);
                                }
                            }
                            cc_2 code = interpreter.c;
                            position = code.d();
                            Object outcome;
                            step: {
                                mb_2 failure;
                                failed: {
                                    long operand;
                                    try {
                                        operand = code.f();
                                    } catch (bc_2 e) {
                                        failure = mb_2.v;
                                        break failed;
                                    }
                                    rc_2 entry;
                                    try {
                                        if (false) {
                                            throw (hc_2) null;
                                        }
                                        entry = interpreter.a.e(operand);
                                    } catch (hc_2 e) {
                                        failure = mb_2.c;
                                        break failed;
                                    }
                                    Function function;
                                    try {
                                        if (false) {
                                            throw (pc_2) null;
                                        }
                                        function = entry.p();
                                    } catch (pc_2 e) {
                                        failure = mb_2.d;
                                        break failed;
                                    }
                                    try {
                                        outcome = function.apply(interpreter);
                                        break step;
                                    } catch (Throwable e) {
                                        failure = mb_2.w;
                                    }
                                }
                                outcome = Optional.of(failure);
                            }
                            result = (Optional) outcome;
                        } while (!result.isPresent());
                        // As in execute, only errors in pb_2.a are handled by unwinding; any other
                        // error is thrown with the instruction position.
                        if (!pb_2.a.contains(result.get())) {
                            throw new ob_2(nb_2.h, (mb_2) result.get(), position);
                        }
                        error = result.get();
                    } catch (ic e) {
                        interpreterError = e;
                        break interpreterFailed;
                    } catch (fc_2 e) {
                        formatError = e;
                        break;
                    }
                    long[] frameSeeds = {};
                    long frameSeed0 = frameSeeds[0];
                    long frameSeed1 = frameSeeds[1];
                    long frameSeed2 = frameSeeds[2];
                    long frameSeed3 = frameSeeds[3];
                    long frameSeed4 = frameSeeds[4];
                    long frameSeed5 = frameSeeds[5];
                    long frameSeed6 = frameSeeds[6];
                    long frameSeed7 = frameSeeds[7];
                    long mixed = (~frameSeed0 & frameSeed1 | frameSeed2) + (frameSeed0 & frameSeed3 | frameSeed4) - frameSeed5 + frameSeed6;
                    long remainder = frameSeed7 % 988992210L;
                    try {
                        if (false) {
                            throw (ic) null;
                        }
                        if (false) {
                            throw (fc_2) null;
                        }
                        long errorPosition = interpreter.c.d();
                        long frameKind;
                        // Unwind frames until the handler frame is reached.
                        do {
                            try {
                                if (false) {
                                    throw (gc_2) null;
                                }
                                frameKind = interpreter.b.j().c;
                            } catch (gc_2 e) {
                                throw new ob_2(nb_2.h, (mb_2) error, errorPosition);
                            }
                            Optional pending = interpreter.a();
                            if (pending.isPresent() && pending.get() == mb_2.x) {
                                throw new ob_2(nb_2.h, (mb_2) error, errorPosition);
                            }
                            if (pending.isPresent()) {
                                throw new ob_2(nb_2.h, (mb_2) pending.get(), errorPosition);
                            }
                        } while (frameKind != (mixed ^ remainder));
                    } catch (ic e) {
                        interpreterError = e;
                        break interpreterFailed;
                    } catch (fc_2 e) {
                        formatError = e;
                        break;
                    }
                }
            }
            // Reached only through a break from the loop or the setup block after an fc_2 was
            // caught.
            throw new ob_2(nb_2.d, formatError);
        }
        // Reached only through a break out of interpreterFailed after an ic was caught.
        throw new ob_2(nb_2.c, interpreterError);
    }

    /**
     * Flushes the offline signals database, and the flag selects the mode. When the flag is true,
     * the database file is deleted and nothing is read. Otherwise the stored signals are parsed, a
     * statistics record is built, the last successful request time is updated, statistics and
     * version info go to the logger, and the contents and counters are cleared. It always returns
     * null.
     */
    @Override
    public Object zza_6(Object o) {
        cu0 uploader = (cu0) target;
        boolean purge = finished;
        SQLiteDatabase database = (SQLiteDatabase) o;
        if (purge) {
            ((Context) uploader.b).deleteDatabase("OfflineUpload.db");
            return null;
        }
        ArrayList signals = new ArrayList();
        // Reads every row's serialized_proto_data blob. A row that aj.O cannot parse is logged and
        // skipped, so one bad row does not stop the flush.
        Cursor cursor = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                signals.add(aj.O(blob));
            } catch (xr1 e) {
                zzo.zzf("Unable to deserialize proto from offline signals database:");
                zzo.zzf(e.getMessage());
            }
        }
        cursor.close();
        Context context = (Context) uploader.b;
        // The dj record takes the package name, v11.A statistics 0, 1 and 3, the parsed signals
        // and the current time. It also takes the value of statistic 2 from v11.V, or 0 when that
        // cursor is empty.
        lr1 statsBuilder = dj.z();
        String packageName = context.getPackageName();
        statsBuilder.b();
        ((dj) statsBuilder.b).E(packageName);
        String model = Build.MODEL;
        statsBuilder.b();
        ((dj) statsBuilder.b).F();
        int statistic0 = v11.A(database, 0);
        statsBuilder.b();
        ((dj) statsBuilder.b).B(statistic0);
        statsBuilder.b();
        ((dj) statsBuilder.b).A(signals);
        int statistic1 = v11.A(database, 1);
        statsBuilder.b();
        ((dj) statsBuilder.b).C(statistic1);
        int statistic3 = v11.A(database, 3);
        statsBuilder.b();
        ((dj) statsBuilder.b).H(statistic3);
        ((DefaultClock) zzt.zzk()).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        statsBuilder.b();
        ((dj) statsBuilder.b).D(currentTimeMillis);
        // Only the first row's value column is read. An empty cursor leaves the time at 0.
        Cursor lastRequestCursor = v11.V(database, 2);
        long lastRequestTime = 0;
        if (lastRequestCursor.getCount() > 0) {
            lastRequestCursor.moveToNext();
            lastRequestTime = lastRequestCursor.getLong(lastRequestCursor.getColumnIndexOrThrow("value"));
        }
        lastRequestCursor.close();
        statsBuilder.b();
        ((dj) statsBuilder.b).G(lastRequestTime);
        dj statistics = (dj) statsBuilder.c();
        int size = signals.size();
        long latestSuccess = 0;
        // Picks the largest M() among signals whose N() is ENUM_TRUE. For example, (TRUE, 500),
        // (FALSE, 900) and (TRUE, 700) give 700.
        for (int index = 0; index < size; index++) {
            aj signal = (aj) signals.get(index);
            if (signal.N() == ok.ENUM_TRUE && signal.M() > latestSuccess) {
                latestSuccess = signal.M();
            }
        }
        // When no successful signal is found the value stays 0, and the stored last-success time
        // is left unchanged.
        if (latestSuccess != 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(latestSuccess));
            database.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
        }
        si logger = (si) uploader.c;
        // The logger is modified while holding its monitor, and only when its c flag is set. A
        // NullPointerException there is reported through zzt.zzh() and does not stop the flush.
        synchronized (logger) {
            if (logger.c) {
                try {
                    lr1 loggerBuilder = logger.b;
                    loggerBuilder.b();
                    ((qk) loggerBuilder.b).H(statistics);
                } catch (NullPointerException e) {
                    zzt.zzh().f("AdMobClearcutLogger.modify", e);
                }
            }
        }
        VersionInfoParcel versionInfoParcel = (VersionInfoParcel) uploader.d;
        lr1 versionBuilder = kj.A();
        int buddyApkVersion = versionInfoParcel.buddyApkVersion;
        versionBuilder.b();
        ((kj) versionBuilder.b).B(buddyApkVersion);
        int clientJarVersion = versionInfoParcel.clientJarVersion;
        versionBuilder.b();
        ((kj) versionBuilder.b).C(clientJarVersion);
        // isClientJar true gives type 0, and false gives type 2.
        int jarType = true != versionInfoParcel.isClientJar ? 2 : 0;
        versionBuilder.b();
        ((kj) versionBuilder.b).z(jarType);
        logger.a(new ej0((kj) versionBuilder.c(), 3));
        logger.b(10004);
        // Rows are deleted only after the statistics have been read and logged, so the record sent
        // reflects the data being cleared. The three counters are then passed to v11.b0.
        database.delete("offline_signal_contents", null, null);
        v11.b0(database, "failed_requests");
        v11.b0(database, "total_requests");
        v11.b0(database, "completed_requests");
        return null;
    }

    /**
     * Only logs the failure, so the caller sees no exception.
     */
    @Override
    public void zza(Throwable throwable) {
        zzo.zzf("Failed to get signals bundle");
    }

    public void idle() {

    }

    // Runs the task inline unless one is already running or posting is forced.
    public synchronized void dispatch(QueuedTask task, boolean forcePost) {
        // The method holds this handler's monitor while the task runs, so another thread calling
        // in blocks until it finishes. The flag is only seen true by a call made from inside
        // task.run() on the same thread, and that call posts the task as message 1 to the Handler
        // from mode 7.
        if (this.finished || forcePost) {
            ((Handler) this.target).obtainMessage(1, task).sendToTarget();
            return;
        }
        this.finished = true;
        // If run() throws, the flag is not reset here, so every later call posts instead of
        // running inline until clearFlag runs.
        task.run();
        this.finished = false;
    }

    /**
     * Resets the per-job flag. For dispatch, this lets tasks run inline again, and for
     * logBillingEvent it turns logging back on.
     */
    public void clearFlag() {
        this.finished = false;
    }

    /**
     * Type erasure turns the cast to T into no check at all, so any Throwable, including checked
     * ones, is rethrown unchanged. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
