/*
 * RecyclerView view holder with public slots for a row's views. The constructor leaves every slot
 * null, so whatever binds the row has to assign each view before use.
 */
package app.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage, badgeImage, iconImage, iconPrimary, iconSecondary, iconTertiary, iconQuaternary, iconQuinary;

    public FrameLayout leftFrame, rightFrame, overlayFrame;

    public TextView priceText, titleText, subtitleText;

    public LinearLayout buttonRow;

    public ItemViewHolder(View view) {
        super(view);
    }
}
