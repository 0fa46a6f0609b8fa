// Stand-in for Material ViewUtils.RelativePadding (used by ServiceHelper).
package layout;

public class PaddingSnapshot {
    public int bottom;
    public int end;
    public int start;
}
