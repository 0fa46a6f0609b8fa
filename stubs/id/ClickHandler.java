// Stand-in for the library handler UiTaskRunner kind 21 calls (package id, beside id.e_2); no code in the app posts
// that kind, so only the one call it makes.
package id;

public interface ClickHandler {
    void handle(Object event);
}
