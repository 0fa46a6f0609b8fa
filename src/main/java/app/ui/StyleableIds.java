/*
 * Holds three constant int arrays of attribute resource ids in a fixed order; the abstract class
 * declares only these static fields.
 */
package app.ui;

public abstract class StyleableIds {

    public static final int[] firstAttrIds = {16843105, 16843106, 16843107, 16843108, 2130968576, 2130968577, 2130968578,
            2130968581, 2130968582, 2130968583};

    public static final int[] secondAttrIds = {16842901, 16842904, 16843087, 2130969645, 2130969646, 2130969647, 2130969648,
            2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657,
            2130969658};

    public static final int[] thirdAttrIds = {2130968636, 2130968637, 2130968638, 2130968639, 2130969602, 2130969603};
}
