// Stands in for Compose foundation's ClickableKt (minified c = clickable with a defaults mask; bit 0
// set means enabled takes its default, true).
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import unnamed.NoArgFunction;

public final class ClickableKt {

    public static Modifier c(Modifier modifier, boolean enabled, String onClickLabel, NoArgFunction onClick, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        return modifier.G0(view -> {
            view.setOnClickListener(v -> onClick.invoke());
            view.setEnabled(isEnabled);
        });
    }
}
