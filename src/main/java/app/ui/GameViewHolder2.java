/*
 * RecyclerView holder whose view fields all start null, because the constructor only hands the
 * item view to the superclass. Code that binds it must assign each view before using it.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

public final class GameViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleText, subtitleText;
    public ImageView avatarImage;
    public AutofitTextView nameText;
    public LinearLayout infoLayout;
    public FrameLayout frame;

    public GameViewHolder2(View itemView) {
        super(itemView);
    }
}
