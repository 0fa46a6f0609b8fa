// Stand-in for a token-auth client's token value.
package authapi;

public class AuthToken {
    public final String value;

    public AuthToken(String value) {
        this.value = value;
    }
}
