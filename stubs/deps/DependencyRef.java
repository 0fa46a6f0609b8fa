// Stand-in for a Firebase Sessions dependency handed to DependencyProvider.
package deps;

public class DependencyRef {
}
