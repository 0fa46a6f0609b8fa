/*
 * Drives four different RecyclerView lists from one adapter, chosen by the viewType fixed in the
 * constructor. Mode 0 shows ten free-coin reward tiers from FreeCoinsDialog. Mode 1 shows
 * LabeledValue tiles for a UserProfile. Mode 2 shows multiplayer chat messages. Any other value
 * shows GameInfo entries for a MoreGamesDialog. host, items and state are untyped and cast per
 * mode, so each mode needs the constructor that fills the fields it reads. onCreateViewHolder
 * inflates the mode's layout and caches child views in a holder. onBindViewHolder casts that
 * holder back, sizes views in proportion to the screen's scale helper and fills in the row's data.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.p_2;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.UserProfile;

import app.achievement.GameUtils;
import chat.ChatMessage;
import app.chat.ChatViewHolder;
import app.chat.MagicBoxHelper;
import app.moregame.GameInfo;
import app.moregame.GameItemClickListener;
import app.moregame.MoreGameViewHolder;
import app.moregame.MoreGamesDialog;
import app.moregame.ViewHolderRef;
import model.PlayerInfo;
import app.ui.LabeledValue;
import app.ui.StackViewHolder;

import imagecache.CachePolicy;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * The adapter mode in viewType differs from the per-row type that getItemViewType returns. Only
 * mode 2 uses the per-row type.
 */
public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // selects which screen's list this adapter binds
    public final int viewType;
    /**
     * Runtime type depends on the mode: FreeCoinsDialog (0), UserProfile (1), MagicBoxHelper (2)
     * or MoreGamesDialog (other).
     */
    public final Object host;
    /**
     * Holds the row list in mode 1 and the default mode, the Playing_MultiPlayer activity in mode
     * 2, and stays null in mode 0.
     */
    public Object items;
    /**
     * Holds the ChatMessage list in mode 2 and is unset in every other mode.
     */
    public Object state;

    /**
     * Chat mode. getItemCount, getItemViewType and onBindViewHolder all read the message list
     * straight from state.
     */
    public MixedItemAdapter(MagicBoxHelper host, Playing_MultiPlayer playingActivity, ArrayList state) {
        this.viewType = 2;
        this.host = host;
        this.state = state;
        this.items = playingActivity;
    }

    /**
     * Free-coins mode. items and state stay null, which works because mode 0 returns a fixed count
     * and reads its data from FreeCoinsDialog.
     */
    public MixedItemAdapter(FreeCoinsDialog host) {
        this.viewType = 0;
        this.host = host;
    }

    /**
     * Used for mode 1 (host a UserProfile, items a LabeledValue list) and the default mode (host a
     * MoreGamesDialog, items a GameInfo list).
     */
    public MixedItemAdapter(Object host, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.host = host;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            // Binding indexes FreeCoinsDialog.coinAmounts and coinStackIcons by position. Both
            // therefore need at least 10 entries.
            case 0:  return 10;
            case 1:  return ((ArrayList) items).size();
            case 2:  return ((ArrayList) (Object)state).size();
            default: return ((ArrayList) items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In chat mode a row is type 1 when the sender matches MultiPlayerActivity.selectedBet and
        // type 0 otherwise. onCreateViewHolder maps 1 to item_chat_user and 0 to
        // item_chat_opponent. Other modes fall back to the superclass, whose default is 0.
        switch (viewType) {
            case 2:
                return ((ChatMessage) ((ArrayList) state).get(position)).senderId == MultiPlayerActivity.selectedBet ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {

            case 0: {
                ItemViewHolder h = (ItemViewHolder) holder;
                FreeCoinsDialog d = (FreeCoinsDialog) host;

                FrameLayout leftFrame = h.leftFrame;
                ImageView badgeImage = h.badgeImage;
                ImageView iconQuaternary = h.iconQuaternary;
                View btnClaim = h.overlayFrame;

                // Sizes come from design units through scaledHeight, and widths keep the design
                // ratio. If scaledHeight(142) is 284, the width is 284*116/142 = 232. Integer
                // division truncates.
                leftFrame.getLayoutParams().height = FreeCoinsDialog.scaledHeight(142);
                LinearLayout.LayoutParams leftFrameLp = (LinearLayout.LayoutParams) leftFrame.getLayoutParams();
                leftFrameLp.width = leftFrameLp.height * 116 / 142;

                ImageView iconSecondary = h.iconSecondary;
                iconSecondary.getLayoutParams().height = FreeCoinsDialog.scaledHeight(35);
                LinearLayout.LayoutParams iconSecondaryLp = (LinearLayout.LayoutParams) iconSecondary.getLayoutParams();
                // Width is 30/35 and bottom margin 25/35 of the icon height. A height of 70 gives
                // width 60 and margin 50.
                iconSecondaryLp.width = iconSecondaryLp.height * 30 / 35;
                iconSecondaryLp.bottomMargin = iconSecondaryLp.height * 25 / 35;

                h.buttonRow.setPadding(0, FreeCoinsDialog.scaledHeight(5), 0, 0);

                ImageView iconQuinary = h.iconQuinary;
                FrameLayout.LayoutParams iconQuinaryLp = (FrameLayout.LayoutParams) iconQuinary.getLayoutParams();
                iconQuinaryLp.height = FreeCoinsDialog.scaledHeight(35);

                ImageView bannerImage = h.bannerImage;
                bannerImage.getLayoutParams().height = FreeCoinsDialog.scaledHeight(68);
                FrameLayout.LayoutParams bannerLp = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
                // The second assignment sets height and width to the same value, so the banner
                // ends up square.
                bannerLp.height = bannerLp.width = FreeCoinsDialog.scaledHeight(68);

                FrameLayout rightFrame = h.rightFrame;
                rightFrame.getLayoutParams().height = FreeCoinsDialog.scaledHeight(40);
                LinearLayout.LayoutParams rightFrameLp = (LinearLayout.LayoutParams) rightFrame.getLayoutParams();
                // A height of 80 gives width 80*101/40 = 202, left margin 4 and top margin 10.
                rightFrameLp.width = rightFrameLp.height * 101 / 40;
                rightFrameLp.leftMargin = rightFrameLp.height * 2 / 40;
                rightFrameLp.topMargin = rightFrameLp.height * 5 / 40;

                ImageView iconImage = h.iconImage;
                iconImage.getLayoutParams().height = FreeCoinsDialog.scaledHeight(18);
                LinearLayout.LayoutParams iconImageLp = (LinearLayout.LayoutParams) iconImage.getLayoutParams();
                iconImageLp.width = iconImageLp.height * 22 / 18;

                ImageView iconPrimary = h.iconPrimary;
                iconPrimary.getLayoutParams().height = FreeCoinsDialog.scaledHeight(28);
                FrameLayout.LayoutParams iconPrimaryLp = (FrameLayout.LayoutParams) iconPrimary.getLayoutParams();
                iconPrimaryLp.width = iconPrimaryLp.height * 24 / 28;
                // The negative margin shifts the icon left, over its neighbour. A height of 56
                // gives width 48 and margin 56*-5/28 = -10.
                iconPrimaryLp.leftMargin = iconPrimaryLp.height * -5 / 28;

                ImageView iconTertiary = h.iconTertiary;
                iconTertiary.getLayoutParams().height = FreeCoinsDialog.scaledHeight(28);
                FrameLayout.LayoutParams iconTertiaryLp = (FrameLayout.LayoutParams) iconTertiary.getLayoutParams();
                iconTertiaryLp.width = iconTertiaryLp.height * 24 / 28;
                iconTertiaryLp.leftMargin = iconTertiaryLp.height * -5 / 28;

                TextView titleText = h.titleText;
                // COMPLEX_UNIT_PX makes the scaled value a raw pixel size, so text grows with the
                // same factor as the views.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FreeCoinsDialog.scaledHeight(16));
                titleText.setTypeface(GamePreferences.boldTypeface);

                TextView subtitleText = h.subtitleText;
                subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FreeCoinsDialog.scaledHeight(12));
                subtitleText.setTypeface(GamePreferences.boldTypeface);

                TextView priceText = h.priceText;
                ((FrameLayout.LayoutParams) priceText.getLayoutParams()).height = FreeCoinsDialog.scaledHeight(35);
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FreeCoinsDialog.scaledHeight(13));
                priceText.setTypeface(GamePreferences.boldTypeface);

                // The first tier hides this icon and every later tier shows it. Both branches are
                // set because a recycled row keeps its previous visibility.
                if (position == 0) {
                    iconSecondary.setVisibility(View.GONE);
                } else {
                    iconSecondary.setVisibility(View.VISIBLE);
                }

                int amount = FreeCoinsDialog.coinAmounts[position];
                // Amounts from 1 to 19 get the diamond icon. Anything else, including 0 and 20 or
                // more, gets the coin icon. So 5 shows a diamond and 500 a coin.
                if (amount > 0 && amount < 20) {
                    iconImage.setImageResource(R.drawable.new_diamond_icon);
                } else {
                    iconImage.setImageResource(R.drawable.new_coin_icon);
                }

                // coinStackIcons holds drawable resource ids, one per tier.
                int stackIdx = d.coinStackIcons[position];
                Context ctx = d.activity;
                bannerImage.setImageResource(stackIdx);
                titleText.setText(" " + GameUtils.formatAmount(FreeCoinsDialog.coinAmounts[position], true));

                // A new listener is made on every bind so it carries this row's position, even
                // when the view was recycled from another row.
                btnClaim.setOnClickListener(new RewardTierClickListener(this, position));
                // Only the tier equal to the claimed count is clickable. With a count of 3, rows 0
                // to 2 are claimed, row 3 is enabled, and rows 4 to 9 stay visible but disabled,
                // with the disabled badge and icons shown.
                btnClaim.setEnabled(position == GamePreferences.getFreeCoinsCount());
                priceText.setVisibility(View.GONE);

                // Every view touched here is set in both branches, so a recycled row cannot keep
                // the claimed or unclaimed look of its old position.
                if (position >= GamePreferences.getFreeCoinsCount()) {
                    if (position == GamePreferences.getFreeCoinsCount()) {
                        badgeImage.setVisibility(View.GONE);
                        iconQuaternary.setVisibility(View.GONE);
                        iconTertiary.setVisibility(View.GONE);
                    } else {
                        badgeImage.setVisibility(View.VISIBLE);
                        iconQuaternary.setVisibility(View.VISIBLE);
                        iconTertiary.setVisibility(View.VISIBLE);
                    }
                    subtitleText.setText(ctx.getResources().getString(R.string.FC_Claim));
                    btnClaim.setVisibility(View.VISIBLE);
                } else {
                    badgeImage.setVisibility(View.GONE);
                    iconQuaternary.setVisibility(View.GONE);
                    iconTertiary.setVisibility(View.GONE);
                    subtitleText.setText(ctx.getResources().getString(R.string.FC_Claimed));
                    btnClaim.setVisibility(View.GONE);
                    priceText.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                StackViewHolder h = (StackViewHolder) holder;
                FrameLayout slotBg = h.blockFrame;
                // Scaling shrinks the drawn frame to 95% without changing its layout size.
                slotBg.setScaleX(0.95f);
                slotBg.setScaleY(0.95f);

                slotBg.getLayoutParams().height = UserProfile.scale(138);
                LinearLayout.LayoutParams slotBgLp = (LinearLayout.LayoutParams) slotBg.getLayoutParams();
                // Tile width keeps a 117:138 ratio to its height. A height of 276 gives width 234.
                slotBgLp.width = slotBgLp.height * 117 / 138;

                TextView slotItemN = h.textView;
                slotItemN.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserProfile.scale(15));
                slotItemN.setTypeface(GamePreferences.boldTypeface);

                ImageView slotIcon = h.iconView;
                // The count field of LabeledValue is passed to setImageResource, so it must hold a
                // drawable resource id.
                slotIcon.setImageResource(((LabeledValue) ((ArrayList) items).get(position)).count);
                slotItemN.setText(((LabeledValue) ((ArrayList) items).get(position)).label);
                break;
            }

            case 2: {
                ChatViewHolder h = (ChatViewHolder) holder;
                ChatMessage msg = (ChatMessage) ((ArrayList) state).get(position);
                Playing_MultiPlayer pl = (Playing_MultiPlayer) items;

                TextView msgTxt = h.messageText;
                ImageView holderImg = h.avatarView;
                TextView nameTxt = h.nameText;
                ImageView avtBg = h.avatarBgView;

                ((LinearLayout.LayoutParams) msgTxt.getLayoutParams()).width = MagicBoxHelper.scale(200);
                avtBg.getLayoutParams().height = MagicBoxHelper.scale(52);
                FrameLayout.LayoutParams avtBgLp = (FrameLayout.LayoutParams) avtBg.getLayoutParams();
                avtBgLp.height = avtBgLp.width = MagicBoxHelper.scale(52);

                // msg.seat is converted to a seat relative to the local player, which picks the
                // avatar background. PHASE_1 gives left, PHASE_2 top, PHASE_3 right, and any other
                // value bottom.
                int seat = Playing_MultiPlayer.toRelativeSeat(msg.seat);
                if (seat == GameUtils.PHASE_1) {
                    avtBg.setImageResource(R.drawable.pl_iv_user_bg_left);
                } else if (seat == GameUtils.PHASE_2) {
                    avtBg.setImageResource(R.drawable.pl_iv_user_bg_top);
                } else if (seat == GameUtils.PHASE_3) {
                    avtBg.setImageResource(R.drawable.pl_iv_user_bg_right);
                } else {
                    avtBg.setImageResource(R.drawable.pl_iv_user_bg_bottom);
                }

                holderImg.getLayoutParams().height = MagicBoxHelper.scale(62);
                FrameLayout.LayoutParams holderImgLp = (FrameLayout.LayoutParams) holderImg.getLayoutParams();
                holderImgLp.height = holderImgLp.width = MagicBoxHelper.scale(62);
                // Padding is 6/62 of the avatar size. A size of 124 gives 12 on each side.
                int pad = holderImgLp.height * 6 / 62;
                holderImg.setPadding(pad, pad, pad, pad);

                MyImageView avtMI = (MyImageView) holderImg;
                // The picture is looked up by the absolute msg.seat in
                // MultiPlayerActivity.players, not by the relative seat used for the background.
                avtMI.loadBase64Image(pl, ((PlayerInfo) MultiPlayerActivity.players.get(msg.seat)).picture);

                msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MagicBoxHelper.scale(14));
                msgTxt.setTypeface(GamePreferences.boldTypeface);
                nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MagicBoxHelper.scale(12));
                nameTxt.setTypeface(GamePreferences.boldTypeface);

                // String.valueOf shows a null message or name as the text "null" instead of
                // throwing.
                msgTxt.setText(String.valueOf(msg.message));
                nameTxt.setText(String.valueOf(msg.name));
                // Selecting the TextView is what lets marquee scrolling run when the layout sets
                // ellipsize to marquee.
                nameTxt.setSelected(true);
                break;
            }

            default: {
                MoreGameViewHolder h = (MoreGameViewHolder) holder;
                TextView appN = h.nameText;
                ImageView appImg = h.iconImage;
                MoreGamesDialog dlg = (MoreGamesDialog) host;
                ArrayList games = (ArrayList) items;

                appN.setText(((GameInfo) games.get(position)).name);

                HomeScreen ctx = dlg.activity;
                // When the activity is finishing, only the name is set. The icon request and the
                // install-button listener are skipped.
                if (!ctx.isFinishing()) {
                    int pad = MoreGamesDialog.scale(1);
                    appImg.setPadding(pad, pad, pad, pad);
                    // Builds an image request from the application context for the game's iconUrl
                    // with CachePolicy.ICON_POLICY. It attaches a ViewHolderRef wrapping this
                    // holder and targets appImg.
                    p_2 requestManager = b_2.d(ctx.getApplicationContext());
                    String iconUrl = ((GameInfo) games.get(position)).iconUrl;
                    ((n_2) ((n_2) new n_2(requestManager.a, requestManager, Drawable.class, requestManager.b)
                            .z(iconUrl)
                            .d(CachePolicy.ICON_POLICY))
                            .o(true))
                            .y(new ViewHolderRef(h))
                            .w(appImg);

                    // The listener is attached to the install text view and carries the row
                    // position.
                    h.titleText.setOnClickListener(new GameItemClickListener(this, position));
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        // The branch follows the adapter mode, not vt. vt only matters in chat mode.
        switch (viewType) {

            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_free_coins, parent, false);
                ItemViewHolder h = new ItemViewHolder(v);
                h.leftFrame       = (FrameLayout) v.findViewById(R.id.frm_main);
                h.buttonRow       = (LinearLayout) v.findViewById(R.id.ll_valuesLayout);
                h.rightFrame      = (FrameLayout) v.findViewById(R.id.lin_Claim);
                // overlayFrame holds the btn_Claim view, which onBindViewHolder treats as the
                // claim button.
                h.overlayFrame    = (FrameLayout) v.findViewById(R.id.btn_Claim);
                h.priceText       = (TextView) v.findViewById(R.id.tv_placeHolder);
                h.bannerImage     = (ImageView) v.findViewById(R.id.iv_StackImage);
                h.badgeImage      = (ImageView) v.findViewById(R.id.iv_disable);
                h.iconImage       = (ImageView) v.findViewById(R.id.iv_icon);
                h.iconPrimary     = (ImageView) v.findViewById(R.id.iv_adsIcon);
                h.titleText       = (TextView) v.findViewById(R.id.tv_coin_value);
                h.subtitleText    = (TextView) v.findViewById(R.id.tv_Claim);
                h.iconSecondary   = (ImageView) v.findViewById(R.id.fc_item_iv_arrow);
                h.iconTertiary    = (ImageView) v.findViewById(R.id.iv_adsIcon_disable);
                h.iconQuaternary  = (ImageView) v.findViewById(R.id.iv_btnClaim_disable);
                h.iconQuinary     = (ImageView) v.findViewById(R.id.iv_StackBase);
                return h;
            }

            case 1: {
                // Uses the host's own inflater, so in mode 1 host must be a UserProfile.
                View v = ((UserProfile) host).getLayoutInflater()
                        .inflate(R.layout.item_youwinloss, parent, false);
                StackViewHolder h = new StackViewHolder(v);
                h.blockFrame = (FrameLayout) v.findViewById(R.id.frm_main);
                h.iconView   = (ImageView) v.findViewById(R.id.iv_item);
                h.textView   = (TextView) v.findViewById(R.id.tv_item_Name);
                return h;
            }

            case 2: {
                View v = null;
                // getItemViewType only returns 1 or 0 in this mode, so one of these branches
                // always inflates a view.
                if (vt == 1) {
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_chat_user, parent, false);
                } else if (vt == 0) {
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_chat_opponent, parent, false);
                }
                ChatViewHolder h = new ChatViewHolder(v);
                h.avatarView   = (ImageView) v.findViewById(R.id.ivProfile);
                h.avatarBgView = (ImageView) v.findViewById(R.id.ivProfile_bg);
                h.messageText  = (TextView) v.findViewById(R.id.tv_Message);
                h.nameText     = (TextView) v.findViewById(R.id.tvName);
                return h;
            }

            default: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_moreapp, parent, false);
                MoreGameViewHolder h = new MoreGameViewHolder(v);
                LinearLayout mainLl    = (LinearLayout) v.findViewById(R.id.lin_rect);
                // The chained assignment stores the view in the holder and keeps a local copy for
                // the sizing below.
                FrameLayout  gameLayer = h.container = (FrameLayout) v.findViewById(R.id.frm_imgLayout);
                ImageView    gameImage = h.iconImage = (ImageView) v.findViewById(R.id.iv_app_icon);
                ProgressBar loadingPb  = h.loadingBar = (ProgressBar) v.findViewById(R.id.pro_moreGame);
                h.nameText     = (AutofitTextView) v.findViewById(R.id.tv_app_title);
                h.titleText    = (TextView) v.findViewById(R.id.tv_install_btn);

                AutofitTextView gameName = h.nameText;
                TextView        installBtn = h.titleText;

                mainLl.getLayoutParams().width = MoreGamesDialog.scale(158);
                LinearLayout.LayoutParams mainLlLp = (LinearLayout.LayoutParams) mainLl.getLayoutParams();
                // Row height is 75/158 of its width, with side padding of 5/158. A width of 316
                // gives height 150 and padding 10.
                mainLlLp.height = mainLlLp.width * 75 / 158;
                int llPad = mainLlLp.width * 5 / 158;
                mainLl.setPadding(llPad, 0, llPad, 0);

                gameLayer.getLayoutParams().width = MoreGamesDialog.scale(60);
                LinearLayout.LayoutParams gameLayerLp = (LinearLayout.LayoutParams) gameLayer.getLayoutParams();
                gameLayerLp.height = gameLayerLp.width = MoreGamesDialog.scale(60);
                // The icon frame is square, with a right margin of 5/60 of its width. A width of
                // 120 gives a margin of 10.
                gameLayerLp.rightMargin = gameLayerLp.width * 5 / 60;

                FrameLayout.LayoutParams loadingPbLp = (FrameLayout.LayoutParams) loadingPb.getLayoutParams();
                loadingPbLp.width = loadingPbLp.height = MoreGamesDialog.scale(15);

                FrameLayout.LayoutParams gameImageLp = (FrameLayout.LayoutParams) gameImage.getLayoutParams();
                gameImageLp.width = gameImageLp.height = MoreGamesDialog.scale(55);

                gameName.getLayoutParams().height = MoreGamesDialog.scale(18);
                LinearLayout.LayoutParams gameNameLp = (LinearLayout.LayoutParams) gameName.getLayoutParams();
                gameNameLp.bottomMargin = MoreGamesDialog.scale(10);
                gameName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MoreGamesDialog.scale(11));
                gameName.a(MoreGamesDialog.scale(10));
                gameName.setTypeface(GamePreferences.boldTypeface);

                installBtn.getLayoutParams().width = MoreGamesDialog.scale(69);
                LinearLayout.LayoutParams installBtnLp = (LinearLayout.LayoutParams) installBtn.getLayoutParams();
                // The install button keeps a 28:69 ratio with bottom padding of 3/69. A width of
                // 138 gives height 56 and padding 6.
                installBtnLp.height = installBtnLp.width * 28 / 69;
                int btnPad = installBtnLp.width * 3 / 69;
                installBtn.setPadding(0, 0, 0, btnPad);
                installBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MoreGamesDialog.scale(9));
                installBtn.setTypeface(GamePreferences.boldTypeface);
                return h;
            }
        }
    }
}
