// Stand-in for kotlin CoroutineContext as DataStore's factory takes it (used by ReviewManager).
package async;

public class DispatchContext {
}
