// Stand-in for Unity LevelPlay's LevelPlayInitRequest: the app key an init is made for.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
    public final String appKey;

    private LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {
        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest(appKey);
        }
    }
}
