// Stand-in for a GMS request factory interface: create builds the request.
package app.ludo.ai;

public interface ImplicitListener {
    AdRequest create();
}
