package com.dorlario.pellatix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.CardTouchListener;
import app.pellatix.ui.ViewHelpers;

import app.cards.CardView;
import app.cards.CardColor;
import app.cards.CardGroupView;
import app.cards.PlayerData;

import app.popup.LevelUpDialog;
import app.popup.ThemeDialog;
import app.ui.WinAnimationTask;
import app.ui.PlayingControlsClickListener;
import app.ui.PlayingActionTask2;

import app.pellatix.callback.TaskRunnable;

import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import org.json.JSONException;
import org.json.JSONObject;

import scheduler.Scheduler;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {
    public static Playing instance;
    public final PlayingControlsClickListener bidListener = new PlayingControlsClickListener(this);
    public final ArrayList bottomSeatCards = new ArrayList();
    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
    public int gameMode = 2;
    public static GameMessageHandler cardsHolder;
    public static ArrayList playerList = new ArrayList<>();
    public ThemeDialog themeDialog;
    public FrameLayout frameLayout;
    public boolean resumeGame;
    public CountDownTimer turnTimer;
    public ImageView imageView;
    public AdView adView;
    public LevelUpDialog levelUpDialog;
    public float cardScale;
    public Animation primaryAnimation;
    public Animation secondaryAnimation;
    public es adHolder;
    public int cardWidth;
    public View[] seatViews;
    public View[] infoViews;
    public View[] indicatorViews;
    public RoundedImageView[] avatarImages;
    public long lastActionTime;
    public RoundedImageView[] frameImages;
    public int minPlayers = 0;
    public int handCount2 = 0;
    public int betIndex = 0;
    public final Scheduler handler = new Scheduler(this);
    public final ArrayList groupViews = new ArrayList<>();
    public int currentState = -2;
    public int moveCount = 0;
    public int passCount = 0;
    public boolean isBusy = false;
    public int previousState = -2;
    public boolean isDealing = false;
    public boolean adsEnabled = false;
    public boolean isAdLoading = false;
    public boolean isDoubleTap = false;
    public int selectedSeat = -1;
    public int playerAnimationCount = 0;
    public int scoreTeamA = 0;
    public int cardAnimationCount = 0;

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 26)
            getTheme().applyStyle(com.dorlario.pellatix.R.style.Transparent11, true);
        super.onCreate(bundle);
        // Returns before any view setup, so onResume performs the same check before it touches
        // views.
        if (checkPidMismatch()) return;
        getWindow().addFlags(128);
        setContentView(com.dorlario.pellatix.R.layout.layout_playingnew);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 18));
        if (Build.VERSION.SDK_INT >= 28)
            m4_2.c(getWindow().getAttributes(), 2);
        instance = this;
        GameUtils.cacheMap = new LinkedHashMap();
        // Ads show only when the network is available and ad removal has not been purchased; this
        // is decided once per creation.
        adsEnabled = GamePreferences.isNetworkAvailable(getApplicationContext()) && !GamePreferences.isRemoveAdsPurchased();
        adView = (AdView) findViewById(R.id.adView);
        adView.setTag(Boolean.FALSE);
        adView.setDescendantFocusability(393216);
        adView.setVisibility(4);
        GamePreferences.editor.putBoolean(PrefKeys.AD_PENDING, false);
        GamePreferences.editor.apply();
        currentState = 0;
        // Intent extras override the defaults: 5 for "TotalRound", the stored max points (750 by
        // default) for "MaxPoints", and 100 for "Boot".
        minPlayers = getIntent().getIntExtra("TotalRound", 5);
        handCount2 = getIntent().getIntExtra("MaxPoints", GamePreferences.prefs.getInt(PrefKeys.MAX_POINTS, 750));
        lastActionTime = getIntent().getLongExtra("Boot", 100);
        resumeGame = getIntent().getBooleanExtra("RESUME", false);
        GameUtils.getSharedHelper(this, getApplicationContext()).initialize();
        int gameType2 = getIntent().getIntExtra("GT", GamePreferences.prefs.getInt("GameType", GameUtils.GAME_TYPE_1));
        // Game type 0 maps to mode 1 and GAME_TYPE_2 to mode 3; any other value, including
        // GAME_TYPE_1, maps to mode 2.
        if (gameType2 == 0)
            gameMode = 1;
        else if (gameType2 == GameUtils.GAME_TYPE_2)
            gameMode = 3;
        else
            gameMode = 2;
        isDoubleTap = false;
        if (!resumeGame)
            startNewRound();
        else {
            StringBuilder stringBuilder = new StringBuilder();
            String fileName = ViewHelpers.concat(GameUtils.dataFileKey, ".json", stringBuilder);
            File file = new File(getFilesDir(), fileName);
            StringBuilder stringBuilder2 = new StringBuilder();
            // A missing or unreadable save file leaves the buffer empty, which falls through to a
            // new round instead of a resume.
            try {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                while (true) {
                    String line = br.readLine();
                    if (line == null) break;
                    stringBuilder2.append(line);
                    stringBuilder2.append('\n');
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            JSONObject obj = null;
            try {
                // Empty content or JSON that fails to parse leaves obj null, so a new round
                // starts.
                if (stringBuilder2.length() != 0) {
                    JSONObject jObject = new JSONObject(stringBuilder2.toString());
                    obj = jObject;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject obj2 = obj;
            if (obj2 == null)
                startNewRound();
            else {
                // A dimmed overlay with a spinner covers the table while the saved state is
                // restored after a 1000 ms delay; the views must be laid out before that task
                // runs.
                android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(-1, -1);
                frameLayout = new FrameLayout(this);
                frameLayout.setBackgroundColor(getResources().getColor(R.color.black));
                frameLayout.setAlpha(0.8f);
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setVisibility(0);
                ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(frameLayout);
                ProgressBar progressBar = new ProgressBar(this);
                android.widget.FrameLayout.LayoutParams laypara = new android.widget.FrameLayout.LayoutParams(-2, -2);
                progressBar.setLayoutParams(laypara);
                laypara.gravity = 17;
                frameLayout.addView(progressBar);
                applyLayout();
                initViews();
                initPlayerViews();
                handler.schedule(new TaskRunnable(24, this, obj2, false), 1000L);
            }
        }
        runOnUiThread(new PlayingActionTask2(this, 16));
    }

    public final int cycleTimerOption() {
        String str = "";
        int bestLevel = -1;
        for (int j = 0; j < bottomSeatCards.size(); j++) {
            if (bestLevel == -1) {
                str = ((TitledList) bottomSeatCards.get(j)).title;
                bestLevel = ((TitledList) bottomSeatCards.get(j)).level;
            } else if (isVersionGreaterOrEqual(((TitledList) bottomSeatCards.get(j)).title, str)) {
                str = ((TitledList) bottomSeatCards.get(j)).title;
                bestLevel = ((TitledList) bottomSeatCards.get(j)).level;
            }
        }
        Activity activity = GameUtils.currentActivity;
        if (bestLevel == 0) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_bottom);
        if (bestLevel == GameUtils.PHASE_1) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_left);
        if (bestLevel == GameUtils.PHASE_3) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_right);
        if (bestLevel == GameUtils.PHASE_2) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_top);
        for (int j2 = 0; j2 < bottomSeatCards.size(); j2++) {
            // Every group whose level equals the chosen level is tinted yellow, not only the entry
            // that was picked.
            if (bestLevel == ((TitledList) bottomSeatCards.get(j2)).level) {
                for (int i = 0; i < ((TitledList) bottomSeatCards.get(j2)).items.size(); i++) {
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    ((CardView) ((TitledList) bottomSeatCards.get(j2)).items.get(i)).setCardColor(CardColor.Yellow);
                }
            }
        }
        // Returns -1 when bottomSeatCards is empty; then no arrow image is set and no card is
        // tinted.
        return bestLevel;
    }

    public final void showWinAnimation(ArrayList arrayList, boolean z, boolean z2) {
        playerList.size();
        Activity activity = GameUtils.currentActivity;
        Objects.toString(arrayList);
        closeDialogs();
        currentState = 17;
        GamePreferences.setHintShown(false);
        runAndWait();
        handler.schedule(new WinAnimationTask(this, arrayList, z, z2), 500L);
    }

    public final Bitmap buildAmountBitmap(String str) {
        ArrayList arrayList = new ArrayList();
        int[] glyphIds = GameUtils.amountGreenGlyphIds;
        Bitmap bitmap = null;
        // An empty string returns null, and so does a failure to create the bitmap.
        if (!str.equals("")) {
            char[] charArray = str.toCharArray();
            // A leading minus sign switches to the red glyph set
            if (charArray[0] == '-') {
                glyphIds = GameUtils.amountRedGlyphIds;
            }
            for (char valueOf : charArray) {
                int i = 0;
                while (true) {
                    // A character missing from amountGlyphChars leaves i at -1, and the glyphIds
                    // lookup below then throws ArrayIndexOutOfBoundsException.
                    if (i >= GameUtils.amountGlyphChars.length) {
                        i = -1;
                        break;
                    } else if (valueOf == GameUtils.amountGlyphChars[i]) break;
                    else
                        i++;
                }
                int i2 = glyphIds[i];
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), i2);
                int k = b2.getWidth();
                int i5 = b2.getHeight();
                int scaledWidth = 38;
                int scaledHeight;
                // The longer side is fitted to a 38 by 32 box while keeping the aspect ratio; a
                // 76x40 glyph becomes 38x20, a 40x80 glyph becomes 16x32, and a square glyph
                // becomes 38x32.
                if (k > i5) {
                    scaledHeight = (int) (((float) i5) / (((float) k) / 38.0f));
                } else {
                    if (i5 > k) {
                        scaledWidth = (int) (((float) k) / (((float) i5) / 32.0f));
                    }
                    scaledHeight = 32;
                }
                arrayList.add(Bitmap.createScaledBitmap(b2, getScaledOffset((int) (((float) scaledWidth) * 1.0f)), getScaledOffset((int) (((float) scaledHeight) * 1.0f)), true));
            }
            int i8 = 0;
            int i3 = 0;
            // The width adds 10 scaled units of padding per glyph, while glyphs are drawn only 3
            // units apart, so the bitmap is wider than its content; the height comes from the last
            // glyph plus 10 units.
            for (int j = 0; j < arrayList.size(); j++) {
                i3 += GameUtils.scaleByDensity(10) + ((Bitmap) arrayList.get(j)).getWidth();
                i8 = GameUtils.scaleByDensity(10) + ((Bitmap) arrayList.get(j)).getHeight();
            }
            try {
                bitmap = Bitmap.createBitmap(i3, i8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int i10 = 0;
                for (int i11 = 0; i11 < arrayList.size(); i11++) {
                    canvas.drawBitmap((Bitmap) arrayList.get(i11), (float) i10, 0.0f, null);
                    i10 += ((Bitmap) arrayList.get(i11)).getWidth() + GameUtils.scaleByDensity(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public final void exitGame() {
        GamePreferences.setRoundCounter(0);
        GamePreferences.setTrickCounter(0);
        GamePreferences.setBidCounter(0);
        GameMessageHandler gameMessageHandler = cardsHolder;
        // Marking the handlers released and clearing their queues stops pending game steps from
        // running against a finished activity.
        if (gameMessageHandler != null) {
            gameMessageHandler.isReleased = true;
            cardsHolder.removeCallbacksAndMessages(null);
        }
        Scheduler scheduler = handler;
        if (scheduler != null) {
            scheduler.isReleased = true;
            handler.removeCallbacksAndMessages(null);
        }
        GameUtils.tableReady = false;
        x4_2.p(getApplicationContext(), true);
        // The static instance is cleared so later code does not reach this finished activity.
        instance = null;
        finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    public final GradientDrawable createCircleDrawable(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setStroke(getScaledOffset(1), -1);
        gradientDrawable.setSize(getScaledOffset(10), getScaledOffset(10));
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    public final int getPlayerSpacing() {
        // Spacing exists only while ads are enabled; otherwise it is always 0 and nothing is
        // cached.
        if (!adsEnabled) {
            return 0;
        }
        if (playerAnimationCount == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            // Screens 400dp tall or less use a 32 base, taller ones a 50 base, plus 3. The result
            // is cached in the field, so a value of 0 recomputes on every call.
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            // getScaledOffset is applied to the dp value here, the next method multiplies by
            // density, and getCardSpacing returns raw dp. With density 2 on a tall screen,
            // getPlayerSpacingPx gives 106 and getCardSpacing gives 53.
            playerAnimationCount = getScaledOffset(i + 3);
        }
        return playerAnimationCount;
    }

    public final int getPlayerSpacingPx() {
        if (!adsEnabled) {
            return 0;
        }
        if (scoreTeamA == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            scoreTeamA = (int) (((float) (i + 3)) * displayMetrics.density);
        }
        return scoreTeamA;
    }

    public final int getCardSpacing() {
        if (!adsEnabled) {
            return 0;
        }
        if (cardAnimationCount == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            cardAnimationCount = i + 3;
        }
        return cardAnimationCount;
    }

    public final void removeCardFromGroup(CardView cardView) {
        // j stays -1 until a group is found holding a card of equal rank; the search stops at the
        // first such group.
        int j = -1;
        int j2 = 0;
        while (true) {
            if (j2 >= groupViews.size()) {
                break;
            }
            ArrayList<CardView> groupCards = ((CardGroupView) groupViews.get(j2)).getGroupCards();
            int i = 0;
            int size = groupCards.size();
            while (true) {
                if (i >= size) {
                    break;
                } else if (cardView.compareRank((CardView) groupCards.get(i)) == 0) {
                    j = j2;
                    break;
                } else {
                    i++;
                }
            }
            if (j == -1) {
                j2++;
            } else {
                break;
            }
        }
        // When no group matches, the first group is used; if groupViews is empty, the removals
        // below throw.
        if (j == -1) {
            j = 0;
        }
        // A full group of four also takes the group before it along
        if (!(groupViews.size() == 0 || ((CardGroupView) groupViews.get(j)).getGroupCards().size() != 4)) {
            groupViews.remove(j - 1);
            ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(j - 1);
            float f = ((float) cardWidth) * cardScale;
            // The new group spans from the fourth-last card position to the right edge of the last
            // card, scaled by cardWidth times cardScale.
            float[] computeCardPositions = computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
            addGroupView((double) computeCardPositions[computeCardPositions.length - 4], (double) (computeCardPositions[computeCardPositions.length - 1] + f), j - 1);
            animateCardDeal(0, false);
        }
        groupViews.remove(j);
        ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(j);
    }

    @Override
    public final void onDestroy() {
        Log.d("PLAYING", "onDestroy");
        // The banner is hidden, tagged false and destroyed before the field is cleared, so later
        // code sees no live ad view.
        View view = adView;
        if (view != null) {
            view.setVisibility(4);
            adView.setTag(Boolean.FALSE);
            adView.destroy();
            adView = null;
        }
        destroyAd();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.d("PLAYING", "onPause: -------- ");
        setHandlersPaused(true);
        destroyAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!checkPidMismatch()) {
            setHandlersPaused(false);
            if (((ImageView) findViewById(R.id.iv_table_bg)).getDrawable() == null) {
                applyTableBackground();
            }
            updateTargetText();
            // Coins are refreshed only after the state has passed 2 and the player at index 0
            // exists in the cache.
            if (currentState > 2 && GameUtils.cacheMap != null && GameUtils.cacheMap.get(0) != null) {
                ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
            }
            handler.schedule(new PlayingActionTask2(this, 15), 700L);
            // The timer restarts only if one existed and onStop ran first, because isAdLoading is
            // set only in onStop.
            if (turnTimer != null && isAdLoading) {
                isAdLoading = false;
                betIndex = GamePreferences.prefs.getInt("mbn", 0);
                startTimer(GamePreferences.prefs.getLong("mbt", -1));
            }
        }
    }

    @Override
    public final void onStop() {
        Log.d("PLAYING", "onStop: -------- ");
        setHandlersPaused(true);
        isAdLoading = true;
        // Both the bet index and the last timestamp are saved to preferences so onResume can
        // restart the turn timer from where it stopped.
        int i = betIndex;
        GamePreferences.editor.putInt("mbn", i);

        GamePreferences.editor.apply();
        long j = GameUtils.lastTimestamp;
        GamePreferences.editor.putLong("mbt", j);
        GamePreferences.editor.apply();

        CountDownTimer countDownTimer = turnTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        GameUtils.tableReady = true;
        x4_2.p(getApplicationContext(), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are cleared by some system interactions, so they are reapplied whenever
        // focus returns.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        // The ad is refreshed on gaining focus and destroyed on losing it, so no ad is kept while
        // the window is in the background.
        if (hasFocus) {
            refreshAd();
        } else {
            destroyAd();
        }
    }
}
