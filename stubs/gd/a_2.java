// Stand-in for an obfuscated library registry: a map of loaded values.
package gd;

import java.util.Map;

public class a_2 {
    public Map b = new java.util.HashMap();
}
