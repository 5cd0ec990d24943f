/*
 * Draws its stored title string as Compose text with a MaterialTheme text style, using the
 * Composer it is invoked with. Kind is kept but never read, and each call returns the Unit
 * instance.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

/**
 * A dialog's title text.
 */
public final class DialogTitleLambda implements BinaryFunction {
    public final String title;
    public final int kind;

    public DialogTitleLambda(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextKt.b(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.b((Composer) composer).i, (Composer) composer, 0, 0, 0);
        return UnitValue.INSTANCE;
    }
}
