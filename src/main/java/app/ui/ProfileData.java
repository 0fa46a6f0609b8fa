package app.ui;

/**
 * Plain holder of profile display fields.
 */
public final class ProfileData {

    public String title;
    public String subtitle;
    public int level;
    public int rank;
    public String iconName;
    public long timestamp;
}
