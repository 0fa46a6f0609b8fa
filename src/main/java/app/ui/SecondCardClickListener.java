/*
 * Shows the second entry of the name array and a second fixed image in the card view when the view
 * is clicked, making the image visible. Apart from index 1 and the image, it works like the
 * first-card listener.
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
public final class SecondCardClickListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;
    public final FrameLayout cardView;
    /**
     * Needs at least two entries, because an array of length 1 throws
     * ArrayIndexOutOfBoundsException at index 1.
     */
    public final String[] cardNames;

    public SecondCardClickListener(MultiPlayerActivity activity, FrameLayout cardView, String[] cardNames) {
        this.activity = activity;
        this.cardView = cardView;
        this.cardNames = cardNames;
    }

    @Override
    public void onClick(View v) {
        // Runs x4_2.f(activity).r(x4_2.m) before the card changes, so it happens even if the name
        // lookup then throws.
        x4_2.f(activity).r(x4_2.m);
        ((TextView) cardView.findViewById(R.id.textView)).setText(String.valueOf(cardNames[1]));
        ((ImageView) cardView.findViewById(R.id.imageView)).setImageResource(R.drawable.htc_img_2);
        ((ImageView) cardView.findViewById(R.id.imageView)).setVisibility(View.VISIBLE);
    }
}
