package app.ui;

import utility.GamePreferences;

/**
 * Unlock state of an item kept in preferences under its key.
 */
public final class RewardTracker {

    public final String key;
    // The avatar's drawable.
    public final int resId;
    public final long cost;

    public RewardTracker(int resId, long cost, String rewardKey) {
        this.key = rewardKey;
        this.resId = resId;
        this.cost = cost;
    }

    /** Whether this reward uses the ad-watch counter (cost 1-9). */
    public boolean isWithinLimit() {
        return cost > 0 && cost < 10;
    }

    /**
     * Attempts to claim the reward.
     *
     * @return true if reward was successfully claimed, false if conditions not met
     */
    public boolean tryClaim() {
        // Returns true at once if the key is already claimed, with no count or charge change.
        if (GamePreferences.getBooleanByKey(key)) {
            return true;
        }

        if (isWithinLimit()) {
            // The count is stored under the key plus "ad"; the claim succeeds once the count read
            // back reaches the cost, e.g. cost 3 needs three calls.
            int currentCount = GamePreferences.getAvatarAdCount(key) + 1;
            GamePreferences.editor.putInt(key.concat("ad"), currentCount);
            GamePreferences.editor.apply();

            if (GamePreferences.getAvatarAdCount(key) >= cost) {
                GamePreferences.editor.putBoolean(key, true);
                GamePreferences.editor.apply();
                GamePreferences.setScavengerName(key);
                return true;
            }
        } else {
            // The cost is subtracted from the ad-interval value with no check that it stays
            // positive.
            GamePreferences.setCoins(GamePreferences.getCoins() - cost);
            GamePreferences.editor.putBoolean(key, true);
            GamePreferences.editor.apply();
            GamePreferences.setScavengerName(key);
            return true;
        }
        return false;
    }
}
