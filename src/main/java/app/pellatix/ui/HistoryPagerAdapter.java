package app.pellatix.ui;

import Playing29.Playing29Card;

import app.adapter.DataSetAdapter;

public final class HistoryPagerAdapter extends DataSetAdapter{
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
	public final void notifyDataChanged() {
		synchronized (this) {

			// The single observer is notified under this object's lock. The observable's observers
			// are notified afterwards, outside the lock.
			if (this.observer != null) {
				this.observer.onChanged();
			}
		}

		this.observable.notifyChanged();
	}
}
