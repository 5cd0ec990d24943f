/*
 * Receives loaded tab items through updateTabs, or the failure through onError.
 */
package unnamed;

import java.util.List;

public interface OptionsLoadedCallback {
    void updateTabs(List items);

    void onError(Throwable throwable);
}
