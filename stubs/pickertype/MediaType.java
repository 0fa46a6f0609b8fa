// Stand-in for androidx.activity's PickVisualMedia.VisualMediaType: the MIME type the picker asks for.
package pickertype;

public abstract class MediaType {
    public final String mimeType;

    protected MediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}
