// Stand-in (compile only) for the icon-editor library's colour picker (com.iconlib):
// declarations that unreached branches of ActionClickListener name.
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.iconlib.edit.studio.bean.ColorInfo;

public class ColorSelectFragment extends DialogFragment {
    public int mode;
    public ColorInfo colorInfo;
    public ResultCallback callback;
}
