// Stand-in for Volley's JsonObjectRequest as the files' obfuscated copy names it: the served JsonObjectRequest (a GET
// whose answer is parsed as a JSON object), with the fields the files' inlined RequestQueue.add writes.
package network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.internal.ads.p70;

import org.json.JSONObject;

public final class ApiRequest extends JsonObjectRequest {
    public p70 queue;
    public int sequence;
    public boolean shouldCache = true;

    public ApiRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
