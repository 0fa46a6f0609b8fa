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
 * Spend label for a balance counter: a row of red glyph images showing the amount spent, placed on
 * the counter's text. animateValue fades it in, then CoinAnimListener mode 1 floats it up and away while
 * the counter counts from the old balance to the new one.
 */
public final class DiamondBadge {
    public final Activity activity;
    public LinearLayout layout;
    public TextView valueText;
    public long amount;

    public DiamondBadge(Activity activity) {
        this.activity = activity;
    }

    /** Builds the label for the spent amount (negative) on valueText; add it to a frame, then animate. */
    public final LinearLayout createView(long amount, TextView valueText) {
        // createView must run before animateValue, which animates layout.
        this.amount = amount;
        this.valueText = valueText;
        layout = new LinearLayout(activity);
        layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        // Spends only: the label reads "-" and the amount, in red glyphs.
        String text = "-" + GameUtils.formatAmount(Math.abs(amount), false);
        // Characters with no entry in amountChars get no glyph and are skipped.
        char[] chars = text.toCharArray();
        for (char ch : chars) {
            for (int i = 0; i < GameUtils.amountChars.length; i++) {
                if (ch == GameUtils.amountChars[i]) {
                    ImageView glyph = new ImageView(activity);
                    glyph.setLayoutParams(new FrameLayout.LayoutParams(GameUtils.scaleByDensity(7), GameUtils.scaleByDensity(12)));
                    // amountRedGlyphIds must run in the same order as amountChars.
                    glyph.setImageResource(GameUtils.amountRedGlyphIds[i]);
                    layout.addView(glyph);
                    break;
                }
            }
        }
        int[] location = new int[2];
        valueText.getLocationInWindow(location);
        // Centres the row on the text. Example at density 1: text at x 100, 80 wide, 5 chars: 100
        // + 40 - 35 / 2 = 123. Skipped characters still count in the width.
        layout.setX(location[0] + valueText.getWidth() / 2 - GameUtils.scaleByDensity(7) * chars.length / 2);
        // Window coordinates are used as the position, so the frame it joins should start at the
        // window's top left.
        layout.setY(location[1]);
        // Starts transparent; animateValue fades it in.
        layout.setAlpha(0.0f);
        return layout;
    }

    /** Shows the label and counts valueText to newValue; onDone (may be null) runs at the end. */
    public final void animateValue(long newValue, SaveManager onDone) {
        // A 200 ms linear fade-in; CoinAnimListener mode 1 then floats the label away and counts
        // valueText to newValue.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(layout, View.ALPHA, 1.0f));
        set.setDuration(200L);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new CoinAnimListener(this, newValue, onDone, 1));
        set.start();
    }
}
