/*
 * Callback that receives a position together with the acted-on view.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(int position, View view);
}
