// Stand-in for Play Games' submit-score call: the score goes to the leaderboard kept by the games client.
package games;

import calls.ApiCall;

public final class SubmitScoreRequest implements ApiCall {
    public final long score;
    public final String leaderboardId;

    public SubmitScoreRequest(long score, String leaderboardId) {
        this.score = score;
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object execute(GamesClient client) {
        client.submitScore(leaderboardId, score);
        return null;
    }
}
