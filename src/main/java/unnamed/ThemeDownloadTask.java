/*
 * url and targetFile must be set before execute; progressDialog and context may stay null.
 * onPreExecute shows the dialog, then doInBackground downloads and extracts while publishing
 * percentages, which onProgressUpdate applies. onPostExecute dismisses the dialog and broadcasts
 * only on success. Any exception turns the result into false.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a theme zip into targetFile with a progress dialog, unpacks it into the folder of the
 * same name (without ".zip") and tells the app ("com.welrovan.themeaction_installed_theme").
 */
public final class ThemeDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    public int progress;
    public ProgressDialog progressDialog;
    public Context context;
    public URL url;
    public File targetFile;

    @Override
    protected void onPreExecute() {
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            java.net.URLConnection connection = url.openConnection();
            // getContentLength gives -1 when the server sends no length, and in that case no
            // progress is published.
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                // InputStream.read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0) {
                        // Computed in long, so large files don't overflow; 4096 of 16384 bytes
                        // gives 25.
                        publishProgress((int) (done * 100 / length));
                    }
                }
            }
            // Removes ".zip" from the name, so "theme.zip" unpacks into the sibling folder
            // "theme".
            File folder = new File(targetFile.getParentFile(), targetFile.getName().replace(".zip", ""));
            try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(targetFile))) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(folder, entry.getName());
                    // Entries whose canonical path lies outside the folder, such as "../x", are
                    // skipped. The trailing separator keeps a sibling like "theme2" from passing
                    // as inside "theme".
                    if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Parent folders are made here, because an entry's directory may appear later
                    // in the zip or not at all.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // ZipInputStream.read returns only the current entry's bytes, ending with
                        // -1 at that entry's end.
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway leaves the zip and any files already unpacked on disk.
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progress = values[0];
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    protected void onPostExecute(Boolean installed) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // setPackage keeps the broadcast inside this app's package.
        if (installed && context != null) {
            context.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(context.getPackageName()));
        }
    }
}
