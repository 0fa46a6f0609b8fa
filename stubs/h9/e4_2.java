// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback, ScoreboardDialog).
package h9;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;

public class e4_2 {
    public e4_2(int i, Intent intent, Bundle bundle, boolean z) {
    }

    public Task p() {
        return null;
    }
}
