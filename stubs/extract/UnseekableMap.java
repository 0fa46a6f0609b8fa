// Stand-in for media3 extractor types (used by ChildHolder).
package extract;

public class UnseekableMap {
    public UnseekableMap(Object obj) {
    }
}
