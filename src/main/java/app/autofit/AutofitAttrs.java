package app.autofit;

/**
 * The ids are in ascending order. Each attribute's index in the obtained array is its position
 * here.
 */
public abstract class AutofitAttrs {
    // Styleable attribute ids read for the autofit text view.
    public static final int[] AUTOFIT_ATTRS = {2130969519, 2130969659, 2130969795};
}
