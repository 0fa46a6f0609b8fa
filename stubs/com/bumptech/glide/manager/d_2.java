// Stand-in for a startup first-draw listener (obfuscated d_2): the root view and the state it marks drawn.
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class d_2 implements ViewTreeObserver.OnDrawListener {
    public final View a;
    public final State b = new State();

    public d_2(View root) {
        this.a = root;
    }

    @Override
    public void onDraw() {
    }

    public static final class State {
        public final ArrayList a = new ArrayList();
        public boolean b;
    }
}
