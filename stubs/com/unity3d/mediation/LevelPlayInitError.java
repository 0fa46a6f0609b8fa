// Stand-in for Unity LevelPlay's LevelPlayInitError: why an init failed (an init never fails here).
package com.unity3d.mediation;

public class LevelPlayInitError {
}
