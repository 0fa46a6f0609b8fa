package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.dorlario.pellatix.Playing_MultiPlayer;

/**
 * One seat's turn marker on the Pellatix tables: the seat's turn image with a pulse behind it, and
 * on the multiplayer table the seat's turn-timer pie. The screens clear all four markers with a()
 * and then light the one whose turn it is.
 */
public final class es {
    public final Activity activity;
    public final ViewGroup pulseView;
    public final ImageView turnView;
    // The turn-timer pie; null on the single-player table.
    public final View timerView;
    public final int seat;

    public es(Activity activity, ViewGroup pulseView, ImageView turnView, View timerView, int seat) {
        this.activity = activity;
        this.pulseView = pulseView;
        this.turnView = turnView;
        this.timerView = timerView;
        this.seat = seat;
    }

    // Stops the pulse and hides the seat's turn marks.
    public final void a() {
        // The pulse repeats without end, so it is cleared first; hiding the view alone would leave
        // it running.
        this.pulseView.clearAnimation();
        // INVISIBLE keeps the seat's layout space, so the marks can be lit again without moving
        // anything.
        this.pulseView.setVisibility(View.INVISIBLE);
        this.turnView.setVisibility(View.INVISIBLE);
        if (this.timerView != null) {
            this.timerView.setVisibility(View.INVISIBLE);
        }
    }

    // The seat's placeholder robot took over while the turn was waiting on it: the table plays the
    // robot's turn now.
    public final void b() {
        ((Playing_MultiPlayer) this.activity).showWinCards(this.seat);
    }

    // Shows the turn image and starts the pulse behind it: it grows by a third and fades out, once a
    // second, until a() stops it.
    public final void c() {
        this.turnView.setVisibility(View.VISIBLE);
        this.pulseView.setVisibility(View.VISIBLE);
        AnimationSet pulse = new AnimationSet(true);
        // Scaled about the view's own centre (0.5, 0.5), so the pulse grows evenly on every side.
        ScaleAnimation grow = new ScaleAnimation(1.0f, 1.33f, 1.0f, 1.33f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setRepeatCount(Animation.INFINITE);
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setRepeatCount(Animation.INFINITE);
        pulse.addAnimation(grow);
        pulse.addAnimation(fade);
        // The duration is set on the set and applies to both children, so growing and fading stay
        // in step on each 1000 ms repeat.
        pulse.setDuration(1000L);
        this.pulseView.startAnimation(pulse);
    }

    // The multiplayer table's turn start: the marker as in c(), with the seat's turn-timer pie shown.
    public final void d(Playing_MultiPlayer table) {
        c();
        // Guarded because the single-player table passes no timer pie.
        if (this.timerView != null) {
            this.timerView.setVisibility(View.VISIBLE);
        }
    }
}
