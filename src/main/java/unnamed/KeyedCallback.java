/*
 * Single-method callback receiving a string key, implemented by TaskHolder.
 */
package unnamed;

public interface KeyedCallback {
    void back(String key);
}
