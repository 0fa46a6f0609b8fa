// Stand-in for emoji2 EmojiEditableFactory and EmojiTextWatcher (used by ServiceHelper).
package editing;

import android.text.Editable.Factory;

public class EditableFactory extends Factory {
    public static Object LOCK = new Object();
    public static EditableFactory instance;
    public static Class watcherClass;
}
