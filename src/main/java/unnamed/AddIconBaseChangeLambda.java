package unnamed;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.ITheme;

/**
 * The editor's one-argument callbacks; kind 0 takes the icon-base box's Boolean, 1 the edited name,
 * 2 the icon pack picked in the dialog.
 */
public final class AddIconBaseChangeLambda implements OneArgFunction {
    public final int kind;
    public final EditInfoActivity activity;

    public AddIconBaseChangeLambda(int kind, EditInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                this.activity.toggleIconBase(((Boolean) arg).booleanValue());
                break;
            case 1:
                this.activity.updateIconName((String) arg);
                break;
            default:
                this.activity.onIconPackSelected((ITheme.ThemeData) arg);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
