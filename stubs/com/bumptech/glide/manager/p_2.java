// Stand-in for Glide's connectivity monitor (obfuscated p_2): the last known state and its listener.
package com.bumptech.glide.manager;

public class p_2 {
    public boolean a;
    public Listener b;

    public interface Listener {
        void a(boolean connected);
    }
}
