package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.x4_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import animation.ImageFadeListener;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.core.AdListenerAdapter;
import app.ludo.KukariBox;
import app.ludo.KukariView;
import app.ludo.LoopAnimatorListener;
import app.ludo.Player;
import app.ui.ButtonsHeightUpdater;
import app.ui.CheckChangeListener;
import app.ui.CloseClickListener;
import app.ui.LeaveClickListener;
import app.ui.LudoActionTask;
import app.ui.LudoAnimationListener;
import app.ui.MenuToggleListener;
import app.ui.PlayingLudoAnimatorListener;
import app.ui.RewardAnimTask;
import app.ui.TurnCheckTask;
import app.util.DiceAnimator;
import scaling.ScaleUtil;
import scheduling.Scheduler;
import ui.GameHolder;
import util.RandomUtil;
import utility.GamePreferences;

/**
 * The Ludo ("Kukari") table against bots, opened by HomeScreen.launchLudoGame with the boot value
 * ("BValue") and the number of players ("TPlayer", 2 or 4), in portrait. Seat 0 is the user; the
 * other seats are bots played by AiPlayer. The rules live in the app/ludo classes and the Ludo
 * tasks of app/ui; this class holds the table's state, the board geometry and the steps they call.
 * <p>
 * A game: every seat pays the boot value (LudoActionTask, LudoPenaltyTask), then each turn is a
 * turn message (GameHolder), a roll of the seat's dice box (onClick, then RewardAnimTask and
 * TurnCheckTask) and a move of a piece (KukariClickListener, i10), until the first seat brings
 * its four pieces to the centre and is paid (LudoActionTask, the scorecard).
 */
public class PlayingLudo extends Activity implements View.OnClickListener {
    /** The red, yellow and blue seats (seat 0 is green), and the pieces of a seat. */
    public static final int SEAT_COUNT_1 = 1;
    public static final int SEAT_COUNT_2 = 2;
    public static final int SEAT_COUNT_3 = 3;
    public static final int SEAT_COUNT_4 = 4;

    /**
     * Set in onCreate and cleared in exitGame; updateFinishedPlayers reaches moveQueue through it,
     * so it must run while the table is open.
     */
    public static PlayingLudo instance;
    /**
     * Keyed by seat from 0 to playerCount - 1, so the loops that count from 0 to seats.size()
     * reach every seat.
     */
    public static HashMap<Integer, Player> seats;
    /** One KukariBox per board cell, by cell number. */
    public static ArrayList<KukariBox> cells;
    public static int playerCount;
    /** Runs the table's delayed steps. */
    public static Scheduler uiHandler;
    /** Takes the turn messages (GameHolder's Ludo kind) and runs the payout step. */
    public static Scheduler scheduler;

    /**
     * The track cells 0 to 12 as column and row on the 15 by 15 board; the other three quarters
     * are these turned a quarter round the centre each.
     */
    private static final int[] TRACK_QUARTER = {6, 13, 6, 12, 6, 11, 6, 10, 6, 9, 5, 8, 4, 8, 3, 8, 2, 8, 1, 8, 0, 8, 0, 7, 0, 6};

    public AdView adView;
    /**
     * The boot value; 100 when the intent carries none.
     */
    public Long bonusValue;
    /** What each seat paid into the game. */
    public Long[] bonusValues;
    public int currentSeat;
    /** The highest seat number: 1 with two players, 3 with four. */
    public int lastSeat;
    /** The user may roll. */
    public boolean canRoll;
    /** The finishing order, the winner first. */
    public ArrayList<Integer> moveQueue = new ArrayList<>();
    /** The way a captured piece is walked home. */
    public Path movePath = new Path();
    /** The glows that mark each step of a move. */
    public ArrayList<ImageView> selectedPieces = new ArrayList<>();
    public long lastClickTime;
    /** Positions on a seat's path run from 0 (its start cell) to maxTrackSteps - 1 (the centre). */
    public int maxTrackSteps = 57;
    /** Board cells: 0-51 the track, 52-71 the home columns, 72-135 the yards, 136-139 the centre. */
    public int logoSize = 140;
    /** A piece on a cell stands offsetRatio of a cell below the cell's top. */
    public float offsetRatio = 0.5f;
    /** A piece at home stands on the top right corner of its yard cell, raised by spacingRatio of a cell. */
    public float spacingRatio = 0.0f;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_playing_ludo);
        instance = this;
        uiHandler = new Scheduler(this);
        scheduler = new GameHolder(this, this, 3);
        bonusValue = getIntent().getLongExtra("BValue", 100L);
        playerCount = getIntent().getIntExtra("TPlayer", 4);
        lastSeat = playerCount - 1;
        GameUtils.INITIAL_AMOUNT = 0;

        // The board is 15 cells square across the screen's short side; view0 is one cell.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A 1080 by 2220 screen gives cells of 72 pixels and a 1080-pixel board; what the division
        // leaves over stays unused.
        int cell = Math.min(metrics.widthPixels, metrics.heightPixels) / 15;
        findViewById(R.id.view0).getLayoutParams().width = cell;
        findViewById(R.id.view0).getLayoutParams().height = cell;
        for (int id : new int[]{R.id.frmMainDots, R.id.frmGlow}) {
            findViewById(id).getLayoutParams().width = cell * 15;
            findViewById(id).getLayoutParams().height = cell * 15;
        }

        seats = new HashMap<>();
        cells = new ArrayList<>();
        int[] places = {R.id.pl_ld_seat_0, R.id.pl_ld_seat_1, R.id.pl_ld_seat_2, R.id.pl_ld_seat_3};
        for (int seat = 0; seat < playerCount; seat++) {
            // With two players the second seat sits across the board, where yellow plays.
            View place = findViewById(places[playerCount == 2 && seat == 1 ? SEAT_COUNT_2 : seat]);
            place.setVisibility(View.VISIBLE);
            Player player = new Player();
            Player.SeatViews views = new Player.SeatViews();
            views.view = place.findViewById(R.id.pl_ld_frm_dice);
            views.avatarView = (ImageView) place.findViewById(R.id.pl_ld_iv_user);
            views.tvCoins = (TextView) place.findViewById(R.id.pl_ld_tv_coins);
            views.lottieView = (LottieAnimationView) place.findViewById(R.id.pl_ld_lottie_turn);
            views.glowView = (LottieAnimationView) place.findViewById(R.id.pl_ld_iv_glow);
            views.turnAnimator = new AnimatorSet();
            // The turn glow swells to 1.15 and back in 800 ms.
            views.turnAnimator.playTogether(ObjectAnimator.ofFloat(views.glowView, View.SCALE_X, 1.0f, 1.15f, 1.0f),
                    ObjectAnimator.ofFloat(views.glowView, View.SCALE_Y, 1.0f, 1.15f, 1.0f));
            views.turnAnimator.setDuration(800L);
            views.turnAnimator.addListener(new LoopAnimatorListener(0));
            // The dice boxes take no taps until GameHolder enables the user's; bots roll by performClick.
            views.view.setOnClickListener(this);
            views.view.setEnabled(false);
            player.panel = views;
            if (seat == 0) {
                views.dealCoin = (ImageView) place.findViewById(R.id.pl_ld_iv_hand);
                views.dealAnimator = new AnimatorSet();
                // With 72-pixel cells the hand rises 24 pixels and comes back in 600 ms.
                views.dealAnimator.play(ObjectAnimator.ofFloat(views.dealCoin, View.TRANSLATION_Y, 0.0f, -cell / 3.0f, 0.0f));
                views.dealAnimator.setDuration(600L);
                views.dealAnimator.addListener(new LoopAnimatorListener(0));
                player.name = GamePreferences.getSoundPreferenceValue();
                player.setBalance(GamePreferences.getCoins());
            } else {
                // One random pick gives a bot its name and picture.
                int pick = new Random().nextInt(GameUtils.cardImageIds.length);
                player.name = GameUtils.playerNames[pick];
                player.avatarId = GameUtils.cardImageIds[pick];
                // A bot starts with 31 to 50 boot values: with a boot of 100, from 3,100 to 5,000
                // coins.
                player.setBalance(bonusValue * (50 - new Random().nextInt(20)));
            }
            ((TextView) place.findViewById(R.id.pl_ld_tv_name)).setText(player.name);
            views.avatarView.setImageResource(getAvatarResource(seat, player.avatarId));
            // The most rolls a bot waits for its first six; onClick counts against it.
            player.rollSeed = ScaleUtil.randomInRange(6, 1);
            seats.put(seat, player);
        }
        // Runs after the loop because it walks every seat in seats.
        resetTurnViews();

        findViewById(R.id.pl_ld_btn_menu).setOnClickListener(new MenuToggleListener(this));
        findViewById(R.id.pl_ld_frm_buttons_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.pl_ld_btn_leave).setOnClickListener(new LeaveClickListener(this));
        CompoundButton vibration = (CompoundButton) findViewById(R.id.pl_ld_sw_vibration);
        vibration.setChecked(GamePreferences.isVibrationEnabled());
        vibration.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        CompoundButton sound = (CompoundButton) findViewById(R.id.pl_ld_sw_sound);
        sound.setChecked(GamePreferences.isSoundOn());
        sound.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        adView = (AdView) findViewById(R.id.adView);
        // FALSE means no banner has loaded yet. loadAd and pauseAd unbox this tag, so it must be a
        // Boolean before the first focus change.
        adView.setTag(Boolean.FALSE);
        // The board is built once the layout has given view0 its size.
        uiHandler.postDelayed(new LudoActionTask(this, 0), 500L);
    }

    @Override
    public final void onStart() {
        super.onStart();
        GameUtils.tableReady = true;
        x4_2.p(getApplicationContext(), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setAdsPaused(false);
    }

    @Override
    public final void onPause() {
        setAdsPaused(true);
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied again on every focus gain, since the system bars can come back while the
            // table is covered.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            loadAd();
        } else {
            pauseAd();
        }
    }

    @Override
    public final void onBackPressed() {
    }

    /**
     * A tap on a dice box (or a bot's performClick) rolls for the seat to move, once a turn for the
     * user. The face shows in the box when the roll animation over it ends and removes itself;
     * then RewardAnimTask ends the seat's turn views and TurnCheckTask decides the move.
     */
    @Override
    public final void onClick(View view) {
        int seat = currentSeat;
        Player player = seats.get(seat);
        // Only the dice box of the seat to move rolls; the user's box also needs canRoll, a bot's
        // does not.
        if (player.panel.view != view || seat == 0 && !canRoll) {
            return;
        }
        // Cleared before the roll so a second tap while it runs is ignored.
        canRoll = false;
        view.setEnabled(false);
        // Must be 1 to 6: it picks the face from diceIds by value - 1.
        int value = RandomUtil.nextInt(6, 1);
        // A bot with no piece out gets its six on its rollSeed-th roll at the latest.
        if (isAutoPlayer(seat) && !player.released && ++player.rollCount >= player.rollSeed) {
            value = 6;
            player.rollCount = 0;
        }
        player.steps = value;
        x4_2.f(this).r(x4_2.m);
        view.setBackgroundResource(SaveManager.diceIds[0][value - 1]);
        LottieAnimationView roll = new LottieAnimationView(this);
        ((FrameLayout) view).addView(roll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        DiceAnimator dice = new DiceAnimator(this, roll);
        dice.setAnimation(value, "lottie/dice/dice_roll.json", "", 1.0f);
        dice.saveManager = new RewardAnimTask(this, seat, new TurnCheckTask(this, seat, value), 2);
        roll.addAnimatorListener(new ImageFadeListener(roll, 0));
        roll.playAnimation();
    }

    /** Where a cell is on the board: the left and top of its square, in frmMainDots. */
    public final int[] getCellLocation(int cell) {
        int col;
        int row;
        int turns;
        boolean yard = cell >= 72 && cell < 136;
        if (cell < 52) {
            // Cell 13 is (6, 13) turned once, which is (1, 6), next to cell 12 at (0, 6).
            turns = cell / 13;
            col = TRACK_QUARTER[cell % 13 * 2];
            row = TRACK_QUARTER[cell % 13 * 2 + 1];
        } else if (cell < 72) {
            // Each home column runs up the middle from the board's edge.
            turns = (cell - 52) / 5;
            col = 7;
            row = 13 - (cell - 52) % 5;
        } else if (yard) {
            // The four home spots of a yard are grid corners two cells apart; the cell used is the
            // one whose top right corner is the spot.
            turns = (cell - 72) / 16;
            // Four cell numbers share each spot: 72 to 75 all give spot 0.
            int spot = (cell - 72) % 16 / 4;
            col = 2 + spot % 2 * 2;
            row = 11 + spot / 2 * 2;
        } else {
            // Centre cells 136 to 139 are (7, 8) turned 0 to 3 times; 137 is (6, 7).
            turns = cell - 136;
            col = 7;
            row = 8;
        }
        // Each turn takes (col, row) to (14 - row, col), a quarter round the centre cell (7, 7).
        for (int i = 0; i < turns; i++) {
            int turned = (yard ? 15 : 14) - row;
            row = col;
            col = turned;
        }
        // Cell 72 is the corner (2, 11), the top right of cell (1, 11); cell 88 turns it to (4,
        // 2), which gives cell (3, 2).
        if (yard) {
            col--;
        }
        View unit = findViewById(R.id.view0);
        // view0 must already be laid out, or every location comes back as (0, 0).
        return new int[]{col * unit.getWidth(), row * unit.getHeight()};
    }

    /** A piece is one cell wide and high. */
    public final int[] getPieceSize() {
        int size = findViewById(R.id.view0).getWidth();
        return new int[]{size, size};
    }

    /**
     * Lays out the pieces standing on a cell: one in its middle at full size, more side by side at
     * 0.7 scale. With animate they move there in duration ms, and with notify the last of them
     * ends the move of piece (finishMove).
     */
    public final void arrangeCellPieces(KukariView piece, int cell, boolean animate, boolean notify, int duration) {
        ArrayList<KukariView> placed = cells.get(cell).placedKukaris;
        int[] location = getCellLocation(cell);
        View unit = findViewById(R.id.view0);
        // One piece is drawn at full size; two or more shrink to 0.7 and share the cell's width.
        float scale = placed.size() > 1 ? 0.7f : 1.0f;
        // An empty cell lays out nothing and sends no notice.
        for (int i = 0; i < placed.size(); i++) {
            KukariView kukari = placed.get(i);
            // A piece is as wide as a cell, so the first terms give the cell's left edge. Piece i
            // is then shifted by (i - (n - 1) / 2) / n of a cell: with three pieces -1/3, 0 and
            // +1/3, with two -1/4 and +1/4.
            float x = unit.getWidth() / 2 + location[0] - getPieceSize()[0] / 2 + (i - (placed.size() - 1) / 2.0f) * unit.getWidth() / placed.size();
            // With offsetRatio 0.5 this is the cell's top.
            float y = unit.getHeight() * offsetRatio + location[1] - getPieceSize()[1] / 2;
            if (animate) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(kukari, View.X, x), ObjectAnimator.ofFloat(kukari, View.Y, y),
                        ObjectAnimator.ofFloat(kukari, View.SCALE_X, scale), ObjectAnimator.ofFloat(kukari, View.SCALE_Y, scale));
                set.setDuration(duration);
                set.addListener(new LudoAnimationListener(this, i, placed, notify, piece, cell, 0));
                set.start();
            } else {
                kukari.setX(x);
                kukari.setY(y);
                kukari.setScaleX(scale);
                kukari.setScaleY(scale);
            }
        }
    }

    /**
     * Whether the piece can take its seat's roll: from home only with a six, on its path only
     * without passing the centre. The user's pieces that can are made tappable, their base ring
     * turning, until resetPieces.
     */
    public final boolean canMove(KukariView piece, int seat) {
        int steps = seats.get(seat).steps;
        // -1 is home. The centre takes an exact count: from 51 a six gives 57, which is not below
        // maxTrackSteps, so that piece stays; a five reaches 56.
        boolean movable = piece.getKukariPos() == -1 ? steps == 6 : piece.getKukariPos() + steps < maxTrackSteps;
        // Only the user's pieces are marked; for bots this is just the answer.
        if (movable && seat == 0) {
            piece.setEnabled(true);
            piece.getIvKukariBase().setVisibility(View.VISIBLE);
            piece.animatorSet.start();
        }
        return movable;
    }

    /** Ends the choice of a piece: the seat's pieces take no taps and their base rings stop. */
    public final void resetPieces(int seat) {
        Player player = seats.get(seat);
        for (KukariView piece : player.pieces) {
            piece.setEnabled(false);
            piece.animatorSet.cancel();
            piece.getIvKukariBase().setVisibility(View.GONE);
        }
        player.stackedPieces.clear();
    }

    /** Passes the turn to the next seat; the rolls of the seat that had it are forgotten. */
    public final void advanceSeat() {
        // Cleared here so that hasSixCount sees only the sixes of one turn.
        seats.get(currentSeat).rolls.clear();
        // Seat 0 comes after lastSeat; with two players the seats are 0 and 1.
        currentSeat = currentSeat >= lastSeat ? 0 : currentSeat + 1;
    }

    /** Tells the table whose turn it is (GameHolder, message 1102); selfTurn: the seat plays again. */
    public final void sendTurnMessage(boolean selfTurn) {
        try {
            JSONObject json = new JSONObject();
            json.put("SeatIndex", currentSeat);
            json.put("SelfTurn", selfTurn);
            Message message = new Message();
            message.what = 1102;
            message.obj = json.toString();
            // If the JSON cannot be built, no message is sent and the turn is not announced.
            scheduler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Leaves the table for the home screen, which shows what the games won or lost. */
    public final void exitGame() {
        uiHandler.released = true;
        scheduler.released = true;
        GameUtils.isRoundOver = true;
        HomeScreen.pendingWinDialog = true;
        GameUtils.tableReady = false;
        x4_2.p(getApplicationContext(), true);
        // From here instance is null, so updateFinishedPlayers must not run after this.
        instance = null;
        finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    /** Shows the banner, asking for one first when none has loaded (AdListenerAdapter kind 4 answers). */
    public final void loadAd() {
        // When ad-free or offline, the banner is hidden and nothing is requested.
        if (GamePreferences.isAdFree() || !GamePreferences.isNetworkAvailable(this)) {
            adView.setVisibility(View.GONE);
            return;
        }
        // A banner that has already loaded is resumed, not requested again.
        if ((Boolean) adView.getTag()) {
            adView.resume();
            adView.setVisibility(View.VISIBLE);
            return;
        }
        adView.setAdListener(new AdListenerAdapter(this, 4));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Hides a loaded banner while the table has no focus. */
    public final void pauseAd() {
        if ((Boolean) adView.getTag()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /** The picture of a seat: the user's default picture for seat 0, a bot's own otherwise. */
    public final int getAvatarResource(int seat, int avatarId) {
        return seat == 0 ? R.drawable.iv_default_user : avatarId;
    }

    /** Shows the dice box of the seat to move and dims the others. */
    public static void updateSeatImage(PlayingLudo ludo, boolean selfTurn, int seat) {
        for (int other = 0; other < seats.size(); other++) {
            // The seat to move is shown at full opacity, the others at half.
            seats.get(other).panel.view.setAlpha(other == seat ? 1.0f : 0.5f);
        }
    }

    /** Stops every seat's turn timer, glow and hand. */
    public static void resetTurnViews() {
        for (int seat = 0; seat < seats.size(); seat++) {
            Player.SeatViews views = seats.get(seat).panel;
            views.lottieView.cancelAnimation();
            views.lottieView.setVisibility(View.GONE);
            views.turnAnimator.cancel();
            views.glowView.setVisibility(View.INVISIBLE);
            // Only seat 0 has the hand.
            if (views.dealCoin != null) {
                views.dealAnimator.cancel();
                views.dealCoin.setVisibility(View.GONE);
            }
        }
    }

    /** For a new game: every seat's coins are shown again and no turn is marked. */
    public static void updateBoard() {
        for (int seat = 0; seat < seats.size(); seat++) {
            seats.get(seat).setBalance(seats.get(seat).score);
        }
        resetTurnViews();
    }

    /** Draws the pieces of a cell in their order, the last on top. */
    public static void refreshCell(int cell) {
        for (KukariView piece : cells.get(cell).placedKukaris) {
            piece.bringToFront();
        }
    }

    /** The end of a move whose cell was laid out with notice. */
    public static void finishMove(KukariView piece, int cell) {
        refreshCell(cell);
    }

    public static boolean hasAllPiecesHome(int seat) {
        for (KukariView piece : seats.get(seat).pieces) {
            if (!piece.getInCenterHome()) {
                return false;
            }
        }
        return true;
    }

    /** No piece of the seat is on the track: each is at home or in the centre. */
    public static boolean allPiecesInUserHome(int seat) {
        for (KukariView piece : seats.get(seat).pieces) {
            if (!piece.getInUserHome() && !piece.getInCenterHome()) {
                return false;
            }
        }
        return true;
    }

    /** The seat's last count rolls were all sixes. */
    public static boolean hasSixCount(int seat, int count) {
        ArrayList<Integer> rolls = seats.get(seat).rolls;
        if (rolls.size() < count) {
            return false;
        }
        // With rolls 3, 6, 6, a count of 2 is true and a count of 3 false; fewer rolls than count
        // is false.
        for (int i = rolls.size() - count; i < rolls.size(); i++) {
            if (rolls.get(i) != 6) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAutoPlayer(int seat) {
        return seat != 0;
    }

    /** Ranks the seats after the winner in moveQueue, the one whose pieces went furthest first. */
    public static void updateFinishedPlayers() {
        ArrayList<Integer> ranking = instance.moveQueue;
        // One seat is added per pass until every seat is ranked; the winner is already first.
        while (ranking.size() < seats.size()) {
            int best = -1;
            int bestProgress = -1;
            for (int seat = 0; seat < seats.size(); seat++) {
                if (ranking.contains(seat)) {
                    continue;
                }
                int progress = 0;
                for (KukariView piece : seats.get(seat).pieces) {
                    // A home piece (-1) adds 0 and one at 56 adds 57: pieces at 10 and 56 with two
                    // at home give 68.
                    progress += piece.getKukariPos() + 1;
                }
                // The comparison is strictly greater, so on a tie the lower seat ranks first.
                if (progress > bestProgress) {
                    best = seat;
                    bestProgress = progress;
                }
            }
            ranking.add(best);
        }
    }

    /** Starts a game: after half a second every seat pays the boot value, then seat 0 plays. */
    public static void postDelayedTask(PlayingLudo ludo) {
        uiHandler.postDelayed(new LudoActionTask(ludo, 3), 500L);
    }

    /** Holds the table's steps back while something covers it (an ad, another screen), or lets them run. */
    public static void setAdsPaused(boolean paused) {
        if (paused) {
            uiHandler.paused = true;
            scheduler.paused = true;
        } else {
            uiHandler.resume();
            scheduler.resume();
        }
    }

    /** Folds the menu buttons away in 300 ms. */
    public static void animateCloseButtons(PlayingLudo game) {
        game.findViewById(R.id.pl_ld_frm_disable).setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(119, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ButtonsHeightUpdater(game, 1));
        animator.addListener(new PlayingLudoAnimatorListener(game, 1));
        animator.setDuration(300);
        animator.start();
    }

    /** Bold text of a scaled size. */
    public static void styleText(int size, TextView text) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth(size));
        text.setTypeface(GamePreferences.boldTypeface);
    }
}
