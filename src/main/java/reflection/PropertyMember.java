/*
 * Callable property that adds flags for const and lateinit.
 */
package reflection;

public interface PropertyMember extends Callable {
    boolean isConst();

    boolean isLateinit();
}
