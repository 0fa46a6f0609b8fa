// Stand-in for a library support helper (used by ServiceHelper).
package support;

public class ArrayHolder {
    public Object[] values;
}
