// Stand-in for Play Core review's parcel-class load marker.
package app.reviewservice;

public class ReviewVersion {
    public static int value;
}
