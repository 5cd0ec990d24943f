/*
 * Builds the bottom panel for editing a logo. It inflates the data-bound layout and sets each seek
 * bar from the logo's rotation, offsets and size. It then attaches one shared ThemeHolder listener
 * to the rotation, size, offset, alpha and color items. logo must be assigned before onCreateView
 * runs, because getLogo fails with an exception when it is null; getBinding behaves the same way
 * for binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.bean.Logo;

import launcher.d3d.launcher.R;

public final class LogoEditFragment
        extends BaseFragment {
    public LibLogoEditBottomContainerBinding binding;
    public Logo logo;

    public final LibLogoEditBottomContainerBinding getBinding() {
        LibLogoEditBottomContainerBinding current = this.binding;
        if (current != null) {
            return current;
        }
        // The throw null after this call keeps the method from returning normally even if
        // throwUninitialized itself returns.
        MediaUtil.throwUninitialized("binding");
        throw null;
    }

    public final Logo getLogo() {
        Logo logo = this.logo;
        if (logo != null) {
            return logo;
        }
        MediaUtil.throwUninitialized("logo");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutFlag = LibLogoEditBottomContainerBinding.layoutFlag;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        LibLogoEditBottomContainerBinding inflated = (LibLogoEditBottomContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lib_logo_edit_bottom_container, viewGroup, false, null);
        inflated.getClass();
        this.binding = inflated;
        ThemeHolder themeHolder = new ThemeHolder(this, 9);
        // Rotation is shifted by 180 before it becomes progress. For example, -30 degrees gives
        // progress 150.
        this.getBinding().rotationItem.content.seekBar.setProgress((int) this.getLogo().getRotation() + 180);
        // The dx offset is scaled by 100 and centred at 50. For example, dx -0.2 gives -20 + 50 =
        // 30, and the int cast truncates toward zero.
        this.getBinding().offsetXItem.content.seekBar.setProgress((int) (this.getLogo().getOffset().getDx() * 100.0f + 50.0f));
        int n = 100;
        this.getBinding().offsetXItem.content.seekBar.setMax(n);
        this.getBinding().offsetYItem.content.seekBar.setProgress((int) (this.getLogo().getOffset().getDy() * 100.0f + 50.0f));
        this.getBinding().offsetYItem.content.seekBar.setMax(n);
        // A size of 0.75 gives progress 75. No max is set on this bar here.
        this.getBinding().sizeItem.content.seekBar.setProgress((int) (this.getLogo().getSize() * 100.0f));
        this.getBinding().rotationItem.listener = themeHolder;
        this.getBinding().sizeItem.listener = themeHolder;
        this.getBinding().offsetXItem.listener = themeHolder;
        this.getBinding().offsetYItem.listener = themeHolder;
        this.getBinding().alphaItem.listener = themeHolder;
        this.getBinding().colorItem.listener = themeHolder;
        this.getBinding().iconPackText.setText((CharSequence) "\u5f53\u524dIconPack: Default");
        inflated = this.getBinding();
        // CalendarBgClickListener in mode 10 handles clicks on the icon pack button.
        CalendarBgClickListener calendarBgClickListener = new CalendarBgClickListener(this, 10);
        inflated.iconPackButton.setOnClickListener(calendarBgClickListener);
        return this.getBinding().getRoot();
    }
}
