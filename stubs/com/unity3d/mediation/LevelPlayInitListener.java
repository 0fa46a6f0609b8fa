// Stand-in for Unity LevelPlay's LevelPlayInitListener: told how an init ended.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);

    void onInitFailed(LevelPlayInitError error);
}
