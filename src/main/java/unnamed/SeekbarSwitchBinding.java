/*
 * Binds a layout of three seekbar containers and two switches by handing those views to the base
 * binding, and tracks whether a rebind is pending. A single dirty-flag word, guarded by the
 * instance lock, carries that state between invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

import launcher.d3d.launcher.R;

public final class SeekbarSwitchBinding extends BaseBinding {
    /**
     * Maps seven layout ids to the indices 1 to 7; two of those ids, top_container and
     * overwrite_logo, have no matching constructor parameter.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray view_ids = new SparseIntArray();
        VIEW_IDS = view_ids;
        view_ids.put(R.id.top_container, 1);
        view_ids.put(R.id.overwrite_logo, 2);
        view_ids.put(R.id.enable_switch, 3);
        view_ids.put(R.id.relation, 4);
        view_ids.put(R.id.angle, 5);
        view_ids.put(R.id.radius, 6);
        view_ids.put(R.id.opacity, 7);
    }

    public SeekbarSwitchBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView angle, SwitchMaterial enableSwitch, SeekbarContainerView radius, SwitchMaterial relation, SeekbarContainerView opacity) {
        super(bindingComponent, root, angle, enableSwitch, radius, relation, opacity);
    }

    @Override
    public final void executeBindings() {
        // No expressions are evaluated, so running the bindings only clears the flags and writes
        // nothing to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag to 1 makes hasPendingBindings return true until the next
        // executeBindings; requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
