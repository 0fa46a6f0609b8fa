// Stand-in for a library component built by a Firebase provider around the target it supplies.
package listeners;

public class NoOpClickListener {
    public final ClickTarget target;

    public NoOpClickListener(ClickTarget target) {
        this.target = target;
    }
}
