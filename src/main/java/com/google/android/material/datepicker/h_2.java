package com.google.android.material.datepicker;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing of the store, gift and more-games lists: every item gets the given gap in dp on
 * each side. The owner (the screen that asks) does not change the gap.
 */
public final class h_2 extends RecyclerView.ItemDecoration {
    public final int space;

    /**
     * owner is not kept; only the gap matters.
     */
    public h_2(Object owner, int spaceDp) {
        this(spaceDp);
    }

    public h_2(int spaceDp) {
        // Converted with the system density, so 8 dp becomes 16 px at density 2.0.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.space = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, metrics));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side gets the gap, so neighbours sit two gaps apart and the outer items one gap
        // from the list edge.
        outRect.set(space, space, space, space);
    }
}
