package launcher.d3d.launcher.benchmark;

import android.app.Activity;

import java.io.File;

public final class BenchmarkExporter {

    public static void export(Activity activity, File file) {
    }
}
