// Stand-in for an obfuscated library marker interface that ProxyHandler implements.
package n7;

public interface b_2 {
}
