// Stand-in for media3 TS PMT reader (used by ReviewManager).
package tables;

import transport.StreamExtractor;

public class ProgramMapReader {
    public ProgramMapReader(StreamExtractor streamExtractor, int i) {
    }
}
