package elevation;

import android.content.Context;

import app.tasks.BaseCardTask;

import com.bumptech.glide.e_2;
import com.dorlario.pellatix.R;

/**
 * Reads elevation overlay theme attributes once at construction; every field is final, so a theme
 * change needs a new instance.
 */
public final class ElevationOverlayProvider {

    /** Constant scale factor, rounded to an integer. */
    public static final int ROUNDED_SCALE = (int) Math.round(100 * 0.051d);

    /** The density scale factor of the context's display metrics. */
    public final float displayDensity;

    /** The surface color, resolved from the colorSurface attribute. */
    public final int surfaceColor;

    /** The elevation overlay color. */
    public final int overlayColor;

    /** The elevation overlay accent color. */
    public final int accentColor;

    /** Whether the elevation overlay is enabled. */
    public final boolean overlayEnabled;
    public ElevationOverlayProvider(Context context) {

        // Falls back to false, so the overlay stays off when the theme does not set the attribute.
        this.overlayEnabled =
            e_2.r(
                context, R.attr.elevationOverlayEnabled, false);
        // Each colour falls back to 0 when the attribute is not set in the theme.
        this.overlayColor =
            BaseCardTask.resolveColor(
                context,
                R.attr.elevationOverlayColor,
                0);
        this.accentColor =
            BaseCardTask.resolveColor(
                context,
                R.attr.elevationOverlayAccentColor,
                0);
        this.surfaceColor =
            BaseCardTask.resolveColor(
                context,
                R.attr.colorSurface,
                0);
        // Density from the context's resources, for example 2.0 on a 320 dpi display.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.displayDensity = displayDensity;
    }
}
