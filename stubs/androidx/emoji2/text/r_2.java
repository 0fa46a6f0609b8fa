// Stand-in for two library classes under one obfuscated name (r_2): the Play Games leaderboard-intent call and
// Firebase's RemoteMessage.Notification read from the message's notification params.
package androidx.emoji2.text;

import android.content.Intent;

import app.messaging.ActionCallback;
import calls.ApiCall;
import games.GamesClient;

public class r_2 implements ApiCall {
    /** The leaderboard id, or the notification body. */
    public final String a;

    public r_2(String leaderboardId) {
        this.a = leaderboardId;
    }

    public r_2(ActionCallback params) {
        this.a = params.getString("gcm.n.body");
    }

    // The leaderboard call's answer: the Play Games screen of leaderboard a.
    @Override
    public Intent execute(GamesClient c) {
        return c.getLeaderboardIntent(a);
    }
}
