/*
 * Click handler that runs the x4_2 call on the multiplayer activity, then fills the given slot.
 * Its textView shows texts[2], and its imageView gets the htc_img_3 drawable and is made visible.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class ProfileSlotClickListener implements View.OnClickListener {

    public final MultiPlayerActivity activity;
    public final FrameLayout slotView;
    public final String[] texts;

    /**
     * texts needs at least 3 entries; a shorter array throws ArrayIndexOutOfBoundsException on
     * click, after the x4_2 call has already run.
     */
    public ProfileSlotClickListener(MultiPlayerActivity activity, FrameLayout slotView, String[] texts) {
        this.activity = activity;
        this.slotView = slotView;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        x4_2.f(activity).r(x4_2.m);

        ((TextView) slotView.findViewById(R.id.textView)).setText(String.valueOf(texts[2]));

        ((ImageView) slotView.findViewById(R.id.imageView)).setImageResource(R.drawable.htc_img_3);

        ((ImageView) slotView.findViewById(R.id.imageView)).setVisibility(View.VISIBLE);
    }
}
