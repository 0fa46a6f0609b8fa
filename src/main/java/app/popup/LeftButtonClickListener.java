package app.popup;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

//-- KEY: LEFT CLICK
//--     Handles left navigation and smooth transition
//-- APPLIED TO: HomeSwipePopup (hsa_iv_left_button)
public final class LeftButtonClickListener implements View.OnClickListener {

    // KEY: OWNER
    // HomeSwipePopup instance
    public final HomeSwipePopup owner;

    public LeftButtonClickListener(HomeSwipePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // KEY: VISIBILITY CHECK
        // Ignore click if button is disabled
        if (owner.findViewById(R.id.hsa_iv_left_button).getAlpha() == 1) {

            // KEY: BOUNDARY CHECK
            // Prevent navigation if already at first index
            if (owner.currentIndex == 0) {
                // At index 0 the button is hidden instead of moving, so the index never goes
                // negative.
                owner.findViewById(R.id.hsa_iv_left_button)
                        .setVisibility(View.GONE);
            } else {

                x4_2.f(owner.homeScreen)
                        .r(x4_2.m);

                // The old index is kept so the cross-fade can hide the section being left.
                int previousIndex = owner.currentIndex;

                // KEY: INDEX UPDATE
                if (owner.currentIndex != 0) {
                    owner.currentIndex--;

                    // KEY: SMOOTH SWITCH
                    HomeSwipePopup.crossFadeLayouts(
                            owner,
                            (FrameLayout) owner.sectionViews.get(owner.sectionOrder.get(previousIndex)),
                            (FrameLayout) owner.sectionViews.get(owner.sectionOrder.get(owner.currentIndex))
                    );
                }
            }
        }
    }
}
