/*
 * Single no-argument action with no result.
 */
package unnamed;

public interface ScreenTask {
    void execute();
}
