/*
 * Builds one card group frame from the item_groupframe layout: a button strip, a background image
 * and a tag label, all sized from a requested width. The constructor inflates the layout, keeps
 * references to its three child views, then sets their widths, the background height, the text
 * size and the typeface. After that, callers read or replace the group's card list, tag text and
 * width through the accessors. The card list starts null until setGroupCards is called.
 */
package app.cards;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import java.util.ArrayList;

import app.achievement.GameUtils;
import scaling.ScaleUtil;
import utility.GamePreferences;

public final class CardGroupView extends FrameLayout {
    public FrameLayout frmButtonGroup;
    public ArrayList<CardView> groupCards;
    public int groupId;
    public ImageView imageGroupBack;
    public TextView tvGroupTag;

    /**
     * The four view and id fields are cleared first and then overwritten below, so only the later
     * assignments take effect.
     */
    public CardGroupView(Activity mActivity, float frameWidth, int mTag) {
        super(mActivity);
        this.groupId = -1;
        this.frmButtonGroup = null;
        this.imageGroupBack = null;
        this.tvGroupTag = null;
        // The width is the absolute value truncated toward zero, so -300.7 and 300.7 both give
        // 300.
        int width = (int) Math.abs(frameWidth);
        this.groupId = mTag;
        this.groupCards = null;
        // The layout is inflated without a parent and then added as a child of this frame.
        FrameLayout inflate_Cards_view = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_groupframe, (ViewGroup) null);
        this.frmButtonGroup = (FrameLayout) inflate_Cards_view.findViewById(R.id.frm_buttons_group);
        this.imageGroupBack = (ImageView) inflate_Cards_view.findViewById(R.id.ivGroupBack);
        this.tvGroupTag = (TextView) inflate_Cards_view.findViewById(R.id.tvGroupTag);
        addView(inflate_Cards_view);
        // -2 is WRAP_CONTENT for both sides, so the group takes the size of its inflated content.
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.frmButtonGroup.getLayoutParams();
        layoutParams.width = width;
        int groupSize = ScaleUtil.scaleSize(25, 719);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.imageGroupBack.getLayoutParams();
        layoutParams2.width = width;
        // The background height is groupSize divided by 0.7383177, about 1.354 times it. A
        // groupSize of 100 gives 135 after the int cast.
        layoutParams2.height = (int) (groupSize / 0.7383177f);
        this.imageGroupBack.setBackgroundResource(R.drawable.card_group_bg);
        // The text is sized from twelve times the short side.
        this.tvGroupTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtil.textSize(GameUtils.instance, 1.0f, GamePreferences.getPortraitWidth() * 12));
        this.tvGroupTag.setTypeface(GamePreferences.boldTypeface);
        requestLayout();
    }

    public FrameLayout getFrmButtonGroup() {
        return this.frmButtonGroup;
    }

    public ArrayList<CardView> getGroupCards() {
        return this.groupCards;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public ImageView getImageGroupBack() {
        return this.imageGroupBack;
    }

    /**
     * Returns the label's current text as a String, not the TextView itself.
     */
    public String getTvGroupTag() {
        return this.tvGroupTag.getText().toString();
    }

    /**
     * Edits the existing params in place and requests no layout, so the new width appears on the
     * next layout pass.
     */
    public void setFrameLayoutWidth(int mWidth) {
        ((FrameLayout.LayoutParams) this.frmButtonGroup.getLayoutParams()).width = mWidth;
        ((FrameLayout.LayoutParams) this.imageGroupBack.getLayoutParams()).width = mWidth;
    }

    public void setGroupCards(ArrayList<CardView> alGroupCards) {
        this.groupCards = alGroupCards;
    }

    public void setTvGroupTag(String text) {
        this.tvGroupTag.setText(text);
    }
}
