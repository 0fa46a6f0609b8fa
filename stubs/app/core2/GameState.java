// Stand-in for Firebase Sessions' lifecycle client: told when an activity of the app pauses or resumes.
package app.core2;

public interface GameState {
    void onPaused();

    void onResumed();
}
