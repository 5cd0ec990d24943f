/*
 * A two-argument Compose callback that draws one piece of a dialog, chosen by kind. It casts the
 * stored value to the type that kind expects. Only the Composer argument is used; the changed
 * flags are ignored. Every branch returns the Unit instance.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Parts of the icon-pack dialog; kind 0 is an empty slot, 1 the OK button that runs the NoArgFunction
 * value, 2 the title text value, 3 the text of the string resource value.
 */
public final class DialogContentLambda implements BinaryFunction {
    public final Object value;
    public final int kind;

    public DialogContentLambda(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Any kind other than 0, 1 and 2 falls to the default branch. That branch expects value to
        // be an Integer string resource id; any other type fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                // For kind 1, value is cast to NoArgFunction and becomes the click action of the
                // OK label's modifier. So an object of kind 1 must be built with such a function.
                TextKt.b(StringResources_androidKt.a(android.R.string.ok, composer),
                        PaddingKt.f(ClickableKt.c(Modifier.Companion.a, true, null, (NoArgFunction) this.value, 0), 8.0f),
                        MaterialTheme.a(composer).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        MaterialTheme.b(composer).i, composer, 0, 0, 0);
                break;
            case 2:
                // Kind 2 casts value to String and shows it as given, with the theme's text style.
                TextKt.b((String) this.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.b(composer).i, composer, 0, 0, 0);
                break;
            default:
                TextKt.b(StringResources_androidKt.a(((Integer) this.value).intValue(), composer), null,
                        MaterialTheme.a(composer).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 0);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
