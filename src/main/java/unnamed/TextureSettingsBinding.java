/*
 * Data binding for the texture settings screen. It maps fifteen layout ids to indices 1 through 15
 * and hands ten views to the base class. No variables are bound, so executeBindings only clears
 * mDirtyFlags. invalidateAll sets flag 1 and requests a rebind, which leaves hasPendingBindings
 * true until the next executeBindings. Flag access holds the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

import launcher.d3d.launcher.R;

public final class TextureSettingsBinding extends TextureSettingsBindingBase {
    /**
     * Some of these ids, such as top_container, texture_parent and relation, have no constructor
     * parameter; they are only listed in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public TextureSettingsBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView angle, TextView colorTv, CheckBox randomRotation, SwitchMaterial enableSwitch, SeekbarContainerView scale, SwitchMaterial overwriteBackground, SwitchMaterial overwriteLogo, SeekbarContainerView opacity, AppCompatButton selectOption, RecyclerView textureRv) {
        // All ten views go straight to the base class in the order received; this class keeps none
        // of them itself.
        super(bindingComponent, root, angle, colorTv, randomRotation, enableSwitch, scale, overwriteBackground, overwriteLogo, opacity, selectOption, textureRv);
    }

    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.enable_switch, 2);
        sViewsWithIds.put(R.id.overwrite_background, 3);
        sViewsWithIds.put(R.id.overwrite_logo, 4);
        sViewsWithIds.put(R.id.texture_parent, 5);
        sViewsWithIds.put(R.id.texture_tv, 6);
        sViewsWithIds.put(R.id.select_option, 7);
        sViewsWithIds.put(R.id.color_filter, 8);
        sViewsWithIds.put(R.id.color, 9);
        sViewsWithIds.put(R.id.texture_rv, 10);
        sViewsWithIds.put(R.id.relation, 11);
        sViewsWithIds.put(R.id.angle, 12);
        sViewsWithIds.put(R.id.random_rotation, 13);
        sViewsWithIds.put(R.id.scale, 14);
        sViewsWithIds.put(R.id.opacity, 15);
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
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }
}
