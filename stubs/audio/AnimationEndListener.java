// Stand-in for a media3 audio event dispatch posted to the player's handler; no audio listener is registered here.
package audio;

public class AnimationEndListener implements Runnable {
    public final int kind;
    public final Object dispatcher;
    public final Object value;

    public AnimationEndListener(int kind, Object dispatcher, Object value) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
