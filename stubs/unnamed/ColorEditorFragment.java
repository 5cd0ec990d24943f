// Stand-in (compile only) for the icon-editor library's colour editor page (com.iconlib):
// declarations that unreached branches of ActionClickListener name.
package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.ColorInfo;

public class ColorEditorFragment extends Fragment {
    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    public static final class Model {
        public ColorInfo color;

        public ColorInfo getColor() {
            return color;
        }
    }
}
