/*
 * One RecyclerView adapter with two modes fixed by the constructor: mode 0 lists SuperMarket
 * products and mode 1 lists an array of strings in chat rows. In mode 0 the row count, view type
 * and items follow the store's isCoinsStore flag, which picks productIds or productDetails. Rows
 * are sized from density-scaled heights and wired to purchase clicks. Any other mode makes count,
 * bind and create throw IllegalStateException.
 */
package app.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import app.achievement.GameUtils;
import chat.ChatHolder;
import app.chat.MagicBoxHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

// mode 0 lists the SuperMarket items, mode 1 lists chat template strings
public final class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Object host;
    /**
     * In mode 1 this holds the String array; in mode 0 binding overwrites it with layout params,
     * so it holds no list data in that mode.
     */
    public Object data;

    public StoreListAdapter(SuperMarket activity) {
        this.mode = 0;
        this.host = activity;
    }

    public StoreListAdapter(MagicBoxHelper boxHelper, String[] luxuryItems) {
        this.mode = 1;
        this.host = boxHelper;
        this.data = luxuryItems;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 1: {
                // The row count is the array length, read on every call.
                return ((String[]) data).length;
            }
            case 0: {
                SuperMarket activity = (SuperMarket) host;
                // No rows are shown while the activity is finishing or while either product list
                // is still null.
                if (activity.isFinishing()
                        || activity.productDetails == null
                        || activity.productIds == null) {
                    return 0;
                } else {
                    // The coin store counts productIds and any other store counts productDetails,
                    // the same lists getItem reads.
                    if (activity.isCoinsStore) {
                        return activity.productIds.size();
                    }
                    if (!activity.isCoinsStore) {
                        return activity.productDetails.size();
                    }
                    return 0;
                }
            }
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                // View type 1 marks the coin store and 2 the other store, but onCreateViewHolder
                // ignores viewType and inflates one layout for both.
                return (((SuperMarket) host).isCoinsStore) ? 1 : 2;
            }
            default: {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * Valid only in mode 0, with a position inside whichever list isCoinsStore selects; the entry
     * is cast to PendingPurchase.
     */
    public PendingPurchase getItem(int position) {
        SuperMarket activity = (SuperMarket) host;
        return activity.isCoinsStore
                ? (PendingPurchase) activity.productIds.get(position)
                : (PendingPurchase) activity.productDetails.get(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                GameViewHolder2 viewHolder = (GameViewHolder2) holder;
                View itemFrame = viewHolder.frame;

                // Each view keeps its proportions: the height is density-scaled and the width
                // follows by integer ratio. If scaleByDensity(130) returns 260, the width is 260 ×
                // 126 / 130 = 252.
                data = itemFrame.getLayoutParams();
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) data;
                frameParams.height = SuperMarket.scaleByDensity(130);
                frameParams.width = (frameParams.height * 126) / 130;

                data = viewHolder.infoLayout.getLayoutParams();
                FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) data;
                infoParams.height = SuperMarket.scaleByDensity(25);
                infoParams.width = (infoParams.height * 95) / 25;

                data = viewHolder.avatarImage.getLayoutParams();
                FrameLayout.LayoutParams avatarParams = (FrameLayout.LayoutParams) data;
                avatarParams.height = SuperMarket.scaleByDensity(111);
                avatarParams.width = (avatarParams.height * 113) / 111;
                // The margins scale with height: at 111 the bottom margin is 17 and the right
                // margin 2; at 222 they are 34 and 4.
                avatarParams.bottomMargin = (avatarParams.height * 17) / 111;
                avatarParams.rightMargin = (avatarParams.height * 2) / 111;

                data = viewHolder.titleText.getLayoutParams();
                FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) data;
                titleParams.height = SuperMarket.scaleByDensity(37);
                titleParams.width = (titleParams.height * 92) / 37;
                // The title gets a negative bottom margin of -7/37 of its height; at a height of
                // 74 that is -14.
                titleParams.bottomMargin = (titleParams.height * (-7)) / 37;

                viewHolder.titleText.setPadding(0, 0, 0, SuperMarket.scaleByDensity(4));
                viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SuperMarket.scaleByDensity(12));
                viewHolder.titleText.setTypeface(GamePreferences.boldTypeface);

                viewHolder.nameText.setPadding(SuperMarket.scaleByHeight(18), 0, SuperMarket.scaleByHeight(18), 0);
                viewHolder.nameText.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, SuperMarket.scaleByDensity(12));
                viewHolder.nameText.setTypeface(GamePreferences.boldTypeface);

                viewHolder.subtitleText.setPadding(SuperMarket.scaleByHeight(18), 0, SuperMarket.scaleByHeight(18), 0);
                viewHolder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SuperMarket.scaleByDensity(12));
                viewHolder.subtitleText.setTypeface(GamePreferences.boldTypeface);

                // The item's count is used as the image resource id, its amount is formatted for
                // the chips label and its title fills the price text.
                viewHolder.avatarImage.setImageResource(getItem(position).count);
                viewHolder.infoLayout.setBackgroundResource(R.drawable.new_shop_bg_amount);
                itemFrame.setBackgroundResource(R.drawable.new_shop_bg_box);
                // Visibilities are set explicitly on every bind, so a recycled row keeps nothing
                // from the item it showed before.
                viewHolder.subtitleText.setVisibility(View.GONE);
                viewHolder.nameText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.avatarImage.setVisibility(View.VISIBLE);
                viewHolder.nameText.setText(GameUtils.formatAmount(getItem(position).amount, true));
                viewHolder.titleText.setText(getItem(position).title);

                // New listeners are attached on each bind. The row click carries the adapter and
                // position, and the title click is handed the holder.
                viewHolder.itemView.setOnClickListener(new PurchaseClickListener(this, position));
                viewHolder.titleText.setOnClickListener(new ForwardClickListener(viewHolder));
                return;
            }
            case 1: {
                ChatHolder chatHolder = (ChatHolder) holder;
                // Each string row gets scaled margin, padding and text size from
                // MagicBoxHelper.scale plus the bold typeface.
                String text = ((String[]) data)[position];

                chatHolder.text.setText(text);
                ((LinearLayout.LayoutParams) chatHolder.text.getLayoutParams()).bottomMargin = MagicBoxHelper.scale(10);
                chatHolder.text.setPadding(MagicBoxHelper.scale(5), MagicBoxHelper.scale(5), MagicBoxHelper.scale(5), MagicBoxHelper.scale(5));
                chatHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MagicBoxHelper.scale(14));
                chatHolder.text.a(MagicBoxHelper.scale(10));
                chatHolder.text.setTypeface(GamePreferences.boldTypeface);
                return;
            }
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (mode) {
            case 0: {
                View layout = inflater.inflate(R.layout.item_coinmarket, parent, false);
                GameViewHolder2 holder = new GameViewHolder2(layout);

                // Child views are looked up by id once per holder, here, and reused on every later
                // bind.
                holder.frame = layout.findViewById(R.id.frmmainouter);
                holder.infoLayout = layout.findViewById(R.id.frmChipsText);
                holder.nameText = layout.findViewById(R.id.tvChipsText);
                holder.titleText = layout.findViewById(R.id.btn_PriceText);
                holder.subtitleText = layout.findViewById(R.id.tv_Timmer);
                holder.avatarImage = layout.findViewById(R.id.ivCenterImage);
                return holder;
            }
            case 1: {
                View chatTemplate = inflater.inflate(R.layout.item_chat_template, parent, false);
                // Each chat row holder is given this adapter together with its inflated template
                // view.
                return new ChatHolder(this, chatTemplate);
            }
            default:
                throw new IllegalStateException();
        }
    }
}
