// Stand-in for Guava CharMatcher, as a Splitter strategy matches separators.
package matching;

public class SplitRule {
}
