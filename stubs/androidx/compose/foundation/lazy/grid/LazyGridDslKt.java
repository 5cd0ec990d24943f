// Stands in for Compose foundation's LazyGridDslKt: LazyVerticalGrid with a fixed column count, as
// rows of equal cells holding every item.
package androidx.compose.foundation.lazy.grid;

import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import unnamed.OneArgFunction;

public final class LazyGridDslKt {

    /**
     * columns is a plain count here, while Compose takes a GridCells value.
     */
    public static void LazyVerticalGrid(int columns, Modifier modifier, OneArgFunction content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LazyGridScope scope = new LazyGridScope();
        content.invoke(scope);
        // No ScrollView wraps this grid, unlike LazyVerticalGrid, which scrolls its own items and
        // composes only those in view.
        LinearLayout grid = composerImpl.child(LinearLayout.class, LinearLayout::new);
        grid.setOrientation(LinearLayout.VERTICAL);
        ComposerImpl.modify(grid, modifier);
        composerImpl.push(grid);
        LazyGridItemScope itemScope = new LazyGridItemScope();
        for (int start = 0; start < scope.count; start += columns) {
            LinearLayout row = composerImpl.child(LinearLayout.class, LinearLayout::new);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setWeightSum(columns);
            composerImpl.push(row);
            for (int i = start; i < start + columns && i < scope.count; i++) {
                LinearLayout cell = composerImpl.child(LinearLayout.class, LinearLayout::new);
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                composerImpl.push(cell);
                scope.itemContent.invoke(itemScope, i, composer, 0);
                composerImpl.end();
            }
            composerImpl.end();
        }
        composerImpl.end();
    }
}
