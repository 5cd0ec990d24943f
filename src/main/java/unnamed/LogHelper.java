/*
 * Groups small static helpers: toasts from a resource id or text, task logging through TaskQueue's
 * logger at FINE level, elapsed-time formatting and a usage-access check; the shared INSTANCE also
 * remembers one tag string.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public final class LogHelper {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static final LogHelper INSTANCE = new LogHelper();

    /**
     * The tag of the widget whose failure is reported next.
     */
    public String currentTag;

    public final void tag(String tag) {
        currentTag = tag;
    }

    /**
     * Duration comes before the text here, unlike makeText's argument order.
     */
    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static void logTask(QueuedTask task, TaskGroup group, String message) {
        TaskQueue.logger.fine(group.name + " " + message + ": " + task);
    }

    /**
     * For example 1500000 ns gives "  2 ms".
     */
    public static String formatElapsed(long nanos) {
        // Adding 500000 before the integer division rounds to the nearest millisecond: 499999 ns
        // gives 0, 500000 gives 1.
        return String.format(java.util.Locale.US, "%3d ms", (nanos + 500000) / 1000000);
    }

    /**
     * Whether the user allowed this app to read the usage data of other apps.
     */
    public static boolean isUsageAccessGranted(Context context) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                context.getPackageName());
        // MODE_DEFAULT means no app-op choice was made, so the answer falls back to whether the
        // PACKAGE_USAGE_STATS permission is held.
        if (mode == android.app.AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        return mode == android.app.AppOpsManager.MODE_ALLOWED;
    }
}
