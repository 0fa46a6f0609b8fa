// Stand-in for a Play services ads task built by ChildHolder's task factory from its source and helper.
package cards;

import com.google.android.gms.internal.ads.yq;

public class CardActionTask {
    public final yq source;
    public final DiceAnimator helper;

    public CardActionTask(yq source, DiceAnimator helper) {
        this.source = source;
        this.helper = helper;
    }
}
