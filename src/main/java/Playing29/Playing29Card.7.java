package Playing29;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.l_2;

import com.dorlario.pellatix.R;

import app.pellatix.ui.KeyPrefDismissClickListener;
import app.pellatix.ui.LeftPrefDismissClickListener;
import app.pellatix.ui.PrefDismissClickListener;
import app.pellatix.ui.ChoiceDismissListener;
import app.pellatix.ui.ResetCancelListener;
import app.pellatix.ui.DismissListener;
import app.pellatix.ui.PlayingTask;

import app.cards.CardView;
import app.cards.PlayerData;

import game.GameData;

import review.ReviewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import timing.Scheduler;
import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {
    public Scheduler handler;
    public final ArrayList cardList;
    public long frameStartTime;
    public int opponentRoundScore, bonusPoints;
    public final LinkedHashMap seatCards = new LinkedHashMap();
    public TextView leftBidText;
    public TextView bottomBidText;
    public TextView bottomPointsLabel;
    public TextView bottomBidView;
    public TextView roundMessage;
    public static int SEAT_RIGHT = 1, SEAT_TOP = 2, SEAT_LEFT = 3;
    public final int thinkDelayMs;
    public ReviewManager adManager;
    public boolean declared;

    /**
     * Seat 0 chooses through a dialog and the method returns at once; seats SEAT_RIGHT, SEAT_TOP
     * and SEAT_LEFT show a thinking label, schedule a follow-up task and then pick a suit here
     * from their own hand. Any other seat value leaves list null, so the loop below throws.
     */
    public final void decideTrump(int seat) {
        // This clears the previous turn state before any of the bid labels are hidden, so a label
        // from the bidding round cannot stay on screen.
        resetTurn(-1);

        leftBidText.setVisibility(View.INVISIBLE);

        bottomPointsLabel.setVisibility(View.INVISIBLE);
        bottomBidText.setVisibility(View.INVISIBLE);
        bottomBidView.setVisibility(View.INVISIBLE);
        // Seat 0 picks the trump suit from a dialog
        if (seat == 0) {
            Dialog dialog = new Dialog(Playing29Card.this, R.style.Theme_Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.set_trump_layout);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
            int h = scaleSize(191);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.trump_center_frame).getLayoutParams();
            // The frame keeps its 503:191 shape at every scale, so a scaled height of 191 gives a
            // width of 503 and a bottom margin of 30.
            int w = h * 503 / 191;
            params.width = w;
            params.height = h;
            params.bottomMargin = h * 30 / 191;
            int th = scaleSize(35);
            // The title keeps its 210:35 shape, and its margins scale with it: a height of 35
            // gives a top margin of 10 and a right margin of 7.
            int tw = th * 210 / 35;
            TextView title = dialog.findViewById(R.id.trump_title);
            FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) title.getLayoutParams());
            lp.height = th;
            lp.width = tw;
            lp.topMargin = th * 10 / 35;
            lp.rightMargin = th * 7 / 35;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(19));
            title.setTypeface(GamePreferences.boldTypeface);
            FrameLayout.LayoutParams trampheadercontainer = (FrameLayout.LayoutParams) dialog.findViewById(R.id.lltrumpSet).getLayoutParams();
            trampheadercontainer.topMargin = scaleSize(20);
            LinearLayout.LayoutParams SuitHolder = (LinearLayout.LayoutParams) dialog.findViewById(R.id.frm1).getLayoutParams();
            int suitSize = scaleSize(67);
            SuitHolder.height = suitSize;
            SuitHolder.width = suitSize;
            // The margin is 10/75 of the holder height, not 10/67. A scaled height of 67 therefore
            // gives 67 * 10 / 75 = 8 in integer division.
            SuitHolder.rightMargin = SuitHolder.height * 10 / 75;

            // All four holders share one LayoutParams object, so frm1 through frm5 get the same
            // size and right margin. A later change to that object would reach all of them.
            dialog.findViewById(R.id.frm2).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm3).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm4).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm5).setLayoutParams(SuitHolder);
            LinearLayout.LayoutParams SuitHolderNoMargin = (LinearLayout.LayoutParams) dialog.findViewById(R.id.frm6).getLayoutParams();
            // The last holder gets the same size as the others but keeps its own params, so it has
            // no right margin.
            SuitHolderNoMargin.width = SuitHolderNoMargin.height = scaleSize(67);

            FrameLayout.LayoutParams suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_spread)).getLayoutParams();
            suit.height = scaleSize(47);
            // Each suit image keeps its own aspect ratio, with the width derived from the scaled
            // height. For example, a height of 47 gives a width of 45.
            suit.width = suit.height * 45 / 47;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_heart)).getLayoutParams();
            suit.height = scaleSize(45);
            suit.width = suit.height * 50 / 45;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_club)).getLayoutParams();
            suit.height = scaleSize(52);
            suit.width = suit.height * 50 / 52;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_diamond)).getLayoutParams();
            suit.height = scaleSize(56);
            suit.width = suit.height * 50 / 56;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_seventhCard)).getLayoutParams();
            suit.height = scaleSize(54);
            suit.width = suit.height * 40 / 54;
            ImageView jk = dialog.findViewById(R.id.trump_JokerCard);
            jk.setBackgroundResource(R.drawable.joker);
            suit = (FrameLayout.LayoutParams) jk.getLayoutParams();
            suit.width = suit.height = scaleSize(59);

            dialog.findViewById(R.id.frm2).setOnClickListener(new KeyPrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm3).setOnClickListener(new LeftPrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm4).setOnClickListener(new PrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm5).setOnClickListener(new ChoiceDismissListener(this, dialog));
            dialog.findViewById(R.id.frm1).setOnClickListener(new ResetCancelListener(this, dialog));
            dialog.findViewById(R.id.frm6).setOnClickListener(new DismissListener(this, dialog));
            dialog.setOnCancelListener(new l_2(this, 1));
            // The dialog is only shown while the activity is still alive; showing it after the
            // activity finishes would fail with a window token error.
            if (!isFinishing() && !dialog.isShowing()) {
                // The window is made non-focusable while it is shown, so it can copy the
                // activity's system UI visibility before it takes focus. Focus is restored right
                // after.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                this.overridePendingTransition(R.anim.scale_alpha_in, 0);
            }
            return;
        }
        ArrayList list = null;
        if (seat == SEAT_RIGHT) {
            list = ((PlayerData) GameData.players.get(SEAT_RIGHT)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameData.players.get(SEAT_RIGHT)).getName() + " Selecting Trump Suit\t\t");
            bottomBidText.setVisibility(View.VISIBLE);
            bottomBidText.setText(R.string.ThinkingText);
            // With no handler, no follow-up is scheduled, but the suit is still chosen and stored
            // below.
            if (handler != null)
                handler.postDelayed(new PlayingTask(this, 10), thinkDelayMs);
        }
        if (seat == SEAT_TOP) {
            list = ((PlayerData) GameData.players.get(SEAT_TOP)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameData.players.get(SEAT_TOP)).getName() + " Selecting Trump Suit\t\t");
            bottomBidView.setVisibility(View.VISIBLE);
            bottomBidView.setText(R.string.ThinkingText);
            if (handler != null)
                handler.postDelayed(new PlayingTask(this, 11), thinkDelayMs);
        }
        if (seat == SEAT_LEFT) {
            list = ((PlayerData) GameData.players.get(SEAT_LEFT)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameData.players.get(SEAT_LEFT)).getName() + " Selecting Trump Suit\t\t");
            leftBidText.setVisibility(View.VISIBLE);
            leftBidText.setText(R.string.ThinkingText);
            if (handler != null)
                handler.postDelayed(new PlayingTask(this, 12), thinkDelayMs);
        }

        // Count the cards of each suit, grouped by rank: 1, 2, 3 or 4, and up to 6
        int kCount = 0, kRank1 = 0, kRank2 = 0, kRank34 = 0, kRank56 = 0;
        int lCount = 0, lRank1 = 0, lRank2 = 0, lRank34 = 0, lRank56 = 0;
        int fCount = 0, fRank1 = 0, fRank2 = 0, fRank34 = 0, fRank56 = 0;
        int cCount = 0, cRank1 = 0, cRank2 = 0, cRank34 = 0, cRank56 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (((CardView) list.get(i)).getSuit().contentEquals("k")) {
                kCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    kRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    kRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    kRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    kRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("l")) {
                lCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    lRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    lRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    lRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    lRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("f")) {
                fCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    fRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    fRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    fRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    fRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("c")) {
                cCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    cRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    cRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    cRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    cRank56++;
                }
            }
        }


        // Look for a rank 5 and rank 6 pair of the same suit
        Boolean ifCard5Present = false;
        String CommonSuit = "";
        // This sorts the hand itself, not a copy, so the seat's card order changes. The pair test
        // below relies on the sort placing a rank 5 directly before a rank 6 of the same suit.
        Collections.sort(list);
        // Only the first matching pair is found. A hand with fewer than two cards skips the loop,
        // which leaves ifCard5Present false and CommonSuit empty.
        for (int i = 0; i < list.size() - 1; i++) {

            if (((CardView) list.get(i)).getRank() == 5) {
                if (((CardView) list.get(i + 1)).getRank() == 6) {
                    if (((CardView) list.get(i)).getSuit().equals(((CardView) list.get(i + 1)).getSuit())) {
                        ifCard5Present = true;
                        CommonSuit = (((CardView) list.get(i)).getSuit());
                        break;
                    }

                }
            }
        }


        String trumpSuit = "";
        // Three or more cards of one suit win outright, checked in the order k, l, c, f. This
        // order is not the same as the order of the two-card checks that follow.
        if (kCount >= 3) {
            trumpSuit = "k";
        } else {
            if (lCount >= 3) {
                trumpSuit = "l";
            } else if (cCount >= 3) {
                trumpSuit = "c";
            } else if (fCount >= 3) {
                trumpSuit = "f";
            } else if (kCount == 2 && (kCount == lCount || kCount == cCount || kCount == fCount) && kRank1 != 0) {
                if (kRank1 + kRank2 == 2) {
                    trumpSuit = "k";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                } else if (((kRank1 == lRank1 && kRank2 >= lRank2) || (kRank1 == fRank1 && kRank2 >= fRank2) || (kRank1 == cRank1 && kRank2 >= cRank2)) && kRank2 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank2 < lRank2) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank2 < cRank2) {
                    trumpSuit = "c";
                }


            } else if (lCount == 2 && (lCount == cCount || lCount == fCount) && lRank1 != 0) {
                if (lRank1 + lRank2 == 2) {
                    trumpSuit = "l";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                }
                // This is a separate if rather than else-if, so it can overwrite a choice just
                // made from two top cards or from the rank 5 and 6 pair.
                if (((lRank1 == fRank1 && lRank2 >= fRank2) || (lRank1 == cRank1 && lRank2 >= cRank2)) && lRank2 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank2 < cRank2) {
                    trumpSuit = "c";
                }


            } else if (cCount == 2 && cCount == fCount && cRank1 != 0) {
                if (cRank1 + cRank2 == 2) {
                    trumpSuit = "c";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                }
                // As in the l branch, this can overwrite the choice made just above.
                if (cRank1 == fRank1 && cRank2 >= fRank2 && cRank2 != 0) {
                    trumpSuit = "c";
                } else if (cRank1 == fRank1 && cRank2 < fRank2) {
                    trumpSuit = "f";
                }


            } else if (fCount == 2 && fRank1 != 0) {
                // With two f cards and a rank 1, f is chosen unless a rank 5 and 6 pair exists and
                // the two cards are not both rank 1 or 2. In that case the pair's suit is used.
                if (fRank1 + fRank2 == 2 || !ifCard5Present) {
                    trumpSuit = "f";
                } else {
                    trumpSuit = CommonSuit;
                }

            }
        }

        // These fallbacks run only while no suit is set. A two-card suit wins if it holds at least
        // two rank 1 or 2 cards. Otherwise the rank 5 and 6 pair's suit is used, if there is one.
        if (trumpSuit.isEmpty() && kCount == 2) {
            if (kRank1 + kRank2 >= 2) {
                trumpSuit = "k";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }
        if (trumpSuit.isEmpty() && lCount == 2) {
            if (lRank1 + lRank2 >= 2) {
                trumpSuit = "l";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        if (trumpSuit.isEmpty() && fCount == 2) {
            if (fRank1 + fRank2 >= 2) {
                trumpSuit = "f";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        if (trumpSuit.isEmpty() && cCount == 2) {
            if (cRank1 + cRank2 >= 2) {
                trumpSuit = "c";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        // Still no suit: pick by the highest ranks held, breaking ties on lower ranks
        if (trumpSuit.isEmpty()) {
            if (kRank1 >= lRank1 && kRank1 >= fRank1 && kRank1 >= cRank1 && kRank1 != 0) {

                // This condition passes if k ties any one suit, even if another suit with the same
                // rank 1 count has more rank 2 cards.
                if (((kRank1 == lRank1 && kRank2 >= lRank2) || (kRank1 == fRank1 && kRank2 >= fRank2) || (kRank1 == cRank1 && kRank2 >= cRank2)) && kRank2 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank2 < lRank2) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (((kRank1 == lRank1 && kRank34 >= lRank34) || (kRank1 == fRank1 && kRank34 >= fRank34) || (kRank1 == cRank1 && kRank34 >= cRank34)) && kRank34 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank34 < lRank34) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((kRank1 == lRank1 && kRank56 >= lRank56) || (kRank1 == fRank1 && kRank56 >= fRank56) || (kRank1 == cRank1 && kRank56 >= cRank56)) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank1 > kRank1 && lRank1 >= fRank1 && lRank1 >= cRank1 && lRank1 != 0) {
                if (((lRank1 == fRank1 && lRank2 >= fRank2) || (lRank1 == cRank1 && lRank2 >= cRank2)) && lRank2 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (((lRank1 == fRank1 && lRank34 >= fRank34) || (lRank1 == cRank1 && lRank34 >= cRank34)) && lRank34 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((lRank1 == fRank1 && lRank56 >= fRank56) || (lRank1 == cRank1 && lRank56 >= cRank56)) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }


            } else if (fRank1 > kRank1 && fRank1 > lRank1 && fRank1 >= cRank1 && fRank1 != 0) {
                if (fRank1 == cRank1 && fRank2 >= cRank2 && fRank2 != 0) {
                    trumpSuit = "f";
                } else if (fRank1 == cRank1 && fRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (fRank1 == cRank1 && fRank34 >= cRank34 && fRank34 != 0) {
                    trumpSuit = "f";
                } else if (fRank1 == cRank1 && fRank34 < cRank34) {
                    trumpSuit = "c";
                } else if (fRank1 == cRank1 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }


            } else if (cRank1 > kRank1 && cRank1 > fRank1 && cRank1 > lRank1 && cRank1 != 0) {
                trumpSuit = "c";

            } else if (kRank2 >= lRank2 && kRank2 >= fRank2 && kRank2 >= cRank2 && kRank2 != 0) {
                if (((kRank2 == lRank2 && kRank34 >= lRank34) || (kRank2 == fRank2 && kRank34 >= fRank34) || (kRank2 == cRank2 && kRank34 >= cRank34)) && kRank34 != 0) {
                    trumpSuit = "k";
                } else if (kRank2 == lRank2 && kRank34 < lRank34) {
                    trumpSuit = "l";
                } else if (kRank2 == fRank2 && kRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (kRank2 == cRank2 && kRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((kRank2 == lRank2 && kRank56 >= lRank56) || (kRank2 == fRank2 && kRank56 >= fRank56) || (kRank2 == cRank2 && kRank56 >= cRank56)) {
                    // When the rank counts tie and k has no rank 5 or 6 card, a suit with more
                    // cards in total is preferred over k.
                    if (lCount > kCount && kRank56 == 0) {
                        trumpSuit = "l";
                    } else if (fCount > kCount && kRank56 == 0) {
                        trumpSuit = "f";
                    } else if (cCount > kCount && kRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "k";
                    }
                } else if (kRank2 == lRank2 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank2 == fRank2 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank2 == cRank2 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank2 > kRank2 && lRank2 >= fRank2 && lRank2 >= cRank2 && lRank2 != 0) {
                if (((lRank2 == fRank2 && lRank34 >= fRank34) || (lRank2 == cRank2 && lRank34 >= cRank34)) && lRank34 != 0) {
                    trumpSuit = "l";
                } else if (lRank2 == fRank2 && lRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (lRank2 == cRank2 && lRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((lRank2 == fRank2 && lRank56 >= fRank56) || (lRank2 == cRank2 && lRank56 >= cRank56)) {
                    if (fCount > lCount && lRank56 == 0) {
                        trumpSuit = "f";
                    } else if (cCount > lCount && lRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "l";
                    }
                } else if (lRank2 == fRank2 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank2 == cRank2 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }

            } else if (fRank2 > kRank2 && fRank2 > lRank2 && fRank2 >= cRank2 && fRank2 != 0) {
                if (fRank2 == cRank2 && fRank34 >= cRank34 && fRank34 != 0) {
                    trumpSuit = "f";
                } else if (fRank2 == cRank2 && fRank34 < cRank34) {
                    trumpSuit = "c";
                } else if (fRank2 == cRank2 && fRank56 >= cRank56) {
                    if (cCount > fCount && fRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "f";
                    }
                } else if (fRank2 == cRank2 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }

            } else if (cRank2 > kRank2 && cRank2 > fRank2 && cRank2 > lRank2 && cRank2 != 0) {
                trumpSuit = "c";

            } else if (kRank34 >= lRank34 && kRank34 >= fRank34 && kRank34 >= cRank34 && kRank34 != 0) {
                if ((kRank34 == lRank34 && kRank56 >= lRank56) || (kRank34 == fRank34 && kRank56 >= fRank56) || (kRank34 == cRank34 && kRank56 >= cRank56)) {
                    trumpSuit = "k";
                } else if (kRank34 == lRank34 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank34 == fRank34 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank34 == cRank34 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank34 >= kRank34 && lRank34 >= fRank34 && lRank34 >= cRank34 && lRank34 != 0) {
                if ((lRank34 == fRank34 && lRank56 >= fRank56) || (lRank34 == cRank34 && lRank56 >= cRank56)) {
                    trumpSuit = "l";
                } else if (lRank34 == fRank34 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank34 == cRank34 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }

            } else if (fRank34 >= kRank34 && fRank34 > lRank34 && fRank34 >= cRank34 && fRank34 != 0) {
                if (fRank34 == cRank34 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }

            } else if (cRank34 < kRank34 || cRank34 < fRank34 || cRank34 < lRank34 || cRank34 == 0) {
                if (kRank56 > fRank56 || kRank56 > cRank56 || kRank56 > lRank56) {
                    trumpSuit = "k";
                } else if (lRank56 > fRank56 || lRank56 > cRank56 || lRank56 > kRank56) {
                    trumpSuit = "l";
                } else if (fRank56 > kRank56 || fRank56 > cRank56 || fRank56 > lRank56) {
                    trumpSuit = "f";
                } else if (cRank56 <= fRank56 && cRank56 <= kRank56 && cRank56 <= lRank56) {
                    trumpSuit = "";
                } else {
                    trumpSuit = "c";
                }

            } else {
                trumpSuit = "c";
            }
        }


        // Only k, l, f and c are stored as they are. Any other value, including an empty choice,
        // is stored as "".
        if (trumpSuit.contentEquals("k")) {
            GamePreferences.setTrumpSuit("k");
        } else if (trumpSuit.contentEquals("l")) {
            GamePreferences.setTrumpSuit("l");
        } else if (trumpSuit.contentEquals("f")) {
            GamePreferences.setTrumpSuit("f");
        } else if (trumpSuit.contentEquals("c")) {
            GamePreferences.setTrumpSuit("c");
        } else {
            GamePreferences.setTrumpSuit("");
        }

        // The code-13 task runs 2500 ms after the choice whenever a handler exists, apart from the
        // earlier per-seat task.
        if (handler != null)
            handler.postDelayed(new PlayingTask(this, 13), 2500);
        return;
    }

}
