package app.pellatix.task;

// Attribute ids of a styleable.
public abstract class AttrIds {
    /**
     * Holds one attribute id.
     */
    public static final int[] ids;

    static {
        ids = new int[]{0x7F04045D};
    }
}
