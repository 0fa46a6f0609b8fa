// Stand-in for Firebase Messaging's FirebaseMessaging: the registration token is made on this device once per install and kept in preferences.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import installations.FidGenerator;
import runnables.FirebaseTask;

public class FirebaseMessaging {
    public static FirebaseMessaging instance;

    public final Context context;
    // Runs the token work; here on the main looper.
    public final Executor f;

    FirebaseMessaging(Context context) {
        this.context = context;
        final Handler handler = new Handler(Looper.getMainLooper());
        this.f = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    // getInstance
    public static synchronized FirebaseMessaging c() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseMessaging(application);
        }
        return instance;
    }

    // getToken
    public Task<String> g() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        f.execute(new FirebaseTask(2, this, source));
        return source.getTask();
    }

    // blockingGetToken: the stored token, or a new one made from a fresh installation id and stored.
    public synchronized String a() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Made on the device with no server call, whereas the library gets the token from the
            // FCM backend.
            token = FidGenerator.generateFid() + ":APA91b" + FidGenerator.generateFid() + FidGenerator.generateFid();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
