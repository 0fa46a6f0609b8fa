// Stand-in for Volley's HurlStack as the files' obfuscated copy names it: the HTTP stack the files' network copy
// (HelperHolder kind 26) is built around. The request queue stand-in (p70) runs requests through the served
// HurlStack instead.
package http;

public final class HttpStack extends ga.f {
    public final int kind;

    public HttpStack(int kind) {
        this.kind = kind;
    }
}
