package app.ui;

/** Callback with a single action; ProxyHandler runs its kind's work in c(). */
public interface u5_2 {
    /**
     * Takes and returns nothing; the implementation picks the work by its kind.
     */
    void c();
}
