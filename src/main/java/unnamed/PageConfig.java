/*
 * Plain holder of a listener object and a page's root view.
 */
package unnamed;

import android.view.View;

public final class PageConfig {
    public Object listener;
    public View rootView;
}
