// Stand-in for datatransport / media3 TS transport types (used by ReviewManager).
package transport;

import tables.ProgramMapReader;

public class SectionParser {
    public SectionParser(ProgramMapReader programMapReader) {
    }
}
