package app.popup;

/**
 * The daily quest offered in the home swipe popup: which quest (index into the catalog's streak
 * arrays, key its progress key), the reward it pays, and the progress shown for it.
 */
public final class RoundResult {
    public int index;
    public String key;
    public long coins;
    public long diamonds;
    public String text;
    /** Percent done, 0 to 100. */
    public float progress;
    /**
     * Done and collected are two separate flags; one being true says nothing about the other.
     */
    public boolean done;
    public boolean collected;
}
