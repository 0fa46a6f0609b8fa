package app.popup;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

//-- KEY: RIGHT CLICK
//--     Handles right navigation and smooth transition
//-- APPLIED TO: HomeSwipePopup (hsa_iv_right_button)
public final class RightButtonClickListener implements View.OnClickListener {

    // KEY: OWNER
    // HomeSwipePopup instance
    public final HomeSwipePopup owner;

    public RightButtonClickListener(HomeSwipePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // KEY: VISIBILITY CHECK
        // Ignore click if button is disabled
        if (owner.findViewById(R.id.hsa_iv_right_button).getAlpha() == 1) {

            // KEY: BOUNDARY CHECK
            // Prevent navigation if already at last index
            if (owner.currentIndex == owner.sectionOrder.size() - 1) {
                owner.findViewById(R.id.hsa_iv_right_button)
                        .setVisibility(View.GONE);
            } else {

                x4_2.f(owner.homeScreen)
                        .r(x4_2.m);

                int previousIndex = owner.currentIndex;

                // KEY: BOUNDARY SAFETY
                if (owner.currentIndex != owner.sectionOrder.size()) {

                    // KEY: INDEX UPDATE
                    owner.currentIndex++;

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
