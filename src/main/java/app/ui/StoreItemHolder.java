/*
 * Row holder for a store item view. The constructor only stores itemView, so every field stays
 * null until it is assigned after inflation.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreItemHolder extends RecyclerView.ViewHolder {
    public StoreItemHolder(View itemView) {
        super(itemView);
    }

    public FrameLayout itemFrame;
    public LinearLayout rowLayout;
    public LinearLayout columnLayout;
    public FrameLayout amountFrame;
    public ImageView priceText;
    public TextView headerText;
    public TextView subText;
    public TextView hintText;
    public TextView footerText;
    public ImageView timerText;
    public ImageView chipsText;
    public ImageView centerImage;
}
