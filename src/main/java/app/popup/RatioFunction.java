package app.popup;

import java.util.function.Function;

import utility.GamePreferences;

// Maps a progress entry to its current value divided by its target
public final class RatioFunction implements Function {
    public final int kind;

    public RatioFunction(final int kind) {
        this.kind = kind;
    }

    // The progress entries, one type per kind of apply(): the preference key of the count and the
    // count that completes the entry. TimeRatioData's target is whole, but kind 3 casts it to float
    // like the other kinds.
    public static final class ScoreRatioData {
        public String key;
        public int target;
    }

    public static final class BetRatioData {
        public String key;
        public int target;
    }

    public static final class RateRatioData {
        public String key;
        public int target;
    }

    public static final class TimeRatioData {
        public String key;
        public int target;
    }

    public static final class PayRatioData {
        public String key;
        public int target;
    }

    /**
     * Every kind casts target to float, so the result is fractional. A
     * zero target gives Infinity or NaN rather than an exception.
     */
    @Override
    public Object apply(final Object obj) {

        return (switch (kind) {
            case 0 -> {
                final var scoreRatioData = (ScoreRatioData) obj;
                yield GamePreferences.getIntByKey(scoreRatioData.key) / (float) scoreRatioData.target;
            }
            case 1 -> {
                final var betRatioData = (BetRatioData) obj;
                yield GamePreferences.getIntByKey(betRatioData.key) / (float) betRatioData.target;
            }
            case 2 -> {
                final var rateRatioData = (RateRatioData) obj;
                yield GamePreferences.getIntByKey(rateRatioData.key) / (float) rateRatioData.target;
            }
            case 3 -> {
                final var timeRatioData = (TimeRatioData) obj;
                yield GamePreferences.getIntByKey(timeRatioData.key) / (float) timeRatioData.target;
            }
            default -> {
                final var payRatioData = (PayRatioData) obj;
                yield GamePreferences.getIntByKey(payRatioData.key) / (float) payRatioData.target;
            }
        });
    }
}
