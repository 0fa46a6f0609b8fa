/*
 * Shows the first entry of the name array in the card's text view when the view is clicked. It
 * also puts a fixed image in the card's image view and makes that image visible, even if it was
 * hidden before.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class FirstCardClickListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;
    public final FrameLayout cardView;
    /**
     * Must hold at least one entry, because onClick reads index 0 and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] cardNames;

    public FirstCardClickListener(MultiPlayerActivity activity, FrameLayout cardView, String[] cardNames) {
        this.activity = activity;
        this.cardView = cardView;
        this.cardNames = cardNames;
    }

    @Override
    public void onClick(View v) {
        // Runs x4_2.f(activity).r(x4_2.m) before the card changes, so this call happens even if
        // the name lookup then throws.
        x4_2.f(activity).r(x4_2.m);
        ((TextView) cardView.findViewById(R.id.textView)).setText(String.valueOf(cardNames[0]));
        ((ImageView) cardView.findViewById(R.id.imageView)).setImageResource(R.drawable.htc_img_1);
        ((ImageView) cardView.findViewById(R.id.imageView)).setVisibility(View.VISIBLE);
    }
}
