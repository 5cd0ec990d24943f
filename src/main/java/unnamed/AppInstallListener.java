/*
 * A marker interface with no methods, collected in AppInstallNotifier's listener list.
 */
package unnamed;

public interface AppInstallListener {
}
