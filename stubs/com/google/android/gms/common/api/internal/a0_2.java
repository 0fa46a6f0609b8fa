// Stand-in for the bottom-sheet state settling task merged under an obfuscated name (a0_2): the target state and whether it is posted.
package com.google.android.gms.common.api.internal;

public final class a0_2 {
    // The sheet behaviour being settled.
    public Object e;
    // Target state.
    public int b;
    // Whether the task is posted.
    public boolean c;

    // continueSettlingToState
    public void b(int targetState) {
        this.b = targetState;
    }
}
