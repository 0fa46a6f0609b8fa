/*
 * Switches the help ListView between sections when a radio button is checked: the checked id picks
 * a row of cardsArray, which goes with its section index into the list's adapter, and the list
 * then returns to its first item. The Help host uses HelpAdapter with six sections; the Help29Card
 * host uses HelpAdapter2 with seven.
 */
package app.ui;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dorlario.pellatix.Help;
import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.R;

/**
 * Swaps which help article the ListView shows, depending on which radio button was checked.
 * Kind 0 serves {@code Help}, any other kind serves {@code Help29Card}.
 */
public final class HelpSectionChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final int kind;
   public final Activity host;
   public final ListView cardsListView;
   public final String[][] cardsArray;

   public HelpSectionChangeListener(Activity host, ListView cardsListView, String[][] cardsArray, int kind) {
      this.kind = kind;
      this.host = host;
      this.cardsListView = cardsListView;
      this.cardsArray = cardsArray;
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Kind decides both the cast of host and the adapter class, so a listener built with the
      // wrong kind throws ClassCastException on the first change.
      switch (kind) {
         case 0:
            com.google.android.gms.internal.ads.x4_2.f((Help) host).r(com.google.android.gms.internal.ads.x4_2.m);
            // Each rb_helpN maps to cardsArray[N-1] and section index N-1, so cardsArray needs at
            // least six rows here; an unlisted id changes nothing, though the x4_2 call above has
            // already run.
            if (checkedId == R.id.rb_help1) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[0], 0);
               // Setting the selection to 0 starts the newly loaded section at its first item
               // rather than at the previous scroll position.
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help2) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[1], 1);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help3) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[2], 2);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help4) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[3], 3);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help5) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[4], 4);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help6) {
               ((HelpAdapter) cardsListView.getAdapter()).setItems(cardsArray[5], 5);
               cardsListView.setSelection(0);
            }
            return;
         default:
            // This branch also handles rb_help7, so cardsArray needs seven rows when the host is
            // Help29Card.
            com.google.android.gms.internal.ads.x4_2.f((Help29Card) host).r(com.google.android.gms.internal.ads.x4_2.m);
            if (checkedId == R.id.rb_help1) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[0], 0);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help2) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[1], 1);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help3) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[2], 2);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help4) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[3], 3);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help5) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[4], 4);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help6) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[5], 5);
               cardsListView.setSelection(0);
            } else if (checkedId == R.id.rb_help7) {
               ((HelpAdapter2) cardsListView.getAdapter()).setData(cardsArray[6], 6);
               cardsListView.setSelection(0);
            }
            return;
      }
   }
}
