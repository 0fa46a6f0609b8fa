// Stand-in for kotlinx CoroutineScope (used by ReviewManager).
package scope;

public class TaskScope {
}
