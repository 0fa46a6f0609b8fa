package scaling;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import app.achievement.GameUtils;
import utility.GamePreferences;

/**
 * Sizes for the current screen and the app's small random helpers.
 * <p>
 * Two forms of sizing: {@code (value, base)} scales a design value against a reference of
 * {@code base} units (719 everywhere, the long side of the 719 x 404 design) by the long side of
 * the screen (the portrait height Splash stores), and {@code (ref, factor, value)}
 * divides an already multiplied value by the layout height GameUtils picks for the screen's
 * aspect ratio with that factor; {@code ref} is the holder the callers pass and is not read.
 */
public final class ScaleUtil {
    public static final Random random = new Random();

    // ---- value against a reference of base units ----

    public static int scale(int value, int base) {
        // Multiplying first keeps precision, and integer division truncates: a height of 1920 and
        // a value of 100 over 719 give 192000 / 719 = 267. height * value overflows int for values
        // above about a million.
        return (GamePreferences.getPortraitHeight() * value) / base;
    }

    public static int scaleSize(int value, int base) {
        // This and the methods below are the same formula under the names callers use.
        return scale(value, base);
    }

    public static int scaleWidth(int value, int base) {
        return scale(value, base);
    }

    public static int scaledWidth(int value, int base) {
        return scale(value, base);
    }

    public static int scaleByWidth(int value, int base) {
        return scale(value, base);
    }

    public static int scaleToBase(int value, int base) {
        return scale(value, base);
    }

    public static int scaleToHeight(int value, int base) {
        return scale(value, base);
    }

    public static int scaleByBase(int value, int base) {
        return scale(value, base);
    }

    public static int scaleRelative(int value, int base) {
        return scale(value, base);
    }

    public static int scaleMargin(int value, int base) {
        return scale(value, base);
    }

    public static int scaleToReference(int value, int base) {
        return scale(value, base);
    }

    public static int scaleFromBase(int value, int base) {
        return scale(value, base);
    }

    public static int scaleToScreenWidth(int value, int base) {
        return scale(value, base);
    }

    public static int scaleToWidth(int value, int base) {
        return scale(value, base);
    }

    public static int scaleValue(int value, int base) {
        return scale(value, base);
    }

    public static int scaleTo(int value, int base) {
        return scale(value, base);
    }

    // ---- multiplied value over the layout height for the aspect ratio ----

    public static int scale(Object ref, float factor, float value) {
        // The cast truncates toward zero: a value of 600 over a layout height of 2.5 gives 240.
        return (int) (value / GameUtils.computeLayoutHeight(factor));
    }

    public static int scaleValue(Object ref, float factor, float value) {
        // Every overload below is this same division.
        return scale(ref, factor, value);
    }

    public static int scaleSize(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaledSize(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleToBase(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleInt(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int textSize(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleWithDensity(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleForContext(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleForDensity(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleForScreen(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleCapped(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleRatio(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    public static int scaleDimension(Object ref, float factor, float value) {
        return scale(ref, factor, value);
    }

    /** Folds four ints into one hash; the ads VM's program header check compares against it. */
    public static int mix(int a, int b, int c, int d) {
        // Order matters and overflow wraps silently: (1, 2, 3, 4) gives ((31 + 2) * 31 + 3) * 31 +
        // 4 = 31810.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    // ---- random ----

    /** A value in [0, bound). */
    public static int randomInt(int bound) {
        // bound must be positive, or Random throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    /** One of count values starting at offset, e.g. (26, 97) gives a letter code 'a'..'z'. */
    public static int randomBetween(int count, int offset) {
        // count must be positive; the result runs from offset to offset + count - 1.
        return offset + random.nextInt(count);
    }

    /** Same as randomBetween: (6, 1) is a die roll. */
    public static int randomInRange(int count, int offset) {
        return randomBetween(count, offset);
    }

    /**
     * Same as randomBetween.
     */
    public static int get(int count, int offset) {
        return randomBetween(count, offset);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    /**
     * Puts a fragment view in its final state: 1 removed from its parent, 2 visible, 3 gone, 4
     * invisible.
     */
    public static void apply(View view, int state) {
        switch (state) {
            case 1:
                // A detached view has no parent and is left alone.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            // Any other state leaves the view unchanged.
            default:
                return;
        }
    }
}
