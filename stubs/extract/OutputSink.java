// Stand-in for media3 extractor types (used by ReviewManager).
package extract;

public class OutputSink {
}
