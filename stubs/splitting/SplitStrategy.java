// Stand-in for Guava Splitter.Strategy.
package splitting;

import java.util.Iterator;
import matching.SplitRule;

public interface SplitStrategy {
    Iterator iterator(SplitRule splitRule, CharSequence charSequence);
}
