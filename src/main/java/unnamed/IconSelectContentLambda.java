/*
 * Supplies the icon-pick screen in two ways. Called with a composer and flags, it emits a column
 * holding the pack-name text and a five-column lazy vertical grid. Called with a grid scope, it
 * adds as many grid items as the activity's list holds. The grid call passes this same object as
 * its content, so the one-argument overload runs as the grid's builder.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.List;

/**
 * The icon-pack icon screen: the pack's name over a grid of its icons. As a one-argument function it
 * fills the grid.
 */
public final class IconSelectContentLambda implements BinaryFunction, OneArgFunction {
    /**
     * Number of icons in each grid row.
     */
    private static final int GRID_COLUMNS = 5;

    public final ChangeIconSelectActivity activity;

    public IconSelectContentLambda(ChangeIconSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        composer.B();
        composer.y(ComposeUiNode.Companion.b);
        Updater.b(ComposeUiNode.Companion.f, composer, ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 54));
        Updater.b(ComposeUiNode.Companion.d, composer, PaddingKt.f(SizeKt.a, 16.0f));
        TextKt.b(this.activity.getPackName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                MaterialTheme.b(composer).i, composer, 0, 0, 0);
        // Passes this as the grid content, so the grid is filled through the one-argument invoke
        // below.
        LazyGridDslKt.LazyVerticalGrid(GRID_COLUMNS, SizeKt.a, this, composer, 0);
        composer.q();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope) {
        // Reads the activity's list once and hands both its size and the list to IconGridContent,
        // so the item count and the items come from the same list.
        List items = this.activity.getItems();
        ((LazyGridScope) scope).b(items.size(), null, null, new ComposableLambdaImpl(-1470330906, true, new IconGridContent(this.activity, items, 0)));
        return UnitValue.INSTANCE;
    }
}
