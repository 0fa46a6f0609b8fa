/*
 * Packs one deferred call into a Runnable: each constructor stores a receiver in owner, an
 * argument in target and an int in value, and run picks the call by kind.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ui.GameHolder;
import com.dorlario.pellatix.Playing;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Runnable that performs one of several deferred calls, chosen by {@code kind}.
 */
public final class DeferredCall implements Runnable {
   public final int kind;
   public final Object target;
   public final Object owner;
   public final int value;

   public DeferredCall(TextView target, Typeface typeface, int style) {
      kind = 2;
      this.target = target;
      owner = typeface;
      value = style;
   }

   @Override
   public void run() {
      // The typed constructors fix kind at 2 and 1; the four-argument one takes kind as given, so
      // owner and target must match that branch's casts or run throws ClassCastException.
      switch (kind) {
         case 0:
            ((Playing) ((GameHolder) owner).host).runOnUiThread(new DispatchRunnable(this, 9));
            return;
         case 1:
            ((BottomSheetBehavior) owner).E((View) target, value, false);
            return;
         case 2:
            ((TextView) target).setTypeface((Typeface) owner, value);
            return;
         default: {
            z.a_2 callback = ((z.e_2) owner).b;
            Bundle extras = (Bundle) target;
            callback.e(value, extras);
            return;
         }
      }
   }

   public DeferredCall(Object owner, int value, Cloneable target, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
      this.target = target;
   }

   public DeferredCall(BottomSheetBehavior behavior, View target, int state) {
      kind = 1;
      owner = behavior;
      this.target = target;
      value = state;
   }
}
