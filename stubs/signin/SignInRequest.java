// Stand-in for GMS sign-in's request type handed to a sign-in loader callback.
package signin;

public class SignInRequest {
}
