// Stand-in for Play Core review's task that unbinds the review service once no request is pending.
package app.reviewservice;

public class ReviewCleanupTask implements Runnable {
    public ReviewSessionState session;

    public ReviewCleanupTask(ReviewSessionState reviewSessionState, int i) {
        this.session = reviewSessionState;
    }

    /**
     * Does nothing here; the library task unbinds the review service.
     */
    public void run() {
    }
}
