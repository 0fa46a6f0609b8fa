/*
 * Decides whether a TokenState's token counts as expired, using the injected Clock for the current
 * time.
 */
package installations;

import android.text.TextUtils;

import tokenstate.TokenState;

import timing.Clock;

import java.util.regex.Pattern;

public final class TokenStore {
  /**
   * Matches only a whole string of 39 characters: "A" followed by 38 letters, digits, underscores
   * or hyphens.
   */
  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
  public static TokenStore instance;
  public final Clock timer;

  public TokenStore(Clock timer) {
    this.timer = timer;
  }

  public boolean isExpired(TokenState state) {
    if (TextUtils.isEmpty(state.token)) {
      return true;
    }
    long serverExpiration = state.expiresIn;
    long creationTime = state.creationTime;
    // creationTime and expiresIn are added as seconds, because the sum is compared with the
    // clock's milliseconds divided by 1000.
    long tokenExpirationTimestamp = creationTime + serverExpiration;
    // For example, creationTime 1000 and expiresIn 3600 give 4600; at 1200 s the limit is 4800, so
    // the token is expired.
    long currentSystemTimeInSecs = timer.currentTimeInMillis() / 1000;
    // A token that ends within the next hour counts as expired
    return tokenExpirationTimestamp < (currentSystemTimeInSecs + 60 * 60);
  }
}
