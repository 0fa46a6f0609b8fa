/*
 * Makes one of MultiPlayerActivity's frames text-only on click, the counterpart of the texts[4]
 * state set by ShowAdClickListener.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

/**
 * Hides the frame's image, leaving only the text label, swapped to {@code texts[5]}.
 * Pairs with {@link ShowAdClickListener}.
 */
public final class HideAdClickListener implements View.OnClickListener {
   public final MultiPlayerActivity activity;
   public final FrameLayout frame;
   public final String[] texts;

   public HideAdClickListener(MultiPlayerActivity activity, FrameLayout frame, String[] texts) {
      this.activity = activity;
      this.frame = frame;
      this.texts = texts;
   }

   @Override
   public void onClick(View v) {
      // The x4_2 call runs before the views change; texts needs at least six entries, and
      // String.valueOf turns a null entry into the text "null".
      com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);
      ((TextView) frame.findViewById(R.id.textView)).setText(String.valueOf(texts[5]));
      ((ImageView) frame.findViewById(R.id.imageView)).setVisibility(View.GONE);
   }
}
