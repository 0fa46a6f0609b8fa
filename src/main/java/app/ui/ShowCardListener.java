/*
 * Reveals a card slot when clicked: the container's text view shows the fourth entry of cards, and
 * its image view gets a fixed drawable and is made visible.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class ShowCardListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;
    public final FrameLayout container;
    public final String[] cards;

    public ShowCardListener(MultiPlayerActivity activity, FrameLayout container, String[] cards) {
        this.activity = activity;
        this.container = container;
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        // cards must hold at least four entries, because index 3 is read on every click and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        x4_2.f(activity).r(x4_2.m);
        ((TextView) container.findViewById(R.id.textView)).setText(String.valueOf(cards[3]));
        ((ImageView) container.findViewById(R.id.imageView)).setImageResource(R.drawable.htc_img_4);
        ((ImageView) container.findViewById(R.id.imageView)).setVisibility(View.VISIBLE);
    }
}
