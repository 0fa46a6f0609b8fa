// Stand-in for media3 extractor types (used by TaskRunner).
package extract;

public class ExtractedData {
}
