// Stands in for the data-binding runtime's ViewDataBinding (androidx.databinding), which no
// registry here serves: the base of a layout's binding class, holding the layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
