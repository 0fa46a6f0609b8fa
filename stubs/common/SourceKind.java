// Stand-in for a library helper type (used by ReviewManager).
package common;

public class SourceKind {
}
