// Stand-in for a media3 source type (used by TaskRunner).
package source;

import extract.ExtractedData;

public class PeriodHandler {
    public void apply(ExtractedData extractedData) {
    }
}
