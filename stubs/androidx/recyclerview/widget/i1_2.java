// Stand-in for RecyclerView.ViewHolder under its obfuscated name (i1_2); the served ViewHolder does the work.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class i1_2 extends RecyclerView.ViewHolder {
    public i1_2(View itemView) {
        super(itemView);
    }
}
