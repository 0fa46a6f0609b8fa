// Stand-in for androidx.activity's PickVisualMedia.ImageAndVideo, the request's default: any picked file.
package pickertype;

public final class DefaultMediaType extends MediaType {
    public static final DefaultMediaType INSTANCE = new DefaultMediaType();

    private DefaultMediaType() {
        super("*/*");
    }
}
