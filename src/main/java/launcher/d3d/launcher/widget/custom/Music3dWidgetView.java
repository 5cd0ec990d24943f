/*
 * Provides a music widget on the basic widget frame: its container colours are zeroed and a music
 * layout is inflated directly into this view. A click on the music container goes to a
 * CalendarBgClickListener built with this view and 12. init runs from the superclass constructor,
 * before this constructor's body.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.R;

import unnamed.CalendarBgClickListener;

public final class Music3dWidgetView extends OSBasicWidget {
    public View musicContainer;

    public Music3dWidgetView(final Context context, AttributeSet attrs) {
        // The given attributes are dropped; the superclass constructor calls init() from here.
        super(context,null);
    }

    @Override
    public final String getTitle() {
        // An empty title leaves the label under the widget blank.
        return "";
    }
    @Override
    public final void init() {
        super.init();
        // Zero is transparent black as an ARGB int.
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);
        // Inflating into this view itself, not the container, puts the layout beside the title and
        // container added by super.init.
        LayoutInflater.from(getContext()).inflate(R.layout.music_3d_widget_layout, this,true);

        musicContainer = findViewById(R.id.music_container);
        musicContainer.setOnClickListener(new CalendarBgClickListener(this, 12));

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams cellLp = getLayoutParams();

        // When this view's own params do not come from a CellLayout, the parent's params are read
        // instead.
        if(!(cellLp instanceof CellLayout.LayoutParams) && getParent()!=null){
            cellLp = ((View)getParent()).getLayoutParams();
        }
    }
}
