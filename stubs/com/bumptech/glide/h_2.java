// Stand-in for Glide's Options (obfuscated h_2): the option values by key.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final Map a = new HashMap();
}
