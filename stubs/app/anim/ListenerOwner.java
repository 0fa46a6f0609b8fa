// Stand-in for a library object that holds an animator listener and lets go of what it holds when the animator ends.
package app.anim;

public interface ListenerOwner {
    void release();
}
