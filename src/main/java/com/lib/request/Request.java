/*
 * All loading goes through the static Companion. In loadNodes the caller's thread builds paths and
 * reads and parses the cached list. Fetching, parsing new data and writing files run on
 * ThreadPoolUtils, and results come back through MainThreadPoster. Cache files sit under
 * getCacheDir()/request: lists at {category}/{name}.json and previews at {key}/{hex URL hash}.img.
 * Every URL passes through serverUrl before it is fetched.
 */
package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import launcher.d3d.launcher.asynchttp.ThreadPoolUtils;

import unnamed.MainThreadPoster;

/**
 * Loads resource lists and their preview images from the resource server and keeps both in the
 * cache directory. A list lives at {url}{category}/{name}.json: a JSON array of nodes, each with
 * "name", "preview" (relative to the list) and "resources" (read as the caller's type). The
 * "res_server_url" setting (by default a server on this machine) takes the place of the server
 * part of every URL.
 */
public final class Request {
    /**
     * The single instance through which callers reach the loaders.
     */
    public static final Companion Companion = new Companion();

    public interface Callback<T> {
        void onResult(ArrayList<NodeBean<T>> nodes);

        void onUpgrade(ArrayList<NodeBean<T>> nodes);

        void onUpgrade(String url);

        void onFail(Throwable error);
    }

    public static final class Companion {
        /**
         * Answers at once from the cached list, if any, then fetches the list: onResult when there
         * was no cached one, onUpgrade when it changed, onFail when the fetch fails. Callbacks run
         * on the main thread.
         */
        public <T> void loadNodes(Context context, String url, String category, String name, Callback<T> callback, Type type) {
            String listUrl = serverUrl(context, url) + category + "/" + name + ".json";
            File cacheFile = new File(new File(cacheDir(context), category), name + ".json");
            // Read on the calling thread; a read error gives null, which counts as having no
            // cache.
            String cached = cacheFile.exists() ? readText(cacheFile) : null;
            if (cached != null) {
                // Parsed on the calling thread, so an exception from a malformed cached file goes
                // to the caller, not to onFail.
                ArrayList<NodeBean<T>> nodes = parseNodes(cached, listUrl, type);
                MainThreadPoster.post(() -> callback.onResult(nodes));
            }
            // The fetch runs even when the cache was found, so a changed list can replace it.
            ThreadPoolUtils.execute(() -> {
                try {
                    String text = new String(fetch(listUrl), "UTF-8");
                    // Parsed before it is written, so a response that does not parse is not cached
                    // and goes to onFail.
                    ArrayList<NodeBean<T>> nodes = parseNodes(text, listUrl, type);
                    cacheFile.getParentFile().mkdirs();
                    writeBytes(cacheFile, text.getBytes("UTF-8"));
                    // Compares raw text: identical content posts nothing, and any difference, even
                    // whitespace, posts onUpgrade.
                    if (cached == null) {
                        MainThreadPoster.post(() -> callback.onResult(nodes));
                    } else if (!TextUtils.equals(cached, text)) {
                        MainThreadPoster.post(() -> callback.onUpgrade(nodes));
                    }
                } catch (Exception e) {
                    // Network, parse and write errors all end here. If a cached list was already
                    // delivered, the caller gets onResult and then onFail.
                    MainThreadPoster.post(() -> callback.onFail(e));
                }
            });
        }

        /**
         * The preview at url once loadPreview has stored it under key, else null.
         */
        public Bitmap getCachedBitmap(Context context, String key, String url) {
            // The file is found by key and the original url, not the rewritten one, the same way
            // loadPreview stores it. A file that does not decode gives null.
            File file = previewFile(context, key, url);
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }

        /**
         * Fetches the preview into the cache and shows it; the placeholder (when not 0) shows
         * meanwhile. done, when given, runs after the preview is shown.
         */
        public void loadPreview(Context context, ImageView imageView, String key, String url, int placeholder, Runnable done) {
            // 0 means no placeholder, and the view keeps its current image until the fetch
            // finishes.
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            }
            // Fetched from the rewritten URL but cached under the hash of the original URL.
            String previewUrl = serverUrl(context, url);
            File file = previewFile(context, key, url);
            ThreadPoolUtils.execute(() -> {
                try {
                    // A failed fetch or write is dropped: the placeholder stays and done never
                    // runs.
                    byte[] bytes = fetch(previewUrl);
                    file.getParentFile().mkdirs();
                    writeBytes(file, bytes);
                    // Bytes that do not decode give a null bitmap, which clears the view; the
                    // bytes have already been cached.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    MainThreadPoster.post(() -> {
                        imageView.setImageBitmap(bitmap);
                        if (done != null) {
                            done.run();
                        }
                    });
                } catch (IOException ignore) {
                }
            });
        }

        private static File cacheDir(Context context) {
            return new File(context.getCacheDir(), "request");
        }

        private static File previewFile(Context context, String key, String url) {
            // Named by the hex of String.hashCode: a hash of 255 gives ff.img and a negative hash
            // gives eight digits. Two URLs with equal hashes share one file.
            return new File(new File(cacheDir(context), key), Integer.toHexString(url.hashCode()) + ".img");
        }

        /**
         * Puts the configured server in place of the URL's scheme, host and port.
         */
        private static String serverUrl(Context context, String url) {
            // The default is port 8092 on the device itself; an empty setting leaves URLs
            // unchanged.
            String server = PreferenceManager.getDefaultSharedPreferences(context).getString("res_server_url", "http://localhost:8092");
            if (TextUtils.isEmpty(server)) {
                return url;
            }
            int pathStart = url.indexOf('/', url.indexOf("://") + 3);
            return server + (pathStart < 0 ? "/" : url.substring(pathStart));
        }

        private static <T> ArrayList<NodeBean<T>> parseNodes(String text, String listUrl, Type type) {
            ArrayList<NodeBean<T>> nodes = new ArrayList<>();
            Gson gson = new Gson();
            JsonArray array = JsonParser.parseString(text).getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject node = element.getAsJsonObject();
                String preview = node.has("preview") ? node.get("preview").getAsString() : null;
                if (preview != null) {
                    try {
                        // If resolving fails with a malformed URL, the relative string is kept.
                        preview = new URL(new URL(listUrl), preview).toString();
                    } catch (IOException ignore) {
                    }
                }
                // resources is read with the caller's Type, and a missing field gives null. name
                // is required: a node without it throws.
                T resources = gson.fromJson(node.get("resources"), type);
                nodes.add(new NodeBean<>(node.get("name").getAsString(), preview, resources));
            }
            return nodes;
        }

        private static byte[] fetch(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200, even 204 or 206, becomes an IOException.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    // A read into a non-empty buffer returns at least one byte or -1, so > 0 ends
                    // only at end of stream.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                    return out.toByteArray();
                }
            } finally {
                // Disconnects on every path, including a bad status.
                connection.disconnect();
            }
        }

        private static String readText(File file) {
            try (InputStream in = new FileInputStream(file)) {
                // Sized from the file length cast to int. If the file shrinks, the loop stops
                // early and only the bytes read are decoded.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int count = in.read(bytes, read, bytes.length - read);
                    if (count < 0) {
                        break;
                    }
                    read += count;
                }
                return new String(bytes, 0, read, "UTF-8");
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Replaces the whole file; the parent folder must already exist, which both callers ensure
         * with mkdirs.
         */
        private static void writeBytes(File file, byte[] bytes) throws IOException {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        }
    }
}
