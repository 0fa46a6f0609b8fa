package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one achievement or quest row (item_achivements); the adapter fills the fields.
 */
public final class AchivementViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every field starts null; the adapter must assign each one from itemView before it fills the
     * row.
     */
    public FrameLayout outerFrame;
    public ImageView badgeImage;
    public TextView titleText, descriptionText;
    public ProgressBar progressBar;
    public LinearLayout coinLayout, diamondLayout;
    public ImageView coinIcon, diamondIcon;
    public TextView coinsValueText, diamondValueText;
    public LinearLayout buttonsLayout;
    public FrameLayout skipButton;
    public TextView skipText;
    public ImageView skipAdIcon;
    public Button goButton;
    public FrameLayout claim2xButton;
    public TextView claim2xText;
    public ImageView claim2xAdIcon;
    public Button claimButton;
    public TextView completedText;

    /**
     * itemView must not be null; RecyclerView.ViewHolder rejects a null view with
     * IllegalArgumentException.
     */
    public AchivementViewHolder(View itemView) {
        super(itemView);
    }
}
