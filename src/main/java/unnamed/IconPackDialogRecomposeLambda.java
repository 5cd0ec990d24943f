/*
 * Restart lambda for the icon-pack dialog. It keeps the original title, theme list and both
 * callbacks, and calls the dialog again with them when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.welrovan.editlib.EditInfoComposables;

import java.util.List;

/**
 * Composes the icon-pack dialog again with its arguments.
 */
public final class IconPackDialogRecomposeLambda implements BinaryFunction {
    public final String title;
    public final List themes;
    public final NoArgFunction onDismiss;
    public final OneArgFunction onItemClick;
    public final int changed;

    public IconPackDialogRecomposeLambda(String title, List themes, NoArgFunction onDismiss, OneArgFunction onItemClick, int changed) {
        this.title = title;
        this.themes = themes;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing 1 into the changed flags sets the force bit, so the call does not skip on
        // unchanged arguments. The force argument itself is never read.
        EditInfoComposables.IconPackDialog(this.title, this.themes, this.onDismiss, this.onItemClick, (Composer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
