// Stand-in for a library visitor (used by GameTaskHandler).
package visitor;

public class VisitContext {
}
