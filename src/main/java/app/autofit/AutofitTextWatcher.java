/*
 * Text watcher that re-fits the owning helper's text size on every edit; the before and after
 * callbacks are left empty.
 */
package app.autofit;

import android.text.Editable;
import android.text.TextWatcher;

public final class AutofitTextWatcher implements TextWatcher {
    public final AutofitHelper owner;

    public AutofitTextWatcher(AutofitHelper autofitHelper) {
        this.owner = autofitHelper;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs during the change, so the size follows each keystroke.
        this.owner.resizeText();
    }
}
