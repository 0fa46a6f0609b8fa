// Stand-in for Google Sign-In's GoogleSignInOptions: the stored options of the default account, read from JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final String accountName;
    public final String serverClientId;

    public GoogleSignInOptions(String accountName, String serverClientId) {
        this.accountName = accountName;
        this.serverClientId = serverClientId;
    }

    // fromJsonString
    public static GoogleSignInOptions t(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInOptions(object.optString("accountName", null), object.optString("serverClientId", null));
    }
}
