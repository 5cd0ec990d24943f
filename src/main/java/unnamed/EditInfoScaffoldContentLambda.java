/*
 * A three-argument scaffold content callback that draws the editor surface for its activity with
 * the default Modifier. The padding and changed arguments it receives are ignored, and each call
 * returns the Unit instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;

/**
 * The editor scaffold's content: its surface.
 */
public final class EditInfoScaffoldContentLambda implements ThreeArgFunction {
    public final EditInfoActivity activity;

    public EditInfoScaffoldContentLambda(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        EditInfoComposables.EditInfoSurface(this.activity, Modifier.Companion.a, (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
