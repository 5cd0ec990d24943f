// Stands in for androidx.activity's ActivityResultContracts with the two contracts the app uses:
// StartActivityForResult as in the linked activity 1.2.4, and PickVisualMedia (activity 1.6+), which
// 1.2.4 lacks. The photo picker is asked for where the platform has it (API 33+), else the document
// picker.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.PickVisualMediaRequest;

/**
 * Maps each request to the intent to launch and maps each result back to an ActivityResult or the
 * picked Uri.
 */
public final class ActivityResultContracts {

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {

        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {

        @Override
        public Intent createIntent(Context context, PickVisualMediaRequest input) {
            String type = input.getMediaType() == ImageOnly.INSTANCE ? "image/*" : "*/*";
            if (Build.VERSION.SDK_INT >= 33) {
                return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(type);
            }
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(type);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            if (intent.getData() != null) {
                return intent.getData();
            }
            return intent.getClipData() != null && intent.getClipData().getItemCount() > 0 ? intent.getClipData().getItemAt(0).getUri() : null;
        }

        public interface VisualMediaType {
        }

        public static final class ImageOnly implements VisualMediaType {
            public static final ImageOnly INSTANCE = new ImageOnly();

            private ImageOnly() {
            }
        }
    }
}
