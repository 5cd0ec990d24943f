/*
 * Declares a Source implementation with no members of its own.
 */
package unnamed;

public final class NoOpSource implements Source {
}
