// Stand-in for androidx Insets (used by ServiceHelper).
package graphics;

public class InsetsData {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
