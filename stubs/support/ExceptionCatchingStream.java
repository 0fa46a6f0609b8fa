// Stand-in for a library support helper (used by ReviewManager).
package support;

import java.io.IOException;

public class ExceptionCatchingStream {
    public IOException exception;
}
