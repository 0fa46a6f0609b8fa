/*
 * Keeps the popup's window in the system UI state that MoreGamesDialog sets. Whenever a change
 * leaves the bit with value 4 clear, it writes 5894 back onto the decor view and, on API 28 and
 * above, calls m4_2.c with the static dialog's window attributes and 2.
 */
package app.moregame;

import android.os.Build;
import android.view.View;

import com.google.protobuf.m4_2;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View view) {
        this.decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i5) {
        if ((i5 & 4) == 0) {
            this.decorView.setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                m4_2.c(MoreGamesDialog.dialog.getWindow().getAttributes(), 2);
            }
        }
    }
}
