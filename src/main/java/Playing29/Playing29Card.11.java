package Playing29;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import app.pellatix.ui.PlayingTask;
import app.pellatix.ui.ViewHelpers;
import app.pellatix.ui.DelayedAction;

import anim.AnimationPanel;
import app.cards.PlayerData;

import java.util.ArrayList;

import timing.Scheduler;

import utility.Buttonstroke;
import utility.GamePreferences;
import app.achievement.GameUtils;

/**
 * Bidding screen for the 29 game. Seat 0 is the human at the bottom, and SEAT_RIGHT, SEAT_TOP and
 * SEAT_LEFT are the three bot seats. Bid state lives in public fields so scheduled tasks can read
 * and change it between turns.
 */
public class Playing29Card extends Activity implements View.OnClickListener {
    public static int SEAT_RIGHT = 1;   // right side opponent
    public static int SEAT_TOP = 2;     // top opponent
    public static int SEAT_LEFT = 3;    // left side opponent
    public FrameLayout bidContainer;
    public TextView roundMessageText;
    public TextView bottomPointsLabel;
    public TextView bottomBidText;
    public TextView bottomBidView;
    public TextView bidderNameText;
    public TextView bidAmountView;
    public AnimationPanel bottomPlayer;
    public AnimationPanel leftPlayer;
    public AnimationPanel bottomUserPanel;
    public AnimationPanel opponentPanel;
    public int turnCounter;
    public CountDownTimer roundTimer;
    public Animation scaleAlphaAnim;
    public final Button[] bidButtons = new Button[14];
    public boolean animateEnabled = true;
    public boolean isLocked = true;
    public boolean topFirstBid = true;
    public boolean leftFirstBid = true;
    public boolean rightPassed = false;
    public boolean topPassed = false;
    public boolean leftPassed = false;
    public int rightBid = 0;
    public int leftBid = 0;
    public int topBid = 0;
    public int bottomBidS = 0;
    public int rightBidS = 0;
    public int leftBidS = 0;
    public int topBidS = 0;
    /**
     * Delay in milliseconds before the task scheduled after each bot bid runs, so the "I
     * Bid"/"PASS" text stays visible first.
     */
    public final int BID_DELAY;
    public boolean bottomHasBid;
    public boolean leftHasBid;
    public boolean rightHasBid;
    public boolean topHasBid;
    public int maxBidValue;
    public int bidWinnerSeat;
    public boolean bidshowbol;
    public boolean redealPending;
    public boolean bidShownBOl;
    public boolean bottomLowPoints;
    public boolean topLowPoints;
    public boolean leftLowPoints;
    public boolean rightLowPoints;
    public boolean cardcomleat;
    public boolean allPassed;
    public boolean cardCanlead;
    public boolean isCardFinished;
    public int currentFacecardIndex;
    public final float displayScale;
    public Scheduler handler;
    /**
     * Raw list; callers must cast what they read from it.
     */
    public final ArrayList cardList;
    public final String logTag;
    public int currentRoundValue;
    public long savedTimerMillis;
    /**
     * Set in onStop and cleared in onResume, so the round timer is restarted only after a real
     * stop, not after every resume.
     */
    public boolean wasStopped;

    @Override
    public final void onResume() {
        super.onResume();
        // Everything below is skipped when checkProcessRestart reports a restart, so no timer or
        // table state is restored in that case.
        if (!checkProcessRestart()) {
            setTimersPaused(false);
            // The saved round and end time are only read back when a timer existed and onStop ran.
            // A first resume therefore never reads stale "mbn29"/"mbt29" values.
            if (roundTimer != null && wasStopped) {
                wasStopped = false;
                this.currentRoundValue = GamePreferences.prefs.getInt("mbn29", 0);
                // -1 is the fallback end time when "mbt29" was never written.
                startChestTimer(GamePreferences.prefs.getLong("mbt29", -1L));
            }

            ImageView tableImg = (ImageView) findViewById(R.id.frmPlayingTable);
            // The table drawable can be missing after the activity comes back, so the theme is
            // applied again only when it is gone.
            if (tableImg.getDrawable()==null)
            {
                applyTableTheme();
            }
            handler.schedule(new PlayingTask(this, 6), 700L);
            // cacheMap can be null before a deal, so the coin update for seat 0 is skipped then.
            if (GameUtils.cacheMap != null) {
                PlayerData player = (PlayerData) GameUtils.cacheMap.get(0);
                player.updateCoins(GamePreferences.getAdIntervalMillis());
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the table as ready as soon as the activity is visible, before onResume runs.
        GameUtils.tableReady=true;
        x4_2.p(getApplicationContext(),false);
    }

    @Override
    public final void onStop() {
        Log.d(logTag, "onStop: -------- ");
        // Timers are paused and the stop is flagged before the state is saved, so onResume knows
        // it must restore it.
        setTimersPaused(true);
        wasStopped = true;
        int currentRound = this.currentRoundValue;
        // The round value and the end timestamp are written under "mbn29"/"mbt29". onResume reads
        // the same keys, so the names must stay in sync.
        GamePreferences.editor.putInt("mbn29", currentRound);
        GamePreferences.editor.apply();

        long enddialy = GameUtils.lastTimestamp;
        GamePreferences.editor.putLong("mbt29", enddialy);
        GamePreferences.editor.apply();
        if (roundTimer != null) {
            // The countdown is cancelled rather than left running in the background. onResume
            // creates a new one from the saved end time.
            roundTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky flags can be cleared while the window loses focus, for example behind a
        // dialog. They are set again each time focus returns.
        if (hasFocus) {
            // Re-apply the immersive full-screen flags
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    // ═══════════════════════════════════════════════════════════════════════════
    // BID TURN MANAGEMENT
    // Seats: bottom=0 (human), right=SEAT_RIGHT, top=SEAT_TOP, left=SEAT_LEFT.
    //   rightBid/leftBid/topBid/bottomBidS:  current bid per seat (-1 = pass)
    //   rightBidS/leftBidS/topBidS:          bid strength computed on the bot's first turn
    //   rightPassed/topPassed/leftPassed:    bot has passed
    //   *HasBid:                             seat has already taken a bid turn
    // ═══════════════════════════════════════════════════════════════════════════
    /**
     * Clears all turn indicators and highlights the seat whose turn it is (-1 highlights none).
     */
    public final void resetTurn(int turnSeat) {
        // All four indicators are cleared first, so at most one seat is ever highlighted.
        this.bottomPlayer.resetTurnIndicator();
        this.leftPlayer.resetTurnIndicator();
        this.bottomUserPanel.resetTurnIndicator();
        this.opponentPanel.resetTurnIndicator();
        if (turnSeat != -1) {
            // Seat to panel mapping: 0 uses bottomPlayer, SEAT_LEFT uses leftPlayer, SEAT_TOP uses
            // bottomUserPanel, and SEAT_RIGHT uses opponentPanel. Any other value leaves every
            // indicator off.
            if (turnSeat == 0) {
                this.bottomPlayer.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_LEFT) {
                this.leftPlayer.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_TOP) {
                this.bottomUserPanel.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_RIGHT) {
                this.opponentPanel.showTurnIndicator();
            }
        }
    }

    /**
     * Main bid state machine. Called to start each seat's bid turn.
     * {@code seat}: 0=bottom(human), {@code SEAT_LEFT}=left, {@code SEAT_TOP}=top, {@code SEAT_RIGHT}=right.
     * {@code multi}: when 1, a matched bid is raised by one.
     */
    public final void playBidTurn(int seat, int multi) {
        // ── 1. VISUAL SETUP ───────────────────────────────────────────────
        resetTurn(seat);
        // The four per-seat point boxes are shown on every turn and hidden again once a winner is
        // chosen.
        findViewById(R.id.userBottom_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userRight_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(View.VISIBLE);

        // ── 2. FIRST-ROUND BID DISPLAY RESET ──
        if (animateEnabled) {
            // On the first call of a deal, every bid is reset to 0, meaning "not yet bid". After
            // that, 0 shows as blank, -1 as "pass", and a positive value as the number.
            rightBid = 0; topBid = 0; leftBid = 0; bottomBidS = 0;
            ((TextView)findViewById(R.id.tv_BU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_TU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_LU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_RU_Points)).setText(" ");
            // Cleared here so the reset runs only once until something sets the flag again.
            animateEnabled = false;

        } else {
            // Show "pass" or bid numbers for each player
            if (rightBid == -1) ((TextView)findViewById(R.id.tv_RU_Points)).setText("pass");
            else if (rightBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), rightBid, (TextView) findViewById(R.id.tv_RU_Points));
            else ((TextView)findViewById(R.id.tv_RU_Points)).setText(" ");

            if (topBid == -1) ((TextView)findViewById(R.id.tv_TU_Points)).setText("pass");
            else if (topBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), topBid, (TextView) findViewById(R.id.tv_TU_Points));
            else ((TextView)findViewById(R.id.tv_TU_Points)).setText(" ");

            if (leftBid == -1) ((TextView)findViewById(R.id.tv_LU_Points)).setText("pass");
            else if (leftBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), leftBid, (TextView) findViewById(R.id.tv_LU_Points));
            else ((TextView)findViewById(R.id.tv_LU_Points)).setText(" ");

            if (bottomBidS == -1) ((TextView)findViewById(R.id.tv_BU_Points)).setText("pass");
            else if (bottomBidS > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), bottomBidS, (TextView) findViewById(R.id.tv_BU_Points));
            else ((TextView)findViewById(R.id.tv_BU_Points)).setText(" ");
        }

        // ── 3. REDEAL CHECKS (low-point hand or four jacks) ──────────────
        hideStatusMessage();
        // Every seat's hand is checked before any bid is handled. One low-point hand or four-jack
        // hand in any seat sends the call to the redeal path below instead of bidding.
        bottomLowPoints = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(0)).getCards());
        rightLowPoints  = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards());
        topLowPoints    = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());
        leftLowPoints   = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());

        cardcomleat    = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(0)).getCards());          // bottom has 4 jacks
        isCardFinished = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards()); // right has 4 jacks
        allPassed      = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());   // top has 4 jacks
        cardCanlead    = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());  // left has 4 jacks

        // Bidding continues only when no seat triggered a redeal.
        if (!bottomLowPoints && !topLowPoints && !rightLowPoints && !leftLowPoints && !cardcomleat && !allPassed && !isCardFinished && !cardCanlead) {
            // ── 4. BIDDING STILL OPEN? ────────────────────────────────────
            // Bidding ends once three seats have passed after the fourth has bid, or one seat bid 28 alone.
            if ((rightBid != -1 || topBid != -1 || leftBid != -1 || !bottomHasBid)
                    && (topBid != -1 || leftBid != -1 || bottomBidS != -1 || !rightHasBid)
                    && (leftBid != -1 || bottomBidS != -1 || rightBid != -1 || !topHasBid)
                    && (bottomBidS != -1 || rightBid != -1 || topBid != -1 || !leftHasBid)
                    && (bottomBidS != 28 || rightBid != 0 || topBid != 0 || leftBid != 0)
                    && (bottomBidS != 0 || rightBid != 28 || topBid != 0 || leftBid != 0)
                    && (bottomBidS != 0 || rightBid != 0 || topBid != 28 || leftBid != 0)
                    && (bottomBidS != 0 || rightBid != 0 || topBid != 0 || leftBid != 28)) {

                // The human seat gets no automatic bid here. The panel is only shown, and the bid
                // comes from the button clicks.
                if (seat == 0) {
                    // Show bid buttons and bottom player's bid overlay
                    if (this.currentFacecardIndex == SEAT_LEFT && this.bidShownBOl) {
                        this.bidButtons[13].setVisibility(View.GONE);
                        this.bidShownBOl = false;
                    } else {
                        this.bidButtons[13].setVisibility(View.VISIBLE);
                    }

                    int bidOffset;
                    // bidOffset turns a bid into a count of buttons to grey out. With offset 16,
                    // an opponent bid of 20 disables buttons 0 to 3. With multi == 1 (offset 15),
                    // the same bid disables 0 to 4, one more button. A bid at or below the offset
                    // disables none.
                    if (multi == 1) bidOffset = 15;
                    else bidOffset = 16;

                    // Disable the bid buttons already covered by each opponent's bid
                    if (rightBid != -1) {
                        for (int i = 0; i < rightBid - bidOffset; i++) {
                            ((Buttonstroke) this.bidButtons[i]).setStrokeColor("GRAY");
                            this.bidButtons[i].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i].setClickable(false);
                        }
                    }
                    if (leftBid != -1) {
                        for (int i2 = 0; i2 < leftBid - bidOffset; i2++) {
                            ((Buttonstroke) this.bidButtons[i2]).setStrokeColor("GRAY");
                            this.bidButtons[i2].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i2].setClickable(false);
                        }
                    }
                    if (topBid != -1) {
                        for (int i3 = 0; i3 < topBid - bidOffset; i3++) {
                            ((Buttonstroke) this.bidButtons[i3]).setStrokeColor("GRAY");
                            this.bidButtons[i3].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i3].setClickable(false);
                        }
                    }

                    findViewById(R.id.ivBlack).setVisibility(View.VISIBLE);
                    this.bidContainer.setVisibility(View.VISIBLE);
                    this.bidContainer.startAnimation(this.scaleAlphaAnim);
                    this.bidContainer.bringToFront();
                    this.bidContainer.invalidate();
                    // Playing a slide-in transition on the bid panel without starting a new
                    // activity.
                    overridePendingTransition(android.R.anim.slide_in_left, 0);
                }

                // ── BOT BID TURNS (right, top, left) ─────────────────────────
                // On its first turn a bot computes its bid strength; later turns compare
                // that strength against the other seats' current bids.
                if (seat == SEAT_RIGHT) {
                    // Right player bid turn
                    if (isLocked) {
                        isLocked = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards());
                        this.rightBid = score; this.rightBidS = score;
                        // -1 from calculateBidScore means the hand is too weak to bid. The bot
                        // still opens at 16 when currentFacecardIndex is 0, and otherwise it
                        // passes for the rest of the deal.
                        if (score == -1) {
                            if (this.currentFacecardIndex == 0) {
                                this.rightBid = 16;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                                this.bottomBidText.bringToFront();
                                this.bottomBidText.invalidate();
                                handler.schedule(new PlayingTask(this, 20), BID_DELAY);
                            } else {
                                this.bottomBidText.setVisibility(View.VISIBLE);
                                this.bottomBidText.setText("PASS");
                                this.bottomBidText.bringToFront();
                                this.bottomBidText.invalidate();
                                this.rightPassed = true;
                                this.rightBid = -1;
                                handler.schedule(new PlayingTask(this, 21), BID_DELAY);
                            }
                        } else if (score >= bottomBidS && bottomBidS != -1 && bottomHasBid) {
                            this.rightBid = bottomBidS;
                            if (multi == 1) this.rightBid = bottomBidS + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new PlayingTask(this, 22), BID_DELAY);
                        } else if (score >= leftBid && leftBid != -1 && leftHasBid) {
                            this.rightBid = leftBid;
                            if (multi == 1) this.rightBid = leftBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new PlayingTask(this, 23), BID_DELAY);
                        } else if (score >= topBid && topBid != -1 && topHasBid) {
                            this.rightBid = topBid;
                            if (multi == 1) this.rightBid = topBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            handler.schedule(new PlayingTask(this, 24), BID_DELAY);
                        } else {
                            // The strength covers no bid. It passes if some seat already bid at
                            // least that much. If no seat has bid yet, it opens at the minimum of
                            // 16.
                            if (score <= bottomBidS && bottomHasBid) {
                                this.bottomBidText.setText("PASS");
                                this.rightBid = -1;
                                this.rightPassed = true;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else if (score <= leftBid && leftHasBid) {
                                this.bottomBidText.setText("PASS");
                                this.rightBid = -1;
                                this.rightPassed = true;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else if (score <= topBid && topHasBid) {
                                this.bottomBidText.setText("PASS");
                                this.rightPassed = true;
                                this.rightBid = -1;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else {
                                this.rightBid = 16;
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            }
                            handler.schedule(new PlayingTask(this, 25), BID_DELAY);
                        }
                    } else if (this.rightPassed) {
                        // Right already passed: hand the turn to the next seat still bidding
                        this.rightBid = -1;
                        if (this.bottomBidS == -1 && this.leftBid == -1) {
                            playBidTurn(SEAT_TOP, 1);
                        } else {
                            if (this.bottomBidS == -1) {
                                playBidTurn(SEAT_LEFT, 1);
                            } else {
                                playBidTurn(0, 1);
                            }
                        }
                    } else if (this.rightBidS >= bottomBidS && bottomBidS != -1 && bottomHasBid && this.rightBid <= this.rightBidS) {
                        this.rightBid = bottomBidS;
                        if (multi == 1) this.rightBid = bottomBidS + 1;
                        this.bottomBidText.setVisibility(View.VISIBLE);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                        this.bottomBidText.bringToFront();
                        this.bottomBidText.invalidate();
                        handler.schedule(new PlayingTask(this, 26), BID_DELAY);
                    } else if (this.rightBidS >= leftBid && leftBid != -1 && leftHasBid && this.rightBid <= this.rightBidS) {
                        // Against the left seat, the bot raises only if its strength is at least
                        // left's stored strength leftBidS. Otherwise it passes, even though the
                        // bid itself could be covered.
                        if (this.rightBidS >= this.leftBidS) {
                            this.rightBid = leftBid;
                            if (multi == 1) this.rightBid = leftBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new PlayingTask(this, 27), BID_DELAY);
                        } else {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new PlayingTask(this, 28), BID_DELAY);
                        }
                    } else if (this.rightBidS >= topBid && topBid != -1 && topHasBid && this.rightBid <= this.rightBidS) {
                        this.rightBid = topBid;
                        if (multi == 1) this.rightBid = topBid + 1;
                        showTextView(this.bottomBidText);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                        handler.schedule(new PlayingTask(this, 29), BID_DELAY);
                    } else {
                        if (this.rightBid <= bottomBidS && bottomHasBid) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else if (this.rightBid <= leftBid && leftHasBid) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else if (this.rightBid <= topBid && topHasBid) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.setVisibility(View.INVISIBLE);
                        }
                        handler.schedule(new DelayedAction(this, 0), BID_DELAY);
                    }
                    // The per-seat score box is refreshed right away so it already shows the new
                    // bid or pass before the delayed task runs.
                    if (this.rightBid == -1) {
                        ((TextView) findViewById(R.id.tv_RU_Points)).setText("pass");
                    } else if (this.rightBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.rightBid, (TextView) findViewById(R.id.tv_RU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_RU_Points)).setText(" ");
                    }
                    // Set only after the turn, so checks inside this same turn still see this seat
                    // as not having bid.
                    rightHasBid = true;
                }

                if (seat == SEAT_TOP) {
                    // Top player bid turn
                    if (topFirstBid) {
                        topFirstBid = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());
                        this.topBid = score; this.topBidS = score;
                        if (score == -1) {
                            // A weak top hand still opens at 16 when currentFacecardIndex is
                            // SEAT_RIGHT.
                            if (this.currentFacecardIndex == SEAT_RIGHT) {
                                this.topBid = 16;
                                showTextView(this.bottomBidView);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                                handler.schedule(new DelayedAction(this, 1), BID_DELAY);
                            } else {
                                showTextView(this.bottomBidView);
                                this.bottomBidView.setText("PASS");
                                topPassed = true;
                                this.topBid = -1;
                                handler.schedule(new DelayedAction(this, 2), BID_DELAY);
                            }
                        } else if (score >= rightBid && rightBid != -1 && rightHasBid) {
                            this.topBid = rightBid;
                            if (multi == 1) this.topBid = rightBid + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 3), BID_DELAY);
                        } else if (score >= bottomBidS && bottomBidS != -1 && bottomHasBid) {
                            this.topBid = bottomBidS;
                            if (multi == 1) this.topBid = bottomBidS + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 4), BID_DELAY);
                        } else if (score >= leftBid && leftBid != -1 && leftHasBid) {
                            this.topBid = leftBid;
                            if (multi == 1) this.topBid = leftBid + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 5), BID_DELAY);
                        } else {
                            if (score <= rightBid && rightHasBid) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else if (score <= bottomBidS && bottomHasBid) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else if (score <= leftBid && leftHasBid) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else {
                                this.topBid = 16;
                                showTextView(this.bottomBidView);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            }
                            handler.schedule(new DelayedAction(this, 6), BID_DELAY);
                        }
                    } else if (topPassed) {
                        this.topBid = -1;
                        if (this.rightBid == -1 && this.bottomBidS == -1) {
                            playBidTurn(SEAT_LEFT, 1);
                        } else if (this.rightBid == -1) {
                            playBidTurn(0, 1);
                        } else {
                            playBidTurn(SEAT_RIGHT, 1);
                        }
                    } else if (this.topBidS >= this.rightBid && this.rightBid != -1 && rightHasBid && this.topBid <= this.topBidS) {
                        this.topBid = this.rightBid;
                        if (multi == 1) this.topBid = this.rightBid + 1;
                        showTextView(this.bottomBidView);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 7), BID_DELAY);
                    } else if (this.topBidS >= bottomBidS && bottomBidS != -1 && bottomHasBid && this.topBid <= this.topBidS) {
                        this.bottomBidView.setText("PASS");
                        topPassed = true;
                        this.topBid = -1;
                        showTextView(this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 8), BID_DELAY);
                    } else if (this.topBidS >= leftBid && leftBid != -1 && leftHasBid && this.topBid <= this.topBidS) {
                        this.topBid = leftBid;
                        if (multi == 1) this.topBid = leftBid + 1;
                        showTextView(this.bottomBidView);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 9), BID_DELAY);
                    } else {
                        if (this.topBidS <= this.rightBid && rightHasBid) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else if (this.topBidS <= bottomBidS && bottomHasBid) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else if (this.topBidS <= leftBid && leftHasBid) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        }
                        handler.schedule(new DelayedAction(this, 10), BID_DELAY);
                    }
                    if (this.topBid == -1) {
                        ((TextView) findViewById(R.id.tv_TU_Points)).setText("pass");
                    } else if (this.topBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.topBid, (TextView) findViewById(R.id.tv_TU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_TU_Points)).setText(" ");
                    }
                    topHasBid = true;
                }

                if (seat == SEAT_LEFT) {
                    // Left player bid turn
                    if (leftFirstBid) {
                        leftFirstBid = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());
                        this.leftBid = score; this.leftBidS = score;
                        if (score == -1) {
                            // A weak left hand still opens at 16 when currentFacecardIndex is
                            // SEAT_TOP.
                            if (this.currentFacecardIndex == SEAT_TOP) {
                                this.leftBid = 16;
                                showTextView(this.bottomPointsLabel);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                                handler.schedule(new DelayedAction(this, 11), BID_DELAY);
                            } else {
                                showTextView(this.bottomPointsLabel);
                                this.bottomPointsLabel.setText("PASS");
                                this.leftBid = -1;
                                leftPassed = true;
                                handler.schedule(new DelayedAction(this, 12), BID_DELAY);
                            }
                        } else if (score >= topBid && topBid != -1 && topHasBid) {
                            this.leftBid = topBid;
                            if (multi == 1) this.leftBid = topBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 13), BID_DELAY);
                        } else if (score >= rightBid && rightBid != -1 && rightHasBid) {
                            this.leftBid = rightBid;
                            if (multi == 1) this.leftBid = rightBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 14), BID_DELAY);
                        } else if (score >= bottomBidS && bottomBidS != -1 && bottomHasBid) {
                            this.leftBid = bottomBidS;
                            if (multi == 1) this.leftBid = bottomBidS + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 15), BID_DELAY);
                        } else {
                            if (score <= topBid && topHasBid) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else if (score <= rightBid && rightHasBid) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else if (score <= bottomBidS && bottomHasBid) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else {
                                this.leftBid = 16;
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                                showTextView(this.bottomPointsLabel);
                            }
                            handler.schedule(new DelayedAction(this, 16), BID_DELAY);
                        }
                    } else if (leftPassed) {
                        if (this.rightBid == -1 && this.topBid == -1) {
                            playBidTurn(0, 1);
                        } else if (this.topBid == -1) {
                            playBidTurn(SEAT_RIGHT, 1);
                        } else {
                            try {
                                playBidTurn(SEAT_TOP, 1);
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                    } else if (this.leftBidS >= topBid && topBid != -1 && topHasBid && this.leftBid <= this.leftBidS) {
                        this.leftBid = topBid;
                        if (multi == 1) this.leftBid = topBid + 1;
                        showTextView(this.bottomPointsLabel);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        handler.schedule(new DelayedAction(this, 17), BID_DELAY);
                    } else if (this.leftBidS >= rightBid && rightBid != -1 && rightHasBid && this.leftBid <= this.leftBidS) {
                        // Against right, left raises only when its strength is strictly greater
                        // than rightBidS. Equal strength makes it pass.
                        if (this.leftBidS > this.rightBidS) {
                            this.leftBid = rightBid;
                            if (multi == 1) this.leftBid = rightBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 18), BID_DELAY);
                        } else {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 19), BID_DELAY);
                        }
                    } else if (this.leftBidS >= bottomBidS && bottomBidS != -1 && bottomHasBid && this.leftBid <= this.leftBidS) {
                        this.leftBid = bottomBidS;
                        if (multi == 1) this.leftBid = bottomBidS + 1;
                        showTextView(this.bottomPointsLabel);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        handler.schedule(new DelayedAction(this, 20), BID_DELAY);
                    } else {
                        if (this.leftBid <= topBid && topHasBid) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else if (this.leftBid <= rightBid && rightHasBid) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else if (this.leftBid <= bottomBidS && bottomHasBid) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        }
                        handler.schedule(new DelayedAction(this, 21), BID_DELAY);
                    }
                    if (this.leftBid == -1) {
                        ((TextView) findViewById(R.id.tv_LU_Points)).setText("pass");
                    } else if (this.leftBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.leftBid, (TextView) findViewById(R.id.tv_LU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_LU_Points)).setText(" ");
                    }
                    leftHasBid = true;
                }
                // A bid turn ends here. The winner step below is reached only when the
                // bidding-open test failed.
                return;
            }

            // ── 5. DETERMINE BID WINNER ───────────────────────────────────────
            hideStatusMessage();
            int bottom = this.bottomBidS;
            int left = this.leftBid;
            // Left wins when it holds 28, or when bottom, right and top have all passed. The inner
            // tests then handle bottom, right and top in that order.
            if ((bottom != -1 || this.rightBid != -1 || this.topBid != -1) && left != 28) {
                int right = this.rightBid;
                // Bottom wins with 28, or when the three bots have all passed. && binds tighter
                // than ||, so 28 wins even if others are still in.
                if (right == -1 && this.topBid == -1 && left == -1 || bottom == 28) {
                    // Bottom player (human) wins the bid
                    ((TextView)findViewById(R.id.tv_BU_Points)).setText("" + this.bottomBidS);
                    findViewById(R.id.tv_BU_Points).setVisibility(View.VISIBLE);
                    // The winning bid is stored as maxBidValue, on the winner's PlayerData.rank,
                    // and in bidWinnerSeat before decideTrump starts the trump choice for that
                    // seat.
                    this.maxBidValue = this.bottomBidS;
                    this.bidWinnerSeat = 0;
                    ((PlayerData) GameUtils.cacheMap.get(0)).rank = this.maxBidValue;
                    // The human's label comes from GamePreferences rather than from PlayerData.
                    bidderNameText.setText(GamePreferences.getSoundPreferenceValue());
                    bidAmountView.setText("BID : " + this.maxBidValue);
                    decideTrump(0);
                } else {
                    int top = this.topBid;
                    // Right wins with 28, or when top, left and bottom have all passed.
                    if (top == -1 && left == -1 && bottom == -1 || right == 28) {
                        // Right player wins the bid
                        this.bidshowbol = true;
                        ((TextView)findViewById(R.id.tv_RU_Points)).setText("" + this.rightBid);
                        findViewById(R.id.tv_RU_Points).setVisibility(View.VISIBLE);
                        this.maxBidValue = this.rightBid;
                        this.bidWinnerSeat = SEAT_RIGHT;
                        ((PlayerData) GameUtils.cacheMap.get(this.bidWinnerSeat)).rank = this.maxBidValue;
                        bidderNameText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_RIGHT))).getName());
                        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.maxBidValue, this.bidAmountView);
                        decideTrump(SEAT_RIGHT);
                    } else if (left == -1 && bottom == -1 && right == -1 || top == 28) {
                        // Top player wins the bid
                        ((TextView)findViewById(R.id.tv_TU_Points)).setText("" + this.topBid);
                        findViewById(R.id.tv_TU_Points).setVisibility(View.VISIBLE);
                        this.maxBidValue = this.topBid;
                        this.bidWinnerSeat = SEAT_TOP;
                        ((PlayerData) GameUtils.cacheMap.get(this.bidWinnerSeat)).rank = this.maxBidValue;
                        bidderNameText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_TOP))).getName());
                        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.maxBidValue, this.bidAmountView);
                        decideTrump(SEAT_TOP);
                    }
                }
            } else {
                // Left player wins the bid
                this.bidshowbol = true;
                ((TextView)findViewById(R.id.tv_LU_Points)).setText("" + this.leftBid);
                findViewById(R.id.tv_LU_Points).setVisibility(View.VISIBLE);
                this.maxBidValue = this.leftBid;
                this.bidWinnerSeat = SEAT_LEFT;
                ((PlayerData) GameUtils.cacheMap.get(this.bidWinnerSeat)).rank = this.maxBidValue;
                bidderNameText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_LEFT))).getName());
                ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.maxBidValue, this.bidAmountView);
                decideTrump(SEAT_LEFT);
            }
            // The point boxes are hidden once a winner has been taken.
            findViewById(R.id.userBottom_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userTop_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userRight_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userLeft_points).setVisibility(View.INVISIBLE);
            return;
        }

        // ── 6. REDEAL: a seat holds a low-point hand or four jacks ────────
        resetTurn(-1);
        // Flags a pending redeal for the task scheduled below.
        this.redealPending = true;
        String playerName;
        // The name shown is the first flagged seat in the order bottom, top, left. Right is named
        // only when none of those three is flagged.
        if (!bottomLowPoints && !cardcomleat) {
            if (!topLowPoints && !allPassed) {
                if (!leftLowPoints && !cardCanlead) {
                    playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getName();
                } else {
                    playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getName();
                }
            } else {
                playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getName();
            }
        } else {
            playerName = GamePreferences.getSoundPreferenceValue();
        }
        hideStatusMessage();
        roundMessageText.bringToFront();
        roundMessageText.setVisibility(View.VISIBLE);
        // The low-point message takes priority. The four-jack text is used only when no seat has a
        // low-point hand.
        if (!bottomLowPoints && !topLowPoints && !rightLowPoints && !leftLowPoints) {
            if (cardcomleat || allPassed || isCardFinished || cardCanlead) {
                roundMessageText.setText("\t\t" + playerName + " have point Four Jack Card So,new Round Start\t\t");
            }
        } else {
            roundMessageText.setText("\t\t" + playerName + " have point Less Card So,new Round Start\t\t");
        }
        // The bid header is cleared because no winner exists for this deal.
        bidAmountView.setText("BID : ");
        bidderNameText.setText("-");
        // The new round starts after 1.5 s, so the message can be read first.
        handler.schedule(new PlayingTask(this, 19), 1500L);
    }
}
