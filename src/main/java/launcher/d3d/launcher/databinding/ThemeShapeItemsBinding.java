package launcher.d3d.launcher.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import launcher.d3d.launcher.R;

/**
 * The views of layout theme_shape_items (one theme card of the first-run theme page).
 */
public class ThemeShapeItemsBinding extends ViewDataBinding {
    public final TextView themeTv;
    public final ImageView themeIv;
    public final CheckBox checkbox;

    private ThemeShapeItemsBinding(View root) {
        super(root);
        themeTv = root.findViewById(R.id.theme_tv);
        themeIv = root.findViewById(R.id.theme_iv);
        checkbox = root.findViewById(R.id.checkbox);
    }

    public static ThemeShapeItemsBinding bind(View root) {
        return new ThemeShapeItemsBinding(root);
    }
}
