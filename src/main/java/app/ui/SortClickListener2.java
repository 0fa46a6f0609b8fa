/*
 * Handles the auto and manual sort buttons on the card table. A click is ignored while the overlay
 * frame is visible or within 600 ms of the last accepted click. Auto sort hands off to
 * Playing.autoSortCards. Manual sort toggles requestCode between 111 and 222, swaps the button
 * image and sorts seat 0's cards in the cache with the matching comparator.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import sorting.CardComparator;
import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.popup.UiActionTask;

import java.util.ArrayList;
import java.util.Collections;

public final class SortClickListener2 implements View.OnClickListener {
    public final Playing playing;

    public SortClickListener2(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        // === Check overlay or cooldown ===
        if ((playing.frameLayout != null && playing.frameLayout.getVisibility() == View.VISIBLE)
                || SystemClock.elapsedRealtime() - playing.endTime < 600) {
            return;
        }

        playing.endTime = SystemClock.elapsedRealtime();
        // startTime is backdated 300 ms from the click that was just accepted.
        playing.startTime = SystemClock.elapsedRealtime() - 300;
        x4_2.f(playing).r(x4_2.m);

        // === Auto Sort Logic ===
        if (v.getId() == R.id.btnautoSort) {
            UiActionTask task = new UiActionTask(this, 21);
            Playing.autoSortCards(playing, task);
            return;
        }

        // === Manual Sort Logic ===
        if (v.getId() == R.id.btnSort) {
            // The image follows the old code. Old 111 shows sort2, flips to 222 and sorts with
            // comparator 22; any other old value shows sort1, becomes 111 and sorts with
            // comparator 21.
            if (playing.requestCode == 111) {
                ((ImageView) playing.findViewById(R.id.btnSort)).setImageResource(R.drawable.new_re_btn_sort2);
            } else {
                ((ImageView) playing.findViewById(R.id.btnSort)).setImageResource(R.drawable.new_re_btn_sort1);
            }

            playing.requestCode = (playing.requestCode == 111) ? 222 : 111;

            ArrayList cardList = ((PlayerData) GameUtils.cacheMap.get(0)).cards;

            if (playing.requestCode == 111) {
                Collections.sort(cardList, new CardComparator(21));
            } else {
                Collections.sort(cardList, new CardComparator(22));
            }

            // The cards are animated into their new order over 300, and then runAndWait runs.
            playing.animateCardsIn(300);
            playing.runAndWait();
        }
    }
}
