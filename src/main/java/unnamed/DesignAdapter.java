/*
 * Plain mutable holder for an untyped data object and an item View.
 */
package unnamed;

import android.view.View;

public final class DesignAdapter {
    public Object data;
    public View itemView;
}
