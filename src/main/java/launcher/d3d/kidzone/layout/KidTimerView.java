/*
 * A TextView subclass with only the constructor that layout inflation needs, adding no behaviour.
 */
package launcher.d3d.kidzone.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The kid zone's countdown text.
 */
public class KidTimerView extends TextView {

    public KidTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
