// Stand-in for a library visitor (used by GameTaskHandler).
package visitor;

public interface IntVisitor {
    void visit(VisitContext visitContext, int i);
}
