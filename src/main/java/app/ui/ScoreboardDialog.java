/*
 * Shows the score table at the end of a round or game as a non-cancelable dialog that sizes its
 * views and shows itself from its constructor. The constructor picks one of two layouts and scales
 * every view through getAppropriateValue. It builds the row list from the single-player or
 * multiplayer player list, optionally dropping the last row, adding an extra row and padding to
 * four. It then fills names and avatars with bindPlayerProfiles, and column sums, winners and the
 * countdown with bindTotals. Button taps go through onClick and finishRound, which post numbered
 * Messages to the game's static handlers or show an interstitial. Dismissing runs a listener that
 * may send one more message, cancels the countdown and stops the reward animation.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.pellatix.ui.DecorVisibilityListener;
import app.pellatix.ui.RoundCountDownTimer;
import app.popup.LevelUpDialog;
import app.popup.SystemUiVisibilityKeeper;
import scaling.ScaleUtil;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Implements View.OnClickListener so both buttons share onClick. The final flags below fix the
 * dialog's mode for its whole life and are read by the dismiss listener, onClick, finishRound and
 * bindTotals.
 */
public final class ScoreboardDialog extends Dialog implements View.OnClickListener {
    /**
     * When true and the round is over, the last row of the score list is removed before totals are
     * summed. It has no effect otherwise, or when the list is empty.
     */
    public final boolean dropLastPlayer;
    /**
     * Per-player values for one added row when the round is over; null means no row is added.
     */
    public final int[] extraPoints;
    /**
     * Together with isRoundOver this picks the branch in finishRound, onClick and the dismiss
     * listener. Finished and not round-over is the game-end case, neither flag set is a mid-game
     * round result, and any case with isRoundOver set takes the last branch.
     */
    public final boolean isGameFinished;
    public final boolean isMultiplayer;
    /**
     * Selects the scoreboard_9card layout and its s9_ view ids; the other layout uses ha_ ids, so
     * code touching layout-specific views has to branch on this flag.
     */
    public final boolean isNineCardGame;
    public final boolean isRoundOver;
    public LevelUpDialog adHelper;
    public final Activity activity;
    /**
     * Raw list of GameState rows. In the standard layout it also backs the ListView adapter and
     * may hold empty padding rows after the first playerCount entries.
     */
    public final ArrayList arrScoreCardAdapter;
    /**
     * Assigned only by showCountdown; cancelled on dismiss and after each handled click.
     */
    public CountDownTimer countDownTimer;
    /**
     * Number of real rows at the front of arrScoreCardAdapter. Padding rows added after it are not
     * counted, so bindTotals never reads them.
     */
    public int playerCount;

    public static final int INDEX_NONE = 0;
    /**
     * Every size, margin and text size in the constructor passes through this one call, so all
     * pixel values derive from the same ScaleUtil.scale mapping.
     */
    public static int getAppropriateValue(int value) {
        return ScaleUtil.scale(value, 719);
    }

    /**
     * elapsedRealtime timestamp in milliseconds of the last handled click; onClick ignores clicks
     * within 3000 ms of it.
     */
    public long lastClickTime = 0;
    /**
     * Separate debounce timestamp for finishRound. A play click must pass onClick's check and then
     * this one as well.
     */
    public long lastActionTime = 0;
    /**
     * Cancelled and cleared by stopRewardAnimation; null means there is nothing to cancel.
     */
    public AnimatorSet animatorSet;
    /**
     * Set in bindTotals when the local player's column holds the top total; maybeShowReview does
     * nothing unless it is true.
     */
    public boolean isWinner = false;

    /**
     * Builds the whole dialog and, unless the activity is finishing or the dialog is already
     * showing, shows it before returning, so callers only construct it. The order matters: the
     * window feature and content view come first, then view sizing, then the row list, which must
     * exist before bindPlayerProfiles and bindTotals read it, and finally the delayed tasks and
     * show.
     */
    public ScoreboardDialog(Activity context, boolean isGameFinished, boolean isRoundOver, boolean isMultiplayer,
                            boolean isNineCardGame, boolean dropLastPlayer, int[] extraPoints) {
        super(context, R.style.Theme_Transparent);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isNineCardGame)
            setContentView(R.layout.scoreboard_9card);
        else
            setContentView(R.layout.scoreboard);

        // Back presses and outside touches do not close the dialog; in this code it closes through
        // dismiss calls in onClick and finishRound.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.activity = context;
        this.isGameFinished = isGameFinished;
        this.isRoundOver = isRoundOver;
        this.isMultiplayer = isMultiplayer;
        this.isNineCardGame = isNineCardGame;
        this.dropLastPlayer = dropLastPlayer;
        this.extraPoints = extraPoints;

        // Both layouts must define btn_home and btn_play, because these listeners are attached
        // before the layout branch.
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_play).setOnClickListener(this);

        // Runs on every dismiss, whatever the path. For a multiplayer game end it sends message
        // 23, so the home path posts 22 then 23 and the play path posts 24 then 23. It also
        // cancels a running countdown and, for a game end, stops the reward animation even if that
        // was already done.
        setOnDismissListener(dialog -> {
            if (isMultiplayer) {
                if (isGameFinished && !isRoundOver) {
                    sendGameOverMessage(23);
                }
            }
            if (countDownTimer != null)
                countDownTimer.cancel();

            if (ScoreboardDialog.this.isGameFinished && !ScoreboardDialog.this.isRoundOver) {
                stopRewardAnimation();
            }
        });

        // Nine-card branch: sizes the scoreboard_9card views, then fills rows straight from
        // Playing.playerList with no ListView adapter, in single-player and multiplayer alike.
        if (isNineCardGame) {
            findViewById(R.id.s9_sc_frm_disable).setVisibility(View.GONE);
            // setOnClickListener makes the view clickable, so if this overlay is later made
            // visible it consumes taps instead of passing them to the views beneath; it starts
            // hidden.
            findViewById(R.id.s9_sc_frm_disable).setOnClickListener(new NoOpClickListener2());

            {//center table
                LinearLayout.LayoutParams centerTableRatio = (LinearLayout.LayoutParams) findViewById(R.id.frm_centerTable).getLayoutParams();
                // The height keeps the 491:231 ratio of the scaled width, and integer division
                // truncates: a width of 600 gives 600*231/491 = 282.
                centerTableRatio.width = getAppropriateValue(491);
                centerTableRatio.height = centerTableRatio.width * 231 / 491;
            }

            {//title
                FrameLayout.LayoutParams titleRatio = (FrameLayout.LayoutParams) findViewById(R.id.tv_title).getLayoutParams();
                titleRatio.width = getAppropriateValue(155);
                titleRatio.height = titleRatio.width * 35 / 155;
                // The top margin is also derived from the width, so the title block scales as one
                // unit; a width of 155 gives height 35 and margin 10.
                titleRatio.topMargin = titleRatio.width * 10 / 155;
                ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(21));
                ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
            }

            {//user profile
                {//user profile text data
                    LinearLayout.LayoutParams llBottomLayout = (LinearLayout.LayoutParams) findViewById(R.id.ll_bottomLayout).getLayoutParams();
                    llBottomLayout.height = getAppropriateValue(50);
                    llBottomLayout.topMargin = getAppropriateValue(20);
                }
                {//user profile image
                    // checkImageRatio gives each avatar the same scaled 62-unit width, a 65:62
                    // height and inner padding.
                    ImageView[] profiles = {findViewById(R.id.iv_profile_bottomUser),
                            findViewById(R.id.iv_profile_leftUser),
                            findViewById(R.id.iv_profile_topUser),
                            findViewById(R.id.iv_profile_rightUser)};
                    for (ImageView profile : profiles)
                        checkImageRatio(profile);
                }
                {//user profile image frame
                    ImageView[] profiles = {findViewById(R.id.iv_profile_bottomUser_bg),
                            findViewById(R.id.iv_profile_leftUser_bg),
                            findViewById(R.id.iv_profile_topUser_bg),
                            findViewById(R.id.iv_profile_rightUser_bg)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(58);
                        // Multiplying and dividing by 58 keeps the frame square, with height equal
                        // to width.
                        profilesRatio.height = profilesRatio.width * 58 / 58;
                    }
                    FrameLayout.LayoutParams currentUserFrmBg = (FrameLayout.LayoutParams) findViewById(R.id.s9_sc_frm_bottom).getLayoutParams();
                    currentUserFrmBg.width = getAppropriateValue(58);
                    currentUserFrmBg.height = currentUserFrmBg.width * 58 / 58;
                }
                {//user profile crown image frame
                    ImageView[] profiles = {findViewById(R.id.iv_crown_bottomUser),
                            findViewById(R.id.iv_crown_leftUser),
                            findViewById(R.id.iv_crown_topUser),
                            findViewById(R.id.iv_crown_rightUser)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams imgRatios = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        imgRatios.width = getAppropriateValue(36);
                        imgRatios.height = imgRatios.width * 32 / 36;
                        // The negative margin lifts the crown above its frame. Java integer
                        // division truncates toward zero, so a width of 50 gives 50*-16/36 = -22,
                        // not -23.
                        imgRatios.topMargin = imgRatios.width * -16 / 36;
                        imgRatios.rightMargin = imgRatios.width * 23 / 36;
                        // Crowns and winner banners start hidden. bindTotals shows them only for
                        // columns holding the top total, and not at all on a nine-card draw.
                        profile.setVisibility(View.GONE);
                    }
                }
                {//user profile crown winning image frame
                    ImageView[] profiles = {findViewById(R.id.iv_winning_bottomUser),
                            findViewById(R.id.iv_winning_leftUser),
                            findViewById(R.id.iv_winning_topUser),
                            findViewById(R.id.iv_winning_rightUser)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(99);
                        profilesRatio.height = profilesRatio.width * 28 / 99;
                        // A width of 99 gives height 28 and a bottom margin of -5.
                        profilesRatio.bottomMargin = profilesRatio.width * -5 / 99;
                        profile.setVisibility(View.GONE);
                    }
                }
                {//user profile name
                    TextView[] profiles = {findViewById(R.id.tv_bottomUser), findViewById(R.id.tv_leftUser),
                            findViewById(R.id.tv_topUser), findViewById(R.id.tv_rightUser)};
                    for (TextView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(90);
                        // Negative values go through getAppropriateValue directly, so this margin
                        // scales like the positive ones.
                        profilesRatio.bottomMargin = getAppropriateValue(-18);
                        profile.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(14));
                        profile.setTypeface(GamePreferences.boldTypeface);
                        profile.setSelected(true);
                    }
                }
                {//profile total score
                    // This array lists right before top, unlike the other arrays, but every
                    // element gets identical styling, so the order has no effect.
                    TextView[] profiles = {findViewById(R.id.tv_bottomUser_total), findViewById(R.id.tv_leftUser_total),
                            findViewById(R.id.tv_rightUser_total), findViewById(R.id.tv_topUser_total)};
                    for (TextView profile : profiles) {
                        profile.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(25));
                        profile.setTypeface(GamePreferences.boldTypeface);
                    }
                }
            }

            {//dialog 'home' button
                TextView homeButton = findViewById(R.id.btn_home);
                LinearLayout.LayoutParams homeButtonRatio = (LinearLayout.LayoutParams) homeButton.getLayoutParams();
                homeButtonRatio.width = getAppropriateValue(132);
                homeButtonRatio.height = homeButtonRatio.width * 55 / 132;
                // Only the home button gets a right margin, 20/132 of its width; a width of 132
                // gives a 20 px margin and 55 px height.
                homeButtonRatio.rightMargin = homeButtonRatio.width * 20 / 132;
                homeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(14));
                homeButton.setTypeface(GamePreferences.boldTypeface);
            }
            {//dialog 'play' button
                TextView homeButton = findViewById(R.id.btn_play);
                LinearLayout.LayoutParams homeButtonRatio = (LinearLayout.LayoutParams) homeButton.getLayoutParams();
                homeButtonRatio.width = getAppropriateValue(132);
                homeButtonRatio.height = homeButtonRatio.width * 55 / 132;
                homeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(14));
                homeButton.setTypeface(GamePreferences.boldTypeface);
            }

            {//dialog ads button
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) findViewById(R.id.s9_sc_frm_reward_ads_btn).getLayoutParams();
                frameLayoutParams.width = getAppropriateValue(93);
                frameLayoutParams.height = frameLayoutParams.width * 82 / 93;
                // A width of 93 gives height 82 and right and bottom margins of 10.
                frameLayoutParams.rightMargin = frameLayoutParams.bottomMargin = frameLayoutParams.width * 10 / 93;
                // The reward-ad button is sized but starts hidden; stopRewardAnimation clears
                // animation on this same view.
                findViewById(R.id.s9_sc_frm_reward_ads_btn).setVisibility(View.GONE);
            }

            {//dialog ads coin amount
                FrameLayout.LayoutParams verticalLayoutParams = (FrameLayout.LayoutParams) findViewById(R.id.s9_sc_lin_value).getLayoutParams();
                verticalLayoutParams.width = getAppropriateValue(60);
                verticalLayoutParams.height = verticalLayoutParams.width * 20 / 60;
                verticalLayoutParams.bottomMargin = verticalLayoutParams.width * 2 / 60;
                verticalLayoutParams.rightMargin = verticalLayoutParams.width * 6 / 60;

                TextView textView = findViewById(R.id.s9_sc_tv_coin_amount);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(12));
                textView.setTypeface(GamePreferences.boldTypeface);

                LinearLayout.LayoutParams imageView = (LinearLayout.LayoutParams) findViewById(R.id.s9_sc_iv_coin).getLayoutParams();
                imageView.height = getAppropriateValue(15);
                imageView.width = getAppropriateValue(15);
                imageView.rightMargin = imageView.height * 3 / 15;

                FrameLayout.LayoutParams getText = (FrameLayout.LayoutParams) findViewById(R.id.s9_sc_tv_get).getLayoutParams();
                getText.width = getAppropriateValue(45);
                getText.height = getText.width * 15 / 45;
                getText.topMargin = getText.width * 12 / 45;
                {
                    TextView getTextV = findViewById(R.id.s9_sc_tv_get);
                    getTextV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(10));
                    getTextV.setTypeface(GamePreferences.boldTypeface);
                }
                FrameLayout.LayoutParams get100Text = (FrameLayout.LayoutParams) findViewById(R.id.s9_sc_tv_100).getLayoutParams();
                get100Text.width = getAppropriateValue(25);
                get100Text.height = get100Text.width * 15 / 25;
                get100Text.topMargin = get100Text.width * 6 / 25;
                // width/25 is 1 when the scaled width is between 25 and 49 and 0 below 25, so on
                // small scales this margin disappears.
                get100Text.rightMargin = get100Text.width / 25;
                {
                    TextView get100Textv = findViewById(R.id.s9_sc_tv_100);
                    get100Textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(8));
                    get100Textv.setTypeface(GamePreferences.boldTypeface);
                }
            }

            // Nine-card rows are copied from Playing.playerList whether or not the game is
            // multiplayer, with no drop, extra row or padding.
            playerCount = Playing.playerList.size();
            arrScoreCardAdapter = new ArrayList(Playing.playerList);

            // Rows must be in place before these calls, because bindTotals reads the first
            // playerCount entries.
            bindPlayerProfiles();
            bindTotals();
        } else {
            // Standard branch: the same sizing pattern with ha_ ids, plus a ListView that shows
            // the rows.
            findViewById(R.id.ha_sc_frm_disable).setVisibility(View.GONE);
            findViewById(R.id.ha_sc_frm_disable).setOnClickListener(new NoOpClickListener());

            {//dialog 'home' button
                FrameLayout.LayoutParams homeButtonRatio = (FrameLayout.LayoutParams) findViewById(R.id.btn_home).getLayoutParams();
                homeButtonRatio.height = getAppropriateValue(71);
                homeButtonRatio.width = getAppropriateValue(71);
                homeButtonRatio.leftMargin = homeButtonRatio.height * 5 / 71;
                // Home starts hidden here; bindTotals makes it visible again when the game is
                // finished.
                findViewById(R.id.btn_home).setVisibility(View.GONE);
            }

            {//dialog 'play' button
                FrameLayout.LayoutParams textViewParams = (FrameLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
                textViewParams.height = getAppropriateValue(71);
                textViewParams.width = getAppropriateValue(71);
                textViewParams.leftMargin = textViewParams.height * 5 / 71;
            }

            {//decor image
                LinearLayout.LayoutParams imgRatios = (LinearLayout.LayoutParams) findViewById(R.id.iv_decore1).getLayoutParams();
                imgRatios.height = getAppropriateValue(53);
                imgRatios.topMargin = imgRatios.height * 8 / 53;
                imgRatios = (LinearLayout.LayoutParams) findViewById(R.id.iv_decore2).getLayoutParams();
                imgRatios.height = getAppropriateValue(53);
                imgRatios.topMargin = imgRatios.height * 8 / 53;
            }

            {//Title and Background
                FrameLayout.LayoutParams imgRatios = (FrameLayout.LayoutParams) findViewById(R.id.iv_title_bg).getLayoutParams();
                imgRatios.width = getAppropriateValue(155);
                imgRatios.height = imgRatios.width * 50 / 155;
                imgRatios.topMargin = (imgRatios.height * 5) / 115;
                {
                    ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(20));
                    ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
                    // The title here depends only on isRoundOver; bindTotals changes tv_title only
                    // in the nine-card layout.
                    if (isRoundOver)
                        ((TextView) findViewById(R.id.tv_title)).setText("SCOREBOARD");
                    else
                        ((TextView) findViewById(R.id.tv_title)).setText("ROUND OVER");
                }
            }
            {//user profile view
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) findViewById(R.id.ll_userProfile).getLayoutParams();
                linearLayout.width = getAppropriateValue(457);
                linearLayout.topMargin = linearLayout.width * 5 / 457;
                linearLayout.leftMargin = linearLayout.width * 15 / 457;

                LinearLayout.LayoutParams listLayout = (LinearLayout.LayoutParams) findViewById(R.id.ll_listView).getLayoutParams();
                listLayout.topMargin = getAppropriateValue(20);
                listLayout.bottomMargin = getAppropriateValue(10);

                LinearLayout.LayoutParams layoutParamsCenter = (LinearLayout.LayoutParams) findViewById(R.id.ll_centerLayout).getLayoutParams();
                layoutParamsCenter.width = getAppropriateValue(548);
                layoutParamsCenter.height = layoutParamsCenter.width * 140 / 548;

                LinearLayout.LayoutParams llScoreParamsCenter = (LinearLayout.LayoutParams) findViewById(R.id.ll_score_total).getLayoutParams();
                llScoreParamsCenter.width = getAppropriateValue(548);
                llScoreParamsCenter.rightMargin = llScoreParamsCenter.width * 28 / 548;

                {
                    TextView textView = findViewById(R.id.tv_total_text);
                    LinearLayout.LayoutParams textLayout = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    textLayout.width = getAppropriateValue(60);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(14));
                    textView.setTypeface(GamePreferences.boldTypeface);
                }

                {
                    LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_total).getLayoutParams();
                    totalParams.width = getAppropriateValue(517);
                    totalParams.height = totalParams.width * 43 / 517;

                    LinearLayout layout = findViewById(R.id.ll_total);
                    // Horizontal padding is 30/517 of the scaled row width on each side; a width
                    // of 517 gives 30 px per side.
                    layout.setPadding(totalParams.width * 30 / 517, 0, totalParams.width * 30 / 517, 0);
                }

                {
                    FrameLayout.LayoutParams totalParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_timerBG).getLayoutParams();
                    totalParams.topMargin = getAppropriateValue(60);
                    findViewById(R.id.ll_timerBG).setPadding(
                            getAppropriateValue(7), getAppropriateValue(7),
                            getAppropriateValue(7), getAppropriateValue(7));
                    // The timer panel starts hidden; showCountdown makes it visible when a
                    // countdown starts.
                    findViewById(R.id.ll_timerBG).setVisibility(View.GONE);
                }

                {
                    TextView textView = findViewById(R.id.tv_Description);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(10));
                    textView.setTypeface(GamePreferences.boldTypeface);
                }
                {
                    TextView textView = findViewById(R.id.tv_timer);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(20));
                    textView.setTypeface(GamePreferences.boldTypeface);
                }
                {
                    TextView[] totalScores = {findViewById(R.id.tv_bottomUser_total), findViewById(R.id.tv_leftUser_total),
                            findViewById(R.id.tv_topUser_total), findViewById(R.id.tv_rightUser_total)};
                    for (TextView totalScore : totalScores) {
                        totalScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(16));
                        totalScore.setTypeface(GamePreferences.boldTypeface);
                    }
                }

                {//user profile image
                    // Same avatar sizing as the nine-card branch, through checkImageRatio.
                    ImageView[] profiles = {findViewById(R.id.iv_profile_bottomUser),
                            findViewById(R.id.iv_profile_leftUser),
                            findViewById(R.id.iv_profile_topUser),
                            findViewById(R.id.iv_profile_rightUser)};
                    for (ImageView profile : profiles)
                        checkImageRatio(profile);
                }
                {//user profile image frame
                    ImageView[] profiles = {findViewById(R.id.iv_profile_bottomUser_bg),
                            findViewById(R.id.iv_profile_leftUser_bg),
                            findViewById(R.id.iv_profile_topUser_bg),
                            findViewById(R.id.iv_profile_rightUser_bg)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(58);
                        profilesRatio.height = profilesRatio.width * 58 / 58;
                    }
                    FrameLayout.LayoutParams currentUserFrmBg = (FrameLayout.LayoutParams) findViewById(R.id.ha_sc_frm_bottom).getLayoutParams();
                    currentUserFrmBg.width = getAppropriateValue(58);
                    currentUserFrmBg.height = currentUserFrmBg.width * 58 / 58;

                }
                {//user profile crown image frame
                    ImageView[] profiles = {findViewById(R.id.iv_crown_bottomUser),
                            findViewById(R.id.iv_crown_leftUser),
                            findViewById(R.id.iv_crown_topUser),
                            findViewById(R.id.iv_crown_rightUser)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams imgRatios = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        imgRatios.width = getAppropriateValue(36);
                        imgRatios.height = imgRatios.width * 32 / 36;
                        imgRatios.topMargin = imgRatios.width * -16 / 36;
                        imgRatios.rightMargin = imgRatios.width * 23 / 36;
                        profile.setVisibility(View.GONE);
                    }
                }
                {//user profile crown winning image frame
                    ImageView[] profiles = {findViewById(R.id.iv_winning_bottomUser),
                            findViewById(R.id.iv_winning_leftUser),
                            findViewById(R.id.iv_winning_topUser),
                            findViewById(R.id.iv_winning_rightUser)};
                    for (ImageView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(99);
                        profilesRatio.height = profilesRatio.width * 28 / 99;
                        profilesRatio.bottomMargin = profilesRatio.width * -5 / 99;
                        // As in the nine-card layout, winner banners stay hidden until bindTotals
                        // marks the top columns.
                        profile.setVisibility(View.GONE);
                    }
                }
                {//user profile name
                    TextView[] profiles = {findViewById(R.id.tv_bottomUser), findViewById(R.id.tv_leftUser),
                            findViewById(R.id.tv_topUser), findViewById(R.id.tv_rightUser)};
                    for (TextView profile : profiles) {
                        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
                        profilesRatio.width = getAppropriateValue(90);
                        profilesRatio.bottomMargin = getAppropriateValue(-18);
                        profile.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(14));
                        profile.setTypeface(GamePreferences.boldTypeface);
                        profile.setSelected(true);
                    }
                }

            }
            //Ads button
            {
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ha_sc_frm_reward_ads_btn).getLayoutParams();
                frameLayoutParams.width = getAppropriateValue(79);
                // A width of 79 gives height 70 and right and bottom margins of 10.
                frameLayoutParams.height = frameLayoutParams.width * 70 / 79;
                frameLayoutParams.rightMargin = frameLayoutParams.bottomMargin = frameLayoutParams.width * 10 / 79;
                findViewById(R.id.ha_sc_frm_reward_ads_btn).setVisibility(View.GONE);

            }
            //Ads coin amount
            {
                FrameLayout.LayoutParams verticalLayoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ha_sc_lin_value).getLayoutParams();
                verticalLayoutParams.width = getAppropriateValue(52);
                verticalLayoutParams.height = verticalLayoutParams.width * 18 / 52;
                // width/52 is 0 whenever the scaled width is below 52.
                verticalLayoutParams.bottomMargin = verticalLayoutParams.width / 52;
                verticalLayoutParams.rightMargin = verticalLayoutParams.width * 5 / 52;

                TextView textView = findViewById(R.id.ha_sc_tv_coin_amount);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(11));
                textView.setTypeface(GamePreferences.boldTypeface);

                LinearLayout.LayoutParams imageView = (LinearLayout.LayoutParams) findViewById(R.id.ha_sc_iv_coin).getLayoutParams();
                imageView.height = getAppropriateValue(13);
                imageView.width = getAppropriateValue(13);
                imageView.rightMargin = imageView.height * 2 / 13;

                FrameLayout.LayoutParams getText = (FrameLayout.LayoutParams) findViewById(R.id.ha_sc_tv_get).getLayoutParams();
                getText.width = getAppropriateValue(40);
                getText.height = getText.width * 12 / 40;
                getText.topMargin = getText.width * 10 / 40;

                {
                    TextView getTextV = findViewById(R.id.ha_sc_tv_get);
                    getTextV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(9));
                    getTextV.setTypeface(GamePreferences.boldTypeface);
                }
                FrameLayout.LayoutParams get100Text = (FrameLayout.LayoutParams) findViewById(R.id.ha_sc_tv_100).getLayoutParams();
                get100Text.width = getAppropriateValue(20);
                get100Text.height = get100Text.width * 15 / 20;
                get100Text.topMargin = get100Text.width * 5 / 20;
                get100Text.rightMargin = get100Text.width / 20;
                {
                    TextView get100Textv = findViewById(R.id.ha_sc_tv_100);
                    get100Textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAppropriateValue(7));
                    get100Textv.setTypeface(GamePreferences.boldTypeface);
                }
            }

            // Multiplayer rows come from Playing_MultiPlayer.pendingItems and single-player rows
            // from Playing.playerList. Both go into a new ArrayList, so the removal and additions
            // below change only this dialog's list.
            if (isMultiplayer) {
                playerCount = Playing_MultiPlayer.pendingItems.size();
                arrScoreCardAdapter = new ArrayList();

                arrScoreCardAdapter.addAll(Playing_MultiPlayer.pendingItems);
            } else {
                playerCount = Playing.playerList.size();

                arrScoreCardAdapter = new ArrayList(Playing.playerList);
            }

            // Worked case: three rows with dropLastPlayer set and the round over become two rows
            // with playerCount 2. The size check keeps remove from running on an empty list.
            if (this.dropLastPlayer && isRoundOver && arrScoreCardAdapter.size() > 0) {
                arrScoreCardAdapter.remove(arrScoreCardAdapter.size() - 1);
                playerCount--;
            }
            // The extra row is added after the drop, so it lands at the end. Because playerCount
            // grows with it, bindTotals includes it in the sums. Its history list starts empty.
            if (extraPoints != null && isRoundOver) {
                androidx.recyclerview.widget.r1_2 gs = new androidx.recyclerview.widget.r1_2(arrScoreCardAdapter.size() + 1, extraPoints);

                ArrayList arrHistory = new ArrayList();

                arrScoreCardAdapter.add(new GameState(gs, arrHistory));

                playerCount++;
            }

            // pad the list with empty rows up to four entries
            for (int i = 0; i < 4 - playerCount; i++)
                arrScoreCardAdapter.add(new GameState());


            // The ListView shows every row including padding, while the totals cover only the
            // first playerCount rows.
            ScoreCardAdapter adapterScoreCard = new ScoreCardAdapter(this, arrScoreCardAdapter);

            ((ListView) findViewById(R.id.Score_listView)).setAdapter(adapterScoreCard);

            // new Handler() binds to the calling thread's Looper, so the dialog must be built on a
            // thread that has one. The task runs only after the constructor returns, by which
            // point the rows and totals below are bound.
            new Handler().postDelayed(new ScoreDialogTask(ScoreboardDialog.this,1), 100);

            bindPlayerProfiles();
            bindTotals();
        }

        // Posted in both layouts, 500 ms after creation, with a different mode argument from the
        // 100 ms task above.
        new Handler().postDelayed(new ScoreDialogTask(this,0), 500);


        Window w = getWindow();
        // The same flag value is reapplied to the activity's decor view in onWindowFocusChanged.
        Objects.requireNonNull(w).getDecorView().setSystemUiVisibility(5894);

        final View decorView = getWindow().getDecorView();

        // This listener stays in effect only if the dialog is not shown below. The show path
        // replaces it on the same decor view with SystemUiVisibilityKeeper.
        decorView.setOnSystemUiVisibilityChangeListener(new DecorVisibilityListener(this, decorView, 7));
        if (Build.VERSION.SDK_INT >= 28)
            com.google.protobuf.m4_2.c(getWindow().getAttributes(), 2);

        // When the activity is finishing, the dialog is built but not shown, and nothing in the
        // constructor dismisses it.
        if (!context.isFinishing()) {
            if (!isShowing()) {
                // While the window is shown without focus, the system
                // bars stay hidden. The activity's UI flags are copied before focus is restored
                // with clearFlags.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                show();
                // After show, the activity's current system UI flags are copied onto the dialog's
                // window so both windows treat the bars the same way.
                getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
                final View decorView2 = getWindow().getDecorView();
                decorView2.setOnSystemUiVisibilityChangeListener(
                        new SystemUiVisibilityKeeper(decorView2, context, 6));

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    /**
     * Shared avatar sizing for both layouts: width from the scaled 62, height at 65:62, and
     * padding of 6/62 on three sides and 9/62 at the bottom. A width of 62 gives a 62x65 view with
     * 6, 6, 6, 9 padding.
     */
    private void checkImageRatio(ImageView profile) {
        FrameLayout.LayoutParams profilesRatio = (FrameLayout.LayoutParams) profile.getLayoutParams();
        profilesRatio.width = getAppropriateValue(62);
        profilesRatio.height = profilesRatio.width * 65 / 62;
        profile.setPadding(profilesRatio.width * 6 / 62, profilesRatio.width * 6 / 62, profilesRatio.width * 6 / 62, profilesRatio.width * 9 / 62);

    }


    /**
     * Handles the play button: picks an action from isGameFinished and isRoundOver, then dismisses
     * the dialog while the activity is alive. isForExit only suppresses the multiplayer
     * interstitials; the single-player paths always pass a PlayingMessageTask to showInterstitial.
     */
    public final void finishRound(boolean isForExit) {
        // Calls within 3000 ms of the last accepted one return at once. For example, accepted at
        // 1000 ms, a call at 2500 is ignored and one at 4000 proceeds. lastActionTime starts at 0
        // and elapsedRealtime counts from boot, so the first call passes.
        if (SystemClock.elapsedRealtime() - lastActionTime < 3000) {
            return;
        }

        lastActionTime = SystemClock.elapsedRealtime();
        // Game-end case. Multiplayer sends message 24 at once and shows an interstitial with no
        // callback. Single-player passes a PlayingMessageTask to showInterstitial, with mode 0 for
        // nine-card and 1 otherwise.
        if (isGameFinished && !isRoundOver) {
            if (isMultiplayer) {
                sendGameOverMessage(24);
                if (!isForExit)
                    GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(null);
            } else {

                if (isNineCardGame) {
                    GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(new PlayingMessageTask(this,0));
                } else {
                    GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(new PlayingMessageTask(this,1));
                }
            }
            // Also run by the dismiss listener; the second call finds animatorSet null and only
            // clears the view animation.
            stopRewardAnimation();
        } else if (isRoundOver == false) {
            if (isMultiplayer) {
                if (!isForExit)
                    GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(null);
                try {
                    Message msg = new Message();
                    msg.what = 23;
                    Playing_MultiPlayer.gameHandler.dispatch(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(new PlayingMessageTask(this,2));
            }
        } else if (isRoundOver) {
            if (!isMultiplayer && Playing.cardsHolder != null) {

                Playing.cardsHolder.reset();

                Message msg = new Message();
                msg.what = 26;

                Playing.cardsHolder.dispatch(msg);


            } else if (isMultiplayer && Playing_MultiPlayer.gameHandler != null) {
                Message msg = new Message();
                msg.what = 26;
                Playing_MultiPlayer.gameHandler.dispatch(msg);


            }
        }

        // Dismissing fires the dismiss listener, which for a multiplayer game end sends message 23
        // after the 24 sent above.
        if (!activity.isFinishing()) {
            if (isShowing()) {
                dismiss();
            }
        }
    }


    /**
     * Index 0 is the local player at the bottom, and the PHASE_1, PHASE_2 and PHASE_3 entries are
     * left, top and right. GameUtils.cacheMap must hold those entries before this runs, or get()
     * throws.
     */
    public final void bindPlayerProfiles() {

        ((TextView) findViewById(R.id.tv_bottomUser)).setText("" + ((PlayerData) GameUtils.cacheMap.get(0)).getName());
        ((TextView) findViewById(R.id.tv_rightUser)).setText("" + ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_3)).getName());
        ((TextView) findViewById(R.id.tv_topUser)).setText("" + ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_2)).getName());
        ((TextView) findViewById(R.id.tv_leftUser)).setText("" + ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_1)).getName());
        ((MyImageView) findViewById(R.id.iv_profile_bottomUser)).loadBase64Image(activity, GamePreferences.getSoundPreferenceName());
        // Multiplayer opponents have base64 photos. Single-player opponents use getAvatarIndex()
        // into GameUtils.cardImageIds, which must be in range.
        if (isMultiplayer) {
            ((MyImageView) findViewById(R.id.iv_profile_rightUser)).loadBase64Image(activity, ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_3)).title);
            ((MyImageView) findViewById(R.id.iv_profile_topUser)).loadBase64Image(activity, ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_2)).title);
            ((MyImageView) findViewById(R.id.iv_profile_leftUser)).loadBase64Image(activity, ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_1)).title);
        } else {
            ((ImageView) findViewById(R.id.iv_profile_rightUser)).setImageResource(GameUtils.cardImageIds[((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_3)).getAvatarIndex()]);
            ((ImageView) findViewById(R.id.iv_profile_topUser)).setImageResource(GameUtils.cardImageIds[((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_2)).getAvatarIndex()]);
            ((ImageView) findViewById(R.id.iv_profile_leftUser)).setImageResource(GameUtils.cardImageIds[((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_1)).getAvatarIndex()]);
        }

    }

    /**
     * Sums each player's column over the real rows and writes the four totals. For a finished or
     * nine-card game it then marks winners; otherwise it may start the next-round countdown.
     * Columns map as bottom to index 0, left to PHASE_1, right to PHASE_3 and top to PHASE_2,
     * matching bindPlayerProfiles.
     */
    public final void bindTotals() {
        // Boxed Integer values let the array go straight to Arrays.asList and Collections.max;
        // each += unboxes and reboxes.
        Integer allValues[] = {0, 0, 0, 0};
        int i;
        // Only the first playerCount rows are read, so padding rows are skipped. playerCount must
        // not exceed the list size, or get throws.
        int playerCount = this.playerCount;
        ArrayList gameStateList = arrScoreCardAdapter;
        // Both branches sum the same way; the single-player branch also logs each value first.
        if (isMultiplayer) {
            for (i = 0; i < playerCount; i++) {
                allValues[0] += (((GameState) gameStateList.get(i)).roll.b(0));
                allValues[1] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_1));
                allValues[2] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_3));
                allValues[3] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_2));
            }
        } else {
            for (i = 0; i < playerCount; i++) {
                Log.d("ABCCCC", "  ------------------------------  ");


                Log.d("ABCCCC", "SetUserPoints: " +
                        ((GameState) gameStateList.get(i)).roll.b(0));

                Log.d("ABCCCC", "SetUserPoints: " +
                        ((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_1));

                Log.d("ABCCCC", "SetUserPoints: " +
                        ((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_3));

                Log.d("ABCCCC", "SetUserPoints: " +
                        ((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_2));

                allValues[0] += (((GameState) gameStateList.get(i)).roll.b(0));
                allValues[1] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_1));
                allValues[2] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_3));
                allValues[3] += (((GameState) gameStateList.get(i)).roll.b(GameUtils.PHASE_2));
            }
        }
        ((TextView) findViewById(R.id.tv_bottomUser_total)).setText(String.valueOf(allValues[0]));
        ((TextView) findViewById(R.id.tv_leftUser_total)).setText(String.valueOf(allValues[1]));
        ((TextView) findViewById(R.id.tv_rightUser_total)).setText(String.valueOf(allValues[2]));
        ((TextView) findViewById(R.id.tv_topUser_total)).setText(String.valueOf(allValues[3]));

        // In the nine-card layout isNineCardGame is set, so this block always runs there.
        if (isGameFinished || isNineCardGame) {
            if (isMultiplayer)
                showCountdown("NEW GAME STARTS IN");
            // Reveals home, which the standard layout hides at creation.
            findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
            int maxScore = (int) Collections.max(Arrays.asList(allValues));
            int count = 0;
            // Counts the columns tied at the top. For example, totals 30, 45, 45, 10 give maxScore
            // 45 and count 2.
            for (int j = 0; j < 4; j++) {
                if (allValues[j] >= maxScore) count++;
            }
            if (isNineCardGame) {
                // A nine-card result needs a single leader. With count 1 the title says won or
                // lost from the local column. Any tie becomes a draw that changes the play text,
                // hides home and returns before crowns are shown.
                if (count == 1) {
                    if (allValues[0] < maxScore)
                        ((TextView) findViewById(R.id.tv_title)).setText("YOU LOST");
                    else {
                        ((TextView) findViewById(R.id.tv_title)).setText("YOU WON");
                        // isWinner is set here and again below, since the local column is at
                        // maxScore in this case.
                        isWinner = true;
                    }
                } else {
                    ((TextView) findViewById(R.id.btn_play)).setText("PLAY AGAIN");
                    ((TextView) findViewById(R.id.btn_home)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_title)).setText("GAME DRAW");
                    // Returning here skips setHintShown and the crowns, so a draw shows no
                    // winners.
                    return;
                }
            }

            GamePreferences.setHintShown(false);

            // In the standard layout ties are allowed and every column at maxScore gets a crown.
            // With 30, 45, 45, 10, left and right are crowned and isWinner stays false.
            if (allValues[0] >= maxScore) {
                findViewById(R.id.iv_crown_bottomUser).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_winning_bottomUser).setVisibility(View.VISIBLE);
                isWinner = true;
            }
            if (allValues[1] >= maxScore) {
                findViewById(R.id.iv_crown_leftUser).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_winning_leftUser).setVisibility(View.VISIBLE);
            }
            if (allValues[2] >= maxScore) {
                findViewById(R.id.iv_crown_rightUser).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_winning_rightUser).setVisibility(View.VISIBLE);
            }
            if (allValues[3] >= maxScore) {
                findViewById(R.id.iv_crown_topUser).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_winning_topUser).setVisibility(View.VISIBLE);
            }
        } else {
            // Mid-game round result in multiplayer: the countdown text announces the next round
            // instead.
            if (isMultiplayer && !isRoundOver) {
                showCountdown("NEW ROUND STARTS IN");
            }
        }

    }



    /**
     * Reveals the timer panel, sets its text and starts a RoundCountDownTimer with 11000 and 6.
     * The returned timer is kept so the dismiss listener and onClick can cancel it.
     */
    public final void showCountdown(String timerText) {
        findViewById(R.id.ll_timerBG).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_Description)).setText(timerText);
        countDownTimer = new RoundCountDownTimer(this, 11000, 6).start();
    }

    /**
     * Sends a Message with what set to param and obj set to the boxed isGameFinished to
     * Playing_MultiPlayer.gameHandler, only in multiplayer while the round is not over; with a
     * null handler the message is dropped. Callers pass 22 for home, 23 on dismiss and 24 from
     * finishRound.
     */
    public final void sendGameOverMessage(int param) {
        if (isMultiplayer && !isRoundOver) {
            Message msg = new Message();
            msg.what = param;
            if (!isRoundOver)
                msg.obj = isGameFinished;
            Handler myHandler = Playing_MultiPlayer.gameHandler;
            if (myHandler != null)
                myHandler.sendMessage(msg);
            Activity activity = GameUtils.activity;
            Log.d("MultiPlayer__", " -------SC     doOnGameOverMultiPlayer ( " + param + " ) ");
        }
    }

    /**
     * Builds a non-cancelable rate prompt whose buttons go to RateAppClickListener, with 0 for
     * rate now and 1 for later. It is shown only if the activity still has an intent.
     */
    public final void showRateDialog() {
        // The flag is set before the alert is built, so it stays set even when the alert is not
        // shown.
        GameUtils.isTestMode = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog));
        builder.setMessage(activity.getResources().getString(R.string.hs_TextRATEGame)).setCancelable(false).setNegativeButton(activity.getResources().getString(R.string.hs_TextLater), new RateAppClickListener(this,1)).setPositiveButton(activity.getResources().getString(R.string.hs_TextRateNow), new RateAppClickListener(this,0));

        builder.setIcon(R.mipmap.ic_launcher);
        AlertDialog alert = builder.create();
        alert.setTitle(activity.getResources().getString(R.string.hs_TextRATE));


        // Without an intent, the built alert is dropped without being shown.
        if (activity.getIntent() != null) {
            alert.show();
        }

    }

    /**
     * Runs only for a winner. Nine-card: the review flow starts when the nine-card count is 1 or a
     * multiple of 25, and the rate dialog at multiples of 12, so 300 triggers both. Standard:
     * review at 1 or multiples of 10 and the rate dialog at multiples of 5, so 10 triggers both
     * and 5 only the rate dialog. A count of 0 is a multiple of every divisor and triggers both.
     */
    public final void maybeShowReview() {
        if (isWinner) {
            if (isNineCardGame) {
                if (GamePreferences.getNineCardGameCount() == 1 || GamePreferences.getNineCardGameCount() % 25 == 0) {
                    Log.d("_AppReview_", "showInAppReview: ");
                    app.pellatix.billing.ReviewManager manager = com.google.android.gms.internal.measurement.z3.e(activity);
                    manager.requestReviewFlow().addOnCompleteListener(new androidx.fragment.app.d_2(6, this, manager));
                }
                if (GamePreferences.getNineCardGameCount() % 12 == 0) {
                    showRateDialog();
                }
            } else {
                if (GamePreferences.getGamesPlayed() == 1 || GamePreferences.getGamesPlayed() % 10 == 0) {
                    Log.d("_AppReview_", "showInAppReview: ");
                    app.pellatix.billing.ReviewManager manager = com.google.android.gms.internal.measurement.z3.e(activity);
                    manager.requestReviewFlow().addOnCompleteListener(new androidx.fragment.app.d_2(6, this, manager));
                }
                if (GamePreferences.getGamesPlayed() % 5 == 0) {
                    showRateDialog();
                }
            }
        }
    }

    /**
     * Removing the listeners before cancel means AnimatorSet.cancel notifies none of them, and
     * clearing the field makes later calls skip the set. It then clears any view animation on the
     * reward button of the active layout.
     */
    public final void stopRewardAnimation() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        if (isNineCardGame) {
            findViewById(R.id.s9_sc_frm_reward_ads_btn).clearAnimation();
        } else {
            findViewById(R.id.ha_sc_frm_reward_ads_btn).clearAnimation();
        }
    }

    /**
     * Both buttons land here. In single-player, clicks are ignored while
     * HomeScreen.hasRoundSpinner is set, and any click within 3000 ms of the last handled one is
     * dropped.
     */
    @Override
    public void onClick(View v) {

        if (!HomeScreen.hasRoundSpinner || isMultiplayer) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);
            // Home: a game end sends or dispatches 22 and stops the reward animation. A mid-game
            // round result sends 22 in multiplayer or dispatches 23 in single-player. With the
            // round over it only dismisses.
            if (v == findViewById(R.id.btn_home)) {
                if (isGameFinished && !isRoundOver) {
                    if (isMultiplayer) {
                        sendGameOverMessage(22);
                    } else {
                        // Any exception from cardsHolder, including one from a null holder, is
                        // printed and ignored, so the dialog is still dismissed.
                        try {
                            Playing.cardsHolder.reset();
                            Message msg = new Message();
                            msg.what = 22;
                            Playing.cardsHolder.dispatch(msg);
                            Playing.autoWinActive = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    stopRewardAnimation();
                    dismiss();
                } else if (isRoundOver == false) {
                    if (isMultiplayer) {
                        sendGameOverMessage(22);
                        dismiss();
                    } else if (activity.isFinishing() == false) {

                        try {
                            Playing.cardsHolder.reset();
                            Message msg = new Message();
                            msg.what = 23;
                            Playing.cardsHolder.dispatch(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                } else if (isRoundOver) {
                    dismiss();
                }
            } else if (v == findViewById(R.id.btn_play)) {
                finishRound(false);

            }

            // Runs after either button, including when finishRound returned early on its own
            // debounce and left the dialog open.
            if (countDownTimer != null)
                countDownTimer.cancel();
        }


    }



    /**
     * On regaining focus, the flag value set in the constructor is reapplied, but to the
     * activity's decor view rather than the dialog's.
     */
    @Override
    public final void onWindowFocusChanged(boolean z) {
        if (z) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
