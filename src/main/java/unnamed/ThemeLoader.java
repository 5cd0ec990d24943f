/*
 * Single load action with no arguments and no result.
 */
package unnamed;

public interface ThemeLoader {
    void load();
}
