/*
 * Close button for the help screen. It clears the static Help29Card.instance, finishes the
 * activity, and sets no enter animation with the fadein resource as the exit animation.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class HelpCloseListener implements View.OnClickListener {
    public final Help29Card helpCard;

    public HelpCloseListener(Help29Card helpCard) {
        this.helpCard = helpCard;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(helpCard).r(x4_2.m);
        Help29Card.instance = null;
        helpCard.finish();
        helpCard.overridePendingTransition(0, R.anim.fadein);
    }
}
