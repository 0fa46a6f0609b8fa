// Stand-in for JSON string escaping tables (Gson JsonWriter) (used by ServiceHelper).
package json;

public class JsonEscaping {
    public static String[] REPLACEMENT_CHARS;
}
