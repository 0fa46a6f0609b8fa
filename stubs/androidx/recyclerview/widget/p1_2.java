// Stand-in for the recyclerview library's full-span item record (obfuscated p1_2): the adapter position it tracks.
package androidx.recyclerview.widget;

public class p1_2 {
    public int a;
}
