// Stands in for the Compose runtime's ComposerImpl, under the minified names the editor calls. It
// composes into Android views: each pass runs the content again and walks the views it made last
// time, keeping a view where a view of the same class comes again (so an edit field keeps its focus
// and text) and replacing or dropping the others. Nothing is skipped or remembered between passes;
// a state change composes every live composition again on the main thread.
package androidx.compose.runtime;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;
import java.util.function.Function;

import unnamed.BinaryFunction;
import unnamed.NoArgFunction;

public final class ComposerImpl implements Composer {
    private static final ArrayList<ComposerImpl> live = new ArrayList<>();

    /** compositeKeyHash */
    public int P;
    /** inserting: every pass emits its nodes anew */
    public boolean O = true;

    private final Context context;
    private final ComposeUiNode root = new ComposeUiNode();
    private final BinaryFunction content;
    private final PersistentCompositionLocalMap locals = new PersistentCompositionLocalMap();
    private final ArrayList<ComposeUiNode> nodes = new ArrayList<>();
    private final ArrayList<Dialog> dialogs = new ArrayList<>();
    private int dialogCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scheduled;

    public ComposerImpl(ViewGroup view, BinaryFunction content) {
        this.context = view.getContext();
        this.root.view = view;
        this.content = content;
        live.add(this);
    }

    static void invalidate() {
        for (ComposerImpl composer : live) {
            if (!composer.scheduled) {
                composer.scheduled = true;
                composer.handler.post(composer::compose);
            }
        }
    }

    public void compose() {
        scheduled = false;
        nodes.clear();
        root.cursor = 0;
        nodes.add(root);
        dialogCount = 0;
        content.invoke(this, 0);
        end();
        while (dialogs.size() > dialogCount) {
            dialogs.remove(dialogs.size() - 1).dismiss();
        }
    }

    public void dispose() {
        live.remove(this);
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
    }

    public Context getContext() {
        return context;
    }

    public ComposeUiNode node() {
        return nodes.get(nodes.size() - 1);
    }

    /** The view at the current place when it is of this class, else a new one put there. */
    public <T extends View> T child(Class<T> type, Function<Context, T> create) {
        ComposeUiNode parent = node();
        int index = parent.cursor++;
        View old = index < parent.view.getChildCount() ? parent.view.getChildAt(index) : null;
        if (old != null && old.getClass() == type) {
            return type.cast(old);
        }
        if (old != null) {
            parent.view.removeViewAt(index);
        }
        T view = create.apply(context);
        parent.view.addView(view, index);
        return view;
    }

    /** Clears what an earlier pass set on the view, then applies the modifier. */
    public static void modify(View view, Modifier modifier) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setPadding(0, 0, 0, 0);
        view.setOnClickListener(null);
        view.setClickable(false);
        view.setEnabled(true);
        if (modifier != null) {
            modifier.apply(view);
        }
        view.setLayoutParams(params);
    }

    /** Emits the children that follow into this group's view. */
    public void push(ViewGroup view) {
        ComposeUiNode node = new ComposeUiNode();
        node.view = view;
        nodes.add(node);
    }

    /** Ends the group: views the pass did not reach are dropped. */
    public void end() {
        ComposeUiNode node = nodes.remove(nodes.size() - 1);
        if (node.cursor < node.view.getChildCount()) {
            node.view.removeViews(node.cursor, node.view.getChildCount() - node.cursor);
        }
    }

    /** The dialog at the current place, kept from the last pass or new. */
    public Dialog dialog() {
        if (dialogCount == dialogs.size()) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(new LinearLayout(context));
            dialog.show();
            dialogs.add(dialog);
        }
        return dialogs.get(dialogCount++);
    }

    @Override
    public ComposerImpl h(int key) {
        return this;
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
    }

    @Override
    public boolean K(Object value) {
        return true;
    }

    @Override
    public boolean x(Object value) {
        return true;
    }

    @Override
    public boolean c(int value) {
        return true;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void C() {
    }

    @Override
    public void L(int key) {
    }

    @Override
    public void F() {
    }

    @Override
    public int G() {
        return P;
    }

    @Override
    public PersistentCompositionLocalMap n() {
        return locals;
    }

    @Override
    public Object j() {
        return root;
    }

    @Override
    public void B() {
    }

    @Override
    public boolean e() {
        return O;
    }

    @Override
    public void y(NoArgFunction factory) {
        ComposeUiNode node = (ComposeUiNode) factory.invoke();
        node.view = child(LinearLayout.class, LinearLayout::new);
        nodes.add(node);
    }

    @Override
    public void o() {
    }

    @Override
    public void q() {
        end();
    }

    @Override
    public Object v() {
        return Composer.Companion.a;
    }

    @Override
    public void p(Object value) {
    }

    /** endRestartGroup: the stand-in restarts from the root, so there is no scope. */
    public RecomposeScopeImpl V() {
        return null;
    }

    /** end(isNode) */
    public void T(boolean isNode) {
        if (isNode) {
            end();
        }
    }

    /** getCurrentCompositionLocalMap */
    public PersistentCompositionLocalMap P() {
        return locals;
    }
}
