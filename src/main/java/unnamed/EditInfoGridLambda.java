/*
 * Acts as a one-argument function whose behaviour is chosen by mode. Mode 0 forwards a Boolean to
 * updateApplyInDrawer, and any other mode fills a lazy grid from the activity's shape templates.
 * Both paths return UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welrovan.editlib.EditInfoActivity;

import java.util.List;

public final class EditInfoGridLambda implements OneArgFunction {
    public final int mode;
    public final EditInfoActivity activity;

    public EditInfoGridLambda(int mode, EditInfoActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        EditInfoActivity profile = this.activity;
        switch (i) {
            case 0:
                profile.updateApplyInDrawer((Boolean) obj);
                return unit;
            default:
                // Here the argument must be the grid scope. The template count, an
                // EditIconGridItem2 and an EditIconGridItem wrapped as composable content are all
                // handed to it.
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                List list = profile.getShapeTemplates();
                int size = list.size();
                EditIconGridItem2 keyProvider = new EditIconGridItem2(list, 1);
                EditIconGridItem itemContent = new EditIconGridItem(list, profile);
                lazyGridScope.b(size, null, keyProvider, new ComposableLambdaImpl(1229287273, true, itemContent));
                return unit;
        }
    }
}
