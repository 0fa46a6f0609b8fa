package app.ui;

/**
 * Plain holder of profile display fields. The gift store fills one per luxury item: title is the
 * shown name, subtitle the owned-count preference key, level the image, rank the ads needed,
 * iconName the watched-ads preference key and timestamp the price in coins.
 */
public final class ProfileData {

    public String title;
    public String subtitle;
    public int level;
    public int rank;
    public String iconName;
    public long timestamp;
}
