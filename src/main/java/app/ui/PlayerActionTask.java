/*
 * Runs one step of the multiplayer table's flow for the seat in position, with mode choosing the
 * step. Mode 0 sends ready, mode 1 deals to the following seat, and any other unnamed mode presses
 * the play button for an unfinished seat. Mode 2 sends message 308 and, 100 ms later through the
 * table's Scheduler, posts mode 3. Mode 3 moves the discard pile's cards toward that seat's view
 * and then checks the meld list to decide whether to schedule a result, start a round transition
 * or post a further step.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.cards.PlayerData;
import androidx.recyclerview.widget.r1_2;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import network.ApiClient;
import scheduling.Scheduler;

import java.util.ArrayList;

public final class PlayerActionTask implements Runnable {

    public final int mode;
    public final Playing_MultiPlayer player;
    /**
     * The seat this step acts on, compared against 0 and GameUtils.PHASE_1, PHASE_2 and PHASE_3.
     */
    public final int position;

    public PlayerActionTask(Playing_MultiPlayer playing_MultiPlayer, int i, int i2) {
        this.mode = i2;
        this.player = playing_MultiPlayer;
        this.position = i;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        int i3 = 0;
        Playing_MultiPlayer playing_MultiPlayer = this.player;
        int i4 = this.position;
        switch (i2) {
            case 0:
                playing_MultiPlayer.sendReady(i4);
                return;
            case 1:
                // The next seat wraps: a position equal to PHASE_3 goes back to 0, and any other
                // goes to position + 1.
                if (i4 != GameUtils.PHASE_3) {
                    i3 = i4 + 1;
                }
                Playing_MultiPlayer.dealCardToSeat(playing_MultiPlayer, i3);
                return;
            case 2:
                ApiClient.getInstance().getClass();
                // Sends 308 with the seat. Without a handler, the mode-3 follow-up is never
                // scheduled.
                ApiClient.send(308, Integer.valueOf(i4));
                Scheduler scheduler = playing_MultiPlayer.handler;
                if (scheduler != null) {
                    scheduler.postDelayed(new PlayerActionTask(playing_MultiPlayer, i4, 3), 100);
                    return;
                }
                return;
            default:
                // Presses the play button only when the seat's cached PlayerData is not finished;
                // otherwise it just logs.
                if (!((PlayerData) GameUtils.cacheMap.get(i4)).finished) {
                    playing_MultiPlayer.findViewById(R.id.btnPlayPLaying).performClick();
                    return;
                } else {
                    Log.d("MultiPlayer__", "  Is From onEventEnd  ----------   Already meld throw (bottom)");
                    return;
                }
            case 3:
                playing_MultiPlayer.showSeatBadge(-1);
                ArrayList arrayList = playing_MultiPlayer.meldList;
                x4_2.f(playing_MultiPlayer).r(x4_2.l);
                playing_MultiPlayer.findViewById(R.id.btnArrow).setVisibility(View.GONE);
                playing_MultiPlayer.isPaused = false;
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = playing_MultiPlayer.discardPile;
                // The pile is copied before it is cleared, so the delayed CardMoveTask still has
                // these cards while the shared discardPile starts empty.
                arrayList2.addAll(arrayList3);
                arrayList3.clear();
                int[] iArr = new int[2];
                Activity activity = GameUtils.activity;
                // The target is the window position of the seat's view; a seat matching none of
                // the four leaves it at 0, 0.
                if (i4 == 0) {
                    playing_MultiPlayer.findViewById(R.id.pl_iv_dummy_card_bottom).getLocationInWindow(iArr);
                } else if (i4 == GameUtils.PHASE_3) {
                    playing_MultiPlayer.findViewById(R.id.ivUserRightPic).getLocationInWindow(iArr);
                } else if (i4 == GameUtils.PHASE_1) {
                    playing_MultiPlayer.findViewById(R.id.ivUserLeftPic).getLocationInWindow(iArr);
                } else if (i4 == GameUtils.PHASE_2) {
                    playing_MultiPlayer.findViewById(R.id.pl_iv_dummy_card_top).getLocationInWindow(iArr);
                }
                float f = (float) iArr[0];
                // The status-bar height is taken off the window Y; for example, 640 with a 48 px
                // bar gives 592.
                float f2 = (float) (iArr[1] - playing_MultiPlayer.getStatusBarHeight());
                Scheduler scheduler2 = playing_MultiPlayer.handler;
                if (scheduler2 != null) {
                    scheduler2.postDelayed(new CardMoveTask(this, arrayList2, f, f2, 1), 100);
                }
                // Four or more meldList entries end this stage: meldList is cleared and, for each
                // seat, roll.b(seat) is summed over every pendingItems entry.
                if (arrayList.size() >= 4) {
                    playing_MultiPlayer.isAnimating2 = false;
                    playing_MultiPlayer.dismissAllDialogs();
                    arrayList.clear();
                    ArrayList arrayList4 = Playing_MultiPlayer.pendingItems;
                    int i5 = 0;
                    int i6 = 0;
                    int i7 = 0;
                    int i8 = 0;
                    for (int i9 = 0; i9 < arrayList4.size(); i9++) {
                        r1_2 playerScore = ((GameState) arrayList4.get(i9)).roll;
                        Activity activity2 = GameUtils.activity;
                        i5 += playerScore.b(0);
                        i6 += playerScore.b(GameUtils.PHASE_3);
                        i7 += playerScore.b(GameUtils.PHASE_2);
                        i8 += playerScore.b(GameUtils.PHASE_1);
                    }
                    int[] iArr2 = {i5, i6, i7, i8};
                    int i10 = 0;
                    // The maximum starts at 0, so if every total is negative no seat reaches it
                    // and the list comes out empty, not null.
                    for (int i11 = 0; i11 < 4; i11++) {
                        int i12 = iArr2[i11];
                        if (i12 > i10) {
                            i10 = i12;
                        }
                    }
                    ArrayList arrayList5 = new ArrayList();
                    // Every seat tied at the maximum is kept, in the order 0, PHASE_2, PHASE_1,
                    // PHASE_3. For example, totals 12, 7, 12, 3 for seats 0, PHASE_3, PHASE_2,
                    // PHASE_1 give [0, PHASE_2].
                    if (i5 >= i10) {
                        Activity activity3 = GameUtils.activity;
                        arrayList5.add(0);
                    }
                    if (i7 >= i10) {
                        arrayList5.add(GameUtils.PHASE_2);
                    }
                    if (i8 >= i10) {
                        arrayList5.add(GameUtils.PHASE_1);
                    }
                    if (i6 >= i10) {
                        arrayList5.add(GameUtils.PHASE_3);
                    }
                    int i13 = playing_MultiPlayer.gameType;
                    // The list survives only in game type 2 once the maximum reaches cardsPlayed,
                    // or in type 1 once pendingItems holds at least cardsDealt entries; otherwise
                    // it becomes null.
                    if ((i13 != 2 || i10 < playing_MultiPlayer.cardsPlayed) && (i13 != 1 || arrayList4.size() < playing_MultiPlayer.cardsDealt)) {
                        arrayList5 = null;
                    }
                    if (arrayList5 != null) {
                        playing_MultiPlayer.dismissAllDialogs();
                        Scheduler scheduler3 = playing_MultiPlayer.handler;
                        if (scheduler3 != null) {
                            // Tied seats go to TaskRunner code 2 after 500 ms; without a handler
                            // nothing further happens.
                            scheduler3.postDelayed(new TaskRunner(2, this, arrayList5), 500);
                            return;
                        }
                        return;
                    } else if (MultiPlayerActivity.isGrouping) {
                        ApiClient.getInstance().getClass();
                        ApiClient.send(309, Boolean.FALSE);
                        Playing_MultiPlayer.beginRoundTransition(playing_MultiPlayer, false);
                        return;
                    } else {
                        return;
                    }
                } else {
                    Scheduler scheduler4 = playing_MultiPlayer.handler;
                    if (scheduler4 != null) {
                        // With fewer than four meld entries, DispatchRunnable code 26 is scheduled
                        // after 800 ms.
                        scheduler4.postDelayed(new DispatchRunnable(this, 26), 800);
                        return;
                    }
                    return;
                }
        }
    }
}
