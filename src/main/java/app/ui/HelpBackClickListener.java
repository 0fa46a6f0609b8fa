/*
 * Closes the help screen. After the x4_2 call it clears the static Help.instance and finishes the
 * activity, with no enter animation and fadein as the exit animation.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.Help;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class HelpBackClickListener implements View.OnClickListener {

    public final Help helpScreen;

    public HelpBackClickListener(Help ref) {
        this.helpScreen = ref;
    }

    @Override
    public void onClick(View v) {
        final Help activity = this.helpScreen;
        x4_2.f(activity).r(x4_2.m);
        Help.instance = null;
        activity.finish();
        activity.overridePendingTransition(0, R.anim.fadein);
    }
}
