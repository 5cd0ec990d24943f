/*
 * Routes the checked change of a switch or chip to one of several owners, chosen by the integer
 * type given at construction. The target must be of the class that its type expects, or the cast
 * in onCheckedChanged throws ClassCastException. For types 2 through 4 and the default branch, the
 * new state is first written into the owning fragment's config. EditStateHelper.notifyChanged is
 * then called with the fragment's context, so the stored value is already in place when the change
 * is announced.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.iconlib.edit.studio.MainActivity;

import launcher.d3d.launcher.setting.dock.DockBgSettingActivity;

public final class CheckedDispatchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 chip, 1 dock background screen, 2 toggle fragment, 3 option fragment,
     * 4 stroke fragment, and any other value the feature fragment.
     */
    public final int type;
    /**
     * Kept as Object and cast per branch, so a type and target that don't match fail only when the
     * first toggle arrives.
     */
    public final Object target;

    public CheckedDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context;
        int mode;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Chip.b((Chip) target, compoundButton, z);
                return;
            case 1:
                DockBgSettingActivity.onSwitchChanged((DockBgSettingActivity) target, z);
                return;
            case 2:
                ToggleSettingFragment toggleFragment = (ToggleSettingFragment) target;
                // The getClass() call only forces a NullPointerException on a null button, which
                // happens before the config is touched.
                compoundButton.getClass();
                toggleFragment.getConfig().setEnabled(z);
                mode = MainActivity.currentMode;
                context = toggleFragment.requireContext();
                context.getClass();
                EditStateHelper.notifyChanged(context);
                return;
            case 3:
                OptionSettingFragment optionFragment = (OptionSettingFragment) target;
                compoundButton.getClass();
                optionFragment.getConfig().setEnabled(z);
                mode = MainActivity.currentMode;
                context = optionFragment.requireContext();
                context.getClass();
                EditStateHelper.notifyChanged(context);
                return;
            case 4:
                StrokeSettingFragment strokeFragment = (StrokeSettingFragment) target;
                compoundButton.getClass();
                // The stroke branch stores the state as the in-stroke flag rather than an enabled
                // flag, unlike the other fragment branches.
                strokeFragment.getConfig().setInStroke(z);
                mode = MainActivity.currentMode;
                context = strokeFragment.requireContext();
                context.getClass();
                EditStateHelper.notifyChanged(context);
                return;
            default:
                // Every unlisted type lands here, not only 5, so a stray type value with a
                // non-feature target throws at this cast.
                FeatureSettingFragment featureFragment = (FeatureSettingFragment) target;
                compoundButton.getClass();
                featureFragment.getConfig().setEnabled(z);
                mode = MainActivity.currentMode;
                context = featureFragment.requireContext();
                context.getClass();
                EditStateHelper.notifyChanged(context);
                return;
        }
    }
}
