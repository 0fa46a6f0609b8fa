package popup;

/**
 * Runs when a dialog step is over (a reward dialog closed, a gate passed).
 */
public interface CompleteCallback {
    /**
     * BotSession runs it on its connection thread, not the main thread.
     */
    void onComplete();
}
