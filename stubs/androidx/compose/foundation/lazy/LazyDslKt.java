// Stands in for Compose foundation's LazyDslKt: LazyColumn as a scrolling column holding every item.
package androidx.compose.foundation.lazy;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import unnamed.OneArgFunction;

public final class LazyDslKt {

    public static void LazyColumn(Modifier modifier, OneArgFunction content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        ScrollView scroll = composerImpl.child(ScrollView.class, ScrollView::new);
        ComposerImpl.modify(scroll, modifier);
        composerImpl.push(scroll);
        LinearLayout column = composerImpl.child(LinearLayout.class, LinearLayout::new);
        column.setOrientation(LinearLayout.VERTICAL);
        composerImpl.push(column);
        LazyItemScope itemScope = new LazyItemScope();
        // Every item is composed on each pass, unlike LazyColumn, which composes only the items in
        // view.
        for (int i = 0; i < scope.count; i++) {
            scope.itemContent.invoke(itemScope, i, composer, 0);
        }
        composerImpl.end();
        composerImpl.end();
    }
}
