/*
 * Runnable that refreshes the four seat scores on the Playing screen for action id 0; any other id
 * posts a DispatchRunnable with id 15 to the screen's handler. For id 0 it totals roll.b over the
 * static Playing.playerList for four seat arguments and adds a per-seat base kept in fields of the
 * Playing instance. It then writes each total to two TextViews and shows a high-score marker
 * beside the leaders. isAlreadyPointAdded decides whether those base fields are first reloaded
 * from other Playing fields or used as they are. It touches views, so it must run on the UI
 * thread.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import java.util.Arrays;
import java.util.Collections;

import app.achievement.GameState;
import app.achievement.GameUtils;

public final class PlayingUpdater implements Runnable {
    public final int actionId;
    public final Playing playing;
    public final boolean isAlreadyPointAdded;

    public PlayingUpdater(Playing playing, boolean z, int i) {
        this.actionId = i;
        this.playing = playing;
        this.isAlreadyPointAdded = z;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        Playing playing = this.playing;
        switch (i) {
            case 0:
                int size = Playing.playerList.size();
                boolean gameOver = playing.gameOver;
                int overs = 0;
                if (gameOver) {
                    // After game over, the last entry of playerList is left out of the totals;
                    // with 4 entries only indices 0 to 2 are summed, and an empty list sums
                    // nothing.
                    overs = -1;
                }
                int bottomGamePoint = 0;
                int topGamePoint = 0;
                int leftGamePoint = 0;
                int rightGamePoint = 0;
                for (int i2 = 0; i2 < size + overs; i2++) {
                    // Each player adds roll.b with argument 0 to bottom, PHASE_3 to right, PHASE_2
                    // to top and PHASE_1 to left.
                    bottomGamePoint += ((GameState) Playing.playerList.get(i2)).roll.b(0);
                    rightGamePoint += ((GameState) Playing.playerList.get(i2)).roll.b(GameUtils.PHASE_3);
                    topGamePoint += ((GameState) Playing.playerList.get(i2)).roll.b(GameUtils.PHASE_2);
                    leftGamePoint += ((GameState) Playing.playerList.get(i2)).roll.b(GameUtils.PHASE_1);
                }
                // When points have not been added yet, the base fields are overwritten from
                // animDelay, scoreEast, leftSeat and animIndex; otherwise the values already in
                // those fields are used.
                if (!this.isAlreadyPointAdded) {
                    playing.rightSeat = playing.animDelay;
                    playing.roundScoreEast = playing.scoreEast;
                    playing.leadSeat = playing.leftSeat;
                    playing.dealerSeat = playing.animIndex;
                }
                // Each total belongs to one seat, as the TextView ids below show: rightOutTheLead
                // is bottom, leftOutTheLead right, leftResetLead top and rightResetLead left.
                int rightOutTheLead =
                        bottomGamePoint +
                        playing.rightSeat;
                int leftOutTheLead =
                        rightGamePoint +
                        playing.roundScoreEast;
                int leftResetLead =
                        topGamePoint +
                        playing.leadSeat;
                int rightResetLead =
                        leftGamePoint +
                        playing.dealerSeat;
                ((TextView) playing.findViewById(R.id.tv_BU_Points)).setText(String.valueOf(rightOutTheLead));
                ((TextView) playing.findViewById(R.id.tv_TU_Points)).setText(String.valueOf(leftResetLead));
                ((TextView) playing.findViewById(R.id.tv_LU_Points)).setText(String.valueOf(rightResetLead));
                ((TextView) playing.findViewById(R.id.tv_RU_Points)).setText(String.valueOf(leftOutTheLead));
                ((TextView) playing.findViewById(R.id.Point_userBottom)).setText(String.valueOf(rightOutTheLead));
                ((TextView) playing.findViewById(R.id.Point_userTop)).setText(String.valueOf(leftResetLead));
                ((TextView) playing.findViewById(R.id.Point_userLeft)).setText(String.valueOf(rightResetLead));
                ((TextView) playing.findViewById(R.id.Point_userRight)).setText(String.valueOf(leftOutTheLead));
                // Totals of 120, 120, 80 and 0 give a maximum of 120, which marks both 120 seats;
                // if every total is 0, no marker shows. The 8 passed to setVisibility equals
                // View.GONE.
                Integer num = (Integer) Collections.max(Arrays.asList(Integer.valueOf(rightOutTheLead), Integer.valueOf(leftResetLead), Integer.valueOf(rightResetLead), Integer.valueOf(leftOutTheLead)));
                // Marks every seat holding the highest non-zero score.
                playing.findViewById(R.id.iv_BU_High).setVisibility(rightOutTheLead >= num.intValue() && rightOutTheLead != 0 ? View.VISIBLE : 8);
                playing.findViewById(R.id.iv_TU_High).setVisibility(leftResetLead >= num.intValue() && leftResetLead != 0 ? View.VISIBLE : 8);
                playing.findViewById(R.id.iv_LU_High).setVisibility(rightResetLead >= num.intValue() && rightResetLead != 0 ? View.VISIBLE : 8);
                playing.findViewById(R.id.iv_RU_High).setVisibility(leftOutTheLead >= num.intValue() && leftOutTheLead != 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                playing.handler.post(new DispatchRunnable(this, 15));
                return;
        }
    }
}
