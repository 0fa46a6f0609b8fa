/*
 * Callback for TokenState updates and exceptions, each answered with a boolean.
 */
package installations;

import tokenstate.TokenState;

public interface StateListener {
  boolean onStateReceived(TokenState state);

  boolean onException(Exception exception);
}
