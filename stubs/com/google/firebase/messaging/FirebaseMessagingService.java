// Stand-in for Firebase Messaging's FirebaseMessagingService: a message intent started at the service reaches c(message), a new-token intent reaches d(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.events.CloseCallbackListener;

public abstract class FirebaseMessagingService extends Service {

    // onMessageReceived
    public void c(CloseCallbackListener remoteMessage) {
    }

    // onNewToken
    public void d(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                d(intent.getStringExtra("token"));
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                    || "com.google.firebase.MESSAGING_EVENT".equals(action)) {
                Bundle extras = intent.getExtras();
                c(new CloseCallbackListener(extras == null ? new Bundle() : extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
