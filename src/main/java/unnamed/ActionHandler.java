/*
 * A callback that takes one action of any type and returns nothing.
 */
package unnamed;

public interface ActionHandler {
    void handle(Object action);
}
