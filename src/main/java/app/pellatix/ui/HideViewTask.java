/*
 * A Runnable that stops any view animation on an image view and sets both the view and its frame
 * layout to GONE, so neither takes layout space. The type field selects a case in run, but every
 * case takes the same three steps, so the result does not depend on type.
 */
package app.pellatix.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class HideViewTask implements Runnable {
    public final ImageView view;
    public final FrameLayout layout;
    public final int type;

    public HideViewTask(ImageView view, FrameLayout layout, int type) {
        this.type = type;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                ImageView newLegPromotionShowingView = this.view;

                newLegPromotionShowingView.clearAnimation();
                newLegPromotionShowingView.setVisibility(View.GONE);
                this.layout.setVisibility(View.GONE);
                break;
            case 1:
                ImageView newLegPromotionShowingView2 = this.view;
                newLegPromotionShowingView2.clearAnimation();
                newLegPromotionShowingView2.setVisibility(View.GONE);
                this.layout.setVisibility(View.GONE);
                break;
            default:
                newLegPromotionShowingView = this.view;
                newLegPromotionShowingView.clearAnimation();
                newLegPromotionShowingView.setVisibility(View.GONE);
                this.layout.setVisibility(View.GONE);
                break;

        }
    }
}
