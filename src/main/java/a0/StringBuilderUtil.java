/*
 * Appends an int and then a suffix to the builder and returns the builder's whole text, not only
 * the appended part.
 */
package a0;

public abstract class StringBuilderUtil {
    public static String appendAndGet(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
