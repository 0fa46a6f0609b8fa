/*
 * Starts the spin animation on its MySpinnerClass screen when run, typically from a posted or
 * delayed call.
 */
package app.ui;

import com.dorlario.pellatix.MySpinnerClass;

public final class SpinnerRefreshTask implements Runnable {
    public final int kind;
    public final MySpinnerClass spinner;

    public SpinnerRefreshTask(MySpinnerClass mySpinnerClass, int i) {
        this.kind = i;
        this.spinner = mySpinnerClass;
    }

    @Override
    public final void run() {
        // Both branches call startSpinAnimation, so every kind value gives the same result.
        switch (kind) {
            case 0: {
                MySpinnerClass spinner = this.spinner;
                int flag = MySpinnerClass.DEFAULT_FLAG;
                spinner.startSpinAnimation();
                return;
            }
            default: {
                MySpinnerClass spinner = this.spinner;
                int flag = MySpinnerClass.DEFAULT_FLAG;
                spinner.startSpinAnimation();
                return;
            }
        }
    }
}
