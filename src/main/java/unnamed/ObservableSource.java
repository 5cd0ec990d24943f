/*
 * Marker interface that extends BaseSource without adding members.
 */
package unnamed;

public interface ObservableSource extends BaseSource {
}
