/*
 * Groups a level, a title and an item list in final fields; the list is kept by reference.
 */
package app.achievement;

import java.util.ArrayList;

public final class TitledList {
    public final int level;
    public final ArrayList items;
    public final String title;

    public TitledList(int level, String title, ArrayList items) {
        new ArrayList();
        this.items = items;
        this.title = title;
        this.level = level;
    }
}
