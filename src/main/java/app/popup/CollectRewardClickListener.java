package app.popup;

import android.view.View;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Collects a completed task's reward: swaps the buttons for "completed", shows the totals and
 * animates coins.
 */
public final class CollectRewardClickListener implements android.view.View.OnClickListener {
    public final HomeSwipePopup dialog;

    public CollectRewardClickListener(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        // Reads the current activity; the value is not used here
        android.app.Activity topActivity = app.achievement.GameUtils.activity;

        // Ignore rapid successive clicks (700ms throttle)
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // 700ms throttle shared with the other HomeSwipePopup listeners.
        if ((currentTime - dialog.lastTapTime) < 700L) {
            return;
        }

        // Update last tap timestamp
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        android.app.Activity activity = dialog.homeScreen;

        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);

        // Hide collect button
        android.view.View collectBtn = dialog.findViewById(R.id.hsac_tv_collect_btn);
        // Hides the collect controls at once, so the reward cannot be collected twice from this
        // dialog.
        collectBtn.setVisibility(View.GONE);

        // Show completed + hide collect 2x btn
        app.pellatix.ui.ViewHelpers.setScreenVisibilities(dialog, R.id.hsac_frm_collect_2x_btn, 8, R.id.hsac_tv_completed, 0);

        // Hide "OR" text, show header
        app.pellatix.ui.ViewHelpers.setScreenVisibilities(dialog, R.id.hsac_tv_or, 8, R.id.hsa_clp_header_main, 0);

        // Fade in header main
        android.view.View headerMain = dialog.findViewById(R.id.hsa_clp_header_main);
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(headerMain,
                android.view.View.ALPHA, 0f, 1f);
        // The header fades in over 200ms at linear speed after it is made visible.
        animator.setDuration(200L);
        animator.setInterpolator(new android.view.animation.LinearInterpolator());
        animator.start();

        // Show coin + diamond store info
        dialog.findViewById(R.id.hsa_iv_coin_store).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.hsa_tv_coin_value).setVisibility(View.VISIBLE);
        app.pellatix.ui.ViewHelpers.setScreenVisibilities(dialog, R.id.hsa_iv_diam_store, 0, R.id.hsa_tv_diam_value, 0);

        // Disable view (block input)
        dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);

        // Update preferences and task state
        GamePreferences.markStreakCollected(dialog.selectedTask.index);
        dialog.selectedTask.collected = true;

        // Play coin flight animation and run callback after
        dialog.playCoinFlight(new UiActionTask(this, 7));
    }
}
