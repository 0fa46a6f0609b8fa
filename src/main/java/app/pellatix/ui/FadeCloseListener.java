/*
 * Click handler that cancels the card activity's currentDialog and then sets the pending
 * transition to no enter animation and fadein as the exit animation.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class FadeCloseListener implements View.OnClickListener {
    public final Playing29Card card;

    public FadeCloseListener(Playing29Card playing29Card) {
        this.card = playing29Card;
    }


    @Override
    public void onClick(View v) {
        x4_2.f(this.card).r(x4_2.m);
        this.card.currentDialog.cancel();
        this.card.overridePendingTransition(0, R.anim.fadein);
    }
}
