/*
 * Handles the auto-sort and sort buttons of the multiplayer screen, acting on the hand stored
 * under key 0 of GameUtils.cacheMap.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.achievement.GameUtils;
import app.cards.PlayerData;
import sorting.CardComparator;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles the auto-sort and sort button taps.
 */
public final class SortClickListener implements View.OnClickListener {

    public final Playing_MultiPlayer playing;

    public SortClickListener(Playing_MultiPlayer ref) {
        this.playing = ref;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        final long t = SystemClock.elapsedRealtime();
        final Playing_MultiPlayer o = this.playing;
        // A tap counts only if 600 ms have passed since the last accepted one, and never after the
        // game has ended.
        if (t - o.lastTimestamp >= 600 && !Playing_MultiPlayer.gameEnded) {
            o.lastTimestamp = SystemClock.elapsedRealtime();
            // Backdating lastUpdateTime by 300 ms makes the 800 ms gate in
            // PlayingMultiPlayerClickListener block the screen's other buttons for 500 ms after a
            // sort tap.
            o.lastUpdateTime = SystemClock.elapsedRealtime() - 300;
            x4_2.f(o).r(x4_2.m);

            if (v.getId() == R.id.btnautoSort) {
                final int s = ((PlayerData) GameUtils.cacheMap.get(0)).cards.size();
                // An empty hand is left alone, so arrangeHand is called only when cards are
                // present.
                if (s > 0) {
                    Playing_MultiPlayer.arrangeHand(o);
                }
            } else if (v.getId() == R.id.btnSort) {
                // The icon is chosen from the old code before the code toggles. Starting at 111,
                // the icon becomes new_re_btn_sort2, defaultCode becomes 222 and the hand is
                // sorted with CardComparator(26).
                if (o.defaultCode == 111) {
                    ((ImageView) o.findViewById(R.id.btnSort)).setImageResource(R.drawable.new_re_btn_sort2);
                } else {
                    ((ImageView) o.findViewById(R.id.btnSort)).setImageResource(R.drawable.new_re_btn_sort1);
                }

                o.defaultCode = o.defaultCode == 111 ? 222 : 111;
                ArrayList list = ((PlayerData) GameUtils.cacheMap.get(0)).cards;

                if (o.defaultCode == 111) {
                    Collections.sort(list, new CardComparator(25));
                } else {
                    Collections.sort(list, new CardComparator(26));
                }
                // Collections.sort reorders the list in place, so the hand in cacheMap already
                // holds the new order when animateDealtCards runs.
                o.animateDealtCards(300);
            }
        }
    }
}
