// Stand-in for androidx.activity's PickVisualMedia.isPhotoPickerAvailable: the stand-in launcher's
// ACTION_GET_CONTENT picker is always there.
package media;

public final class MediaPicker {
    public static boolean checkAvailable() {
        // Always true here; androidx decides this from the OS version.
        return true;
    }
}
