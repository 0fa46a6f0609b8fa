/*
 * Passes a click on any view on to the item view of a GameViewHolder2, so that view's own click
 * listener does the work.
 */
package app.ui;

import android.view.View;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final GameViewHolder2 target;

    public ForwardClickListener(GameViewHolder2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.itemView.performClick();
    }
}
