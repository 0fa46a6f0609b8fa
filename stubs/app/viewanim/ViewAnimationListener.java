// Stand-in for a library view-animation listener: told when the animation starts, ends or is cancelled.
package app.viewanim;

public interface ViewAnimationListener {
    void onStart();

    void onEnd();

    void onCancel();
}
