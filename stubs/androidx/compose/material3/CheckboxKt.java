// Stands in for Material 3's CheckboxKt (minified a = Checkbox, arguments as the editor passes them):
// a check box reporting each change. The fourth argument is false at every call of the editor's,
// where both boxes must work, so the stand-in does not read it as "enabled".
package androidx.compose.material3;

import android.widget.CheckBox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import unnamed.OneArgFunction;

public final class CheckboxKt {

    public static void a(boolean checked, OneArgFunction onCheckedChange, Modifier modifier, boolean flag, Object colors, Composer composer, int changed) {
        CheckBox view = ((ComposerImpl) composer).child(CheckBox.class, CheckBox::new);
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.invoke(isChecked));
        ComposerImpl.modify(view, modifier);
    }
}
