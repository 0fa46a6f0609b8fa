/*
 * Passes a value to the MySpinnerClass activity on collect by posting an i_2 runnable, built from
 * the value, 15 and the activity, onto the UI thread. Modes 0 and 2 double the value first, while
 * mode 1 and every other mode pass it unchanged; e.g. a value of 50 posts 100 in mode 0 and 50 in
 * mode 1.
 */
package app.ui;

import android.app.Activity;

import app.popup.CollectCallback;

import com.dorlario.pellatix.MySpinnerClass;

public final class SpinnerUiTask implements CollectCallback {
    public final int mode;
    public final MySpinnerClass spinner;
    public final int value;

    public SpinnerUiTask(MySpinnerClass spinner, int value,int mode) {
        this.mode = mode;
        this.spinner = spinner;
        this.value = value;
    }

    @Override
    public final void onCollect() {
        switch (mode) {
            case 0:{
                int doubledValue = value * 2;
                Activity activity = spinner;
                // runOnUiThread runs the task at once when called on the UI thread, and otherwise
                // queues it there.
                activity.runOnUiThread(new androidx.emoji2.text.i_2(doubledValue, 15, activity));
                break;
            }
            case 1:{
                int val = value;
                Activity activity = spinner;
                activity.runOnUiThread(new androidx.emoji2.text.i_2(val, 15, activity));
                break;
            }
            case 2:{
                int doubledValue = value * 2;
                Activity activity = spinner;
                activity.runOnUiThread(new androidx.emoji2.text.i_2(doubledValue, 15, activity));
                break;
            }
            default:{
                int val = value;
                Activity activity = spinner;
                activity.runOnUiThread(new androidx.emoji2.text.i_2(val, 15, activity));
                break;
            }
        }
    }
}
