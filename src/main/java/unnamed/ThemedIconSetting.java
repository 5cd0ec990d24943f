/*
 * Holds three untyped values in public mutable fields.
 */
package unnamed;

public final class ThemedIconSetting {
    public Object contentResolver;
    public Object uriBuilder;
    public Object store;
}
