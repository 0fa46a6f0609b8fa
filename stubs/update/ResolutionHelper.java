// Stand-in for Play Core's update-options step that runs before the update flow is launched: the stand-in store
// offers flexible updates only, so there is nothing to choose.
package update;

public final class ResolutionHelper {
    public static void prepare() {
    }
}
