/*
 * Adapts the editor screen to a two-argument function: invoke passes the activity, the composer
 * and the int value of the changed flags to onCreateScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.welrovan.editlib.EditInfoActivity;

/**
 * The content inside the editor's theme: its screen.
 */
public final class ThemeContentLambda implements BinaryFunction {
    public final EditInfoActivity activity;
    public final int kind;

    public ThemeContentLambda(EditInfoActivity activity, int kind, byte marker) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments of any other type than Composer and Number fail here with ClassCastException.
        return EditInfoActivity.onCreateScreen(this.activity, (Composer) composer, ((Number) changed).intValue());
    }
}
