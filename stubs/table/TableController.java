// Stand-in for the type UiTaskRunner kind 3 refreshes; no code in the app posts that kind, so only the one call it makes.
package table;

public interface TableController {
    void refresh(int mode);
}
