// Stand-in for a Play services ads internal that ChildHolder's task factory hands to the task it creates.
package cards;

public class DiceAnimator {
}
