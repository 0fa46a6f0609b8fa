// Stand-in for a GMS request that a request factory (ImplicitListener) builds.
package app.ludo.ai;

public class AdRequest {
}
