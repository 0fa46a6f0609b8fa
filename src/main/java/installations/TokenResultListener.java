/*
 * Completes an InstallationTokenResult task from a TokenState whose status is 4 and whose token
 * the TokenStore does not count as expired. The result carries the state's expiresIn, creationTime
 * and token. Exceptions fail the task.
 */
package installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import tokenstate.TokenState;

import logging.Logger;

public final class TokenResultListener implements StateListener {

  public final TokenStore tokenStore;
  public final TaskCompletionSource<InstallationTokenResult> completionSource;

  public TokenResultListener(
      TokenStore tokenStore, TaskCompletionSource<InstallationTokenResult> completionSource) {
    this.tokenStore = tokenStore;
    this.completionSource = completionSource;
  }

  @Override
  public boolean onStateReceived(TokenState persistedData) {
    if (persistedData.status == 4
        && !tokenStore.isExpired(persistedData)) {
      // A null token logs and returns false, leaving the task incomplete.
      if (persistedData.token == null) {
        Logger.log("Null token");
        return false;
      }
      // setResult throws if the task is already complete, unlike the trySetException used for
      // errors.
      completionSource.setResult(
          new InstallationTokenResult(
              persistedData.expiresIn, persistedData.creationTime, persistedData.token));

      return true;
    }
    return false;
  }

  @Override
  public boolean onException(Exception exception) {
    completionSource.trySetException(exception);
    // trySetException leaves an already completed task unchanged.
    return true;
  }
}
