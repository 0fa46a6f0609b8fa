// Stand-in for the library holder an exit animation ends on: the view to drop and the parent it is removed from
// (AnimationStepListener kind 3).
package overlay;

public class ViewRemovalHolder {
    public Object view;
    public Object parent;
}
