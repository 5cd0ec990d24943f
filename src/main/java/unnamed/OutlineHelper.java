/*
 * Appends prefix, open, count, separator in order: "a", "(", 3, ")" gives "a(3)".
 */
package unnamed;

public final class OutlineHelper {

    public static void appendCount(StringBuilder builder, String prefix, String open, int count, String separator) {
        builder.append(prefix).append(open).append(count).append(separator);
    }
}
