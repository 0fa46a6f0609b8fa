// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package x8;

import com.airbnb.lottie.LottieAnimationView;
import q2.k_2;

public class e_2 {
    public LottieAnimationView b;
    public k_2 c;
    public Object d;
}
