package unnamed;

import android.widget.TextView;

import java.util.Random;

public abstract class DayLabelFormatter {
    public static String join(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * A random value in [min, max).
     */
    public static float nextInRange(Random random, float max, float min) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Shows a number followed by a suffix, e.g. 100 and " %" give "100 %".
     */
    public static void formatText(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }
}
