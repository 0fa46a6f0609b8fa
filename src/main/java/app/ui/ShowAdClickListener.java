package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

/**
 * Click listener that shows {@code texts[4]} in the frame's text view and makes its image view
 * visible with the {@code htc_img_5} drawable.
 */
public final class ShowAdClickListener implements View.OnClickListener {
   public final MultiPlayerActivity activity;
   public final FrameLayout frame;
   public final String[] texts;

   public ShowAdClickListener(MultiPlayerActivity activity, FrameLayout frame, String[] texts) {
      this.activity = activity;
      this.frame = frame;
      this.texts = texts;
   }

   @Override
   public void onClick(View v) {
      // Runs before the text swap on every click.
      com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);
      ((TextView) frame.findViewById(R.id.textView)).setText(String.valueOf(texts[4]));
      ((ImageView) frame.findViewById(R.id.imageView)).setImageResource(R.drawable.htc_img_5);
      ((ImageView) frame.findViewById(R.id.imageView)).setVisibility(View.VISIBLE);
   }
}
