package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.achievement.SaveManager;
import app.popup.DailyBonusDialog;

import java.util.ArrayList;

/**
 * Multi-mode animator listener. Behavior differs by constructor used:
 *
 * <p>Modes 0 and 1 — {@code (ImageView, ArrayList, SaveManager, int)}:
 * - On animation end: hides the ImageView and removes it from its parent.
 * - If the ImageView is the element at index 29 of the list, also invokes {@code SaveManager.clear()}.
 *
 * <p>Mode 2 — {@code (DailyBonusDialog, FrameLayout)}:
 * - On animation cancel: marks the animation as cancelled, resets rotation/scale on the frame.
 * - On animation end: sets the start delay of {@code DailyBonusDialog.animator} to 1500 ms and
 *   starts that animator only when not cancelled.
 */
public final class CardAnimListener extends AnimatorListenerAdapter
{
    /**
     * Selects the branch in both callbacks; any value other than 0, 1 or 2 behaves as mode 2 at
     * animation end, so it must not be paired with the ImageView constructor.
     */
    public final int mode;
    // the animated ImageView in modes 0 and 1, the cancelled flag in mode 2
    public Object state;
    // the card list in modes 0 and 1, the animated FrameLayout in mode 2
    public final Object target;
    // the SaveManager in modes 0 and 1, the DailyBonusDialog in mode 2
    public final Object owner;

    /**
     * Starts uncancelled, so a normal end chains into the listener's animator unless
     * onAnimationCancel ran first.
     */
    public CardAnimListener(final DailyBonusDialog listener, final FrameLayout frameLayout) {
        this.mode = 2;
        this.owner = listener;
        this.target = frameLayout;
        this.state = Boolean.FALSE;
    }

    /**
     * The list must hold at least 30 elements, since onAnimationEnd reads index 29
     * unconditionally.
     */
    public CardAnimListener(final ImageView view, final ArrayList list, final SaveManager saveManager, final int mode) {
        this.mode = mode;
        this.state = view;
        this.target = list;
        this.owner = saveManager;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                super.onAnimationEnd(animator);
                final ImageView view = (ImageView) this.state;
                // Reference comparison: clear() runs only when this exact view is the thirtieth
                // entry, and it runs before the view is detached.
                if (view == ((ArrayList) this.target).get(29)) {
                    ((SaveManager) this.owner).clear();
                }
                // A view already removed has a null parent, giving an exception that is caught and
                // printed instead of stopping the callback.
                try {
                    view.setVisibility(View.GONE);
                    ((ViewGroup) view.getParent()).removeView(view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                final ImageView view = (ImageView) this.state;
                if (view == ((ArrayList) this.target).get(29)) {
                    ((SaveManager) this.owner).clear();
                }
                try {
                    view.setVisibility(View.GONE);
                    ((ViewGroup) view.getParent()).removeView(view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                final DailyBonusDialog listener = (DailyBonusDialog) this.owner;
                // The delay is set on every end, even a cancelled one, so a later start of that
                // animator also waits 1500 ms.
                listener.animator.setStartDelay(1500L);
                // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops
                // the restart.
                if (!(Boolean) this.state) {
                    listener.animator.start();
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 2: {
                super.onAnimationCancel(animator);
                // The flag is never reset, so this listener suppresses the chained start for all
                // later ends.
                this.state = Boolean.TRUE;
                final FrameLayout frameLayout = (FrameLayout) this.target;
                // Puts the frame back to identity rotation and scale so a cancelled animation does
                // not leave it mid-pose.
                frameLayout.setRotation(0.0f);
                frameLayout.setScaleX(1.0f);
                frameLayout.setScaleY(1.0f);
                return;
            }
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }
}
