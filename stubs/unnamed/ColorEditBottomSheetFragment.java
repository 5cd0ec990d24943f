// Stand-in (compile only) for the icon-editor library's colour edit sheet (com.iconlib):
// declarations that unreached branches of ActionClickListener name.
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.iconlib.edit.studio.bean.ColorInfo;

public class ColorEditBottomSheetFragment extends DialogFragment {
    public ColorInfo colorInfo;

    public ColorInfo getModel() {
        return colorInfo;
    }
}
