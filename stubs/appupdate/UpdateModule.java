// Stand-in for Play Core's in-app update module: carries the application context into the update component.
package appupdate;

import android.content.Context;

public final class UpdateModule {
    public final Context context;
    public final int kind;

    public UpdateModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
