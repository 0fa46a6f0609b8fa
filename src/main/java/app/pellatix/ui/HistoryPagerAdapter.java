package app.pellatix.ui;

import Playing29.Playing29Card;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import app.cards.Trick;

/**
 * Pages of the trick history: one per finished trick of the round, with the cards in the order
 * they were played under their players' names; the winner's name is yellow.
 */
public final class HistoryPagerAdapter extends PagerAdapter {
	public final Playing29Card card;

	public HistoryPagerAdapter(Playing29Card card) {
		this.card = card;
	}

	@Override
	public final int getCount() {
		// There is one page per entry in trickCards, so an empty list gives zero pages.
		return card.trickCards.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Trick trick = (Trick) card.trickCards.get(position);
		LinearLayout page = new LinearLayout(card);
		page.setOrientation(LinearLayout.HORIZONTAL);
		page.setGravity(Gravity.CENTER);
		// The four cards share the pager's width, each as the hand's cards are shaped.
		int width = container.getLayoutParams().width / 4 * 9 / 10;
		int height = width * card.cardHeight / card.cardWidth;
		for (Object key : trick.playedCards.keySet()) {
			int seat = (Integer) key;
			LinearLayout column = new LinearLayout(card);
			column.setOrientation(LinearLayout.VERTICAL);
			column.setGravity(Gravity.CENTER_HORIZONTAL);
			TextView name = new TextView(card);
			name.setText(((PlayerData) GameUtils.cacheMap.get(seat)).getName());
			name.setTextColor(seat == trick.winnerSeat ? Color.YELLOW : Color.WHITE);
			column.addView(name);
			// The played card itself still lies on the table, so the page shows a copy.
			CardView copy = new CardView(card);
			copy.setCard(height, width, ((CardView) trick.playedCards.get(key)).getCardsParam());
			column.addView(copy, new LinearLayout.LayoutParams(width, height));
			page.addView(column);
		}
		container.addView(page);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getItemPosition(Object object) {
		// Pages are rebuilt on every change, since an undo can drop the last trick.
		return POSITION_NONE;
	}
}
