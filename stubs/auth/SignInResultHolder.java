// Stand-in for GMS sign-in's loader callbacks holder: the SignInHubActivity whose result is sent back.
package auth;

import android.app.Activity;

public class SignInResultHolder {
    public Activity activity;
}
