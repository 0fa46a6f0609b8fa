// Stand-in for androidx.activity's PickVisualMedia.ImageOnly: images only.
package pickertype;

public final class ImageMediaType extends MediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();

    private ImageMediaType() {
        super("image/*");
    }
}
