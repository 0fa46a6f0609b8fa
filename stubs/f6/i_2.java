// Stand-in for an obfuscated library callback interface that HelperHolder's library branches implement; nothing
// calls through it.
package f6;

public interface i_2 {
}
