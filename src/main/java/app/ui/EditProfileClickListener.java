/*
 * Handles the save-name button on EditProfile. A tap less than one second after the last accepted
 * tap is ignored; otherwise the profile's timestamp is reset and saveName runs.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.EditProfile;
import com.google.android.gms.internal.ads.x4_2;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfile profile;

    public EditProfileClickListener(EditProfile editProfile) {
        this.profile = editProfile;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EditProfile editProfile = this.profile;
        // The one-second window is kept in the profile's timestamp field, not in this listener.
        if (elapsedRealtime - editProfile.timestamp >= 1000) {
            editProfile.timestamp = SystemClock.elapsedRealtime();
            x4_2.f(editProfile).r(x4_2.m);
            editProfile.saveName();
        }
    }
}
