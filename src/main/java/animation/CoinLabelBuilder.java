package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.achievement.SaveManager;

/**
 * Builds an animated coin label (a LinearLayout of glyph images showing a signed, formatted amount)
 * placed just below the anchor TextView, then fades it in and moves it up onto the anchor.
 *
 * <p>Usage pattern:
 * <pre>{@code
 *   CoinLabelBuilder builder = new CoinLabelBuilder(activity, true);
 *   LinearLayout label = builder.buildLabel(amount, anchorTextView);
 *   builder.animateLabel(amount, onDoneCallback);
 * }</pre>
 *
 * <p>Glyph coloring depends on the label text:
 * - green glyphs by default
 * - red glyphs when the text starts with '-' or contains ':'
 *
 * <p>{@code withSign} is the flag used when the anchor text is later updated by
 * {@link AnimValueUpdater}.
 */
public final class CoinLabelBuilder
{
    public LinearLayout layout;
    public long value;
    public TextView anchor;
    public final Activity activity;
    public final boolean withSign;

    /**
     * withSign only affects later anchor updates by AnimValueUpdater, not the label built here.
     */
    public CoinLabelBuilder(final Activity activity, final boolean withSign) {
        this.activity = activity;
        this.withSign = withSign;
    }

    /**
     * Stores value and anchor for animateLabel, so this must be called first.
     */
    public final LinearLayout buildLabel(final long value, final TextView anchor) {
        this.value = value;
        this.anchor = anchor;
        final Activity activity = this.activity;
        (this.layout = new LinearLayout(activity)).setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        final int x = location[0];
        final int y = location[1];
        final int labelY = GameUtils.scaleByDensity(13) + y;
        final StringBuilder sb = new StringBuilder();
        String sign;
        // Zero takes the minus branch, so an amount of 0 shows as "-" followed by the formatted
        // zero.
        if (value > 0L) {
            sign = "+";
        }
        else {
            sign = "-";
        }
        // The magnitude is formatted without a sign; -value stays negative for Long.MIN_VALUE.
        final String text = sb.append(sign).append(GameUtils.formatAmount((value > 0L) ? value : (-value), false)).toString();
        int[] glyphIds = GameUtils.amountGreenGlyphIds;
        if (!text.equals("")) {
            final char[] charArray = text.toCharArray();
            // A leading minus picks the red glyph set; text with a colon picks it too.
            if (charArray[0] == '-') {
                glyphIds = GameUtils.amountRedGlyphIds;
            }
            if (text.contains(":")) {
                glyphIds = GameUtils.amountRedGlyphIds;
            }
            for (final char ch : charArray) {
                int glyphIndex = -1;
                // A character absent from amountGlyphChars leaves glyphIndex at -1 and the array
                // read below throws.
                for (int i = 0; i < GameUtils.amountChars.length; ++i) {
                    if (ch == GameUtils.amountChars[i]) {
                        glyphIndex = i;
                        break;
                    }
                }
                final ImageView imageView = new ImageView(activity);
                // Each glyph is 7 by 12 dp.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(GameUtils.scaleByDensity(7), GameUtils.scaleByDensity(12)));
                imageView.setImageResource(glyphIds[glyphIndex]);
                this.layout.addView(imageView);
            }
            final LinearLayout layout = this.layout;
            // Centres on the anchor using 3 dp per glyph, though each glyph is 7 dp wide: with 4
            // glyphs the offset is 6 dp while the row is 28 dp.
            layout.setX(anchor.getWidth() / 2 + x - GameUtils.scaleByDensity(3) * charArray.length / 2);
            // The label starts 13 dp below the anchor and animateLabel moves it up to the anchor.
            this.layout.setY(labelY);
        }
        // Starts invisible; animateLabel fades it in.
        this.layout.setAlpha(0.0f);
        return this.layout;
    }

    public final void animateLabel(final long amount, final SaveManager saveManager) {
        final AnimatorSet set = new AnimatorSet();
        final LinearLayout label = this.layout;
        // Fades from the current alpha, 0 after buildLabel, to fully visible over 300 ms.
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(label, View.ALPHA, new float[] { 1.0f });
        set.playTogether(fadeIn);
        set.setDuration(300L);
        set.setStartDelay(0L);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        final int[] location = new int[2];
        this.anchor.getLocationInWindow(location);
        final LinearLayout label2 = this.layout;
        // The anchor position is read when this is called, in window coordinates, and the move
        // starts after the fade ends at 300 ms.
        final ObjectAnimator moveUp = ObjectAnimator.ofFloat(label2, View.Y, new float[] { location[1] });
        final AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(moveUp);
        set2.setDuration(300L);
        set2.setStartDelay(300L);
        set2.setInterpolator(new LinearInterpolator());
        set2.start();
        // The move's end triggers the 300 ms scale pulse in CoinAnimListener mode 0.
        set2.addListener(new CoinAnimListener(this, amount, saveManager, 0));
    }
}
