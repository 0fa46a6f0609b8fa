// Stand-in for the check box's animated-icon callback: it holds the box whose tint the icon takes back
// (AnimationStepListener kind 0).
package tint;

public class TintHolder {
    public TintState state;
}
