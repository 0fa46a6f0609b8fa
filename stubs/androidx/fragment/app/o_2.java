// Stand-in for the fragment library's DialogFragment internals (obfuscated o_2): the dismiss listener and the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class o_2 {
    public DialogInterface.OnDismissListener U;
    public Dialog c0;
}
