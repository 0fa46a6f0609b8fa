// Stand-in for a drawable built from WrappedConstantState (used by WrappedConstantState).
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import app.pellatix.anim.WrappedConstantState;

public class StateDrawable extends Drawable {
    public StateDrawable(WrappedConstantState wrappedConstantState) {
    }

    public int getOpacity() {
        return 0;
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setAlpha(int i) {
    }

    public void draw(Canvas canvas) {
    }
}
