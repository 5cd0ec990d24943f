// Stands in for Material 3's ScaffoldKt (minified a = Scaffold, arguments as the editor passes them):
// the top bar above a scrolling content area, on the container colour, kept out of the system bars.
package androidx.compose.material3;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

public final class ScaffoldKt {

    /**
     * bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition and contentColor
     * are never read here, unlike Scaffold, which places or applies all of them.
     */
    public static void a(Modifier modifier, ComposableLambdaImpl topBar, ComposableLambdaImpl bottomBar, ComposableLambdaImpl snackbarHost, ComposableLambdaImpl floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LinearLayout view = composerImpl.child(LinearLayout.class, LinearLayout::new);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.toArgb(containerColor));
        view.setFitsSystemWindows(contentWindowInsets != null);
        ComposerImpl.modify(view, modifier);
        view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        composerImpl.push(view);
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        // The content sits in a ScrollView here, while Scaffold itself does not make its content
        // scroll.
        ScrollView scroll = composerImpl.child(ScrollView.class, ScrollView::new);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        composerImpl.push(scroll);
        LinearLayout body = composerImpl.child(LinearLayout.class, LinearLayout::new);
        body.setOrientation(LinearLayout.VERTICAL);
        composerImpl.push(body);
        content.invoke(new PaddingValues(), composer, 0);
        composerImpl.end();
        composerImpl.end();
        composerImpl.end();
    }
}
