// Stand-in for MenuBuilder.Callback.
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menuModel, MenuItem menuItem);

    void onModeChange(MenuModel menuModel);
}
