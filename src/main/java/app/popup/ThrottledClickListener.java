package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

//-- KEY: THROTTLED CLICK
//--     Handles tab switching with debounce protection
//-- APPLIED TO: ThemeDialog
public final class ThrottledClickListener implements View.OnClickListener {

    // KEY: OWNER
    // Parent ThemeDialog
    public final ThemeDialog owner;

    // KEY: INDEX
    // Index of clicked tab
    public final int index;

    public ThrottledClickListener(ThemeDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        // KEY: TAB SELECTION CHECK
        // Skip if already selected
        if (owner.selectedTab == index)
            return;

        // KEY: GLOBAL SPAM GUARD
        // Blocks rapid toggling within interval
        if (SystemClock.elapsedRealtime() - owner.lastToggleTime < 700L)
            return;
        // The timestamp is shared through the dialog, so any click handler that writes
        // lastToggleTime also restarts this 700 ms window.
        owner.lastToggleTime = SystemClock.elapsedRealtime();

        // The sound call comes after the guards, so skipped clicks stay silent.
        x4_2.f(owner.owner)
                .r(x4_2.m);

        // KEY: TAB APPLY
        owner.selectTab(index, true);
    }
}
