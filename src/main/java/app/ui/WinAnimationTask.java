/*
 * Ends a round of Playing. It hides the center marker, splits a pot of four times lastActionTime
 * among the winning seats, and animates their score changes. It updates the win-ratio multiplier,
 * the win streaks and the mode statistics in GamePreferences, collecting any earned achievement
 * and quest messages. It hands those messages to t_2 and marks each winner with a rotating banner
 * and a star burst. Finally it posts DispatchRunnable(this, 4) after 2800 ms, and PlayDelayedTask
 * expects a WinAnimationTask as its owner's payload.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.pellatix.ui.HideViewTask;
import app.interpolators.EaseInterpolator;
import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;
import particles.StarBurst;
import scheduling.Scheduler;
import androidx.recyclerview.widget.r1_2;

import utility.GamePreferences;

public final class WinAnimationTask implements Runnable {

    public final Playing playing;
    /**
     * Holds Integer seat indices of the winners; seat 0 is the user. The run method divides by its
     * size, so it must not be empty.
     */
    public final ArrayList winnerPositions;
    public final boolean includeBonus;
    /**
     * isAuto only gates the auto-play kitti counters further down.
     */
    public final boolean isAuto;

    public WinAnimationTask(Playing playing, ArrayList winnerList, boolean includeBonus, boolean isAuto) {
        this.playing = playing;
        this.winnerPositions = winnerList;
        this.includeBonus = includeBonus;
        this.isAuto = isAuto;
    }

    @Override
    public final void run() {

        ArrayList winnerPositions = this.winnerPositions;
        Playing playing = this.playing;
        ImageView centerMarker = playing.centerMarker;
        // The handler is used below without a null check, so playing.handler must be set before
        // run is called.
        Scheduler handler = playing.handler;

        if (centerMarker != null) {
            // INVISIBLE, so the marker and dealer icon keep their layout space.
            centerMarker.setVisibility(View.INVISIBLE);
            playing.findViewById(R.id.tvUserBottomDealericon)
                   .setVisibility(View.INVISIBLE);
        }

        try {
            int winnerCount = winnerPositions.size();
            // The pot is lastActionTime times four, split evenly with integer division. For
            // example, a lastActionTime of 250 gives 1000, which is 500 each for two winners or
            // 333 each for three, with the remainder dropped. An empty list divides by zero here,
            // and the catch below absorbs that.
            long share = playing.lastActionTime * 4L / (long) winnerCount;

            // Mode 3 is kitti, whose pot label is reset to zero once it has been paid out.
            if (playing.gameMode == 3) {
                AutofitTextView tv = (AutofitTextView) playing.findViewById(R.id.tv_target_details);
                tv.setText("Pot : 0");
            }

            for (int idx = 0; idx < winnerPositions.size(); idx++) {
                int winnerPos = (Integer) winnerPositions.get(idx);
                Activity activity = GameUtils.activity;
                // Seat 0 is the user
                if (winnerPos == 0) {
                    // The user's share is added straight to GameUtils.INITIAL_AMOUNT, in addition
                    // to the score animation that every winner gets.
                    GameUtils.INITIAL_AMOUNT += share;
                }
                playing.animateScoreChange((Integer) winnerPositions.get(idx), share, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // autoWinActive is raised before closeDialogs runs.
        Playing.autoWinActive = true;
        playing.closeDialogs();

        // CHECK IF PLAYER WON
        long share = playing.lastActionTime * 4L / (long) winnerPositions.size();
        Activity activity = GameUtils.activity;
        // The int 0 is boxed to an Integer, which matches the Integer entries in the list.
        boolean userWon = winnerPositions.contains(0);

        ArrayList<String> achievementMessages = new ArrayList<>();

        // ===== LEVEL/WIN RATIO TRACKING =====
        float winRatioIncrement;
        if (!(playing.gameMode == 3) || !userWon) {
            // Outside kitti a win adds 0.2, a loss 0.1
            winRatioIncrement = userWon ? 0.2F : 0.1F;
        } else {
            // Kitti win: 0.1
            winRatioIncrement = 0.1F;
        }

        if (userWon) {
            // For example, a multiplier of 3.4 after a non-kitti win becomes 3.6 and is handed to
            // updateMultiplier.
            float newWinRatio = GamePreferences.getMultiplier() + winRatioIncrement;
            // Level achievements are checked only when updateMultiplier returns true.
            if (GamePreferences.updateMultiplier(newWinRatio)) {
                // Each level check gets its stored progress plus one, and the three checks are
                // independent, so one win can add several messages.
                if (GamePreferences.reachLevel7(GamePreferences.getLevel7Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 7");
                }

                if (GamePreferences.reachLevel25(GamePreferences.getLevel25Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 25");
                }

                if (GamePreferences.reachLevel50(GamePreferences.getLevel50Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 50");
                }
            }

            if (GamePreferences.shouldShowWelcome()) {
                achievementMessages.add("a-Welcome to Pellatix");
            }

            // Streak progress is read straight from prefs and passed on plus one; a loss below
            // resets all three streaks by passing 0.
            if (GamePreferences.reachStreak3(GamePreferences.prefs.getInt(PrefKeys.WIN_3_IN_A_ROW_PROGRESS, 0) + 1)) {
                achievementMessages.add("a-Win 3 Consecutive Games");
            }

            if (GamePreferences.reachStreak5(GamePreferences.prefs.getInt(PrefKeys.WIN_5_IN_A_ROW_PROGRESS, 0) + 1)) {
                achievementMessages.add("a-Win 5 Consecutive Games");
            }

            if (GamePreferences.reachStreak10(GamePreferences.prefs.getInt(PrefKeys.WIN_10_IN_A_ROW_PROGRESS, 0) + 1)) {
                achievementMessages.add("a-Win 10 Consecutive Games");
            }

            // The biggest hand is replaced only when this share is strictly larger than the stored
            // value, which defaults to 0.
            if (GamePreferences.prefs.getLong(PrefKeys.BIGGEST_HAND_WON, 0L) < share) {
                GamePreferences.editor.putLong(PrefKeys.BIGGEST_HAND_WON, share);
                GamePreferences.editor.apply();
            }

        } else {
            // Player lost: only a non-kitti game adds 0.1, every loss resets the streaks
            if (playing.gameMode != 3 && GamePreferences.updateMultiplier(GamePreferences.getMultiplier() + 0.1F)) {
                if (GamePreferences.reachLevel7(GamePreferences.getLevel7Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 7");
                }

                if (GamePreferences.reachLevel25(GamePreferences.getLevel25Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 25");
                }

                if (GamePreferences.reachLevel50(GamePreferences.getLevel50Progress() + 1)) {
                    achievementMessages.add("a-Reach Level 50");
                }
            }
            GamePreferences.reachStreak3(0);
            GamePreferences.reachStreak5(0);
            GamePreferences.reachStreak10(0);
        }

        // ===== NORMAL MODE STATISTICS =====
        ArrayList<String> achievementQueue = new ArrayList();

        // Normal-mode statistics count only wins by the user outside kitti; their messages go
        // after the level and streak messages.
        if (!(playing.gameMode == 3) && userWon) {
            // Increment general win counter
            int currentWins = GamePreferences.getWinCount();
            GamePreferences.editor.putInt(
                    "gw",
                    currentWins + 1
            );
            GamePreferences.editor.apply();

            if (GamePreferences.reachWins100(
                    GamePreferences.prefs.getInt(PrefKeys.PELLATIX_WINS_PROGRESS, 0) + 1)) achievementQueue.add("a-Pellatix Master: 100 Wins");
            if (GamePreferences.reachWins5(
                    GamePreferences.prefs.getInt(PrefKeys.PELLATIX_5_WINS_STREAK, 0) + 1)) achievementQueue.add("q-Pellatix Master: 5 Wins");

            // The 15-rounds checks need gameMode 1 with minPlayers 15, and the 1500-points checks
            // need gameMode 2 with handCount2 1500. Any other targets count toward neither.
            if ((playing.gameMode == 1) && playing.minPlayers == 15 && GamePreferences.reachRounds15(GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_WIN_PROGRESS, 0) + 1)) achievementQueue.add("a-Win the Game in 15-Rounds Mode");
            if ((playing.gameMode == 2) && playing.handCount2 == 1500 && GamePreferences.reachPoints1500(GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_WIN_PROGRESS, 0) + 1)) achievementQueue.add("a-Win the Game in 1500-Points Mode");

            if ((playing.gameMode == 1) && playing.minPlayers == 15 && GamePreferences.reachQuestRounds15(GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_STREAK, 0) + 1)) achievementQueue.add("q-Win the Game in 15-Rounds Mode");
            if ((playing.gameMode == 2) && playing.handCount2 == 1500 && GamePreferences.reachQuestPoints1500(GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_STREAK, 0) + 1)) achievementQueue.add("q-Win the Game in 1500-Points Mode");
        }

        achievementMessages.addAll(achievementQueue);

        // ===== KITTI MODE STATISTICS =====
        achievementQueue = new ArrayList();
        // Kitti statistics count only the user's kitti wins; their messages are appended last.
        if ((playing.gameMode == 3) && userWon) {
            int currentWins = GamePreferences.getKittiWinCount();
            GamePreferences.editor.putInt(
                    "gwk",
                    currentWins + 1
            );
            GamePreferences.editor.apply();

            // Progress is stored only while it is 100 or less, so the counter stays at 100 after
            // that. At exactly 100, with neither the EXTRA nor the LABEL flag set, LABEL is set
            // and the message is queued once. For example, a stored 99 becomes 100 and sets LABEL;
            // a later win computes 101, writes nothing and finds LABEL already set.
            int kittiWins = GamePreferences.prefs.getInt(PrefKeys.KITTI_WINS_PROGRESS, 0) + 1;
            if (kittiWins <= 100) {
                GamePreferences.editor.putInt(PrefKeys.KITTI_WINS_PROGRESS, kittiWins);
                GamePreferences.editor.apply();
            }
            boolean hundredWinsEligible = kittiWins == 100
                    && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_WINS_EXTRA, false)
                    && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_WINS_LABEL, false);
            if (hundredWinsEligible) {
                GamePreferences.editor.putBoolean(PrefKeys.KITTI_WINS_LABEL, true);
                GamePreferences.editor.apply();
            }
            if (hundredWinsEligible) {
                achievementQueue.add("a-Kitti Champion: 100 Wins");
            }

            int quest5Wins = GamePreferences.prefs.getInt(PrefKeys.KITTI_5_WINS_STREAK, 0) + 1;
            // Quest counters advance only when isUnlocked is true for their key, and are capped at
            // 5. SECONDARY_STAT then blocks a repeat message. When the quest is locked,
            // quest5Eligible stays false and no message is queued.
            boolean quest5Eligible = GamePreferences.isUnlocked(PrefKeys.KITTI_5_WINS_STREAK);
            if (quest5Eligible) {
                if (quest5Wins <= 5) {
                    GamePreferences.editor.putInt(PrefKeys.KITTI_5_WINS_STREAK, quest5Wins);
                    GamePreferences.editor.apply();
                }
                quest5Eligible = quest5Wins == 5
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_5_WINS_SECONDARY, false)
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_5_WINS_SECONDARY_STAT, false);
                if (quest5Eligible) {
                    GamePreferences.editor.putBoolean(PrefKeys.KITTI_5_WINS_SECONDARY_STAT, true);
                    GamePreferences.editor.apply();
                }
            }
            if (quest5Eligible) {
                achievementQueue.add("q-Kitti Champion: 5 Wins");
            }

            // Auto-play kitti wins
            if (isAuto) {
                // Uses the same cap-at-100 pattern and one-time LABEL flag as the kitti win
                // counter above.
                int autoKittiWins = GamePreferences.prefs.getInt(PrefKeys.KITTI_AUTO_WINS_PROGRESS, 0) + 1;
                if (autoKittiWins <= 100) {
                    GamePreferences.editor.putInt(PrefKeys.KITTI_AUTO_WINS_PROGRESS, autoKittiWins);
                    GamePreferences.editor.apply();
                }
                boolean autoKitti100Eligible = autoKittiWins == 100
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_AUTO_WINS_EXTRA, false)
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_AUTO_WINS_LABEL, false);
                if (autoKitti100Eligible) {
                    GamePreferences.editor.putBoolean(PrefKeys.KITTI_AUTO_WINS_LABEL, true);
                    GamePreferences.editor.apply();
                }
                if (autoKitti100Eligible) {
                    achievementQueue.add("a-100 Auto wins in kitti");
                }

                // This is the quest version for auto-play kitti wins, capped at 2 and marked done
                // by SECONDARY_STAT.
                int autoKitti2Wins = GamePreferences.prefs.getInt(PrefKeys.KITTI_2_AUTO_WINS_STREAK, 0) + 1;
                boolean autoKitti2Eligible = GamePreferences.isUnlocked(PrefKeys.KITTI_2_AUTO_WINS_STREAK);
                if (autoKitti2Eligible) {
                    if (autoKitti2Wins <= 2) {
                        GamePreferences.editor.putInt(PrefKeys.KITTI_2_AUTO_WINS_STREAK, autoKitti2Wins);
                        GamePreferences.editor.apply();
                    }
                    autoKitti2Eligible = autoKitti2Wins == 2
                            && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_2_AUTO_WINS_SECONDARY, false)
                            && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_2_AUTO_WINS_SECONDARY_STAT, false);
                    if (autoKitti2Eligible) {
                        GamePreferences.editor.putBoolean(PrefKeys.KITTI_2_AUTO_WINS_SECONDARY_STAT, true);
                        GamePreferences.editor.apply();
                    }
                }
                if (autoKitti2Eligible) {
                    achievementQueue.add("q-2 Auto wins in kitti");
                }
            }

            // Sums score.b(0) over every entry of Playing.playerList; only a total of exactly 3
            // moves the three-hand counters.
            int maxTricks = 0;
            for (int i = 0; i < Playing.playerList.size(); i++) {
                r1_2 score = ((GameState) Playing.playerList.get(i)).roll;
                Activity activity2 = GameUtils.activity;
                maxTricks += score.b(0);
            }
            int tricksThisRound = maxTricks;
            boolean threeTrickWin = tricksThisRound == 3;
            if (threeTrickWin) {
                // Capped at 100, with a one-time LABEL flag, like the other kitti counters.
                int consecutiveHands = GamePreferences.prefs.getInt(PrefKeys.KITTI_HANDS_IN_A_ROW_PROGRESS, 0) + 1;
                if (consecutiveHands <= 100) {
                    GamePreferences.editor.putInt(PrefKeys.KITTI_HANDS_IN_A_ROW_PROGRESS, consecutiveHands);
                    GamePreferences.editor.apply();
                }
                boolean threeHandStreakEligible = consecutiveHands == 100
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_HANDS_IN_A_ROW_EXTRA, false)
                        && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_HANDS_IN_A_ROW_LABEL, false);
                if (threeHandStreakEligible) {
                    GamePreferences.editor.putBoolean(PrefKeys.KITTI_HANDS_IN_A_ROW_LABEL, true);
                    GamePreferences.editor.apply();
                }
                if (threeHandStreakEligible) {
                    achievementQueue.add("a-Win 3 Consecutive Hands (kitti)");
                }

                // This quest counter is capped at 3 and advances only while unlocked.
                int threeHandQuestWins = GamePreferences.prefs.getInt(PrefKeys.KITTI_3_HANDS_STREAK, 0) + 1;
                boolean threeHandQuestEligible = GamePreferences.isUnlocked(PrefKeys.KITTI_3_HANDS_STREAK);
                if (threeHandQuestEligible) {
                    if (threeHandQuestWins <= 3) {
                        GamePreferences.editor.putInt(PrefKeys.KITTI_3_HANDS_STREAK, threeHandQuestWins);
                        GamePreferences.editor.apply();
                    }
                    threeHandQuestEligible = threeHandQuestWins == 3
                            && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_3_HANDS_SECONDARY, false)
                            && !GamePreferences.prefs.getBoolean(PrefKeys.KITTI_3_HANDS_SECONDARY_STAT, false);
                    if (threeHandQuestEligible) {
                        GamePreferences.editor.putBoolean(PrefKeys.KITTI_3_HANDS_SECONDARY_STAT, true);
                        GamePreferences.editor.apply();
                    }
                }
                if (threeHandQuestEligible) {
                    achievementQueue.add("q-Win 3 Consecutive Hands (kitti)");
                }
            }
        }

        // The final message order is level, welcome and streak messages, then normal-mode
        // messages, then kitti messages.
        achievementMessages.addAll(achievementQueue);

        // The ad is paused before the achievement popup opens.
        if (playing.adsEnabled) {
            playing.pauseAd();
        }

        // The t_2 instance is created with the message list and is not stored. When nothing was
        // earned, the list is passed empty.
        new t_2(playing, null, achievementMessages, false);
        x4_2.f(playing).r(x4_2.n);

        // Highlight each winner with visual effects
        for (int i = 0; i < winnerPositions.size(); i++) {
            int winnerPos = (Integer) winnerPositions.get(i);
            // The four view arrays are indexed by seat number. Each element must have the type it
            // is cast to, or the cast throws a ClassCastException.
            ImageView winBanner = (ImageView) playing.bottomCardViews[winnerPos];
            FrameLayout winContainer = (FrameLayout) playing.cardViews[winnerPos];

            x4_2.f(playing).r(x4_2.n);
            winBanner.setVisibility(View.VISIBLE);

            // Pivot type 1 with 0.5 spins the banner around its own center. Repeat mode 1 and a
            // repeat count of -1 restart the turn endlessly, at 2300 ms per turn.
            RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotate.setRepeatMode(1);
            rotate.setDuration(2300L);
            rotate.setRepeatCount(-1);
            rotate.setInterpolator(new LinearInterpolator());
            winBanner.startAnimation(rotate);
            winContainer.setVisibility(View.VISIBLE);

            // The rotation never ends by itself; the banner and container are handed to
            // HideViewTask with mode 1 after 4000 ms.
            handler.postDelayed(new HideViewTask(winBanner, winContainer, 1), 4000L);
            // The star bitmap is decoded and scaled again for each winner, inside the loop.
            Bitmap originalStar = BitmapFactory.decodeResource(
                    playing.getResources(),
                    R.drawable.new_winning_star
            );
            // The same scaled offset is used for width and height, so the star is square.
            Bitmap scaledStar = Bitmap.createScaledBitmap(
                    originalStar,
                    playing.getScaledOffset(10),
                    playing.getScaledOffset(10),
                    true
            );
            // The burst is attached to the winner's avatar container and given
            // getScaledOffset(150) as its third argument.
            StarBurst starParticles = new StarBurst(
                    (LinearLayout) playing.avatarContainers[winnerPos],
                    scaledStar,
                    playing.getScaledOffset(150)
            );
            starParticles.prepare();
            starParticles.start();
            starParticles.animate();
            starParticles.reveal();
            // The burst plays for 4000 ms, the same delay as the HideViewTask for this winner.
            starParticles.play(
                    (RoundedImageView) playing.rightCardViews[winnerPos],
                    4000,
                    new EaseInterpolator(17)
            );
        }

        // The next step is posted after 2800 ms, which is before the 4000 ms banner and particle
        // effects end, so it starts while they are still running.
        handler.postDelayed(new DispatchRunnable(this, 4), 2800L);
    }
}
