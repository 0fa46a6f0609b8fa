/*
 * Wraps one item view and exposes an icon, a label, four images and two frames as public fields;
 * the constructor only passes the view to the superclass, so every field stays null until the
 * caller assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameViewHolder extends androidx.recyclerview.widget.i1_2 {

    public ImageView icon;
    public TextView label;

    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;
    public ImageView imageFour;

    public FrameLayout frameOne;
    public FrameLayout frameTwo;

    public GameViewHolder(View itemView) {
        super(itemView);
    }
}
