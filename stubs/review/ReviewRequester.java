// Stand-in for Play Core's review service client: the package asking for a review and its store connection.
package review;

import android.content.Context;

import common.PlayLogger;
import playservice.ReviewSessionState;

public final class ReviewRequester {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ReviewSessionState service = new ReviewSessionState();

    public ReviewRequester(Context context) {
        this.packageName = context.getPackageName();
    }
}
