/*
 * Immutable entry for one catalog game, built by MoreGamesDialog.loadGames from package_name, name
 * and icon.url.
 */
package app.moregame;

public final class GameInfo {
    public final String packageName;
    public final String name;
    public final String iconUrl;

    public GameInfo(String packageName, String name, String iconUrl) {
        this.packageName = packageName;
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
