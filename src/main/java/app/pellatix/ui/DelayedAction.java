/*
 * Runs one delayed step of the bidding sequence. action selects the case, and most cases call
 * game.playBidTurn with a seat index (0 for the bottom seat, or a SEAT_ constant) and a second
 * argument of 0 or 1. Several cases choose the seat by reading the per-seat bids, where -1 means
 * that seat has no bid recorded. They also read currentSeat, isWaiting, bidPassed and bidPlaced.
 * Any action outside 0 to 21 hides the bottom seat's bid widgets instead of playing a turn.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.view.View;

public final class DelayedAction implements Runnable {
	/**
	 * Fixed at construction, so a given instance always takes the same branch.
	 */
	public final int action;
	public final Playing29Card game;

	public DelayedAction (Playing29Card game, int action) {
		this.action = action;
		this.game = game;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				// Trace: right has bid, left and top have not, so the bottom seat plays, with 1
				// when currentSeat is 0 and 0 otherwise.
				if (game.rightBid != -1 && game.leftBid == -1 && game.topBid == -1) {
					if (game.currentSeat == 0) game.playBidTurn(0, 1);
					else game.playBidTurn(0, 0);
				} else if (game.rightBid != -1 && game.topBid == -1 && game.isWaiting) {
					game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				} else {
					// With top having bid while waiting, the bottom seat plays if left has not
					// bid, otherwise left plays; with none of these, top plays.
					if (game.isWaiting && game.topBid != -1 && game.leftBid == -1) game.playBidTurn(0, 1);
					else if (game.isWaiting && game.topBid != -1) {
						game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
					} else {
						game.playBidTurn(Playing29Card.SEAT_TOP, 1);
					}
				}

				break;

			// Cases 1, 2 and 6 make the same call.
			case 1:
				game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				break;

			case 2:
				game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				break;

			case 3:
				game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
				break;

			case 4:
				game.playBidTurn(0, 0);
				break;

			case 5:
				game.playBidTurn(Playing29Card.SEAT_LEFT, 0);
				break;

			case 6:
				game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				break;

			// The second argument is 1 only when currentSeat already equals the seat being played.
			case 7:
				if (game.currentSeat == Playing29Card.SEAT_RIGHT) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
				}
				break;

			// Case 10 repeats this chain. The first test is the narrowest and must stay ahead of
			// the second. With topBid set, leftBid at -1, bidPassed and bidPlaced true and
			// bottomBid at -1, right plays; with bidPlaced false, the bottom seat plays instead.
			case 8:
				if (game.topBid != -1 && game.leftBid == -1 && game.bidPassed && game.bottomBid == -1 && game.bidPlaced) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.topBid != -1 && game.leftBid == -1 && game.bidPassed) {
					game.playBidTurn(0, 1);
				} else if (game.bidPassed && game.leftBid != -1 && game.bottomBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bidPassed && game.leftBid != -1) {
					game.playBidTurn(0, 1);
				} else {
					game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				}
				break;

			// Here the flag is 0 when currentSeat is SEAT_TOP and 1 otherwise, even though the
			// left seat is the one played.
			case 9:
				if (game.currentSeat == Playing29Card.SEAT_TOP) {
					game.playBidTurn(Playing29Card.SEAT_LEFT, 0);
				} else {
					game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				}
				break;

			case 10:
				if (game.topBid != -1 && game.leftBid == -1 && game.bidPassed && game.bottomBid == -1 && game.bidPlaced) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.topBid != -1 && game.leftBid == -1 && game.bidPassed) {
					game.playBidTurn(0, 1);
				} else if (game.bidPassed && game.leftBid != -1 && game.bottomBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bidPassed && game.leftBid != -1) {
					game.playBidTurn(0, 1);
				} else {
					game.playBidTurn(Playing29Card.SEAT_LEFT, 1);
				}
				break;

			// Cases 11, 12 and 16 all play the bottom seat with 1.
			case 11:
				game.playBidTurn(0, 1);
				break;

			case 12:
				game.playBidTurn(0, 1);
				break;

			case 13:
				game.playBidTurn(Playing29Card.SEAT_TOP, 0);
				break;

			case 14:
				game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
				break;

			case 15:
				game.playBidTurn(0, 0);
				break;

			case 16:
				game.playBidTurn(0, 1);
				break;

			case 17:
				if (game.currentSeat == Playing29Card.SEAT_TOP) {
					game.playBidTurn(Playing29Card.SEAT_TOP, 1);
				} else {
					game.playBidTurn(Playing29Card.SEAT_TOP, 0);
				}
				break;

			// The flag is 1 when currentSeat is either right or top.
			case 18:
				if (game.currentSeat == Playing29Card.SEAT_RIGHT || game.currentSeat == Playing29Card.SEAT_TOP) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
				}
				break;

			// Case 21 repeats this chain. The tests run in pairs: left bid with bottom unbid, then
			// bidPlaced with bottom bid; in each pair, rightBid at -1 sends the turn to top,
			// otherwise to right. Example: leftBid 20, bottomBid -1, rightBid -1 plays top with 1.
			case 19:
				if (game.leftBid != -1 && game.bottomBid == -1 && game.rightBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_TOP, 1);
				} else if (game.leftBid != -1 && game.bottomBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bidPlaced && game.bottomBid != -1 && game.rightBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_TOP, 1);
				} else if (game.bidPlaced && game.bottomBid != -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bottomBid == -1) {
					if (game.currentSeat == Playing29Card.SEAT_RIGHT || game.currentSeat == Playing29Card.SEAT_TOP) {
						game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
					} else {
						game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
					}
				} else {
					if (game.currentSeat == Playing29Card.SEAT_LEFT) {
						game.playBidTurn(0, 0);
					} else {
						game.playBidTurn(0, 1);
					}
				}
				break;

			case 20:
				if (game.currentSeat == Playing29Card.SEAT_LEFT) {
					game.playBidTurn(0, 0);
				} else {
					game.playBidTurn(0, 1);
				}
				break;

			case 21:
				if (game.leftBid != -1 && game.bottomBid == -1 && game.rightBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_TOP, 1);
				} else if (game.leftBid != -1 && game.bottomBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bidPlaced && game.bottomBid != -1 && game.rightBid == -1) {
					game.playBidTurn(Playing29Card.SEAT_TOP, 1);
				} else if (game.bidPlaced && game.bottomBid != -1) {
					game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
				} else if (game.bottomBid == -1) {
					if (game.currentSeat == Playing29Card.SEAT_RIGHT || game.currentSeat == Playing29Card.SEAT_TOP) {
						game.playBidTurn(Playing29Card.SEAT_RIGHT, 1);
					} else {
						game.playBidTurn(Playing29Card.SEAT_RIGHT, 0);
					}
				} else {
					if (game.currentSeat == Playing29Card.SEAT_LEFT) {
						game.playBidTurn(0, 0);
					} else {
						game.playBidTurn(0, 1);
					}
				}
				break;

			// Any other action, including negative ones, hides the bottom bid text, bid view and
			// points label without playing a turn.
			default:
				game.bottomBidText.setVisibility(View.GONE);
				game.bottomBidView.setVisibility(View.GONE);
				game.bottomPointsLabel.setVisibility(View.GONE);
				break;
		}
	}
}
