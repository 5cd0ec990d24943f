// Stands in for Compose UI's ComposeUiNode (minified statics r6 = Companion; Companion.b = the node
// constructor, d/e/f/g = the setters of modifier, composition locals, measure policy and key hash).
// A node here is the Android view group that shows it.
package androidx.compose.ui.node;

import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import unnamed.BinaryFunction;
import unnamed.NoArgFunction;

public final class ComposeUiNode {
    public static final Companion r6 = new Companion();

    public ViewGroup view;
    public int cursor;

    public static final class Companion {
        public static final NoArgFunction b = ComposeUiNode::new;
        public static final BinaryFunction d = (node, modifier) -> {
            ComposerImpl.modify(((ComposeUiNode) node).view, (Modifier) modifier);
            return null;
        };
        public static final BinaryFunction e = (node, locals) -> null;
        public static final BinaryFunction f = (node, policy) -> {
            ((MeasurePolicy) policy).apply((LinearLayout) ((ComposeUiNode) node).view);
            return null;
        };
        public static final BinaryFunction g = (node, hash) -> null;
    }
}
