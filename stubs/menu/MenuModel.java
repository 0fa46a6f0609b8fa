// Stand-in for AppCompat MenuBuilder (used by MultiPurposeCallback): the root menu and closing it.
package menu;

public class MenuModel {
    public boolean closed;

    /** A plain menu is its own root. */
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
        closed = true;
    }
}
