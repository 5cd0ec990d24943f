// Stand-in (compile only) for the icon-editor library's fill editor page (com.iconlib):
// declarations that unreached branches of ActionClickListener name.
package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.ColorInfo;

public class FillEditorFragment extends Fragment {
    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    public static final class Model {
        public ColorInfo fill;

        public ColorInfo getFill() {
            return fill;
        }
    }
}
