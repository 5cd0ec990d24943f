/*
 * Data binding for a layout whose one recorded view id is the RecyclerView rv. It binds no
 * variables, so executeBindings only clears mDirtyFlags. invalidateAll sets flag 1 and requests a
 * rebind, which makes hasPendingBindings return true until the next executeBindings. All flag
 * reads and writes hold the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.R;

public final class RecyclerViewBinding extends RecyclerViewBindingBase {
    /**
     * Maps layout ids to binding indices; only rv is listed, at index 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    static {
        sViewsWithIds.put(R.id.rv, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so the flag is already set when it
        // runs.
        requestRebind();
    }
}
