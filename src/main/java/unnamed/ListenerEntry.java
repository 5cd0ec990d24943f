/*
 * Abstract runnable that carries a reference to its ListenerRegistry.
 */
package unnamed;

public abstract class ListenerEntry implements Runnable {
    public ListenerRegistry registry;
}
