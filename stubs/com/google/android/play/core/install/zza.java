// Stand-in for Play Core's InstallState (obfuscated zza): a reported install status.
package com.google.android.play.core.install;

public final class zza {
    // installStatus, e.g. 2 downloading, 11 downloaded
    public final int a;

    public zza(int installStatus) {
        this.a = installStatus;
    }
}
