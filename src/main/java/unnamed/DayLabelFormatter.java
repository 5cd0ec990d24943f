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

    /**
     * The value of the table's band the key falls in: each pair is (start of band, value), in
     * rising order. For example 30 in ((0, 45), (21, 95), (51, 45)) gives 95.
     */
    public static double valueAt(double key, java.util.List<ValuePair> table) {
        for (int i = 0; i < table.size() - 1; i++) {
            if (key >= table.get(i).first && key < table.get(i + 1).first) {
                return table.get(i).second;
            }
        }
        return table.get(table.size() - 1).second;
    }
}
