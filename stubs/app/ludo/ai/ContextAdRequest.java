// Stand-in for a GMS request built from a context and a metadata snapshot.
package app.ludo.ai;

import android.content.Context;

public class ContextAdRequest extends AdRequest {
    public final Context context;
    public final ClickCallback snapshot;

    public ContextAdRequest(Context context, ClickCallback snapshot) {
        this.context = context;
        this.snapshot = snapshot;
    }
}
