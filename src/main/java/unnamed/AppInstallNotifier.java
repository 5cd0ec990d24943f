/*
 * Keeps a public list of AppInstallListener objects, empty when created.
 */
package unnamed;

import java.util.ArrayList;

public final class AppInstallNotifier {
    public final ArrayList<AppInstallListener> listeners = new ArrayList<>();
}
