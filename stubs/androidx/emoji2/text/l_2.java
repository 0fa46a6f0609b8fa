// Stand-in for a library request runnable (obfuscated l_2) that a helper hands to its executor; no job runs this branch.
package androidx.emoji2.text;

public class l_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public l_2(Object owner, Object task, Object listener, int kind) {
        this.a = owner;
        this.b = task;
        this.c = listener;
        this.d = kind;
    }

    @Override
    public void run() {
    }
}
