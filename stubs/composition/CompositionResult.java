// Stand-in for Lottie LottieResult (used by ChildHolder).
package composition;

public class CompositionResult {
    public Object value;
}
