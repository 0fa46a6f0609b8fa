// Stand-in for ConstraintLayout's layout attribute reader (used by AiPlayer).
package constraint;

public class Attrs {
    public static int[] styleableIds = new int[0];
}
