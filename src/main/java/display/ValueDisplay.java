package display;

/**
 * A view that shows a running count; AnimValueUpdater mode 5 hands it each animated value.
 */
public interface ValueDisplay {
    /**
     * Called with each value as the count runs; long holds coin totals beyond int range.
     */
    void showValue(long value);
}
