// Stand-in for AppCompat MenuPresenter.Callback / MenuBuilder (used by MultiPurposeCallback).
package menu;

public interface MenuCallback {
    void onCloseMenu(MenuModel menuModel, boolean z);

    boolean onOpenSubMenu(MenuModel menuModel);
}
