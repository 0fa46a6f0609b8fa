package app.popup;

import java.util.function.ToLongFunction;

//-- KEY: LONG FIELD EXTRACTOR
//--     Extracts the long timestamp from an object
//-- APPLIED TO: RewardInfo
public final class LongFieldGetter implements ToLongFunction {

    @Override
    public final long applyAsLong(Object o) {

        // KEY: TIMESTAMP FIELD
        RewardInfo rewardInfo = (RewardInfo) o;
        // Used as a sort or compare key; no null check, so a null element throws.
        return rewardInfo.timestamp;
    }
}
