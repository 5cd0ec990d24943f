package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.welrovan.editlib.EditInfoActivity;

/**
 * Result callback of a picked Uri; kind 5 is the editor's album pick.
 */
public final class PickerResultCallback implements ActivityResultCallback<Uri> {
    public final EditInfoActivity activity;
    public final int kind;

    public PickerResultCallback(EditInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        EditInfoActivity.onPhotoPicked(this.activity, uri);
    }
}
