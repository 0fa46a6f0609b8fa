// Stand-in for MenuBuilder, as MenuCallback receives it.
package menus;

public class MenuModel {
}
