/*
 * Runs per-kind cleanup when an animation ends or is cancelled, with kind choosing the branch and
 * target holding the object to tidy. Kinds 0 to 4 clear a dice animator's save manager, remove an
 * overlay, reset a progress pie view, or drop a scroll behavior's animator reference. Kind 5
 * clears an action bar overlay's top animator on cancel and on end. Any other kind releases a
 * ListenerOwner and detaches this listener.
 */
package app.achievement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import app.anim.ListenerOwner;
import app.overlay.OverlayHolder;
import app.ui.TaskRunnable;
import app.util.DiceAnimator;

import wifiMultiPlayer.DataHelper.ProgressPieView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /**
     * Each callback casts this to the type its kind expects, so a target of the wrong type for its
     * kind throws ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public AnimatorEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The second argument is ignored and kind is fixed at 0, so a DiceAnimator target always takes
     * the save-manager branch.
     */
    public AnimatorEndListener(DiceAnimator target, int ignoredKind) {
        kind = 0;
        this.target = target;
    }

    /**
     * Clears the layout's running top animator and fling flag. ActionBarOverlayLayout keeps both
     * package-private, so they are set through reflection.
     */
    private static void clearTopAnimator(ActionBarOverlayLayout overlayLayout) {
        try {
            java.lang.reflect.Field animator = ActionBarOverlayLayout.class.getDeclaredField("mCurrentActionBarTopAnimator");
            animator.setAccessible(true);
            animator.set(overlayLayout, null);
            java.lang.reflect.Field fling = ActionBarOverlayLayout.class.getDeclaredField("mAnimatingForFling");
            fling.setAccessible(true);
            fling.setBoolean(overlayLayout, false);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access surfaces as an unchecked exception thrown out of
            // the animator callback.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        // Only kind 5 needs cleanup on cancel; every other kind defers to the adapter and does its
        // work in onAnimationEnd.
        switch (kind) {
            case 5:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                clearTopAnimator(overlayLayout);
                break;
            default:
                super.onAnimationCancel(animation);  // 调用父类方法
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:  // DiceAnimator
                super.onAnimationEnd(animation);
                Activity activity = GameUtils.activity;
                SaveManager manager = (SaveManager) ((DiceAnimator) target).saveManager;
                if (manager != null) manager.clear();
                break;
            case 1:  // TaskRunnable -> OverlayHolder
                OverlayHolder holder = (OverlayHolder) ((TaskRunnable) target).target;
                super.onAnimationEnd(animation);
                try {
                    // The message is reset before the view is hidden and detached from its
                    // container; an exception from a bad cast or a missing view is logged and
                    // swallowed.
                    holder.message = "";
                    ((ConstraintLayout) holder.overlayView).setVisibility(View.INVISIBLE);
                    ((ViewGroup) holder.container).removeView(((ConstraintLayout) holder.overlayView));
                } catch (Exception e) {
                    Log.d("TAG", "run: " + holder.message);
                    e.printStackTrace();
                }
                break;
            case 2:  // ProgressPieView
                super.onAnimationEnd(animation);
                ((ProgressPieView) target).handle.reset();
                break;
            // Kinds 3 and 4 only drop the behavior's reference to the finished animator and skip
            // the adapter's end callback.
            case 3:  // HideBottomViewOnScrollBehavior
                ((HideBottomViewOnScrollBehavior) target).currentAnimator = null;
                break;
            case 4:  // HideViewOnScrollBehavior
                ((HideViewOnScrollBehavior) target).currentAnimator = null;
                break;
            case 5:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                clearTopAnimator(overlayLayout);
                break;
            // Covers every kind other than 0 to 5; removing this listener stops it firing again if
            // the same animation is restarted.
            default:
                ListenerOwner listenerOwner = (ListenerOwner) target;
                listenerOwner.release();
                animation.removeListener(this);
        }
    }
}
