package unnamed;

import android.os.Build;

public final class DeviceSupport {

    /**
     * True where the wallpaper manager takes a stream for one wallpaper at a time.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
