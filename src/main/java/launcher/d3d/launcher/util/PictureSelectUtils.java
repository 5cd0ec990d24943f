/*
 * Opens an image viewer through an ACTION_VIEW intent, pointing it at the given file when that
 * file exists and otherwise sending only the image MIME type.
 */
package launcher.d3d.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class PictureSelectUtils {
    public static void openGalleryWidthFile(Context context, String galleryPath) {
        Intent intent;
        Uri uri = null;
        boolean isGtNougat = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);

        intent = new Intent(Intent.ACTION_VIEW);
        File file = TextUtils.isEmpty(galleryPath) ? null : new File(galleryPath);
        if (file != null && file.exists()) {
            if (isGtNougat) {
                // The authority is the package name plus ".provider" and must match a declared
                // FileProvider.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (uri != null) {
            intent.setDataAndType(uri, "image/*");
        } else {
            // An empty path or a missing file reaches here, so the viewer gets no specific image.
            intent.setType("image/*");
        }

        // Any failure to start the activity, such as no matching app, is dropped silently.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
