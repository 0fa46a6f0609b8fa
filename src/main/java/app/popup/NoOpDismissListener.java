package app.popup;

import android.content.DialogInterface;

//-- KEY: NO-OP DISMISS LISTENER
//--     Empty dismiss callback, used as placeholder
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    // KEY: NO ACTION
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
