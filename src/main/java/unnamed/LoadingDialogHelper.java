/*
 * Static show taking a fragment manager, mode and options, plus handleClick.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class LoadingDialogHelper {

    public static void show(FragmentManager fragmentManager, int mode, ArrayList options) {
    }

    public void handleClick() {
    }
}
