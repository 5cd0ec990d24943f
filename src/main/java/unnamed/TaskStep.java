/*
 * Marker interface that adds no members to Future2, so any TaskStep can be used wherever a Future2
 * is expected.
 */
package unnamed;

public interface TaskStep extends Future2 {
}
