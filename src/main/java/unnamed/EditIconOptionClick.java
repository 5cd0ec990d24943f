package unnamed;

import com.welrovan.editlib.EditInfoActivity;

/**
 * Click on cell index of the editor's template grid: 0 restores the original icon, 1 opens the
 * icon-pack choice, 2 the album; every other cell applies its shape.
 */
public final class EditIconOptionClick implements NoArgFunction {
    public final int index;
    public final EditInfoActivity activity;

    public EditIconOptionClick(int index, EditInfoActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.activity.resetIcon();
                break;
            case 1:
                this.activity.selectIconFromIconPackage();
                break;
            case 2:
                this.activity.selectIconFromAlbum();
                break;
            default:
                this.activity.changeIconShape(this.index);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
