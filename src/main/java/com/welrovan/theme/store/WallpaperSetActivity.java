/*
 * Previews a wallpaper loaded by Glide from the "preview_url" extra and starts a WallpaperSetTask
 * when the wallpaper_set view is tapped; a main-looper Handler hides the watting view and shows a
 * result toast. Two static helpers write a picked image or a bitmap to storage.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import launcher.d3d.launcher.R;

import unnamed.PreviewInfo;
import unnamed.WallpaperSetTask;

public class WallpaperSetActivity extends Activity {
    public Handler handler;
    public Uri wallpaperUri;
    public PreviewInfo previewInfo;
    public ImageView previewImage;

    /**
     * The wallpaper of the intent's "preview_url"; Set makes it the home screen's wallpaper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        previewImage = findViewById(R.id.wallpaper_preview);
        Glide.with(this).load(getIntent().getStringExtra("preview_url")).into(previewImage);
        // Bound to the main looper so handleMessage can touch views whichever thread posts to it.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                findViewById(R.id.watting).setVisibility(View.GONE);
                // Only what 1002 counts as success; any other code shows the failure toast.
                Toast.makeText(WallpaperSetActivity.this, msg.what == 1002 ? R.string.wallpaper_set_done : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
            }
        };
        findViewById(R.id.wallpaper_set).setOnClickListener(v -> new WallpaperSetTask(this, this, 1).execute());
    }

    /**
     * Keeps a copy of the picked image in the app's files.
     */
    public static void saveFromUri(WallpaperSetActivity activity, Uri uri) throws IOException {
        // Copies the stream in 8 KB chunks until read returns -1; MODE_PRIVATE replaces any
        // earlier "wallpaper_copy".
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = activity.openFileOutput("wallpaper_copy", MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        // PNG is lossless, so the quality value 100 has no effect; an existing file at path is
        // overwritten.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
