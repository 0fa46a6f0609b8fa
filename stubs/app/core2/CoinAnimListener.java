// Stand-in for Firebase Sessions' UuidGenerator as SessionFactory holds it; the factory draws its ids from
// java.util.UUID itself.
package app.core2;

public class CoinAnimListener {
}
