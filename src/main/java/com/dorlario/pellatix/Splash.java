package com.dorlario.pellatix;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.widget.FrameLayout;

import app.ui.TaskRunnable;
import scheduling.Scheduler;
import utility.GamePreferences;

/**
 * Start screen. It records the process id, then, once its frame is laid out, stores the screen
 * size and opens HomeScreen (TaskRunnable kinds 6 and 5).
 */
public class Splash extends Activity {

    public final Scheduler scheduler = new Scheduler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other screens compare this with their own process and restart from here when it
        // differs, so a recreated process starts over cleanly.
        GamePreferences.setPid(Process.myPid());

        // As the content view it fills the window, so its laid-out size is what kind 5 stores as
        // the screen size.
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.frmSp);
        setContentView(frame);
        // Posted on the frame so it runs once the frame is attached; kind 5 then reads its size.
        frame.post(new TaskRunnable(this, 6));
    }
}
