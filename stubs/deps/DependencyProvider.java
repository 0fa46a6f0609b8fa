// Stand-in for a Firebase Sessions Dagger-built object made from two dependencies.
package deps;

public class DependencyProvider {
    public DependencyProvider(DependencyRef dependencyRef, DependencyRef dependencyRef2) {
    }
}
