/*
 * Drives the card-dealing animation for the four seats. Each instance is bound to one seat by
 * action, and the shared animatedIcon is replayed through dealAnim or nextAnim. On each start, the
 * listener counts one card for its seat. It then moves the head of game.pendingCards into a new
 * hidden CardView, adds it to the seat's PlayerData and to frmUserCards, and raises the shared
 * passCount. On each end, the counters decide whether to deal to the same seat again, pass to the
 * next seat's animation, or call Playing29Card.advanceTurn. handsShown picks which per-seat
 * counter array applies.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;

import java.util.ArrayList;

/**
 * The following seat is whichever listener is attached to nextAnim; this class never names the
 * next seat itself, it only starts that animation object.
 */
public final class CardSequenceListener implements Animation.AnimationListener {
	/**
	 * Seat selector: 0 is the bottom seat (index 0), 1 is SEAT_RIGHT, 2 is SEAT_TOP, and any other
	 * value falls through to SEAT_LEFT.
	 */
	public final int action;
	public final Playing29Card game;
	/**
	 * Replayed on animatedIcon while this seat's counter for the current phase is still under 4.
	 */
	public final AnimationSet dealAnim;
	/**
	 * Started once this seat has its four cards and passCount has not yet reached the deal total.
	 */
	public final AnimationSet nextAnim;

	public CardSequenceListener (Playing29Card game, AnimationSet dealAnim, AnimationSet nextAnim, int action) {
		this.action = action;
		this.game = game;
		this.dealAnim = dealAnim;
		this.nextAnim = nextAnim;
	}

	private final void startAnimation(Animation animation) {
	}

	private final void finishAnimation(Animation animation) {
	}

	private final void resetAnimation(Animation animation) {
	}

	private final void cancelAnimation(Animation animation) {
	}

	/**
	 * Runs as each flight of the card-back icon begins, so the card is counted and placed when the
	 * animation starts, not when it lands.
	 */
	@Override
	public final void onAnimationStart (Animation animation) {
		switch (action) {
			case 0: {
				ArrayList cards = this.game.pendingCards;
				// The icon is made visible and brought to the front again because onAnimationEnd
				// hides it after every flight.
				this.game.animatedIcon.setVisibility(View.VISIBLE);
				this.game.animatedIcon.setBackgroundResource(Playing29Card.getCardBackResource(false));
				this.game.animatedIcon.bringToFront();
				x4_2.f(this.game).r(x4_2.g);
				// The count rises even when no card is added below, so the end logic still reaches
				// 4 and moves on.
				if (!this.game.handsShown) {
					++this.game.seatBidPoints[0];
				} else {
					++this.game.seatTrickPoints[0];
				}

				try {
					// A seat holds at most 8 cards; when it already has 8, nothing is taken from
					// pendingCards.
					if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() < 8) {
						CardView cardView = new CardView(this.game);
						// The queue head is read before it is removed, so each string is used
						// once. An empty queue throws here and is caught below, and passCount
						// still rises.
						String card = (String) cards.get(0);
						cardView.setCard(this.game.cardHeight, this.game.cardWidth, card);
						cards.remove(0);
						// Added hidden; this listener never makes it visible.
						cardView.setVisibility(View.GONE);
						((PlayerData) GameUtils.cacheMap.get(0)).addCard(cardView);
						Log.d("LLL__bottomUserCards", "" + ((PlayerData) GameUtils.cacheMap.get(0)).cards);
						Log.d("LLL__bottomUserCards", "-" + cards.toString());
						// Only the bottom seat positions its new view, placing it at ivMyCard7's
						// current coordinates and storing them in startX and startY.
						this.game.startX = (int) this.game.findViewById(R.id.ivMyCard7).getX();
						this.game.startY = (int) this.game.findViewById(R.id.ivMyCard7).getY();
						cardView.setX((float) this.game.startX);
						cardView.setY((float) this.game.startY);
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.game.cardWidth, this.game.cardHeight);
						((FrameLayout) this.game.findViewById(R.id.frmUserCards)).addView(cardView, params);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}

				// Counts flights across all seats and is compared with the deal total in
				// onAnimationEnd; for example, four seats times four flights gives 16.
				++this.game.passCount;
				break;
			}

			// Same steps as case 0 for SEAT_RIGHT, except the new view is not moved to a stored
			// position.
			case 1: {
				ArrayList cards = this.game.pendingCards;
				this.game.animatedIcon.setVisibility(View.VISIBLE);
				this.game.animatedIcon.setBackgroundResource(Playing29Card.getCardBackResource(false));
				this.game.animatedIcon.bringToFront();
				x4_2.f(this.game).r(x4_2.g);
				if (!this.game.handsShown) {
					++this.game.seatBidPoints[Playing29Card.SEAT_RIGHT];
				} else {
					++this.game.seatTrickPoints[Playing29Card.SEAT_RIGHT];
				}

				try {
					if (((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).cards.size() < 8) {
						CardView cardView = new CardView(this.game);
						String card = (String) cards.get(0);
						cardView.setCard(this.game.cardHeight, this.game.cardWidth, card);
						cards.remove(0);
						cardView.setVisibility(View.GONE);
						((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).addCard(cardView);
						Log.d("LLL__rightUserCards", "" + ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).cards);
						Log.d("LLL__rightUserCards", "-" + cards.toString());
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.game.cardWidth, this.game.cardHeight);
						((FrameLayout) this.game.findViewById(R.id.frmUserCards)).addView(cardView, params);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}

				++this.game.passCount;
				break;
			}

			case 2: {
				ArrayList cards = this.game.pendingCards;
				this.game.animatedIcon.setVisibility(View.VISIBLE);
				this.game.animatedIcon.setBackgroundResource(Playing29Card.getCardBackResource(false));
				this.game.animatedIcon.bringToFront();
				x4_2.f(this.game).r(x4_2.g);
				if (!this.game.handsShown) {
					++this.game.seatBidPoints[Playing29Card.SEAT_TOP];
				} else {
					++this.game.seatTrickPoints[Playing29Card.SEAT_TOP];
				}

				try {
					if (((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).cards.size() < 8) {
						CardView cardView = new CardView(this.game);
						String card = (String) cards.get(0);
						cardView.setCard(this.game.cardHeight, this.game.cardWidth, card);
						cards.remove(0);
						cardView.setVisibility(View.GONE);
						((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).addCard(cardView);
						Log.d("LLL__topUserCards", "" + ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).cards);
						Log.d("LLL__topUserCards", "-" + cards.toString());
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.game.cardWidth, this.game.cardHeight);
						((FrameLayout) this.game.findViewById(R.id.frmUserCards)).addView(cardView, params);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}

				++this.game.passCount;
				break;
			}

			// Any action other than 0, 1 or 2 deals to SEAT_LEFT.
			default: {
				ArrayList cards = this.game.pendingCards;
				this.game.animatedIcon.setVisibility(View.VISIBLE);
				this.game.animatedIcon.setBackgroundResource(Playing29Card.getCardBackResource(false));
				this.game.animatedIcon.bringToFront();
				x4_2.f(this.game).r(x4_2.g);
				if (!this.game.handsShown) {
					++this.game.seatBidPoints[Playing29Card.SEAT_LEFT];
				} else {
					++this.game.seatTrickPoints[Playing29Card.SEAT_LEFT];
				}

				try {
					if (((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).cards.size() < 8) {
						CardView cardView = new CardView(this.game);
						String card = (String) cards.get(0);
						cardView.setCard(this.game.cardHeight, this.game.cardWidth, card);
						cards.remove(0);
						cardView.setVisibility(View.GONE);
						((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).addCard(cardView);
						Log.d("LLL__leftUserCards", "" + ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).cards);
						Log.d("LLL__leftUserCards", "-" + cards.toString());
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.game.cardWidth, this.game.cardHeight);
						((FrameLayout) this.game.findViewById(R.id.frmUserCards)).addView(cardView, params);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}

				++this.game.passCount;
			}
		}
	}

	@Override
	public final void onAnimationRepeat (Animation animation) {
		switch (action) {
			case 0:
				break;
		}
	}

	/**
	 * Each branch first hides the icon and clears its finished animation, then picks the next
	 * animation or ends the deal.
	 */
	@Override
	public final void onAnimationEnd (Animation animation) {
		// Four cards go to a seat before the next seat's animation starts;
		// the deal ends after 16 cards, or after 32 once handsShown is set.
		switch (action) {
			case 0:
				this.game.animatedIcon.setVisibility(View.INVISIBLE);
				// Clearing the finished animation before startAnimation is called on the same view
				// lets the next flight start fresh.
				if (this.game.animatedIcon.getAnimation() != null) {
					this.game.animatedIcon.clearAnimation();
				}

				if (!this.game.handsShown) {
					if (this.game.seatBidPoints[0] < 4) {
						this.game.animatedIcon.startAnimation(dealAnim);
					} else {
						// Only the bottom seat re-sorts its shown cards, and it does so each time
						// its four cards are complete, before passing to the next seat.
						this.game.showSortedCards();
						if (this.game.passCount < 16) {
							this.game.animatedIcon.startAnimation(this.nextAnim);
						} else {
							// Trace: the 16th flight ends with passCount at 16, so advanceTurn
							// runs instead of nextAnim.
							Playing29Card.advanceTurn(this.game);
						}
					}
				} else {
					if (this.game.seatTrickPoints[0] < 4) {
						this.game.animatedIcon.startAnimation(dealAnim);
					} else {
						this.game.showSortedCards();
						if (this.game.passCount < 32) {
							this.game.animatedIcon.startAnimation(this.nextAnim);
						} else {
							// When the second round is done, the icon and bottomCardView are
							// hidden before the turn advances.
							this.game.animatedIcon.setVisibility(View.INVISIBLE);
							this.game.bottomCardView.setVisibility(View.INVISIBLE);
							Playing29Card.advanceTurn(this.game);
						}
					}
				}
				break;

			case 1: {
				this.game.animatedIcon.setVisibility(View.INVISIBLE);
				if (this.game.animatedIcon.getAnimation() != null) {
					this.game.animatedIcon.clearAnimation();
				}

				if (!this.game.handsShown) {
					if (this.game.seatBidPoints[Playing29Card.SEAT_RIGHT] < 4) {
						this.game.animatedIcon.startAnimation(dealAnim);
					} else if (this.game.passCount < 16) {
						this.game.animatedIcon.startAnimation(this.nextAnim);
					} else {
						Playing29Card.advanceTurn(this.game);
					}
				} else if (this.game.seatTrickPoints[Playing29Card.SEAT_RIGHT] < 4) {
					this.game.animatedIcon.startAnimation(dealAnim);
				} else if (this.game.passCount < 32) {
					this.game.animatedIcon.startAnimation(this.nextAnim);
				} else {
					this.game.animatedIcon.setVisibility(View.INVISIBLE);
					this.game.bottomCardView.setVisibility(View.INVISIBLE);
					Playing29Card.advanceTurn(this.game);
				}
				break;
			}

			case 2: {
				this.game.animatedIcon.setVisibility(View.INVISIBLE);
				if (this.game.animatedIcon.getAnimation() != null) {
					this.game.animatedIcon.clearAnimation();
				}

				if (!this.game.handsShown) {
					if (this.game.seatBidPoints[Playing29Card.SEAT_TOP] < 4) {
						this.game.animatedIcon.startAnimation(dealAnim);
					} else if (this.game.passCount < 16) {
						this.game.animatedIcon.startAnimation(this.nextAnim);
					} else {
						Playing29Card.advanceTurn(this.game);
					}
				} else if (this.game.seatTrickPoints[Playing29Card.SEAT_TOP] < 4) {
					this.game.animatedIcon.startAnimation(dealAnim);
				} else if (this.game.passCount < 32) {
					this.game.animatedIcon.startAnimation(this.nextAnim);
				} else {
					this.game.animatedIcon.setVisibility(View.INVISIBLE);
					this.game.bottomCardView.setVisibility(View.INVISIBLE);
					Playing29Card.advanceTurn(this.game);
				}
				break;
			}

			default: {
				this.game.animatedIcon.setVisibility(View.INVISIBLE);
				if (this.game.animatedIcon.getAnimation() != null) {
					this.game.animatedIcon.clearAnimation();
				}

				if (!this.game.handsShown) {
					if (this.game.seatBidPoints[Playing29Card.SEAT_LEFT] < 4) {
						this.game.animatedIcon.startAnimation(dealAnim);
					} else if (this.game.passCount < 16) {
						this.game.animatedIcon.startAnimation(this.nextAnim);
					} else {
						Playing29Card.advanceTurn(this.game);
					}
				} else if (this.game.seatTrickPoints[Playing29Card.SEAT_LEFT] < 4) {
					this.game.animatedIcon.startAnimation(dealAnim);
				} else if (this.game.passCount < 32) {
					this.game.animatedIcon.startAnimation(this.nextAnim);
				} else {
					this.game.animatedIcon.setVisibility(View.INVISIBLE);
					this.game.bottomCardView.setVisibility(View.INVISIBLE);
					Playing29Card.advanceTurn(this.game);
				}
			}
		}
	}
}
