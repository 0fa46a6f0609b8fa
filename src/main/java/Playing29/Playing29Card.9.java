package Playing29;
import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import callbacks.ActionCallback;
import app.pellatix.ui.HistoryPagerAdapter;
import scaling.ScaleUtil;

import com.dorlario.pellatix.R;

import me.grantland.widget.AutofitTextView;

import scheduling.Scheduler;
import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {

	public boolean isFinished;
	public int statusCode;

	public ViewPager viewPagerHistory;

	public final Button btnBid[] = new Button[14];
	public Scheduler handler;

	public double cardWidthRatio;
	public int cardHeight, cardPadding, cardWidth;


	public int bidPointsLeft = 0;

	public ImageView badgeImage;
	public ImageView animatedIcon;
	public ImageView bottomAvatar, bottomPlayerIcon, leftPlayerImage, deckIcon;

	public TextView leftBidText, bottomBidText, bottomBidView, bottomPointsLabel;

	public ImageView bottomCardView;

	/**
	 * Sizes and positions every view of the table from scaleSize() values. Each value is a design
	 * size scaled once, and the view's other dimensions are that scaled length times a fixed
	 * design ratio, so proportions stay the same on every screen. This must run after the view
	 * fields and btnBid[] are bound, because it reads their layout params directly.
	 */
	public final void scaleSizes() {

		int mLength = 0;

		// Cards keep a 0.7 width-to-height ratio. cardPadding is the design card height (95) and
		// is the divisor for every card-relative margin below. It is not a padding value.
		cardWidthRatio = 0.7f;
		cardPadding = 95;
		cardHeight = scaleSize(cardPadding);
		// The expression reduces to 0.7 * cardHeight. For example, cardHeight 190 gives cardWidth
		// 133. Multiplying by cardPadding before dividing keeps the double arithmetic exact before
		// the int cast.
		cardWidth = (int) (cardWidthRatio * cardPadding * cardHeight / cardPadding);

		// Miscellaneous Changes

		// 1. For Trump Card
		FrameLayout.LayoutParams layoutParamsTrumpCard = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.ivCenterTrumpCard).getLayoutParams();
		layoutParamsTrumpCard.width = cardWidth;
		layoutParamsTrumpCard.height = cardHeight;
		// Multiplying before dividing keeps integer precision. With cardHeight 190 this gives 25 *
		// 190 / 95 = 50 px. Dividing first would truncate 25/95 to 0.
		layoutParamsTrumpCard.bottomMargin = 25 * layoutParamsTrumpCard.height / cardPadding;

		// 1. For Animation Card
		FrameLayout.LayoutParams layoutParamsAnimatedCard = (FrameLayout.LayoutParams) animatedIcon.getLayoutParams();
		layoutParamsAnimatedCard.width = cardWidth;
		layoutParamsAnimatedCard.height = cardHeight;
		layoutParamsAnimatedCard.bottomMargin = 25 * layoutParamsAnimatedCard.height / cardPadding;

		// 2. Bottom Card View
		mLength = scaleSize(110);
		FrameLayout.LayoutParams layoutParamsBottomCardView = (FrameLayout.LayoutParams) bottomCardView.getLayoutParams();
		layoutParamsBottomCardView.width = cardWidth;
		layoutParamsBottomCardView.height = mLength;
		// The base length here is scaleSize(110), not the card height, so this view's height
		// follows its own design value while its width matches a card.
		layoutParamsBottomCardView.bottomMargin = 21 * layoutParamsBottomCardView.height / 110;

		// 3. Card Layout
		mLength = scaleSize(278);
		FrameLayout.LayoutParams layoutParamsCardLayout = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.frmPlayingTable).getLayoutParams();
		// The width comes from the 620:278 design proportion. For example, mLength 556 gives 1240
		// px.
		layoutParamsCardLayout.width = 620 * mLength / 278;
		layoutParamsCardLayout.height = mLength;
		layoutParamsCardLayout.topMargin = 10 * mLength / 278;

		// 4. Player Info Top
		FrameLayout.LayoutParams layoutParamsPlayerTop = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.frmUserTopContainer).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsPlayerTop.height = mLength;
		layoutParamsPlayerTop.width = 150 * mLength / 45;
		layoutParamsPlayerTop.bottomMargin = 129 * mLength / 45;

		// 5. Player Info Top
		LinearLayout.LayoutParams layoutParamsPlayerTopUserName = (LinearLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.ll_userTop_bottom).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsPlayerTopUserName.height = mLength;
		layoutParamsPlayerTopUserName.width = 131 * mLength / 35;
		layoutParamsPlayerTopUserName.leftMargin = 13 * mLength / 35;

		// Paddings use the height just stored in the params, so they stay proportional to the
		// 35-unit design height.
		findViewById(com.dorlario.pellatix.R.id.ll_userTop_bottom).setPadding((17 * layoutParamsPlayerTopUserName.height) / 35,
				(2 * layoutParamsPlayerTopUserName.height / 35), (15 * layoutParamsPlayerTopUserName.height / 35), 0);

		findViewById(com.dorlario.pellatix.R.id.tvUserTopName).setPadding((7 * layoutParamsPlayerTopUserName.height / 35), 0, 0, 0);

		FrameLayout.LayoutParams layoutParamsFrmWinTopUserContainer = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_win_topUser).getLayoutParams();
		// This margin goes through ScaleUtil.scaleMargin rather than scaleSize, so it follows that
		// helper's scaling rule for the given design value.
		layoutParamsFrmWinTopUserContainer.leftMargin = ScaleUtil.scaleMargin(-10, 719);

		FrameLayout.LayoutParams crown_topUser = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.iv_crown_topUser).getLayoutParams();
		mLength = scaleSize(23);
		crown_topUser.height = mLength;
		crown_topUser.width = 25 * mLength / 23;
		// Negative margins let the crown overlap the edge of its container. The same applies to
		// the other negative margins in this method.
		crown_topUser.topMargin = -6 * mLength / 23;
		crown_topUser.rightMargin = 18 * mLength / 23;
		// The fixed rotations tilt the crowns. They do not depend on scale.
		findViewById(com.dorlario.pellatix.R.id.iv_crown_topUser).setRotation(-15);
		findViewById(com.dorlario.pellatix.R.id.iv_crown_bottomUser).setRotation(-5);

		LinearLayout.LayoutParams layoutParamsCoin = (LinearLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.iv_userTop_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoin.height = mLength;
		layoutParamsCoin.width = mLength;
		layoutParamsCoin.rightMargin = 2 * mLength / 11;

		// 8. Set Top Player Icon FrameLayout ( Image, Background, name )

		FrameLayout.LayoutParams layoutParamsTopUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_topUser).getLayoutParams();
		mLength = scaleSize(50);
		// Dividing by 1 leaves mLength unchanged, so the view is a square of the scaled size.
		layoutParamsTopUser.width = mLength / 1;
		layoutParamsTopUser.height = mLength / 1;

		FrameLayout.LayoutParams layoutParamsTopUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_topUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsTopUserWinBg.height = mLength;
		layoutParamsTopUserWinBg.width = mLength;
		layoutParamsTopUserWinBg.leftMargin = -60 * mLength / 135;

		FrameLayout.LayoutParams frm_winning_topUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_topUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_topUser.height = mLength;
		frm_winning_topUser.width = 60 * mLength / 16;
		frm_winning_topUser.bottomMargin = -5 * mLength / 16;
		frm_winning_topUser.leftMargin = 2 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsTopPulse = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.turnTop_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsTopPulse.width = mLength;
		layoutParamsTopPulse.height = mLength;

		// Padding is set directly on the views, not through layout params, so it does not change
		// the views' measured size in their parent.
		mLength = scaleSize(3);
		findViewById(com.dorlario.pellatix.R.id.ivUserTopBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = scaleSize(5);
		findViewById(com.dorlario.pellatix.R.id.ivUserTopPic).setPadding(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsTopDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserTopDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsTopDealer.height = mLength;
		layoutParamsTopDealer.width = mLength;
		layoutParamsTopDealer.leftMargin = 25 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsTopEliminateT = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateT).getLayoutParams();
		layoutParamsTopEliminateT.width = 100 * mLength / 14;
		layoutParamsTopEliminateT.height = mLength;
		layoutParamsTopEliminateT.leftMargin = 17 * mLength / 14;

		// 4. Player Info Five
		FrameLayout.LayoutParams layoutParamsPlayerBottomFive = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserLeftContainer).getLayoutParams();
		mLength = scaleSize(69);
		layoutParamsPlayerBottomFive.height = mLength;
		layoutParamsPlayerBottomFive.width = 123 * mLength / 69;
		// The left and right player containers use the same 275-unit offset on opposite sides.
		// Change both together to keep the layout symmetric.
		layoutParamsPlayerBottomFive.rightMargin = 275 * mLength / 69;
		layoutParamsPlayerBottomFive.bottomMargin = 20 * mLength / 69;

		// 5. Player Info Five
		FrameLayout.LayoutParams layoutParamsPlayerFiveUserName = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_values).getLayoutParams();
		layoutParamsPlayerFiveUserName.leftMargin = scaleSize(30);
		layoutParamsPlayerFiveUserName.bottomMargin = scaleSize(5);

		// 6. Player Info Five Info Layout Top
		LinearLayout.LayoutParams layoutParamsPlayerFiveInfoTop = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_top).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerFiveInfoTop.height = mLength;
		layoutParamsPlayerFiveInfoTop.width = 66 * mLength / 28;
		findViewById(R.id.ll_userLeft_top).setPadding(10 * layoutParamsPlayerFiveInfoTop.height / 28, 0,
				15 * layoutParamsPlayerFiveInfoTop.height / 28, 0);

		// 7. Player Info Five Info Layout Bottom
		LinearLayout.LayoutParams layoutParamsPlayerFiveInfoBottom = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_bottom).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerFiveInfoBottom.height = mLength;
		layoutParamsPlayerFiveInfoBottom.width = 93 * mLength / 28;
		layoutParamsPlayerFiveInfoBottom.topMargin = -10 * mLength / 28;
		findViewById(R.id.ll_userLeft_bottom).setPadding(30 * layoutParamsPlayerFiveInfoBottom.height / 28, 0,
				10 * layoutParamsPlayerFiveInfoBottom.height / 28, 0);

		LinearLayout.LayoutParams layoutParamsCoinLeftUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userLeft_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoinLeftUser.height = mLength;
		layoutParamsCoinLeftUser.width = mLength;
		layoutParamsCoinLeftUser.rightMargin = 2 * mLength / 11;

		// 8. Set Left Player Icon FrameLayout ( Image, Background, name )
		FrameLayout.LayoutParams layoutParamsFiveUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_leftUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsFiveUserWinBg.height = mLength;
		layoutParamsFiveUserWinBg.width = mLength;
		layoutParamsFiveUserWinBg.leftMargin = -20 * mLength / 135;

		FrameLayout.LayoutParams layoutParamsFiveUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_leftUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsFiveUserWinCrown.height = mLength;
		layoutParamsFiveUserWinCrown.width = 25 * mLength / 23;
		layoutParamsFiveUserWinCrown.leftMargin = 3 * mLength / 23;
		layoutParamsFiveUserWinCrown.topMargin = -8 * mLength / 23;

		FrameLayout.LayoutParams frm_winning_leftUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_leftUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_leftUser.height = mLength;
		frm_winning_leftUser.width = 60 * mLength / 16;
		frm_winning_leftUser.leftMargin = 5 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsFrm_LeftUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_leftUser).getLayoutParams();
		mLength = scaleSize(68);
		layoutParamsFrm_LeftUser.width = mLength / 1;
		layoutParamsFrm_LeftUser.height = mLength / 1;

		// This is the same as 3/68 of the 68-unit avatar frame. The right player repeats these
		// values at 346.
		mLength = (scaleSize(68) * 3 / 68);
		findViewById(R.id.ivUserLeftBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 8 / 68);
		findViewById(R.id.ivUserLeftPic).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 3 / 68);
		FrameLayout.LayoutParams layoutParamsmTurnLeft = (FrameLayout.LayoutParams) findViewById(
				R.id.turnLeft).getLayoutParams();
		// setMargins writes all four margins at once and replaces any margins from the XML.
		layoutParamsmTurnLeft.setMargins(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsLeftPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnLeft_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsLeftPulse.width = mLength;
		layoutParamsLeftPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsLeftDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserLeftDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsLeftDealer.height = mLength;
		layoutParamsLeftDealer.width = mLength;
		layoutParamsLeftDealer.topMargin = -5 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsLeftEliminate = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateL).getLayoutParams();
		layoutParamsLeftEliminate.width = 100 * mLength / 14;
		layoutParamsLeftEliminate.height = mLength;

		// 9. Player Info Four
		FrameLayout.LayoutParams layoutParamsPlayerBottomFour = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserRightContainer).getLayoutParams();
		mLength = scaleSize(69);
		layoutParamsPlayerBottomFour.height = mLength;
		layoutParamsPlayerBottomFour.width = 123 * mLength / 69;
		layoutParamsPlayerBottomFour.leftMargin = 275 * mLength / 69;
		layoutParamsPlayerBottomFour.bottomMargin = 20 * mLength / 69;

		// 10. Player Info Four
		FrameLayout.LayoutParams layoutParamsPlayerBottomFourName = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_userRight_values).getLayoutParams();
		layoutParamsPlayerBottomFourName.rightMargin = scaleSize(30);
		layoutParamsPlayerBottomFourName.bottomMargin = scaleSize(5);

		// 11. Player Info Four Info Layout Top
		LinearLayout.LayoutParams layoutParamsPlayerBottomFourInfoTop = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userRight_top).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerBottomFourInfoTop.height = mLength;
		layoutParamsPlayerBottomFourInfoTop.width = 66 * mLength / 28;
		findViewById(R.id.ll_userRight_top).setPadding(18 * layoutParamsPlayerBottomFourInfoTop.height / 28, 0, 8 * layoutParamsPlayerBottomFourInfoTop.height / 28, 0);

		// 12. Player Info Four Info Layout Bottom
		LinearLayout.LayoutParams layoutParamsPlayerBottomFourInfoBottom = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userRight_bottom).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerBottomFourInfoBottom.height = mLength;
		layoutParamsPlayerBottomFourInfoBottom.width = 93 * mLength / 28;
		layoutParamsPlayerBottomFourInfoBottom.topMargin = -10 * mLength / 28;
		findViewById(R.id.ll_userRight_bottom).setPadding(10 * layoutParamsPlayerBottomFourInfoBottom.height / 28, 0, 25 * layoutParamsPlayerBottomFourInfoBottom.height / 28, 0);

		LinearLayout.LayoutParams layoutParamsCoinRightUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userRight_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoinRightUser.height = mLength;
		layoutParamsCoinRightUser.width = mLength;
		layoutParamsCoinRightUser.rightMargin = 2 * mLength / 11;

		// 13. Set Right Player Icon FrameLayout ( Image, Background, name )
		FrameLayout.LayoutParams layoutParamsBottomUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_rightUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsBottomUserWinBg.height = mLength;
		layoutParamsBottomUserWinBg.width = mLength;
		layoutParamsBottomUserWinBg.rightMargin = -20 * mLength / 135;

		FrameLayout.LayoutParams layoutParamsBottomUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_rightUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsBottomUserWinCrown.height = mLength;
		layoutParamsBottomUserWinCrown.width = 25 * mLength / 23;
		layoutParamsBottomUserWinCrown.leftMargin = 5 * mLength / 23;
		layoutParamsBottomUserWinCrown.topMargin = -8 * mLength / 23;

		FrameLayout.LayoutParams frm_winning_rightUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_rightUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_rightUser.height = mLength;
		frm_winning_rightUser.width = 60 * mLength / 16;
		frm_winning_rightUser.rightMargin = 5 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsFrm_rightUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_rightUser).getLayoutParams();
		mLength = scaleSize(68);
		layoutParamsFrm_rightUser.width = mLength / 1;
		layoutParamsFrm_rightUser.height = mLength / 1;

		mLength = (scaleSize(68) * 3 / 68);
		findViewById(R.id.ivUserRightBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 8 / 68);
		findViewById(R.id.ivUserRightPic).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 3 / 68);
		FrameLayout.LayoutParams layoutParamsTurnRight = (FrameLayout.LayoutParams) findViewById(
				R.id.turnRight).getLayoutParams();
		layoutParamsTurnRight.setMargins(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsRightPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnRight_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsRightPulse.width = mLength;
		layoutParamsRightPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsRightDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserRightDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsRightDealer.height = mLength;
		layoutParamsRightDealer.width = mLength;
		layoutParamsRightDealer.topMargin = -5 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsRightEliminate = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateR).getLayoutParams();
		layoutParamsRightEliminate.width = 100 * mLength / 14;
		layoutParamsRightEliminate.height = mLength;

		// 12. Player Info
		FrameLayout.LayoutParams layoutParamsPlayerBottom = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserBottomContainer).getLayoutParams();
		mLength = scaleSize(43);
		layoutParamsPlayerBottom.height = mLength;
		layoutParamsPlayerBottom.width = 125 * mLength / 43;

		// Resets the bottom container to unscaled, in case an earlier scale animation on it is
		// still applied.
		findViewById(R.id.frmUserBottomContainer).setScaleX(1f);
		findViewById(R.id.frmUserBottomContainer).setScaleY(1f);

		LinearLayout.LayoutParams layoutParamsPlayerBottomUserName = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userBottom_bottom).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsPlayerBottomUserName.height = mLength;
		layoutParamsPlayerBottomUserName.width = 131 * mLength / 35;
		layoutParamsPlayerBottomUserName.leftMargin = 15 * mLength / 35;
		layoutParamsPlayerBottomUserName.bottomMargin = -3 * mLength / 35;

		findViewById(R.id.ll_userBottom_bottom).setPadding(20 * layoutParamsPlayerBottomUserName.height / 35, 0,
				5 * layoutParamsPlayerBottomUserName.height / 35, 0);

		findViewById(R.id.tvUserBottomName).setPadding((5 * layoutParamsPlayerBottomUserName.height / 35), 0, 0, 0);

		FrameLayout.LayoutParams layoutParamsFrmWinBottomUserContainer = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_win_bottomUser).getLayoutParams();
		layoutParamsFrmWinBottomUserContainer.leftMargin = ScaleUtil.scaleMargin(-21, 719);

		FrameLayout.LayoutParams frm_win_bottomUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bottomUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_win_bottomUser.height = mLength;
		frm_win_bottomUser.width = 60 * mLength / 16;
		frm_win_bottomUser.bottomMargin = -2 * mLength / 16;

		LinearLayout.LayoutParams layoutParamsCoinBottomUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userBottom_coin).getLayoutParams();
		mLength = scaleSize(8);
		layoutParamsCoinBottomUser.height = mLength;
		layoutParamsCoinBottomUser.width = mLength;
		layoutParamsCoinBottomUser.rightMargin = 2 * mLength / 8;

		FrameLayout.LayoutParams layoutParamsBottomUserDealerIcon = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserBottomDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsBottomUserDealerIcon.height = mLength;
		layoutParamsBottomUserDealerIcon.width = mLength;
		layoutParamsBottomUserDealerIcon.topMargin = -8 * mLength / 29;
		layoutParamsBottomUserDealerIcon.rightMargin = 15 * mLength / 29;

		// The params are taken from userTop_points, though the local name says bottom. Only that
		// view is changed here.
		LinearLayout.LayoutParams layoutParamsBottomUserPointsView = (LinearLayout.LayoutParams) findViewById(
				R.id.userTop_points).getLayoutParams();
		mLength = scaleSize(16);
		layoutParamsBottomUserPointsView.height = mLength;
		layoutParamsBottomUserPointsView.width = 36 * mLength / 16;
		layoutParamsBottomUserPointsView.leftMargin = 10 * mLength / 16;
		layoutParamsBottomUserPointsView.topMargin = -4 * mLength / 16;

		findViewById(R.id.userTop_points).setPadding(5 * layoutParamsBottomUserPointsView.height / 16, 0,
				5 * layoutParamsBottomUserPointsView.height / 16, 0);

		TextView tv_TU_Points = (TextView) findViewById(R.id.tv_TU_Points);
		// Text sizes are given in raw pixels so they follow scaleSize exactly, not the system font
		// scale.
		tv_TU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_TU_Points.setTypeface(GamePreferences.boldTypeface);

		LinearLayout.LayoutParams layoutParamsBottomUserPoints = (LinearLayout.LayoutParams) findViewById(
				R.id.userBottom_points).getLayoutParams();
		mLength = scaleSize(16);
		layoutParamsBottomUserPoints.height = mLength;
		layoutParamsBottomUserPoints.width = 36 * mLength / 16;
		layoutParamsBottomUserPoints.leftMargin = 10 * mLength / 16;
		layoutParamsBottomUserPoints.bottomMargin = -4 * mLength / 16;

		findViewById(R.id.userBottom_points).setPadding(5 * layoutParamsBottomUserPoints.height / 16, 0,
				5 * layoutParamsBottomUserPoints.height / 16, 0);

		TextView tv_BU_Points = (TextView) findViewById(R.id.tv_BU_Points);
		tv_BU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_BU_Points.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsBottomUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_bottomUser).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsBottomUser.leftMargin = (-12 * mLength / 45);
		layoutParamsBottomUser.width = mLength / 1;
		layoutParamsBottomUser.height = mLength / 1;

		FrameLayout.LayoutParams layoutParamsBottomUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_bottomUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsBottomUserWinBg.height = mLength;
		layoutParamsBottomUserWinBg.width = mLength;
		layoutParamsBottomUserWinBg.leftMargin = -55 * mLength / 135;

		FrameLayout.LayoutParams layoutParamsBottomUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_bottomUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsBottomUserWinCrown.height = mLength;
		layoutParamsBottomUserWinCrown.width = 25 * mLength / 23;
		layoutParamsBottomUserWinCrown.topMargin = -7 * mLength / 23;
		layoutParamsBottomUserWinCrown.rightMargin = 15 * mLength / 23;

		mLength = (scaleSize(45) * 3 / 45);
		findViewById(R.id.ivUserBottomBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(45) * 5 / 45);
		findViewById(R.id.ivUserBottomPic).setPadding(mLength, mLength, mLength, mLength);

		// BottomPlayerIcon
		FrameLayout.LayoutParams layoutParamsBottomPlayerImage = (FrameLayout.LayoutParams) findViewById(
				R.id.turnBottom).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsBottomPlayerImage.bottomMargin = mLength * 2 / 45;

		FrameLayout.LayoutParams layoutParamsBottomPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnBottom_pulse).getLayoutParams();
		mLength = scaleSize(90);
		layoutParamsBottomPulse.width = mLength;
		layoutParamsBottomPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsPlayerTopInfoHolder = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_top).getLayoutParams();
		mLength = scaleSize(79);
		layoutParamsPlayerTopInfoHolder.height = mLength;

		// 3. Set Menu Label ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsMenuText = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Menu).getLayoutParams();
		mLength = scaleSize(54);
		layoutParamsMenuText.height = mLength;
		layoutParamsMenuText.width = 96 * mLength / 54;
		layoutParamsMenuText.topMargin = -5 * mLength / 54;

		// 4. Set Menu ImageView ( Padding )
		int mPadding = (17 * scaleSize(54) / 54);
		((ImageView) findViewById(R.id.btn_Menu)).setPadding(mPadding, mPadding, mPadding, mPadding);

		TextView tv_Manu = (TextView) findViewById(R.id.tv_manu);
		tv_Manu.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_Manu.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsbtn_theme = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_theme).getLayoutParams();
		mLength = scaleSize(65);
		layoutParamsbtn_theme.height = mLength;
		layoutParamsbtn_theme.width = (130 * mLength / 65);

		// Theme Button ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsbtn_Theme = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Theme).getLayoutParams();
		mLength = scaleSize(48);
		layoutParamsbtn_Theme.height = mLength;
		layoutParamsbtn_Theme.width = (70 * mLength / 48);
		layoutParamsbtn_Theme.topMargin = (5 * mLength / 48);

		// Theme Icon ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsiv_icn_Theme = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_icn_Theme).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsiv_icn_Theme.width = mLength;
		layoutParamsiv_icn_Theme.height = mLength;
		layoutParamsiv_icn_Theme.leftMargin = (23 * mLength / 25);
		layoutParamsiv_icn_Theme.bottomMargin = (5 * mLength / 25);

		TextView tv_theme = (TextView) findViewById(R.id.tv_theme);
		FrameLayout.LayoutParams layoutParams_tv_theme = (FrameLayout.LayoutParams) tv_theme
				.getLayoutParams();
		layoutParams_tv_theme.leftMargin = scaleSize(23);
		layoutParams_tv_theme.topMargin = scaleSize(20);
		tv_theme.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_theme.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsbtn_help = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_help).getLayoutParams();

		mLength = scaleSize(65);
		layoutParamsbtn_help.height = mLength;
		layoutParamsbtn_help.width = (130 * mLength / 65);

		// Help Button ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsbtn_Help = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Help).getLayoutParams();
		mLength = scaleSize(48);
		layoutParamsbtn_Help.height = mLength;
		layoutParamsbtn_Help.width = (70 * mLength / 48);
		layoutParamsbtn_Help.topMargin = (5 * mLength / 48);

		// Help Icon ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsiv_icn_Help = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_icn_help).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsiv_icn_Help.width = mLength;
		layoutParamsiv_icn_Help.height = mLength;
		layoutParamsiv_icn_Help.rightMargin = (20 * mLength / 25);
		layoutParamsiv_icn_Help.bottomMargin = (5 * mLength / 25);

		TextView tv_help = (TextView) findViewById(R.id.tv_help);
		FrameLayout.LayoutParams layoutParams_tv_help = (FrameLayout.LayoutParams) tv_help
				.getLayoutParams();
		layoutParams_tv_help.rightMargin = scaleSize(23);
		layoutParams_tv_help.topMargin = scaleSize(20);
		tv_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_help.setTypeface(GamePreferences.boldTypeface);

		// 14. Set Jack pot Layout Parameters
		FrameLayout.LayoutParams layoutParamsFrmJackPotCoinValue = (FrameLayout.LayoutParams) findViewById(
				R.id.frmJackPotCoinValue).getLayoutParams();
		mLength = scaleSize(40);
		layoutParamsFrmJackPotCoinValue.height = mLength;
		layoutParamsFrmJackPotCoinValue.width = (80 * mLength / 40);
		layoutParamsFrmJackPotCoinValue.topMargin = (2 * mLength / 40);

		FrameLayout.LayoutParams layoutParamsJackPotCoinValueText = (FrameLayout.LayoutParams) findViewById(
				R.id.tvJackPotCoinValue).getLayoutParams();
		mLength = scaleSize(20);
		layoutParamsJackPotCoinValueText.height = mLength;
		layoutParamsJackPotCoinValueText.topMargin = (7 * mLength / 20);

		((TextView) findViewById(R.id.tvJackPotCoinValue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
		((TextView) findViewById(R.id.tvJackPotCoinValue)).setTypeface(GamePreferences.boldTypeface);

		// ScoreCard Layout
		FrameLayout.LayoutParams layoutParamsbtn_ScoreCard = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Scorecard).getLayoutParams();
		mLength = scaleSize(43);
		layoutParamsbtn_ScoreCard.height = mLength;
		layoutParamsbtn_ScoreCard.width = (128 * mLength / 43);

		FrameLayout.LayoutParams layoutParamsbtnHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btnHistory).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsbtnHistory.height = mLength;
		layoutParamsbtnHistory.width = (40 * mLength / 25);
		layoutParamsbtnHistory.rightMargin = (5 * mLength / 25);

		FrameLayout.LayoutParams lockHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_iv_lock_history).getLayoutParams();
		mLength = scaleSize(24);
		lockHistory.height = mLength;
		// 24 * mLength / 24 equals mLength, so this lock icon is square.
		lockHistory.width = (24 * mLength / 24);
		lockHistory.leftMargin = (13 * mLength / 24);
		lockHistory.topMargin = (11 * mLength / 24);

		FrameLayout.LayoutParams layoutParamsbtncardsHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btncardsHistory).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsbtncardsHistory.height = mLength;
		layoutParamsbtncardsHistory.width = (35 * mLength / 29);
		layoutParamsbtncardsHistory.leftMargin = (8 * mLength / 29);

		FrameLayout.LayoutParams lockRemainingCard = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_iv_lock_remaining_card).getLayoutParams();
		mLength = scaleSize(24);
		lockRemainingCard.height = mLength;
		lockRemainingCard.width = (24 * mLength / 24);
		lockRemainingCard.leftMargin = (27 * mLength / 24);
		lockRemainingCard.topMargin = (11 * mLength / 24);

		FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) findViewById(
				R.id.imgSep).getLayoutParams();
		mLength = scaleSize(39);
		l.height = mLength;
		l.width = (50 * mLength / 39);

		mLength = scaleSize(17);
		LinearLayout.LayoutParams lnPrice = (LinearLayout.LayoutParams) findViewById(
				R.id.linBet).getLayoutParams();
		lnPrice.height = mLength;
		lnPrice.topMargin = (7 * mLength / 17);
		lnPrice.bottomMargin = (5 * mLength / 17);

		(findViewById(R.id.img1)).setLayoutParams(lnPrice);

		((TextView) findViewById(R.id.tvBetText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvBetText)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvBet)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvBet)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvTotalBetValText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvTotalBetValText)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvTotalBetVal)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvTotalBetVal)).setTypeface(GamePreferences.boldTypeface);

		((LinearLayout.LayoutParams) findViewById(
				R.id.linPrice).getLayoutParams()).height = scaleSize(17);
		((LinearLayout.LayoutParams) (findViewById(
				R.id.img2)).getLayoutParams()).height = scaleSize(17);

		// 21. ll Magic Box
		FrameLayout.LayoutParams layoutParamsllMagicBox = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_magicBox29).getLayoutParams();
		mLength = scaleSize(61);
		layoutParamsllMagicBox.height = mLength;
		layoutParamsllMagicBox.topMargin = 60 * mLength / 61;
		layoutParamsllMagicBox.leftMargin = 10 * mLength / 61;

		// 22. Magic Box Icon
		FrameLayout.LayoutParams layoutParamsMagicBox = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_magicBox29).getLayoutParams();
		mLength = scaleSize(55);
		layoutParamsMagicBox.height = mLength;
		layoutParamsMagicBox.width = 103 * mLength / 55;

		// 23. Magic Chest timer Time
		TextView tvChestTime = (TextView) findViewById(R.id.tvChestTime29);
		FrameLayout.LayoutParams layoutParamsTvChestTime = (FrameLayout.LayoutParams) tvChestTime
				.getLayoutParams();
		mLength = scaleSize(17);
		layoutParamsTvChestTime.height = mLength;
		layoutParamsTvChestTime.width = 47 * mLength / 17;
		layoutParamsTvChestTime.bottomMargin = 8 * mLength / 17;
		tvChestTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(11));
		tvChestTime.setTypeface(GamePreferences.boldTypeface);

		// 24. Magic Chest timer Collect
		TextView tv_CollectNow = (TextView) findViewById(R.id.tv_CollectNow29);
		FrameLayout.LayoutParams layoutParamsTvCollectNow = (FrameLayout.LayoutParams) tv_CollectNow
				.getLayoutParams();
		mLength = scaleSize(17);
		layoutParamsTvCollectNow.height = mLength;
		layoutParamsTvCollectNow.width = 54 * mLength / 17;
		layoutParamsTvCollectNow.topMargin = 8 * mLength / 17;
		tv_CollectNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(8));
		tv_CollectNow.setTypeface(GamePreferences.boldTypeface);

		// 23.Magic Chest plus Coin Value
		TextView tvCollectValue = (TextView) findViewById(R.id.mc_tv_Collect29);
		FrameLayout.LayoutParams layoutParamsCollectValue = (FrameLayout.LayoutParams) tvCollectValue
				.getLayoutParams();
		mLength = scaleSize(32);
		layoutParamsCollectValue.height = mLength;
		layoutParamsCollectValue.width = 66 * mLength / 32;
		layoutParamsCollectValue.bottomMargin = 2 * mLength / 32;
		tvCollectValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		tvCollectValue.setTypeface(GamePreferences.boldTypeface);

		// 23. Magic Lin MC Value
		FrameLayout.LayoutParams linMcValue = (FrameLayout.LayoutParams) findViewById(
				R.id.lin_mc_value29).getLayoutParams();
		mLength = scaleSize(15);
		linMcValue.height = mLength;
		linMcValue.width = 45 * mLength / 15;
		linMcValue.leftMargin = 3 * mLength / 15;
		findViewById(R.id.lin_mc_value29).setPadding(2 * linMcValue.height / 15, 0, 2 * linMcValue.height / 15, 0);

		LinearLayout.LayoutParams ivCoinIcon = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_coinIcon29).getLayoutParams();
		mLength = scaleSize(12);
		ivCoinIcon.height = mLength;
		ivCoinIcon.width = mLength;

		TextView tMcCoinValue = (TextView) findViewById(R.id.tv_mc_coin_value29);
		tMcCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tMcCoinValue.setTypeface(GamePreferences.boldTypeface);

		// Left User Points
		LinearLayout.LayoutParams usLeft_Points = (LinearLayout.LayoutParams) findViewById(
				R.id.userLeft_points).getLayoutParams();
		mLength = scaleSize(16);
		usLeft_Points.height = mLength;
		usLeft_Points.width = 38 * mLength / 16;
		usLeft_Points.leftMargin = 6 * mLength / 16;
		findViewById(R.id.userLeft_points).setPadding(5 * usLeft_Points.height / 16, 0, 5 * usLeft_Points.height / 16, 0);

		// LUPointTextView
		TextView tvLuPoints = (TextView) findViewById(R.id.tv_LU_Points);
		tvLuPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tvLuPoints.setTypeface(GamePreferences.boldTypeface);

		// Right User Points
		LinearLayout.LayoutParams usRight_Points = (LinearLayout.LayoutParams) findViewById(
				R.id.userRight_points).getLayoutParams();
		mLength = scaleSize(16);
		usRight_Points.height = mLength;
		usRight_Points.width = 38 * mLength / 16;
		usRight_Points.rightMargin = 6 * mLength / 16;
		findViewById(R.id.userRight_points).setPadding(5 * usRight_Points.height / 16, 0,
				5 * usRight_Points.height / 16, 0);

		// RUPointTextView
		TextView tv_RU_Points = (TextView) findViewById(R.id.tv_RU_Points);
		tv_RU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_RU_Points.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParams_llUserTeamScore = (FrameLayout.LayoutParams) findViewById(
				R.id.llUserTeamScore).getLayoutParams();
		mLength = scaleSize(74);
		layoutParams_llUserTeamScore.height = mLength;
		layoutParams_llUserTeamScore.width = 110 * mLength / 74;
		layoutParams_llUserTeamScore.bottomMargin = 80 * mLength / 74;
		layoutParams_llUserTeamScore.rightMargin = 147 * mLength / 74;
		findViewById(R.id.llUserTeamScore).setPadding(
				scaleSize(12), scaleSize(6),
				scaleSize(14), scaleSize(16));

		TextView tvUserTeamPointsText = (TextView) findViewById(R.id.tvUserTeamPointsText);
		tvUserTeamPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvUserTeamPointsText.setTypeface(GamePreferences.boldTypeface);

		TextView tvUserTeamPointsValue = (TextView) findViewById(R.id.tvUserTeamPointsValue);
		tvUserTeamPointsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvUserTeamPointsValue.setTypeface(GamePreferences.boldTypeface);
		// The team score values start at "0" whenever layout runs.
		tvUserTeamPointsValue.setText("0");

		TextView tvOpponentsTeamPointsText = (TextView) findViewById(R.id.tvOpponentsTeamPointsText);
		tvOpponentsTeamPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvOpponentsTeamPointsText.setTypeface(GamePreferences.boldTypeface);

		TextView tvOpponentsTeamPointsValue = (TextView) findViewById(R.id.tvOpponentsTeamPointsValue);
		tvOpponentsTeamPointsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvOpponentsTeamPointsValue.setTypeface(GamePreferences.boldTypeface);
		tvOpponentsTeamPointsValue.setText("0");

        FrameLayout.LayoutParams layoutParams_llBidder = (FrameLayout.LayoutParams) findViewById(
                R.id.llBidder).getLayoutParams();
        mLength = scaleSize(74);
		layoutParams_llBidder.height = mLength;
		layoutParams_llBidder.width = 110 * mLength / 74;
		layoutParams_llBidder.bottomMargin = 80 * mLength / 74;
		layoutParams_llBidder.leftMargin = 150 * mLength / 74;
		findViewById(R.id.llBidder).setPadding(
				scaleSize(12), scaleSize(6),
				scaleSize(14), scaleSize(16));

			
		TextView tvBidder = (TextView) findViewById(R.id.tvBidValue);
		tvBidder.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvBidder.setTypeface(GamePreferences.boldTypeface);

		TextView tvHighestBidCenterValue = (TextView) findViewById(R.id.tvHighestBidCenterValue);
		tvHighestBidCenterValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(11));
		tvHighestBidCenterValue.setTypeface(GamePreferences.boldTypeface);
		// Starts with "-" when no bid has been made. setSelected(true) is required for TextView
		// marquee scrolling to run.
		tvHighestBidCenterValue.setText("-");
		tvHighestBidCenterValue.setSelected(true);
		((AutofitTextView) tvHighestBidCenterValue).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(14));
		((AutofitTextView) tvHighestBidCenterValue).a.d(0, scaleSize(13));
		((AutofitTextView) tvHighestBidCenterValue).a(scaleSize(6));

		//----- Your Score Right Layout
		FrameLayout.LayoutParams yourScoreRight = (FrameLayout.LayoutParams) findViewById(
				R.id.frmYourScore).getLayoutParams();
		mLength = scaleSize(117);
		yourScoreRight.height = mLength;
		yourScoreRight.width = 107 * mLength / 117;
		yourScoreRight.topMargin = 75 * mLength / 117;
		yourScoreRight.rightMargin = 280 * mLength / 117;

		findViewById(R.id.frmYourScore).setPadding(
				0, scaleSize(5), 0,0);
		//----- Your Score Text Start
		FrameLayout.LayoutParams dotstxtInfo = (FrameLayout.LayoutParams) findViewById(
				R.id.txtInfo1).getLayoutParams();
		mLength = scaleSize(68);
		dotstxtInfo.height = mLength;
		dotstxtInfo.width = 15 * mLength / 68;
		dotstxtInfo.leftMargin = -10 * mLength / 68;

		((TextView) findViewById(R.id.txtInfo1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.txtInfo1)).setTypeface(GamePreferences.boldTypeface);

        findViewById(R.id.txtInfo1).setPadding(
                scaleSize(2), 0,0,
                scaleSize(3));
        //----- Your Score Text end
		//----- Your Score Text Start
		FrameLayout.LayoutParams dotsLine1 = (FrameLayout.LayoutParams) findViewById(
				R.id.txtInfo).getLayoutParams();
		mLength = scaleSize(68);
		dotsLine1.height = mLength;
		dotsLine1.width = 15 * mLength / 68;
		dotsLine1.rightMargin = -10 * mLength / 68;

		((TextView) findViewById(R.id.txtInfo)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.txtInfo)).setTypeface(GamePreferences.boldTypeface);

		findViewById(R.id.txtInfo).setPadding(
				0, 0, scaleSize(2),
				scaleSize(3));
        //----- Your Score Text end
        //----- Your Points Text start
		TextView txt_TopUserPoint = (TextView) findViewById(R.id.tvTopUserPointCard);
		txt_TopUserPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		txt_TopUserPoint.setTypeface(GamePreferences.boldTypeface);
        //----- Your Points Text end
        //----- Your UserPoint Card start
		LinearLayout.LayoutParams frmpointcardUserlayout = (LinearLayout.LayoutParams) findViewById(
				R.id.frmpointcardUserlayout).getLayoutParams();
		mLength = scaleSize(73);
		frmpointcardUserlayout.height = mLength;
		frmpointcardUserlayout.bottomMargin = 15 * mLength / 73;
		//----- Your UserPoint Card end
		FrameLayout.LayoutParams UserPointCard = (FrameLayout.LayoutParams) findViewById(
				R.id.UserPointCard).getLayoutParams();
		mLength = scaleSize(48);
		UserPointCard.height = mLength;
		UserPointCard.width = 36 * mLength / 48;
		
		FrameLayout.LayoutParams UserPointCardCover = (FrameLayout.LayoutParams) findViewById(
				R.id.UserPointCardCover).getLayoutParams();
		mLength = scaleSize(48);
		UserPointCardCover.height = mLength;
		UserPointCardCover.width = 36 * mLength / 48;
		
		//----- Oppoment Score Layout
		FrameLayout.LayoutParams oppoScoreLayoutParams = (FrameLayout.LayoutParams) findViewById(
				R.id.frmoppoScore).getLayoutParams();
		mLength = scaleSize(117);
		oppoScoreLayoutParams.height = mLength;
		oppoScoreLayoutParams.width = 107 * mLength / 117;
		oppoScoreLayoutParams.topMargin = 75 * mLength / 117;
		oppoScoreLayoutParams.leftMargin = 280 * mLength / 117;

		findViewById(R.id.frmoppoScore).setPadding(
				0, scaleSize(5), 0,0);
		//----- opponent Points Text start
		TextView opponentPoints = (TextView) findViewById(R.id.tvTopOpponentPointCard);
		opponentPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		opponentPoints.setTypeface(GamePreferences.boldTypeface);
		//----- opponent Points Text end
		LinearLayout.LayoutParams Opponentpointcardlayout = (LinearLayout.LayoutParams) findViewById(
				R.id.frmpointcardOpponentlayout).getLayoutParams();
		mLength = scaleSize(73);
		Opponentpointcardlayout.height = mLength;
		Opponentpointcardlayout.bottomMargin = 15 * mLength / 73;
		//----- Your opponent Card end
		FrameLayout.LayoutParams OpponentPointCard = (FrameLayout.LayoutParams) findViewById(
				R.id.OpponentPointCard).getLayoutParams();
		mLength = scaleSize(48);
		OpponentPointCard.height = mLength;
		OpponentPointCard.width = 36 * mLength / 48;

		FrameLayout.LayoutParams OpponentPointCardCover = (FrameLayout.LayoutParams) findViewById(
				R.id.OpponentPointCardCover).getLayoutParams();
		mLength = scaleSize(48);
		OpponentPointCardCover.height = mLength;
		OpponentPointCardCover.width = 36 * mLength / 48;

		//----- Thrown Cards Layout

		FrameLayout.LayoutParams ivBottomUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivBottomUserThrowCard).getLayoutParams();
		ivBottomUserThrowCard.width = cardWidth;
		ivBottomUserThrowCard.height = cardHeight;
		
		FrameLayout.LayoutParams ivRightUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivRightUserThrowCard).getLayoutParams();
		ivRightUserThrowCard.width = cardWidth;
		ivRightUserThrowCard.height = cardHeight;
		// Margins relative to the card are scaled by cardHeight/cardPadding. With cardHeight 190
		// this is 190 * 280 / 95 = 560 px.
		ivRightUserThrowCard.leftMargin = cardHeight * 280/cardPadding;
		ivRightUserThrowCard.bottomMargin = cardHeight * 20/cardPadding;
		
		FrameLayout.LayoutParams ivLeftUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivLeftUserThrowCard).getLayoutParams();
		ivLeftUserThrowCard.width = cardWidth;
		ivLeftUserThrowCard.height = cardHeight;
		ivLeftUserThrowCard.rightMargin = cardHeight * 280/cardPadding;
		ivLeftUserThrowCard.bottomMargin = cardHeight * 20/cardPadding;
		
		FrameLayout.LayoutParams ivTopUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivTopUserThrowCard).getLayoutParams();
		ivTopUserThrowCard.width = cardWidth;
		ivTopUserThrowCard.height = cardHeight;
		// The top player's thrown card is lifted 130 design units, while the side cards sit 20
		// units up.
		ivTopUserThrowCard.bottomMargin = cardHeight * 130/cardPadding;
		
		
		
		// Previous History Button Container
		FrameLayout.LayoutParams layoutParamsFrmBtnPriviousHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.frmBtnPriviousHistory).getLayoutParams();
		layoutParamsFrmBtnPriviousHistory.leftMargin = (scaleSize(170));
		layoutParamsFrmBtnPriviousHistory.topMargin = (scaleSize(35));

		// The hardware layer is requested only on API level 33, before the 3D X rotation below.
		// Other versions render the rotation without it.
		if (Build.VERSION.SDK_INT == 33) {
			findViewById(R.id.frmBtnPriviousHistory).setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		// The 20-degree X rotation is applied on every API level.
		findViewById(R.id.frmBtnPriviousHistory).setRotationX(20);
		
		// Previous History Button
		mLength = scaleSize(36);
		FrameLayout.LayoutParams layoutParamsBtnPriviousHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btnPriviousHistory).getLayoutParams();
		layoutParamsBtnPriviousHistory.width = mLength * 87 / 36;
		layoutParamsBtnPriviousHistory.height = mLength;
		
		mLength = scaleSize(22);
		FrameLayout.LayoutParams layoutParamsMIPlBtnUndo = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_pl_btn_undo).getLayoutParams();
		// This equals mLength, so the undo button is square.
		layoutParamsMIPlBtnUndo.width = mLength * 22 / 22;
		layoutParamsMIPlBtnUndo.height = mLength;
		layoutParamsMIPlBtnUndo.leftMargin = mLength * 35 / 22;
		layoutParamsMIPlBtnUndo.bottomMargin = mLength * 13 / 22;
		
		mLength = scaleSize(77);
		// This holds the shared 54:77 width for the four icon views below. For example, mLength
		// 154 gives 108.
		int unpredictableConstant1 = mLength * 54/77;

		FrameLayout.LayoutParams layoutParamsLeftPlayerImg = (FrameLayout.LayoutParams) leftPlayerImage
				.getLayoutParams();
		layoutParamsLeftPlayerImg.width = unpredictableConstant1;
		layoutParamsLeftPlayerImg.height = mLength;
		// This chained assignment stores the bottom margin in the local named leftMargin. At 988
		// it is reused as deckIcon's bottom margin, not as a left margin.
		int leftMargin = layoutParamsLeftPlayerImg.bottomMargin = mLength * 20/77;
		// leftPlayerImage and deckIcon use mirrored horizontal offsets of -51 and +51 design
		// units.
		layoutParamsLeftPlayerImg.leftMargin = mLength * -51/77;

		FrameLayout.LayoutParams layoutParamsBottomPlayerImg = (FrameLayout.LayoutParams) bottomPlayerIcon.getLayoutParams();
		layoutParamsBottomPlayerImg.width = unpredictableConstant1;
		layoutParamsBottomPlayerImg.height = mLength;
		layoutParamsBottomPlayerImg.bottomMargin = mLength * 60/77;


		FrameLayout.LayoutParams layoutParamsExtraIcon = (FrameLayout.LayoutParams) deckIcon.getLayoutParams();
		layoutParamsExtraIcon.width = unpredictableConstant1;
		layoutParamsExtraIcon.height = mLength;
		layoutParamsExtraIcon.bottomMargin =leftMargin;
		layoutParamsExtraIcon.leftMargin = mLength * 51/77;


		FrameLayout.LayoutParams layoutParamsAvtar = (FrameLayout.LayoutParams) bottomAvatar.getLayoutParams();
		layoutParamsAvtar.width = unpredictableConstant1;
		layoutParamsAvtar.height = mLength;
		layoutParamsAvtar.topMargin = mLength * 15/77;

		// 1. For Trump Type Backgrpound
		FrameLayout.LayoutParams layoutParamsTrumpType = (FrameLayout.LayoutParams) findViewById(
				R.id.trump_image).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsTrumpType.height = mLength;
		layoutParamsTrumpType.width = mLength;
		// 1/35 of the base is roughly one design unit. At small scales integer division can make
		// it 0.
		layoutParamsTrumpType.bottomMargin = mLength / 35;

		mLength = scaleSize(200);
		FrameLayout.LayoutParams layoutParamsBidLayout = (FrameLayout.LayoutParams) findViewById(
				R.id.frmBidContainer).getLayoutParams();
		layoutParamsBidLayout.height = mLength;
		layoutParamsBidLayout.width = (450 * mLength / 200);
		layoutParamsBidLayout.bottomMargin = (45 * mLength / 200);

		//----- Bid Text Button Layout
		FrameLayout.LayoutParams layoutParamsBidTextButton = (FrameLayout.LayoutParams) findViewById(
				R.id.imgBidBoxTitle).getLayoutParams();
		mLength = scaleSize(32);
		layoutParamsBidTextButton.width = (131 * mLength / 32);
		layoutParamsBidTextButton.topMargin = (9 * mLength / 32);
		layoutParamsBidTextButton.height = mLength;

		((TextView) findViewById(R.id.imgBidBoxTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(22));
		((TextView) findViewById(R.id.imgBidBoxTitle)).setTypeface(GamePreferences.boldTypeface);
		//----- Bid Text Button Layout end

		((LinearLayout.LayoutParams) findViewById(R.id.llBidRow1).getLayoutParams()).topMargin = scaleSize(35);
		((LinearLayout.LayoutParams) findViewById(R.id.llBidRow2).getLayoutParams()).topMargin = scaleSize(10);

		// Bid buttons are square, and the spacing between them is 6/54 of their side.
		mLength = scaleSize(54);
		mPadding = 6*mLength/54;
		// The loop stops before the last index, so it covers 0 to 12. It sizes each button and
		// adds its right margin.
		for (int i = 0; i < btnBid.length - 1; i++) {
			LinearLayout.LayoutParams  layoutParamsBtnBid = (LinearLayout.LayoutParams ) btnBid[i].getLayoutParams();
			layoutParamsBtnBid.height = mLength;
			layoutParamsBtnBid.width = mLength;
			layoutParamsBtnBid.rightMargin = mPadding;
		}
		// Index 6 was already handled by the loop. This sets the same size again and keeps the
		// margin from the loop.
		LinearLayout.LayoutParams  layoutParamsPass1 = (LinearLayout.LayoutParams ) btnBid[6].getLayoutParams();
		layoutParamsPass1.height = mLength;
		layoutParamsPass1.width =  mLength;


		// Index 13 is outside the loop, so it gets its size here and no right margin.
		LinearLayout.LayoutParams  layoutParamsPass2 = (LinearLayout.LayoutParams ) btnBid[13].getLayoutParams();
		layoutParamsPass2.height = mLength;
		layoutParamsPass2.width =  mLength;

		//----- Left User Bid Button Layout
		mLength = scaleSize(45);
		// The field names here differ from the local names. bottomPointsLabel and bottomBidText
		// sit on opposite sides, at 180 and 178 design units from the center.
		FrameLayout.LayoutParams layoutParamsLeftBidButton = (FrameLayout.LayoutParams) bottomPointsLabel.getLayoutParams();
		layoutParamsLeftBidButton.height = mLength;
		layoutParamsLeftBidButton.width = (106 * mLength / 45);
		layoutParamsLeftBidButton.rightMargin = (180 * mLength / 45);
		layoutParamsLeftBidButton.bottomMargin = (20 * mLength / 45);

		FrameLayout.LayoutParams layoutParamsLeftBidTextButton = (FrameLayout.LayoutParams) bottomBidText.getLayoutParams();
		layoutParamsLeftBidTextButton.height = mLength;
		layoutParamsLeftBidTextButton.width = (107 * mLength / 45);
		layoutParamsLeftBidTextButton.leftMargin = (178 * mLength / 45);
		layoutParamsLeftBidTextButton.bottomMargin = (20 * mLength / 45);
		//----- Left User Bid Button Layout end

		//----- Left User Bid Value Show Layout Start
		mLength = scaleSize(53);
		FrameLayout.LayoutParams layoutParamsLeftBidView = (FrameLayout.LayoutParams) bottomBidView.getLayoutParams();
		layoutParamsLeftBidView.height = mLength;
		layoutParamsLeftBidView.width = (85 * mLength / 53);
		layoutParamsLeftBidView.rightMargin = (15 * mLength / 53);
		layoutParamsLeftBidView.bottomMargin = (90 * mLength / 53);

		FrameLayout.LayoutParams layoutParamsLeftBidVText = (FrameLayout.LayoutParams) leftBidText.getLayoutParams();
		layoutParamsLeftBidVText.height = mLength;
		layoutParamsLeftBidVText.width = (90 * mLength / 53);
		layoutParamsLeftBidVText.rightMargin = (28 * mLength / 53);
		layoutParamsLeftBidVText.bottomMargin = (30 * mLength / 53);
		//----- Left User Bid Value Show Layout end

		//---- Page Scrolling Layout Start

		FrameLayout.LayoutParams layoutParamsFrmHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.frmHistory).getLayoutParams();
		mLength = scaleSize(220);
		layoutParamsFrmHistory.width = (mLength * 361 / 220);
		layoutParamsFrmHistory.bottomMargin = (40 * mLength / 220);
		layoutParamsFrmHistory.height = mLength;


		mLength = scaleSize(200);
		FrameLayout.LayoutParams layoutParamsFrameMain = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_main).getLayoutParams();
		layoutParamsFrameMain.width = (mLength * 345 / 200);
		layoutParamsFrameMain.height = mLength;
		
		mLength = scaleSize(46);
		FrameLayout.LayoutParams layoutParamsfrm_haderTitle = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_haderTitle).getLayoutParams();
		layoutParamsfrm_haderTitle.width = (240 * mLength / 46);
		layoutParamsfrm_haderTitle.height = mLength;
		
		mLength = scaleSize(30);
		FrameLayout.LayoutParams layoutParamstv_title = (FrameLayout.LayoutParams) findViewById(
				R.id.tv_title).getLayoutParams();
		layoutParamstv_title.width = (100 * mLength / 30);
		layoutParamstv_title.topMargin = (5 * mLength / 30);
		layoutParamstv_title.height = mLength;
		((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
		((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

		((FrameLayout.LayoutParams) findViewById(
				R.id.tvWhoWinHand).getLayoutParams()).bottomMargin = scaleSize(20);
		((TextView) findViewById(R.id.tvWhoWinHand)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
		((TextView) findViewById(R.id.tvWhoWinHand)).setTypeface(GamePreferences.boldTypeface);
		
		((FrameLayout.LayoutParams) findViewById(
				R.id.frm_center).getLayoutParams()).topMargin = scaleSize(20);
		TextView tvTrick = (TextView) findViewById(R.id.tvTrick);
		tvTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvCurrentTrick = (TextView) findViewById(R.id.tvCurrentTrick);
		tvCurrentTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvCurrentTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvSlashTrick = (TextView) findViewById(R.id.tvSlashTrick);
		tvSlashTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvSlashTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvTotalTrick = (TextView) findViewById(R.id.tvTotalTricks);
		tvTotalTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvTotalTrick.setTypeface(GamePreferences.boldTypeface);
		

		FrameLayout.LayoutParams layoutParamsBtnCloseHistory= (FrameLayout.LayoutParams) findViewById(
				R.id.btnCloseHistory).getLayoutParams();
		// Chained assignment: mLength becomes scaleSize(50) and the button is square.
		layoutParamsBtnCloseHistory.width = mLength = scaleSize(50);
		layoutParamsBtnCloseHistory.height = mLength;
	

		viewPagerHistory = ((ViewPager) findViewById(R.id.viewpagerHistory));
		// The page-change callback is attached before the adapter is set, so it is in place for
		// the first page shown.
		viewPagerHistory.setOnPageChangeListener(new ActionCallback(this, 4));
		viewPagerHistory.setAdapter(new HistoryPagerAdapter(this));

		mLength = scaleSize(110);
		FrameLayout.LayoutParams layoutParamsViewPager= (FrameLayout.LayoutParams) viewPagerHistory.getLayoutParams();
		layoutParamsViewPager.width = (180 * mLength / 110);
		layoutParamsViewPager.height = mLength;
		layoutParamsViewPager.topMargin = (25 * mLength / 110);
		

		((FrameLayout.LayoutParams) ((LinearLayout) findViewById(
				R.id.llHistoryScroll)).getLayoutParams()).topMargin = scaleSize(60);
		// The scroll buttons send their clicks to this activity's onClick. The left and right
		// buttons are both sized from the same mLength, scaleSize(42).
		findViewById(R.id.btnHistoryScrollLeft).setOnClickListener(this);
		mLength = scaleSize(42);
		LinearLayout.LayoutParams layoutParamsHistoryScrollLeft = (LinearLayout.LayoutParams) findViewById(
				R.id.btnHistoryScrollLeft).getLayoutParams();
		layoutParamsHistoryScrollLeft.height = mLength;
		layoutParamsHistoryScrollLeft.width = mLength;
	

		findViewById(R.id.btnHistoryScrollRight).setOnClickListener(this);
		LinearLayout.LayoutParams layoutParamsHistoryScrollRight = (LinearLayout.LayoutParams) findViewById(
				R.id.btnHistoryScrollRight).getLayoutParams();
		layoutParamsHistoryScrollRight.height = mLength;
		layoutParamsHistoryScrollRight.width = mLength;
		layoutParamsHistoryScrollRight.leftMargin = (195 * mLength / 42);
		
		
		// findWinViews runs partway through the layout pass. The views sized after it do not
		// depend on its result here.
		findWinViews();

		//----- Rounds Timer start
			FrameLayout.LayoutParams layoutParamsRoundsTimer = (FrameLayout.LayoutParams) findViewById(
			R.id.tvRoundTimer).getLayoutParams();
			mLength = scaleSize(30);
			layoutParamsRoundsTimer.height = mLength;
			layoutParamsRoundsTimer.topMargin = 50 * mLength / 30;
			//----- Rounds Timer end

			FrameLayout.LayoutParams layoutParamsTrumpLayout = (FrameLayout.LayoutParams) findViewById(
			R.id.frmTrump).getLayoutParams();
			mLength = scaleSize(45);
			layoutParamsTrumpLayout.height = mLength;
			layoutParamsTrumpLayout.width = mLength;
			layoutParamsTrumpLayout.rightMargin = mLength * 10/45;
			layoutParamsTrumpLayout.topMargin = mLength * 60/45;

			//----- Badge Image Layout
			FrameLayout.LayoutParams layoutParamsBadgeImage = (FrameLayout.LayoutParams) badgeImage.getLayoutParams();
			mLength = scaleSize(35);
			layoutParamsBadgeImage.height = mLength;
			layoutParamsBadgeImage.width = mLength;
			// Badge offset: for example, mLength 70 gives 70 * 20 / 35 = 40 px.
			layoutParamsBadgeImage.bottomMargin = mLength * 20/35;
			//----- Badge Image Layout end

	}
}
