// Stand-in for Lottie LottieValueCallback (used by ServiceHelper).
package valuecallback;

public class ValueBase {
}
