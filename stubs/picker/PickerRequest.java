// Stand-in for androidx.activity's PickVisualMediaRequest: what kind of media the picker offers.
package picker;

import pickertype.DefaultMediaType;
import pickertype.MediaType;

public final class PickerRequest {
    public MediaType mediaType = DefaultMediaType.INSTANCE;
}
