/*
 * Holds a frame, icon and text view for one RecyclerView row; the fields start null and are set by
 * whoever builds the holder.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StackViewHolder extends RecyclerView.ViewHolder {
   public FrameLayout blockFrame;
   public ImageView iconView;
   public TextView textView;

   public StackViewHolder(View view) {
      super(view);
   }
}
