/*
 * Holds one seat's player state for a card game, together with the views that show it: the avatar,
 * the name label, the coin label and an optional coin icon. Balance changes go through addCoins,
 * deductCoins or updateCoins, and each ends by rewriting the coin label, so the field and the
 * label stay in step. reset clears the per-round counters, while the cards list and the balance
 * persist.
 */
package app.cards;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;

import app.achievement.GameUtils;
import scaling.ScaleUtil;
import strings.StringHelpers;
import utility.GamePreferences;

public final class PlayerData {
    /**
     * -1 means no avatar has been chosen yet; getAvatarIndex then picks one lazily.
     */
    public int avatarIndex = -1;
    public ArrayList<CardView> cards;
    public RoundedImageView avatar;
    public final FrameLayout container;
    public long coin;
    public final TextView coinsText;
    public int tricks;
    public ArrayList cardList;
    public ArrayList<Integer> discards = new ArrayList<>();
    public CardView lastCard = null;
    /**
     * When true, updateCoins shows a dash and hides the coin icon in place of the balance.
     */
    public boolean hidden = false;
    public boolean isTurn = false;
    public boolean isActive = false;
    public final TextView nameText;
    public ImageView coinIcon = null;
    public boolean hasPassed = false;
    public boolean finished = false;
    public String name = "";
    public String displayTag = null;
    public int score = 0;
    public int rank = 0;
    public int seat = -1;
    public int wins = 0;
    public String title = "";
    public CardView selectedCard = null;
    public int trickCount = 0;

    /**
     * Text sizes are pixels; both are scaled against a 719 reference.
     */
    public PlayerData(int i, RoundedImageView avatar, TextView coinsView, TextView nameTxt, FrameLayout layout) {
        // These reassign values the fields already hold by default; each player gets its own
        // fresh, empty cards list.
        this.name = "";
        this.coin = 0L;
        this.cards = new ArrayList<>();
        this.seat = i;
        this.avatar = avatar;
        this.coinsText = coinsView;
        this.nameText = nameTxt;
        this.container = layout;
        nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtil.scaleSize(8, 719));
        nameTxt.setTypeface(GamePreferences.boldTypeface);
        nameTxt.setSelected(true);
        // Integer arithmetic: the height times 7 is divided by 719 and truncated, so a height of
        // 1438 gives 14 px.
        coinsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (GamePreferences.getPortraitHeight() * 7) / 719);
        coinsView.setTypeface(GamePreferences.boldTypeface);
    }

    /**
     * Clears only the discards, the last card and the trick counters; the cards list and the coin
     * balance are kept.
     */
    public final void reset() {
        this.discards.clear();
        this.lastCard = null;
        this.trickCount = 0;
        this.tricks = 0;
    }

    public final void addCard(CardView card) {
        this.cards.add(card);
    }

    /**
     * The sum is not bounded here, unlike in deductCoins, and the label is refreshed with the new
     * total.
     */
    public final void addCoins(long j) {
        long j2 = this.coin + j;
        this.coin = j2;
        updateCoins(j2);
    }

    public final void deductCoins(long j) {
        long j2 = this.coin - j;
        this.coin = j2;
        // Negative results are clamped to zero: 50 minus 80 gives -30, which is stored as 0.
        if (j2 < 0) {
            this.coin = 0L;
        }
        updateCoins(this.coin);
    }

    public final ArrayList getCards() {
        return this.cards;
    }

    public final int getAvatarIndex() {
        int i = this.avatarIndex;
        if (i != -1) {
            return i;
        }
        // Picked once from 0 to cardImageIds.length - 1 and cached, so later calls return the same
        // index until setAvatarIndex replaces it.
        this.avatarIndex = new Random().nextInt(GameUtils.cardImageIds.length);
        return this.avatarIndex;
    }

    public final String getName() {
        String str = this.name;
        // Only a null name maps to Guest; the default empty string is returned as is.
        return str == null ? "Guest" : str;
    }

    public final RoundedImageView getAvatar() {
        return this.avatar;
    }

    // Hidden players show a dash instead of their balance.
    public final void updateCoins(long coins) {
        // The balance is stored even for hidden players, so it is kept while only the label is
        // masked.
        this.coin = coins;
        if (this.hidden) {
            this.coinsText.setText("-");
            // The icon is optional; only the six-argument constructor sets it.
            if (this.coinIcon != null) {
                this.coinIcon.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.coinsText.setText(GameUtils.abbreviateAmount(this.coin));
        if (this.coinIcon != null) {
            this.coinIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void setScore(int i) {
        this.score = i;
    }

    public final void setAvatarIndex(int i) {
        this.avatarIndex = i;
    }

    public final void setFinished() {
        this.finished = true;
    }

    public final void setName(String name) {
        this.name = name;
        // Also updates the label, which writing the name field directly would not do.
        this.nameText.setText(name);
    }

    public final void setDisplayTag(String str) {
        this.displayTag = str;
    }

    public final void setSelectedCard(CardView view) {
        this.selectedCard = view;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserData{Seat=").append(this.seat).append(", cards=").append(this.cards.toString())
                .append(", Coin=").append(this.coin).append(", Name='");
        // The builder is finished by StringHelpers.appendAndBuild with the name and the closing
        // quote and brace.
        return StringHelpers.appendAndBuild(this.name, "'}", builder);
    }

    public PlayerData(int i, RoundedImageView avatar, TextView coinsView, TextView nameTxt, FrameLayout layout, ImageView imgView) {
        // Runs the shared setup first, then attaches the coin icon that updateCoins shows or
        // hides.
        this(i, avatar, coinsView, nameTxt, layout);
        this.coinIcon = imgView;
    }
}
