/*
 * An animator listener whose mode picks the behaviour, with its three Object fields cast to
 * whatever that mode needs. In mode 2, the start removes a piece from its board cell, returns it
 * home and recomputes its seat's roll state; the end calls the helper and runs a SaveManager. Mode
 * 0 sets an event chest image and may pulse the chest. Mode 1 schedules a delayed
 * DispatchRunnable. Other modes may hide a disable overlay.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.achievement.SaveManager;
import app.pellatix.anim.AnimationStepListener;
import app.ludo.KukariView;
import app.ui.DispatchRunnable;
import app.ui.UpDownController;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import scaling.ScaleUtil;

import utility.GamePreferences;

public final class MultiAnimEndListener extends AnimatorListenerAdapter {
    /**
     * type is a seat index in mode 2, an image-level factor in mode 0 and a selector in the
     * default mode.
     */
    public final int type, mode;
    public final Object target, callback, view;

    /**
     * This form stores listener in target and its target argument in view, so the roles are
     * swapped relative to the second constructor.
     */
    public MultiAnimEndListener(View.OnClickListener listener, int type, Object target,
                         Object callback, int mode) {
        this.mode = mode;
        this.target = listener;
        this.type = type;
        this.view = target;
        this.callback = callback;
    }

    /**
     * Fields are stored as passed; callers must supply objects that match the casts made for the
     * chosen mode.
     */
    public MultiAnimEndListener(Object target, Object view, int type, Object callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.type = type;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator a) {
        // Only mode 2 does work at start; every other mode just calls super.
        switch (mode) {
            case 2 -> {
                super.onAnimationStart(a);

                x4_2.f((PlayingLudo) target).r(x4_2.s);

                // take the kukari off its cell and send it back home
                PlayingLudo.cells.get(PlayingLudo.seats.get(type).boardPath.get(((KukariView) callback).getKukariPos())).placedKukaris.remove((KukariView) callback);
                ((PlayingLudo) target).arrangeCellPieces(null,
                        PlayingLudo.seats.get(type).boardPath.get(((KukariView) callback).getKukariPos()),
                        false, false, 180);
                // All three cell lookups go through getKukariPos, so they must run before
                // setKukariPos(-1) below, after which boardPath.get(-1) would fail.
                PlayingLudo.refreshCell(PlayingLudo.seats.get(type).boardPath.get(((KukariView) callback).getKukariPos()));
                ((KukariView) callback).bringToFront();
                ((KukariView) callback).setKukariPos(-1);
                ((KukariView) callback).setInUserHome(true);
                // Counts the seat's pieces flagged as home; the piece just marked is included.
                int iH=0;
                for (int i = 0; i < PlayingLudo.seats.get(type).pieces.size(); i++) {
                    if (PlayingLudo.seats.get(type).pieces.get(i).getInUserHome())
                        iH++;
                }
                // If all four pieces are home, the seat has no piece out and a bot's six comes within
                // 7 rolls. Otherwise that count is redrawn only when allPiecesInUserHome is true.
                if (iH == 4) {
                    PlayingLudo.seats.get(type).released = false;
                    // rollSeed is drawn with ScaleUtil.get(7, 1), and rollCount restarts at 0 in
                    // both branches.
                    PlayingLudo.seats.get(type).rollSeed = ScaleUtil.get(7, 1);
                    PlayingLudo.seats.get(type).rollCount = 0;
                } else if (PlayingLudo.allPiecesInUserHome(type)) {
                    PlayingLudo.seats.get(type).rollSeed = ScaleUtil.get(6, 1);
                    PlayingLudo.seats.get(type).rollCount = 0;
                }
            }
            default -> super.onAnimationStart(a);
        }
    }

    @Override
    public void onAnimationEnd(Animator a) {
        switch (mode) {
            case 0 -> {
                EventPopupDialog dialog = (EventPopupDialog) target;
                super.onAnimationEnd(a);
                ((ImageView) view).setImageLevel(type * 100);
                // Above event level 9, the chest pulses 1.0 to 1.2 to 1.0 over 200 ms and
                // AnimationStepListener code 6 takes over. On that path the callback is not run
                // here.
                if (GamePreferences.getEventLevel() > 9)
                {
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(dialog.findViewById(R.id.ev_frm_chest_main), View.SCALE_X, 1.0f, 1.2f, 1.0f),
                            ObjectAnimator.ofFloat(dialog.findViewById(R.id.ev_frm_chest_main), View.SCALE_Y, 1.0f, 1.2f, 1.0f)
                    );
                    set.setDuration(200);
                    set.setInterpolator(new LinearInterpolator());
                    set.addListener(new AnimationStepListener(this, 6));
                    set.start();
                }
                else if (callback != null) ((SaveManager)callback).clear();
            }
            // Waits 1500 ms after the animation ends, then runs DispatchRunnable code 16 through
            // the Playing screen's handler.
            case 1 -> {
                super.onAnimationEnd(a);
                ((Playing)target).handler.runDelayed(new DispatchRunnable(this, 16), 1500);
            }
            case 2 -> {
                super.onAnimationEnd(a);
                long currentTime = SystemClock.elapsedRealtime();
                // target must be the PlayingLudo screen, and view holds a SaveManager whose clear
                // runs after the helper call.
                x4_2.f((PlayingLudo) target).q();
                ((SaveManager) view).clear();
            }
            default -> {
                super.onAnimationEnd(a);
                // In the default mode only type 2 acts: it hides the mi_frm_disable overlay on the
                // controller's activity, then runs the optional callback.
                if (type == 2) {
                    ((UpDownController)target).activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                    if (callback != null) ((SaveManager)callback).clear();
                }
            }
        }

    }
}
