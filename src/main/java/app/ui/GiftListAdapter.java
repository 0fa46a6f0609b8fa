/*
 * Backs the gift store's RecyclerView with one row per entry of the store's giftItems list.
 * onCreateViewHolder inflates item_gift and caches its child views in a StoreItemHolder;
 * onBindViewHolder scales each child from fixed design units through GiftStore.scaleWidth, fills
 * it from the item at that position and attaches the two click listeners. Owned state is read from
 * GamePreferences on every bind, so a rebind shows the latest stored counts.
 */
package app.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import utility.GamePreferences;

public final class GiftListAdapter extends RecyclerView.Adapter {
   public final GiftStore store;

   /**
    * Reads the store's live list on each call, so every entry must be a ProfileData or the cast
    * throws.
    */
   public final ProfileData getItem(int position) {
      return (ProfileData) this.store.giftItems.get(position);
   }

   /**
    * The adapter keeps no copy of the list, so changes to giftItems reach the view only after a
    * notify call.
    */
   @Override
   public int getItemCount() {
      return this.store.giftItems.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StoreItemHolder holder = (StoreItemHolder) viewHolder;
      // Each size starts in design units and is scaled once; its partner is derived from it to
      // keep the ratio, so if scaleWidth(286) returned 572 the width would be 572*140/286 = 280,
      // with integer division dropping any remainder.
      int blockSize = GiftStore.scaleWidth(286);
      FrameLayout.LayoutParams blockParams = (FrameLayout.LayoutParams) holder.itemFrame.getLayoutParams();
      blockParams.height = blockSize;
      blockParams.width = blockSize * 140 / 286;
      int stackSize = GiftStore.scaleWidth(100);
      // priceText holds the stack image rather than text; it later takes an image resource.
      FrameLayout.LayoutParams stackParams = (FrameLayout.LayoutParams) holder.priceText.getLayoutParams();
      stackParams.height = stackSize;
      stackParams.width = stackSize;
      stackParams.topMargin = stackSize * 15 / 100;
      int nameHeight = GiftStore.scaleWidth(35);
      FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) holder.headerText.getLayoutParams();
      nameParams.height = nameHeight;
      nameParams.width = nameHeight * 110 / 35;
      nameParams.topMargin = nameHeight * 19 / 35;
      holder.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(18));
      holder.headerText.setTypeface(GamePreferences.boldTypeface);
      ((FrameLayout.LayoutParams) holder.rowLayout.getLayoutParams()).bottomMargin = GiftStore.scaleWidth(7);
      int buyHeight = GiftStore.scaleWidth(39);
      LinearLayout.LayoutParams buyParams = (LinearLayout.LayoutParams) holder.columnLayout.getLayoutParams();
      buyParams.height = buyHeight;
      buyParams.width = buyHeight * 113 / 39;
      holder.columnLayout.setPadding(0, 0, 0, GiftStore.scaleWidth(3));
      int coinSize = GiftStore.scaleWidth(17);
      LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) holder.timerText.getLayoutParams();
      coinParams.height = coinSize;
      coinParams.width = coinSize;
      // coinSize/17 is one scaled design unit: if scaleWidth(17) returned 17 the margin is 1, and
      // any smaller result rounds it down to 0.
      coinParams.topMargin = coinSize / 17;
      holder.subText.setPadding(GiftStore.scaleWidth(4), 0, GiftStore.scaleWidth(4), 0);
      holder.subText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(13));
      holder.subText.setTypeface(GamePreferences.boldTypeface);
      holder.footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(12));
      holder.footerText.setTypeface(GamePreferences.boldTypeface);
      holder.hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GiftStore.scaleWidth(13));
      holder.hintText.setTypeface(GamePreferences.boldTypeface);
      int adButtonHeight = GiftStore.scaleWidth(39);
      LinearLayout.LayoutParams adButtonParams = (LinearLayout.LayoutParams) holder.amountFrame.getLayoutParams();
      adButtonParams.height = adButtonHeight;
      adButtonParams.width = adButtonHeight * 113 / 39;
      holder.amountFrame.setPadding(0, 0, 0, GiftStore.scaleWidth(2));
      int adIconHeight = GiftStore.scaleWidth(25);
      FrameLayout.LayoutParams adIconParams = (FrameLayout.LayoutParams) holder.chipsText.getLayoutParams();
      adIconParams.height = adIconHeight;
      adIconParams.width = adIconHeight * 22 / 25;
      // The negative left margin pulls the ad icon left; Java division truncates toward zero, so
      // 50*-3/25 gives -6 and 30*-3/25 gives -3.
      adIconParams.leftMargin = adIconHeight * -3 / 25;
      int purchasedHeight = GiftStore.scaleWidth(65);
      FrameLayout.LayoutParams purchasedParams = (FrameLayout.LayoutParams) holder.centerImage.getLayoutParams();
      purchasedParams.height = purchasedHeight;
      purchasedParams.width = purchasedHeight * 128 / 65;
      purchasedParams.bottomMargin = purchasedHeight * 20 / 65;
      holder.priceText.setImageResource(this.getItem(position).level);
      holder.headerText.setText(this.getItem(position).title);
      holder.footerText.setText("OR");
      // A stored count above zero under the item's subtitle key marks it owned, so the purchased
      // icon replaces the buy and watch row.
      if (GamePreferences.getCountByKey(this.getItem(position).subtitle) > 0) {
         holder.centerImage.setVisibility(View.VISIBLE);
         holder.rowLayout.setVisibility(View.GONE);
      } else {
         holder.centerImage.setVisibility(View.GONE);
         holder.rowLayout.setVisibility(View.VISIBLE);
      }
      // Shows the stored int under iconName against the item's rank, so 2 and 5 read as 2/5.
      holder.hintText.setText(GamePreferences.getIntByKey(this.getItem(position).iconName) + "/" + this.getItem(position).rank);
      holder.subText.setText(GameUtils.abbreviateAmount(this.getItem(position).timestamp));
      // Both listeners capture the position at bind time and act on the row as it was then.
      holder.amountFrame.setOnClickListener(new GiftClickListener(this, position));
      holder.columnLayout.setOnClickListener(new PurchaseClickListener2(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
      StoreItemHolder holder = new StoreItemHolder(view);
      holder.itemFrame = view.findViewById(R.id.gs_item_frm_block);
      holder.priceText = view.findViewById(R.id.gs_item_iv_stack);
      holder.headerText = view.findViewById(R.id.gs_item_tv_name);
      holder.rowLayout = view.findViewById(R.id.gs_item_lin_buttons);
      holder.columnLayout = view.findViewById(R.id.gs_item_btnBuy);
      holder.timerText = view.findViewById(R.id.gs_item_iv_coin);
      holder.subText = view.findViewById(R.id.gs_item_tv_coinsValues);
      holder.footerText = view.findViewById(R.id.gs_item_tv_or);
      holder.amountFrame = view.findViewById(R.id.gs_item_btnWatchAd);
      holder.chipsText = view.findViewById(R.id.gs_item_iv_ad_icn);
      holder.hintText = view.findViewById(R.id.gs_item_tv_AdCount);
      holder.centerImage = view.findViewById(R.id.gs_item_iv_purchased_icon);
      return holder;
   }

   public GiftListAdapter(GiftStore store) {
      this.store = store;
   }
}
