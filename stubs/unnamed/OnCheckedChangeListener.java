// Stands in for the checked-change listener of the unserved "com.material.widget" UI library.
package unnamed;

import com.material.widget.Switch;

public interface OnCheckedChangeListener {
    void onCheckedChanged(Switch view, boolean checked);
}
