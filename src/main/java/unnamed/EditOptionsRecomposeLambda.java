/*
 * Re-runs the editor's options composable for the held activity when Compose recomposes the
 * restart scope. It reuses the flags captured at the first call, and the force argument is never
 * read.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;

/**
 * Composes the editor's option row again with its arguments.
 */
public final class EditOptionsRecomposeLambda implements BinaryFunction {
    public final int changed;
    public final EditInfoActivity activity;

    public EditOptionsRecomposeLambda(int changed, EditInfoActivity activity) {
        this.changed = changed;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing 1 into the stored changed flags sets the force bit, so the re-run does not skip
        // on unchanged arguments.
        EditInfoComposables.EditOptions(this.activity, (Composer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
