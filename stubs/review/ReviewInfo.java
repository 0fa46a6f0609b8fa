// Stand-in for Play Core's ReviewInfo: what launchReviewFlow needs.
package review;

public abstract class ReviewInfo {
}
