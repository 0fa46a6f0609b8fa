/*
 * Feeds a RecyclerView with avatar tiles taken from one of two lists, chosen by tabIndex.
 * onCreateViewHolder inflates item_avatar_store and caches its child views in a GameViewHolder.
 * onBindViewHolder sizes those views through EditProfile.scaleDp, then picks the button face from
 * the avatar's cost, ownership and in-use state. It also attaches a SlotClickListener that carries
 * the bound position. getItem is the one lookup the bind path uses for avatar data.
 * encodeResourceToBase64 turns a drawable resource into Base64 text.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.achievement.GameUtils;
import utility.GamePreferences;

public final class AvatarStoreAdapter extends RecyclerView.Adapter {
    public final EditProfile profile;
    public long lastTapTime;
    /**
     * Only the value 1 selects coinAvatars in getItem and getItemCount; any other value selects
     * the second set. The constructor starts it at 1.
     */
    public int tabIndex;
    public final ArrayList coinAvatars;
    public final ArrayList diamondAvatars;
    /**
     * A scratch reference reused while binding. After a bind it holds whichever params were set
     * last, so it carries no meaning from one bind to the next.
     */
    public FrameLayout.LayoutParams layoutParams;

    public AvatarStoreAdapter(EditProfile profile, ArrayList coinAvatars, ArrayList diamondAvatars) {
        this.lastTapTime = 0L;

        this.profile = profile;
        this.coinAvatars = coinAvatars;
        this.diamondAvatars = diamondAvatars;
        this.tabIndex = 1;
    }

    @Override
    public final int getItemCount() {
        // On tab 1 the count is coinAvatars' size; otherwise it is profile.femaleAvatars' size.
        return tabIndex == 1 ? coinAvatars.size() : profile.femaleAvatars.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameViewHolder holder = (GameViewHolder) viewHolder;

        // The outer frame is 90, the glow 83, the background 63 and the avatar image 69, all
        // passed through scaleDp so the tile scales as one unit.
        layoutParams = (FrameLayout.LayoutParams) holder.frameOne.getLayoutParams();
        layoutParams.width = EditProfile.scaleDp(90);
        layoutParams.height = EditProfile.scaleDp(90);

        layoutParams = (FrameLayout.LayoutParams) holder.imageFour.getLayoutParams();
        layoutParams.width = EditProfile.scaleDp(83);
        layoutParams.height = EditProfile.scaleDp(83);

        layoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
        layoutParams.width = EditProfile.scaleDp(63);
        layoutParams.height = EditProfile.scaleDp(63);

        layoutParams = (FrameLayout.LayoutParams) holder.imageOne.getLayoutParams();
        layoutParams.width = EditProfile.scaleDp(69);
        layoutParams.height = EditProfile.scaleDp(69);
        
        // The padding is 4/69 of the scaled image height, with integer division truncating. For
        // example, a height of 138 gives 4*138/69 = 8.
        int padding = 4 * layoutParams.height / 69;
        holder.imageOne.setPadding(padding, padding, padding, padding);

        layoutParams = (FrameLayout.LayoutParams) holder.frameTwo.getLayoutParams();
        layoutParams.height = EditProfile.scaleDp(24);
        // The width keeps a 68:24 ratio to the height. For example, a height of 48 gives 48*68/24
        // = 136.
        layoutParams.width = layoutParams.height * 68 / 24;
        holder.frameTwo.setPadding(0, 0, 0, EditProfile.scaleDp(1));

        LinearLayout.LayoutParams imageTwoParams = (LinearLayout.LayoutParams) holder.imageTwo.getLayoutParams();
        imageTwoParams.width = EditProfile.scaleDp(16);
        imageTwoParams.height = EditProfile.scaleDp(16);

        layoutParams = (FrameLayout.LayoutParams) holder.imageThree.getLayoutParams();
        layoutParams.height = EditProfile.scaleDp(21);
        layoutParams.width = layoutParams.height * 18 / 21;
        // The width keeps an 18:21 ratio and the negative left margin is 8/21 of the height. For
        // example, a height of 42 gives width 36 and margin -16, which shifts the icon left.
        layoutParams.leftMargin = layoutParams.height * -8 / 21;
        
        // The size is given in raw pixels so it follows the same scaleDp values that the layout
        // widths and heights use.
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditProfile.scaleDp(12));
        holder.label.setTypeface(GamePreferences.boldTypeface);
        holder.label.setPadding(EditProfile.scaleWidth(1), 0, EditProfile.scaleWidth(1), 0);

        holder.imageOne.setImageResource(getItem(position).resId);
        
        // The glow shows only for the avatar whose key equals the string stored under "SCAV".
        if (getItem(position).key.equals(GamePreferences.prefs.getString("SCAV", ""))) {
            holder.imageFour.setVisibility(View.VISIBLE);
        } else {
            holder.imageFour.setVisibility(View.GONE);
        }

        // Position 0 is always the gallery slot. A free avatar (cost 0) or one whose key flag is
        // set shows Select. Any other avatar shows either an ad-progress label or a coin price.
        if (position == 0) {
            holder.imageTwo.setVisibility(View.GONE);
            holder.imageThree.setVisibility(View.GONE);
            holder.label.setText(profile.getResources().getString(R.string.ep_gallery));
            holder.frameTwo.setBackgroundResource(R.drawable.ep_item_btn_select);
        } else if (getItem(position).cost == 0L || GamePreferences.getBooleanByKey(getItem(position).key)) {
            holder.imageTwo.setVisibility(View.GONE);
            holder.imageThree.setVisibility(View.GONE);
            holder.label.setText(profile.getResources().getString(R.string.Select_Text));
            holder.frameTwo.setBackgroundResource(R.drawable.ep_item_btn_select);
        } else {
            holder.frameTwo.setBackgroundResource(R.drawable.ep_item_btn_ad);
            if (getItem(position).isWithinLimit()) {
                holder.imageTwo.setVisibility(View.GONE);
                holder.imageThree.setVisibility(View.VISIBLE);
                // The label is the ad count over the cost. For example, ad count 2 and cost 5 give
                // " 2/5".
                holder.label.setText(" " + GamePreferences.getAvatarAdCount(getItem(position).key) + "/" + getItem(position).cost);
            } else {
                holder.imageTwo.setVisibility(View.VISIBLE);
                holder.imageThree.setVisibility(View.GONE);
                holder.label.setText(" " + GameUtils.formatAmount(getItem(position).cost, true));
            }
        }

        // This check runs after the branch above, so the in-use face replaces whatever face that
        // branch chose, including the gallery one.
        if (getItem(position).key.equals(GamePreferences.prefs.getString("SCAV", ""))) {
            holder.frameTwo.setBackgroundResource(R.drawable.ep_item_btn_inuse);
            holder.label.setText(profile.getResources().getString(R.string.ep_inuse));
        }

        // A new listener is made on each bind, holding the position as it was at bind time.
        holder.itemView.setOnClickListener(new SlotClickListener(this, position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameViewHolder gameViewHolder = 
                new GameViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_avatar_store, parent, false));
        
        // The child views are looked up once per holder, so onBindViewHolder only reads the cached
        // fields.
        gameViewHolder.imageOne = gameViewHolder.itemView.findViewById(R.id.ivUserProfile);
        gameViewHolder.frameTwo = gameViewHolder.itemView.findViewById(R.id.lin_bottom);
        gameViewHolder.label = gameViewHolder.itemView.findViewById(R.id.tv_coin_value);
        gameViewHolder.imageTwo = gameViewHolder.itemView.findViewById(R.id.iv_coin);
        gameViewHolder.imageThree = gameViewHolder.itemView.findViewById(R.id.iv_ad_icn);
        gameViewHolder.frameOne = gameViewHolder.itemView.findViewById(R.id.frm_main);
        gameViewHolder.imageFour = gameViewHolder.itemView.findViewById(R.id.iv_glow);
        gameViewHolder.icon = gameViewHolder.itemView.findViewById(R.id.iv_bg);
        
        return gameViewHolder;
    }

    /**
     * The list is chosen by tabIndex and the entry is cast to RewardTracker. A position past the
     * chosen list's end throws IndexOutOfBoundsException.
     */
    public final RewardTracker getItem(int position) {
        return tabIndex == 1
                ? (RewardTracker) coinAvatars.get(position)
                : (RewardTracker) diamondAvatars.get(position);
    }

    // Redraws the list after an avatar was bought, unlocked or chosen.
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Decodes the drawable into a Bitmap and writes it as PNG (lossless, so the quality value of
     * 100 has no effect). It then encodes the bytes with Base64.DEFAULT, which inserts line breaks
     * into the output.
     */
    public final String encodeResourceToBase64(int resId) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BitmapFactory.decodeResource(profile.getResources(), resId)
                .compress(Bitmap.CompressFormat.PNG, 100, stream);
        String encodedString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        return encodedString;
    }
}
