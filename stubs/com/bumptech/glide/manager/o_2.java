// Stand-in for Glide's connectivity callback (obfuscated o_2): the monitor it reports to.
package com.bumptech.glide.manager;

public class o_2 {
    public p_2 b;
}
