/*
 * Redraws the editor screen for its activity with the Composer it is given. It passes on the
 * changed flags captured at construction; kind and the second argument go unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;

/**
 * Composes the editor screen again with its arguments.
 */
public final class EditInfoScreenRecomposeLambda implements BinaryFunction {
    public final EditInfoActivity activity;
    public final int changed;
    public final int kind;

    public EditInfoScreenRecomposeLambda(EditInfoActivity activity, int changed, int kind) {
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Or-ing 1 sets the lowest bit of the captured flags before EditInfoScreen gets them, e.g.
        // 4 becomes 5.
        EditInfoComposables.EditInfoScreen(this.activity, (Composer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
