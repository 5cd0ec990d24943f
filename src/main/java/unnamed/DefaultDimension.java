/*
 * A stateless class reached through one eagerly created shared instance.
 */
package unnamed;

public final class DefaultDimension {
    public static final DefaultDimension INSTANCE = new DefaultDimension();
}
