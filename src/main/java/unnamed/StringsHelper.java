/*
 * contains delegates to String.contains, so an empty part always matches.
 */
package unnamed;

public final class StringsHelper {

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
