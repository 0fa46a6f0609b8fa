// Stand-in for an obfuscated library factory handed to l7.q.
package kf;

public class a_2 {
}
