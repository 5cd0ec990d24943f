/*
 * A Callable that first deletes any zip file named after the target directory inside extra2. It
 * then decodes each file in target into a bitmap and appends the bitmaps to the widget's list.
 * Next it launches a DispatchRunnable4 for the widget and image view on MainDispatcherProvider's
 * dispatcher. It returns the result of the final Log.i call.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ZipExtractTask
        implements Callable {
    public final File target;
    public final ComposeWidgetView extra;
    public final ImageView arg;
    public final File extra2;

    public ZipExtractTask(ImageView imageView, ComposeWidgetView composeWidgetView, File file, File file2) {
        this.extra2 = file;
        this.target = file2;
        this.extra = composeWidgetView;
        this.arg = imageView;
    }

    @Override
    public final Object call() {
        File file = this.target;
        // For a target directory named w1, the zip looked for is extra2/w1.zip.
        String a = PathUtil.concat(file.getName(), ".zip");
        File file2 = this.extra2;
        File file3 = new File(file2, a);

        if (file3.isFile()) {
            String tag = FileUtil.TAG;
            // Whether the delete succeeded is not checked, since its false return is ignored and
            // any throwable is swallowed.
            try {
                file3.delete();
            } catch (Throwable th) {
            }
        }

        File[] listFiles = file.listFiles();
        ComposeWidgetView composeWidgetView = this.extra;
        // listFiles returns null when target is not a readable directory. Nothing is then added or
        // launched, but the log line still runs.
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList(listFiles.length);
            for (File file4 : listFiles) {
                // decodeFile returns null for a file it cannot decode, and that null is added to
                // the list too.
                arrayList.add(BitmapFactory.decodeFile(file4.getAbsolutePath()));
            }
            composeWidgetView.bitmaps.addAll(arrayList);
            ImageView imageView = this.arg;
            DispatchRunnable4 runnable = new DispatchRunnable4(6, composeWidgetView, imageView);
            final LazyScope context = ScopeProvider.scope;
            TaskDispatcher defaultDispatcher = DispatcherProvider.shared;
            MainDispatcher handler = MainDispatcherProvider.instance;
            RunnableBlock work = new RunnableBlock(runnable, null);
            // The DispatchRunnable4 is wrapped in a RunnableBlock and a LaunchBlock, then launched
            // in ScopeProvider's scope with the MainDispatcher handler.
            ListUtil.launch((WorkScope) ScopeProvider.scope.getValue(), handler, new LaunchBlock(work, null, 0), 2);
        }
        return Log.i(composeWidgetView.tag, "downloadResource: download onSuc delete zipFile=" + file3);
    }
}
