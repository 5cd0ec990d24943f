package com.welrovan.theme.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.PreviewInfo;

public class WallpaperSetActivity extends Activity {
    public Handler handler;
    public Uri wallpaperUri;
    public PreviewInfo previewInfo;
    public ImageView previewImage;

    /**
     * Keeps a copy of the picked image in the app's files.
     */
    public static void saveFromUri(WallpaperSetActivity activity, Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream out = activity.openFileOutput("wallpaper_copy", MODE_PRIVATE);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
