/*
 * A plain view that adds nothing to View beyond the inflation constructor.
 */
package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RippleView extends View {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
