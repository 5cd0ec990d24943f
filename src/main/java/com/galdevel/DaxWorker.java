package com.galdevel;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The recommended app a card shows, and its files under <external cache>/daxmob_cache/<id>/:
 * logo.png for the icon and media.<ext> for the media.
 */
public final class DaxWorker {

    public static class RecommendItem implements Serializable {
        public String id;
        public String title;
        public String subtitle;
        public String iconUrl;
        public String mediaUrl;
        public String buttonText;
        public float rating;
        // Where the action button goes; resolveTarget replaces it with the store link it leads to.
        public String targetUrl;
        public ArrayList<String> impressionUrls = new ArrayList<>();
    }

    public static File getItemDir(Context context, String id) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) return null;
        return new File(cacheDir + File.separator + "daxmob_cache" + File.separator + id);
    }

    /**
     * The cached media.<ext> of the item, or null when there is none.
     */
    public static File getMediaFile(Context context, String id) {
        File dir = getItemDir(context, id);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("media.")) return file;
            }
        }
        return null;
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
