// Stand-in for kotlinx.serialization UnknownFieldException.
package serialization;

public class UnknownIndexException extends IllegalArgumentException {
    public UnknownIndexException(int i) {
        super("Unknown element index " + i);
    }
}
