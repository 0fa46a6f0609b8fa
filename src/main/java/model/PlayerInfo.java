package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One seat of the Wi-Fi room: who sits there, the coins and the avatar as base64 PNG text. Robots
 * fill empty seats; a robot has no profile to show.
 */
public final class PlayerInfo {
    public long coins;
    public String picture;
    public String name;
    public int id;
    public boolean isRobot;
    // The same values under the names other callers read.
    public String title;
    public boolean active;
    public boolean unavailable;

    public PlayerInfo(long coins, String picture, String name, int id, boolean isRobot) {
        this.coins = coins;
        this.picture = picture;
        // title holds the picture text, not the name.
        this.title = picture;
        this.name = name;
        this.id = id;
        this.isRobot = isRobot;
        // active and unavailable are both true exactly for a robot seat.
        this.active = isRobot;
        this.unavailable = isRobot;
    }

    /**
     * The player under the keys a join message carries (UNAME, UCOIN, UIMG, UUID) plus the robot
     * flag.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("UNAME", name);
        json.put("UCOIN", coins);
        json.put("UIMG", picture);
        // UROBOT goes beyond the four join keys; a reader that only knows those four ignores it.
        json.put("UUID", id);
        json.put("UROBOT", isRobot);
        return json;
    }
}
