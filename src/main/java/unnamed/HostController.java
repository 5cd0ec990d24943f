/*
 * Takes a HandlerHost through its single attachHost method.
 */
package unnamed;

public interface HostController {
    void attachHost(HandlerHost host);
}
