/*
 * A deferred action that card.showUnlockFeaturePopup receives from MainMenuClickListener, with
 * clear() doing the work. Mode 0 shows the trick history pager at its last page. Any other mode
 * builds the remaining-cards dialog, with a played-cards line for each suit. Both modes do nothing
 * while card.animating is false, and both show a NO HISTORY popup when there is nothing to list.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.achievement.SaveManager;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

public final class HistoryDialogTask extends SaveManager {
    /**
     * 0 selects the trick history; every other value selects the remaining cards.
     */
    public final int mode;
    public final MainMenuClickListener owner;

    public HistoryDialogTask(MainMenuClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0: {
                Playing29Card card = owner.card;
                // In both modes a false animating flag returns at once, so the buttons do nothing
                // then.
                if (!card.animating) {
                    return;
                }
                // ViewPager.getAdapter returns null until an adapter is set, so the pager must
                // have one before this runs.
                if (card.historyPager.getAdapter().getCount() > 0) {
                    // Showing trumpBanner also blocks a repeat click, because
                    // MainMenuClickListener skips the history button while the banner is visible.
                    card.findViewById(R.id.ivBlack).setVisibility(View.VISIBLE);
                    card.trumpBanner.setVisibility(View.VISIBLE);
                    card.trumpBanner.bringToFront();
                    card.trumpBanner.startAnimation(card.scaleAlphaAnim);
                    // Example: with 5 pages the pager moves to index 4 and both header fields read
                    // 5.
                    card.historyPager.setCurrentItem(card.historyPager.getAdapter().getCount()
                            - 1);
                    // The header names that page, the last of them.
                    ((TextView) card.findViewById(R.id.tvCurrentTrick)).setText(String.valueOf(card.historyPager.getAdapter().getCount()));
                    ((TextView) card.findViewById(R.id.tvTotalTricks)).setText(String.valueOf(card.historyPager.getAdapter().getCount()));
                } else {
                    GameUtils.showPopup(card, "NO HISTORY");
                }
                return;
            }
            default: {
                Playing29Card card = owner.card;
                if (!card.animating) {
                    return;
                }
                // This mode needs at least one entry in trickCards. The dialog's suit lines,
                // though, come from the four fields read below.
                if (card.trickCards.size() > 0) {
                    // Each opening builds a new Dialog and stores it in card.currentDialog,
                    // replacing the reference to any earlier one.
                    card.currentDialog = new Dialog(card, R.style.Theme_Transparent);
                    card.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    card.currentDialog.setContentView(R.layout.remaining_cards);
                    // Back presses and outside taps do not cancel this dialog, which leaves the
                    // close button wired below as the way out.
                    card.currentDialog.setCancelable(false);
                    // The window animation is set before show, which is when it takes effect.
                    card.currentDialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

                    // Every frame is sized from one scaled base times its layout ratio,
                    // multiplying before dividing so that integer division rounds only once.
                    // Example: if scaleSize(250) returns 500, frmRemainCard is 820 by 500 px with
                    // a 50 px bottom margin.
                    LayoutParams layoutparams = (LayoutParams) card.currentDialog.findViewById(R.id.frmRemainCard).getLayoutParams();
                    layoutparams.width = Playing29Card.scaleSize(250) * 410 / 250;
                    layoutparams.bottomMargin = Playing29Card.scaleSize(250) * 25 / 250;
                    layoutparams.height = Playing29Card.scaleSize(250);

                    // frm_main keeps a 390 by 226 shape at a height of scaleSize(226).
                    layoutparams = (LayoutParams) card.currentDialog.findViewById(R.id.frm_main).getLayoutParams();
                    layoutparams.width = Playing29Card.scaleSize(226) * 390 / 226;
                    layoutparams.height = Playing29Card.scaleSize(226);

                    // The close button is square, with a top margin of one twelfth of its side.
                    layoutparams = (LayoutParams) card.currentDialog.findViewById(R.id.btnClose).getLayoutParams();
                    layoutparams.height = Playing29Card.scaleSize(60);
                    layoutparams.width = Playing29Card.scaleSize(60);
                    layoutparams.topMargin = Playing29Card.scaleSize(60) * 5 / 60;

                    // The title frame has a 280 by 53 shape and a right margin of 10/53 of its
                    // height. Its text is set at scaleSize(19) and raised by scaleSize(5) of
                    // bottom padding.
                    layoutparams = (LayoutParams) card.currentDialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
                    layoutparams.width = Playing29Card.scaleSize(53) * 280 / 53;
                    layoutparams.rightMargin = Playing29Card.scaleSize(53) * 10 / 53;
                    layoutparams.height = Playing29Card.scaleSize(53);
                    ((TextView) card.currentDialog.findViewById(R.id.tv_title)).setPadding(0, 0, 0,
                            Playing29Card.scaleSize(5)
                    );
                    ((TextView) card.currentDialog.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(19));
                    ((TextView) card.currentDialog.findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

                    // The content area has a 280 by 180 shape and a bottom margin of 20/180 of its
                    // height.
                    layoutparams = (LayoutParams) card.currentDialog.findViewById(R.id.DialogContent).getLayoutParams();
                    layoutparams.width = Playing29Card.scaleSize(180) * 280 / 180;
                    layoutparams.height = Playing29Card.scaleSize(180);
                    layoutparams.bottomMargin = Playing29Card.scaleSize(180) * 20 / 180;

                    // Each suit gets a bold label at scaleSize(22) and a bold value at
                    // scaleSize(20). Playing29Card.showPlayedCards receives each value view with
                    // one field: adMessageTwo for spades, adMessageFour for diamonds, adManager
                    // for hearts and adMessageThree for clubs.
                    TextView textview = (TextView) card.currentDialog.findViewById(R.id.tvSpadeText);
                    TextView textview1 = (TextView) card.currentDialog.findViewById(R.id.tvSpadeValue);
                    TextView textview2 = (TextView) card.currentDialog.findViewById(R.id.tvDiamondText);
                    TextView textview3 = (TextView) card.currentDialog.findViewById(R.id.tvDiamondValue);
                    TextView textview4 = (TextView) card.currentDialog.findViewById(R.id.tvHeartText);
                    TextView textview5 = (TextView) card.currentDialog.findViewById(R.id.tvHeartValue);
                    TextView textview6 = (TextView) card.currentDialog.findViewById(R.id.tvClubText);
                    TextView textview7 = (TextView) card.currentDialog.findViewById(R.id.tvClubValue);
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    textview.setTypeface(GamePreferences.boldTypeface);
                    textview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(20));
                    Playing29Card.showPlayedCards(card.adMessageTwo, textview1);
                    textview1.setText(textview1.getText());
                    textview1.setTypeface(GamePreferences.boldTypeface);
                    textview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    textview2.setTypeface(GamePreferences.boldTypeface);
                    textview3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(20));
                    Playing29Card.showPlayedCards(card.adMessageFour, textview3);
                    textview3.setText(textview3.getText());
                    textview3.setTypeface(GamePreferences.boldTypeface);
                    textview4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    textview4.setTypeface(GamePreferences.boldTypeface);
                    textview5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(20));
                    Playing29Card.showPlayedCards(card.adManager, textview5);
                    textview5.setText(textview5.getText());
                    textview5.setTypeface(GamePreferences.boldTypeface);
                    textview6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    textview6.setTypeface(GamePreferences.boldTypeface);
                    textview7.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(20));
                    Playing29Card.showPlayedCards(card.adMessageThree, textview7);
                    textview7.setText(textview7.getText());
                    textview7.setTypeface(GamePreferences.boldTypeface);


                    ((TextView) card.currentDialog.findViewById(R.id.tvSep1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep1)).setTypeface(GamePreferences.boldTypeface);
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep2)).setTypeface(GamePreferences.boldTypeface);
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep3)).setTypeface(GamePreferences.boldTypeface);
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(22));
                    ((TextView) card.currentDialog.findViewById(R.id.tvSep4)).setTypeface(GamePreferences.boldTypeface);
                    Button btnClose;
                    (btnClose= card.currentDialog.findViewById(R.id.btnClose)).setVisibility(View.VISIBLE);
                    btnClose.setOnClickListener(new FadeCloseListener(card));

                    // Showing a dialog on a finishing activity can throw
                    // WindowManager.BadTokenException, and a dialog that is already showing is
                    // left as it is.
                    if (!card.isFinishing() && !card.currentDialog.isShowing()) {
                        // The window stays unfocusable while it is shown and takes the activity's
                        // system UI flags, then becomes focusable again. This way, opening it does
                        // not bring back system bars the activity has hidden.
                        card.currentDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        card.currentDialog.show();
                        card.currentDialog.getWindow().getDecorView().setSystemUiVisibility(card.getWindow().getDecorView().getSystemUiVisibility());

                        card.currentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        card.overridePendingTransition(R.anim.outfromleft, R.anim.outfromright);
                    }
                } else {
                    GameUtils.showPopup(card, "NO HISTORY");
                }
                return;
            }
        }
    }
}
