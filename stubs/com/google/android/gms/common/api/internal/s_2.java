// Stand-in for Play services' main-thread executor (obfuscated s_2): runs tasks on the main looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class s_2 implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
