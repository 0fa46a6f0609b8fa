// Stand-in for Unity LevelPlay's LevelPlayAdError: why an ad failed to load or show (the stand-in ads never fail).
package com.unity3d.mediation;

public class LevelPlayAdError {
}
