// Stand-in for a library task factory (used by ChildHolder).
package tasks;

import cards.DiceAnimator;
import com.google.android.gms.internal.ads.yq;

public class CardTaskFactory {
    public DiceAnimator animator;
    public yq source;
}
