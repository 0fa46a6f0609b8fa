/*
 * Completes a String task with the state's id once the status is 3, 4 or 5.
 */
package installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import tokenstate.TokenState;

public final class ResultStateListener implements StateListener {

  public final TaskCompletionSource<String> completionSource;

  public ResultStateListener(TaskCompletionSource<String> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public boolean onStateReceived(TokenState persistedData) {
    switch (persistedData.status) {
      case 3:
      case 4:
      case 5:
        // trySetResult leaves an already completed source unchanged, so a second matching state
        // does not throw.
        completionSource.trySetResult(persistedData.id);
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean onException(Exception exception) {
    // Exceptions are not passed to the completion source.
    return false;
  }
}
