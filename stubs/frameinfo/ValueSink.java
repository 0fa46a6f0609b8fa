// Stand-in for Lottie LottieFrameInfo (used by ServiceHelper).
package frameinfo;

public class ValueSink {
    public float endFrame;
    public Object endValue;
    public float interpolatedProgress;
    public float linearProgress;
    public float overallProgress;
    public float startFrame;
    public Object startValue;

    public ValueSink(int i) {
    }
}
