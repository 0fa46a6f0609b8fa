// Stand-in for AppCompat SubMenuBuilder: a sub-menu with its parent menu and the item that opens it.
package menu;

import android.view.MenuItem;

public class EventChestDialog extends MenuModel {
    public MenuModel parentMenu;
    public MenuItem item;
}
