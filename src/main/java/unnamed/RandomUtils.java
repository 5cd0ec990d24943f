/*
 * Converts hours and minutes to milliseconds and milliseconds back to clock text, and also closes
 * streams ignoring IOException and wraps arrays as lists.
 */
package unnamed;

import java.util.Locale;

/**
 * Time values of the kid zone, in milliseconds.
 */
public final class RandomUtils {

    public static int toTime(int hours, int minutes) {
        // For example 1 hour 30 minutes gives 5400000; int overflow begins past about 596 hours.
        return (hours * 60 + minutes) * 60 * 1000;
    }

    /**
     * For example 5400000 gives "01:30:00".
     */
    public static CharSequence formatTime(int millis) {
        // Negative input shows as 00:00:00; hours are not wrapped, so 100 hours prints 100:00:00.
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static void closeInput(java.io.InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static void closeOutput(java.io.OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static java.util.List asList(Object[] values) {
        return java.util.Arrays.asList(values);
    }
}
