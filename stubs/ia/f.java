// Stand-in for an obfuscated library holder of the application context.
package ia;

public class f {
    public Object a;
}
