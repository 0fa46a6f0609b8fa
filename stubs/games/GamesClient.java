// Stand-in for Play Games' games client: not signed in until a sign-in call, which succeeds on this device; leaderboard scores are kept in memory.
package games;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import auth.AuthResult;

public final class GamesClient {
    public final Application application;
    // Whether the player is signed in.
    public final AtomicReference stateRef = new AtomicReference(Boolean.FALSE);
    // The source of the current authentication check; replaced on each sign-in.
    public final AtomicReference taskSourceRef = new AtomicReference(new TaskCompletionSource());
    // Best submitted score per leaderboard id.
    public final HashMap<String, Long> scores = new HashMap<>();

    public GamesClient(Application application) {
        this.application = application;
    }

    // The authentication result for the current state.
    public static Task awaitTask(AtomicReference stateRef, TaskCompletionSource source) {
        source.trySetResult(new AuthResult(Boolean.TRUE.equals(stateRef.get())));
        return source.getTask();
    }

    public boolean isSignedIn() {
        return Boolean.TRUE.equals(stateRef.get());
    }

    public void signIn() {
        // Sign-in always succeeds in this stub, unlike Play Games, where it can fail or be
        // cancelled.
        stateRef.set(Boolean.TRUE);
        taskSourceRef.set(new TaskCompletionSource());
    }

    public synchronized void submitScore(String leaderboardId, long score) {
        Long best = scores.get(leaderboardId);
        if (best == null || score > best) {
            scores.put(leaderboardId, score);
        }
    }

    // The Play Games screen of one leaderboard.
    public Intent getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
        intent.setPackage("com.google.android.play.games");
        intent.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
        intent.putExtra("com.google.android.gms.games.GAME_PACKAGE_NAME", application.getPackageName());
        return intent;
    }
}
