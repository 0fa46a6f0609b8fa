// Stand-in for a library thread check (obfuscated d_2.n) run before a crash report; nothing to check here.
package com.bumptech.glide;

public class d_2 {
    public static void n() {
    }
}
