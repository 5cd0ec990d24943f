/*
 * Wraps one shared OkHttpClient for asynchronous GET requests; loadMedia builds on get to stream a
 * response body into a file, reporting the outcome to onLoaded or onFailed.
 */
package tools;

import android.text.TextUtils;

import com.galdevel.DaxWorker;
import com.galdevel.LoadFailureCallback;
import com.galdevel.LoadSuccessCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpHelper {
    /**
     * One client for all calls lets OkHttp reuse its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Used when the caller wants no answer: the response is closed unread.
    private static final Callback DISCARD = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    public static void get(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        // Without a caller callback, the response is still closed through DISCARD.
        client.newCall(request).enqueue(callback != null ? callback : DISCARD);
    }

    /**
     * Downloads the media to the file onLoaded names, then hands the file to onLoaded; any
     * failure goes to onFailed.
     */
    public static void loadMedia(final LoadSuccessCallback onLoaded, final LoadFailureCallback onFailed) {
        String url = onLoaded.getUrl();
        // The target file is asked for only when there is a URL; an empty URL or a null file fails
        // at once, on the caller's thread, with no request.
        final File file = TextUtils.isEmpty(url) ? null : onLoaded.getFile();
        if (file == null) {
            onFailed.onFailed();
            return;
        }
        get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is handled as a failure, so an error body is never written
                    // to the file.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        DaxWorker.copyStream(response.body().byteStream(), out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    onFailed.onFailed();
                    return;
                } finally {
                    // The response is closed on both the success and the failure path; onLoaded
                    // runs only after the file and the response are closed, on OkHttp's callback
                    // thread.
                    response.close();
                }
                onLoaded.onLoaded(file);
            }
        });
    }
}
