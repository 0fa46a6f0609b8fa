// Stand-in for JSON string escaping tables (Gson JsonWriter) (used by GameTaskHandler).
package json;

public class EscapeTables {
    public static byte[] escapeMarkers = new byte[128];
    public static String[] escapeStrings = new String[128];
}
