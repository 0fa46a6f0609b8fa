/*
 * Handles a button on one of PlayingLudo's dialogs; both branches make the same x4_2 call on the
 * host before acting.
 */
package app.ui;

import android.content.DialogInterface;

import com.dorlario.pellatix.PlayingLudo;

/**
 * Dialog button listener for {@code PlayingLudo}: kind 0 calls {@code exitGame()}, any other kind
 * dismisses the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final PlayingLudo host;

   public DialogButtonListener(PlayingLudo host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public void onClick(final DialogInterface dialog, int which) {
      switch (kind) {
         case 0:
            // Kind 0 does not dismiss the dialog itself and hands off to exitGame; only the other
            // branch calls dismiss.
            com.google.android.gms.internal.ads.x4_2.f(host).r(com.google.android.gms.internal.ads.x4_2.m);
            host.exitGame();
            return;
         default:
            com.google.android.gms.internal.ads.x4_2.f(host).r(com.google.android.gms.internal.ads.x4_2.m);
            dialog.dismiss();
            return;
      }
   }
}
