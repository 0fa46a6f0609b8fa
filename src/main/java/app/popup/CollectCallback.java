/*
 * Callback that CollectClickListener calls through onCollect when a LevelUpDialog reward is
 * collected.
 */
package app.popup;

public interface CollectCallback {
    void onCollect();
}
