// Stand-in for an obfuscated library task holder (q): its scope object.
package com.bumptech.glide.manager;

public class q {
    public Object b;
}
