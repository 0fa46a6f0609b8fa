// Stand-in for Guava Splitter.SplittingIterator.
package splitting;

import java.util.Iterator;
import matching.SplitRule;

public class SplitIterator implements Iterator {
    public SplitIterator(SplitStrategy splitStrategy, SplitRule splitRule, CharSequence charSequence, int i) {
    }

    /**
     * Never yields a piece.
     */
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
