// Stand-in for a subscriber removed from TaggedHolder's set.
package observers;

public class Subscriber {
}
