package unnamed;

import com.welrovan.editlib.ChangeIconSelectActivity;

/**
 * Click on an icon of the icon-pack grid: returns it to the editor.
 */
public final class IconSelectAction implements NoArgFunction {
    public final ChangeIconSelectActivity activity;
    public final int iconId;

    public IconSelectAction(ChangeIconSelectActivity activity, int iconId) {
        this.activity = activity;
        this.iconId = iconId;
    }

    @Override
    public final Object invoke() {
        this.activity.selectIcon(this.iconId);
        return UnitValue.INSTANCE;
    }
}
