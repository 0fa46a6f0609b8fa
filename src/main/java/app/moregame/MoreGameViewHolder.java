/*
 * Holds the views of one cell in the more-games grid. The constructor only passes the view to i1_2
 * and sets none of the public fields, so they stay null until assigned elsewhere.
 */
package app.moregame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import me.grantland.widget.AutofitTextView;

public final class MoreGameViewHolder extends i1_2 {
    public TextView titleText;

    public FrameLayout container;
    public AutofitTextView nameText;
    public ProgressBar loadingBar;
    public ImageView iconImage;

    public MoreGameViewHolder(View view) {
        super(view);
    }
}
