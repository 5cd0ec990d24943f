/*
 * GameCallback subtype that adds no methods of its own.
 */
package unnamed;

public interface ReleaseCallback extends GameCallback {
}
