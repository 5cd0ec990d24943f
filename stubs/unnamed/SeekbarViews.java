// Stand-in (compile only) for the icon-editor library's seek bar view binding (com.iconlib):
// declarations that unreached branches of ActionClickListener name.
package unnamed;

import android.widget.SeekBar;

public final class SeekbarViews {
    public SeekBar seekBar;
}
