// Stand-in for a soundcloud crop task (obfuscated e_2): the crop activity it works for.
package com.soundcloud.android.crop;

public class e_2 {
    public Object b;
}
