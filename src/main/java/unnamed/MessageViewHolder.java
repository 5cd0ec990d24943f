/*
 * Holds a message row's type, message and time text views, and background.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageViewHolder {
    public int type;
    public TextView messageView;
    public TextView timeView;
    public LinearLayout background;
}
