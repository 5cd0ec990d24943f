/*
 * Callback with a single onStop method, kept in ListenerRegistry's list.
 */
package unnamed;

public interface Listener {
    void onStop();
}
