/*
 * Handles the Google Play tasks that come up during sign-in, in one of two roles picked by the
 * constructor. As a completion listener (owner is a GameTaskHandler, extra is a SignInChecker) it
 * records whether sign-in worked and then either submits the score or asks the login manager to
 * retry. As a continuation (owner is a Context, extra is an Intent) it may chain a service bind
 * onto a task. Each instance must only be used in the role its constructor set up, because each
 * method casts the fields to that role's types.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import actions.ManagerAction;
import auth.AuthResult;
import exec.TaskExecutor;
import games.SignInChecker;
import login.LoginManager;
import platform.Versions;
import service.ServiceBinder;

import source.ResultMapper;

public final class SignInTaskListener implements OnCompleteListener, Continuation {

    /**
     * Holds the Context or the GameTaskHandler, depending on which constructor ran.
     */
    public final Object owner;
    public final boolean flag;
    public final Object extra;

    public SignInTaskListener(Context context, Intent intent, boolean flag) {
        this.owner = context;
        this.extra = intent;
        this.flag = flag;
    }

    public SignInTaskListener(GameTaskHandler gameTaskHandler, boolean flag, SignInChecker loginCallback) {
        this.owner = gameTaskHandler;
        this.flag = flag;
        this.extra = loginCallback;
    }

    @Override
    public final void onComplete(Task task) {
        GameTaskHandler gameTaskHandler = (GameTaskHandler) this.owner;
        SignInChecker loginCallback = (SignInChecker) this.extra;
        // Both conditions are needed: getResult is only read once the task is known to have
        // succeeded.
        boolean signedIn = task.isSuccessful() && ((AuthResult) task.getResult()).authenticated;
        Log.d("__LeaderBoardLogin__", "isSignedIn: signInClient isAuthenticated " + signedIn);
        if (signedIn) {
            gameTaskHandler.finished = true;
            gameTaskHandler.submitScore();
            boolean showBoard = this.flag;
            // The flag decides whether the leaderboard is shown after the score is submitted.
            if (showBoard) {
                gameTaskHandler.showLeaderboard();
                return;
            }
            return;
        }
        // A failed or unauthenticated result clears the finished state and posts ManagerAction
        // code 5 to the checker's manager.
        gameTaskHandler.finished = false;
        LoginManager manager = loginCallback.manager;
        LoginManager.post(new ManagerAction(manager, 5));
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.owner;
        Intent intent = (Intent) this.extra;
        // The original task is passed on unchanged unless Versions.isRecent() holds and the
        // integer result is exactly 402. Because of short-circuiting, the result is only read on
        // recent versions.
        if (!Versions.isRecent() || ((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        Task continued = ServiceBinder.bind(context, intent, this.flag).continueWith(new TaskExecutor(0), new ResultMapper(9));
        return continued;
    }


}
