package com.galdevel;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where the card's media is fetched from and saved to, and what shows it once it is saved.
 */
public final class LoadSuccessCallback {
    private final DaxRecommendActivity activity;
    private final Context context;

    public LoadSuccessCallback(DaxRecommendActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public String getUrl() {
        return activity.item.mediaUrl;
    }

    /**
     * media.<ext> in the item's cache directory, <ext> taken from the URL's last path segment.
     */
    public File getFile() {
        File dir = DaxWorker.getItemDir(context, activity.item.id);
        String segment = Uri.parse(getUrl()).getLastPathSegment();
        if (dir == null || segment == null) return null;
        return new File(dir, "media." + segment.substring(segment.lastIndexOf('.') + 1));
    }

    public void onLoaded(final File file) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) return;
                String p = file.getName();
                if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) {
                    activity.mediaView.setImage(file);
                } else if (p.endsWith(".gif")) {
                    activity.mediaView.setGif(file);
                } else {
                    activity.mediaView.setVideo(file);
                }
            }
        });
    }
}
