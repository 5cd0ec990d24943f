/*
 * Acts as two callbacks at once. Invoked with a Composer, it either redraws the editor surface or
 * opens a LazyColumn that uses this same object to build its content. Invoked with a scope, it
 * adds the list items. Which role applies depends on whether activity is set, and each constructor
 * leaves the other role's fields null.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;

import java.util.List;

/**
 * Built from a theme list and a click callback, it is the icon-pack dialog's list: one row per pack.
 * Built from the editor, a modifier and the changed flags, it composes the editor's surface again.
 */
public final class EditInfoSlotLambda implements BinaryFunction, OneArgFunction {
    public final List themes;
    public final OneArgFunction onItemClick;
    public final EditInfoActivity activity;
    public final Modifier modifier;
    public final int changed;

    public EditInfoSlotLambda(List themes, OneArgFunction onItemClick) {
        this.themes = themes;
        this.onItemClick = onItemClick;
        this.activity = null;
        this.modifier = null;
        this.changed = 0;
    }

    public EditInfoSlotLambda(EditInfoActivity activity, Modifier modifier, int changed) {
        this.themes = null;
        this.onItemClick = null;
        this.activity = activity;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // A non-null activity marks an object from the second constructor; the theme-list path
        // relies on activity being null.
        if (this.activity != null) {
            EditInfoComposables.EditInfoSurface(this.activity, this.modifier, (Composer) composer, this.changed | 1);
        } else {
            // Passing this as the content makes the one-argument invoke below fill the list.
            LazyDslKt.LazyColumn(Modifier.Companion.a, this, (Composer) composer, 0);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Adds one item per theme, each drawn by an IconGridContent over the same list and click
     * callback. themes must be non-null here, which holds only for objects from the first
     * constructor.
     */
    @Override
    public final Object invoke(Object scope) {
        ((LazyListScope) scope).items(this.themes.size(), new ComposableLambdaImpl(-1096409430, true, new IconGridContent(this.onItemClick, this.themes, 1)));
        return UnitValue.INSTANCE;
    }
}
