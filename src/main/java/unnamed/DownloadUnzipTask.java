/*
 * Runs in the background to fetch a zip archive from url into the file fileName under baseDir,
 * then extracts its file entries under unzipDir, adding each target path to extractedFiles.
 * doInBackground does the download and calls unzip. onPostExecute then dismisses the dialog of the
 * DialogHost held by callback and, only on success, runs the callback's action. The public fields
 * must be set before the task executes, and extractedFiles must be non-null before extraction
 * starts or the add call throws.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DownloadUnzipTask extends AsyncTask<Void, Integer, Boolean> {
    public String url;
    public String baseDir;
    public String fileName;
    public String unzipDir;
    public ArrayList extractedFiles;
    public DownloadCallback callback;


    /**
     * Deletes a file or a whole directory tree depth-first, removing children before their
     * directory so that it is empty by the time its own delete runs. Missing paths are ignored, a
     * directory whose listing is null or empty is deleted at once, and delete results are not
     * checked.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
        file.delete();
    }

    // Extracts the file entries of zipFile into targetDirectory, keeping files that already exist.
    public final void unzip(File zipFile, String targetDirectory) throws IOException {
        File targetDirectoryF = new File(targetDirectory);
        if (!targetDirectoryF.exists()) {
            targetDirectoryF.mkdirs();
        }
        // Canonical paths resolve .. segments and symbolic links, and the trailing separator keeps
        // a sibling such as /data/out2 from passing as inside /data/out.
        String canonicalTarget = targetDirectoryF.getCanonicalPath();
        String targetPrefix = canonicalTarget.endsWith(File.separator)
                ? canonicalTarget : canonicalTarget + File.separator;
        ZipFile zipFiles = new ZipFile(zipFile);
        try {
        Enumeration myEnumeration = zipFiles.entries();
        byte[] buffer = new byte[1024];
        while (myEnumeration.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) myEnumeration.nextElement();
            if (zipEntry.isDirectory()) {
                continue;
            }
            File file = new File(targetDirectory, zipEntry.getName());
            // An entry that resolves outside the target ends the whole extraction without an
            // error: the SecurityException is caught right away and the method returns, so entries
            // already written stay and later ones are never read.
            try {
                String path = file.getCanonicalPath();
                if (!path.startsWith(targetPrefix)) {
                    throw new SecurityException("Found Zip Path Traversal Vulnerability with " + path);
                }
            } catch (SecurityException e) {
                return;
            }
            // The path is recorded before the existence check, so files left untouched because
            // they already exist are still listed.
            extractedFiles.add(file.getAbsolutePath());
            if (!file.getParentFile().exists()) {
                Log.e("DownLoadAndDecZipTask", "make=" + file.getParentFile().getAbsolutePath());
                file.getParentFile().mkdirs();
            }
            // Existing files are kept as they are, not overwritten with the archive's content.
            if (file.exists()) {
                continue;
            }
            OutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            try {
            InputStream bufferedInputStream = new BufferedInputStream(zipFiles.getInputStream(zipEntry));
            try {
            int k;
            // Copies in chunks of up to 1024 bytes, writing only the k bytes each read returned.
            while ((k = bufferedInputStream.read(buffer, 0, 1024)) != -1) {
                bufferedOutputStream.write(buffer, 0, k);
            }
            } finally {
            bufferedInputStream.close();
            }
            } finally {
            bufferedOutputStream.close();
            }
        }
        } finally {
        zipFiles.close();
        }
    }

    // Downloads the archive to baseDir and unzips it when the whole content arrived.
    @Override
    public final Boolean doInBackground(Void... args) {
        // A task cancelled before it starts reports failure without opening a connection.
        if (isCancelled()) {
            return false;
        }
        try {
            final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 50000 ms, so a stalled connect or read fails with an IOException
            // and the task returns false.
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.connect();

            final InputStream inputStream = httpURLConnection.getInputStream();
            final int contentLength = httpURLConnection.getContentLength();
            final File file = new File(baseDir + File.separator + fileName);
            // An existing target, including a directory tree, is removed and then recreated by the
            // FileOutputStream below; otherwise createNewFile makes an empty file first.
            if (file.exists()) {
                deleteRecursively(file);
            } else {
                file.createNewFile();
            }
            file.setReadable(true);
            file.setWritable(true);
            file.setExecutable(true);

            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
            final byte[] buffer = new byte[256];
            long downloaded = 0;
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                downloaded += read;
                // Percent of Content-Length, computed in long before the int cast: 512 of 2048
                // bytes gives 512 * 100 / 2048 = 25.
                final int progress = (int) (downloaded * 100L / contentLength);
                publishProgress(progress);
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            } finally {
                // The nested finally blocks make the output close and the disconnect run even when
                // an earlier close throws.
                try {
                    inputStream.close();
                } finally {
                    try {
                        fileOutputStream.close();
                    } finally {
                        httpURLConnection.disconnect();
                    }
                }
            }

            // Extraction runs when the bytes on disk equal Content-Length, or when the server sent
            // none (-1, a chunked reply). A short download stays on disk, is not extracted, and the
            // method still returns true.
            if (contentLength == -1 || contentLength == file.length()) {
                unzip(file, unzipDir);
            }
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public final void onPostExecute(final Boolean b) {
        super.onPostExecute(b);
        // Without a callback the result is dropped and no dialog is touched.
        if (this.callback != null) {
            boolean success = b;
            DownloadCallback callback = this.callback;
            // Both branches dismiss a showing dialog and swallow any exception from dismiss; only
            // success then runs the action.
            if (success) {
                DialogHost host = (DialogHost) callback.host;
                Dialog dialog = host.dialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        host.dialog.dismiss();
                    } catch (Exception e) {}
                }
                ((Runnable) callback.action).run();
            } else {
                DialogHost host = (DialogHost) callback.host;
                Dialog dialog = host.dialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        host.dialog.dismiss();
                    } catch (Exception e) {}
                }
            }
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            values[0].intValue();
        }
    }
}
