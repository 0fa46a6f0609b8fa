// Stand-in for AppCompat ActionMenuPresenter as its popup callback reads it: the presenter's menu and its callback.
package actionmenu;

import menu.MenuCallback;
import menu.MenuModel;

public class ConvertClickListener {
    public MenuModel menu;
    public MenuCallback callback;
}
