package com.bumptech.glide.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import utility.GamePreferences;

/**
 * The banner for finished achievements and quests. Each list entry, "a-" and an achievement title
 * or "q-" and a quest title, is shown in turn at the top of the window (the dialog's window when
 * one is given, else the activity's) and fades in and out over two seconds. An empty list shows
 * nothing. Portrait tables pass portrait, which sizes the text by the screen width instead of its
 * height.
 */
public final class t_2 extends AnimatorListenerAdapter {
    public final Activity activity;
    public final Window window;
    public final ArrayList list;
    public final boolean portrait;
    public int index;
    public TextView banner;

    public t_2(Activity activity, Window window, ArrayList list, boolean portrait) {
        this.activity = activity;
        this.window = window;
        this.list = list;
        this.portrait = portrait;
        showNext();
    }

    public void showNext() {
        // Stops the chain once every entry has been shown or the activity is finishing; entries
        // not yet shown are then dropped.
        if (index >= list.size() || activity.isFinishing()) {
            return;
        }
        // The index moves on before the banner is built, so each entry is shown once.
        String entry = (String) list.get(index++);
        String heading = entry.startsWith("q-") ? "Quest Completed" : "Achievement Unlocked";
        // An entry without either prefix is shown whole, under the achievement heading.
        String title = entry.startsWith("a-") || entry.startsWith("q-") ? entry.substring(2) : entry;
        int screen = portrait ? GamePreferences.getScreenWidth() : GamePreferences.getScreenHeight();
        banner = new TextView(activity);
        banner.setText(heading + "\n" + title);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xCC000000);
        // Sizes follow a 404-unit screen. At 808 px the text is 32 px, with 16 px padding above
        // and below and 32 px at the sides.
        banner.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen * 16 / 404f);
        int padding = screen * 8 / 404;
        banner.setPadding(padding * 2, padding, padding * 2, padding);
        ViewGroup root = (ViewGroup) (window != null ? window : activity.getWindow()).getDecorView();
        root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The seven alpha values are spread evenly over the two seconds: about 333 ms fading in,
        // 1333 ms fully shown and 333 ms fading out.
        ObjectAnimator fade = ObjectAnimator.ofFloat(banner, View.ALPHA, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
        fade.setDuration(2000);
        fade.addListener(this);
        fade.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The banner may already be off the window; it is removed only while it still has a
        // parent.
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
        // The next entry starts only now, so banners never overlap and banner always refers to the
        // one that just ended.
        showNext();
    }
}
