/*
 * Handles a tap on a bid button. It hides the bid panel and records the human bid in
 * card.bottomBid, which is -1 for PASS and otherwise the label's number. It then greys and locks
 * the first bottomBid − 15 buttons, shows the bid in leftBidText and tv_BU_Points, and posts
 * UiTaskRunner code 1 after card.bidDelay to go on with bidding.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import utility.Buttonstroke;

/** One of the bid buttons (PASS / numeric). Rapid-click guard + bid chain advance. */
public final class BidButtonClickListener implements View.OnClickListener {
    public final Playing29Card card;

    public BidButtonClickListener(Playing29Card card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        Button[] bidButtons = card.bidButtons;
        // The one-second guard shares lastClickTime with MainMenuClickListener, and unlike that
        // listener it checks no inputEnabled flag.
        if (SystemClock.elapsedRealtime() - card.lastClickTime < 1000L) return;
        card.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(card).r(x4_2.m);
        card.bidPlaced = true;
        card.findViewById(R.id.ivBlack).setVisibility(View.GONE);
        card.bidContainer.setVisibility(View.GONE);
        card.bidContainer.startAnimation(card.fadeInAnim);
        String bidLabel = ((Button) v).getText().toString();
        card.separator = bidLabel;
        if (bidLabel.equals("PASS")) {
            card.leftBidText.bringToFront();
            card.leftBidText.invalidate();
            card.leftBidText.setVisibility(View.VISIBLE);
            card.leftBidText.setText("PASS");
            ((TextView) card.findViewById(R.id.tv_BU_Points)).setText("PASS");
            card.bottomBid = -1;
        } else {
            // A label other than PASS must be a plain integer, or Integer.parseInt throws
            // NumberFormatException.
            card.bottomBid = Integer.parseInt(card.separator);
            // Example: a bid of 18 gives 3, which locks bidButtons[0] to [2]. A bid of 15 or less
            // locks none, and the count must not exceed the array length.
            int disabledCount = card.bottomBid - 15;
            int i = 0;
            while (true) {
                if (i >= disabledCount) break;
                ((Buttonstroke) bidButtons[i]).setStrokeColor("GRAY");
                bidButtons[i].setBackgroundResource(R.drawable.biddisable);
                bidButtons[i].setClickable(false);
                i++;
            }
            ((TextView) card.findViewById(R.id.tv_BU_Points)).setText("" + card.bottomBid);
            card.leftBidText.bringToFront();
            card.leftBidText.invalidate();
            card.leftBidText.setVisibility(View.VISIBLE);
            card.leftBidText.setText("I Bid " + card.bottomBid);
        }
        card.handler.postDelayed(new UiTaskRunner(this, 1), card.bidDelay);
    }
}
