package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dorlario.pellatix.R;

import app.cards.CardView;
import app.ui.UpDownController;

/**
 * End of a card thrown onto a table; kind picks the table and the type of target. Kind 2 is the
 * 29 table: target is the Playing29Card and view the card that has just landed in its seat's slot
 * (it is already in seatCards). Once every seat still in the hand has a card on the table the
 * trick is decided, otherwise the next seat plays. Kinds 3 (7 Up-Down) and 4 (the Wi-Fi table)
 * belong to those tables.
 */
public final class ThrowAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final View view;

    public ThrowAnimationListener(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        switch (kind) {
            case 2: {
                Playing29Card game = (Playing29Card) target;
                // seat stays 0 when the view is in no slot, so such a card is handled as the
                // user's.
                int seat = 0;
                for (Integer key : game.seatCards.keySet()) {
                    if (game.seatCards.get(key) == view) {
                        seat = key;
                    }
                }
                // A seat sitting out a single hand plays no card.
                int seatsInHand = 4;
                // A true flag marks a seat out of the hand. With one seat out, three cards on the
                // table decide the trick.
                for (boolean out : game.playableFlags) {
                    if (out) {
                        seatsInHand--;
                    }
                }
                // This check comes before any turn hand-off, so the last card of a trick never
                // passes the turn on.
                if (game.seatCards.size() >= seatsInHand) {
                    Playing29Card.finishTrick(game);
                } else if (seat == 0) {
                    // The user's hand closes up round the gap, then the right seat plays.
                    game.animateDealCards(300);
                    if (game.handler != null) {
                        // Without a handler the user's hand still closes up, but the right seat is
                        // not asked to play.
                        game.handler.schedule(new PlayerIndexSender(this, 0));
                    }
                } else if (seat == Playing29Card.SEAT_RIGHT) {
                    Playing29Card.sendSelectedIndex(game, Playing29Card.SEAT_TOP);
                } else if (seat == Playing29Card.SEAT_TOP) {
                    Playing29Card.sendSelectedIndex(game, Playing29Card.SEAT_LEFT);
                } else {
                    Playing29Card.sendSelectedIndex(game, 0);
                }
                break;
            }
            case 3: {
                // 7 Up-Down: the drawn card (view) is face up; it moves onto the throw spot, where
                // AnimatorEndCallback kind 7 settles the bet.
                UpDownController game = (UpDownController) target;
                game.resultViews.add((CardView) view);
                // The throw spot must be in the activity's layout, or getX below throws
                // NullPointerException.
                View spot = game.activity.findViewById(R.id.iv_throwCard7);
                AnimatorSet move = new AnimatorSet();
                move.playTogether(ObjectAnimator.ofFloat(view, View.X, spot.getX()),
                        ObjectAnimator.ofFloat(view, View.Y, spot.getY()));
                move.setDuration(300);
                move.addListener(new AnimatorEndCallback(this, 7));
                move.start();
                break;
            }
            case 4: {
                // The Wi-Fi table's dealt card has reached its seat and leaves the table.
                view.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) view.getParent();
                // The card is removed only while it is still attached, so a repeated end callback
                // leaves it alone.
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
