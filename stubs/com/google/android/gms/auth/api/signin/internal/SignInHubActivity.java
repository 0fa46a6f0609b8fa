// Stand-in for Google Sign-In's SignInHubActivity: the sign-in screen and the result it hands back (k code, l data).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int k;
    public Intent l;
}
