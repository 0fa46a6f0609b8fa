// Stand-in for Glide's connectivity receiver (obfuscated s_2): the listener it reports to.
package com.bumptech.glide.manager;

public class s_2 {
    public p_2.Listener b;
}
