// Stand-in for androidx.activity's photo-picker launcher (ActivityResultLauncher<PickVisualMediaRequest>
// registered with ActivityResultContracts.PickVisualMedia): launch opens the system file picker
// (ACTION_GET_CONTENT for the request's media type) for a result, and the picked Uri, or null when
// nothing was picked, goes to the callback.
package picker;

import android.app.Activity;
import android.content.Intent;

import result.ResultCallback;

public final class PickerLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ResultCallback callback;

    public PickerLauncher(Activity activity, int requestCode, ResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public void launch(PickerRequest request) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(request.mediaType.mimeType);
        activity.startActivityForResult(intent, requestCode);
    }

    // Called from the activity's onActivityResult; results for other request codes are not this launcher's.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        callback.onActivityResult(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }
}
