/*
 * A RecyclerView that lays out the trail choices in a grid. Once the view is inflated, it creates
 * the adapter and picks the grid shape from EffectContainerView.IS_VERTICAL_LAYOUT and the screen
 * orientation.
 */
package launcher.d3d.launcher.fingerslideanim;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.views.EffectContainerView;

public class MagicFingerContainerView extends RecyclerView {
    private final boolean mIsVerticalLayout = EffectContainerView.IS_VERTICAL_LAYOUT;

    private MagicFingerContainerView$Adapter mAdapter;
    private final int spanCount;

    public MagicFingerContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Configuration cf = context.getResources().getConfiguration();

        // The orientation is read once, at construction.
        spanCount = cf.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 2;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The adapter starts loading its node list as soon as it is created here.
        mAdapter = new MagicFingerContainerView$Adapter(this, this.getContext(), this.mIsVerticalLayout);
        if (mIsVerticalLayout) {
            // Orientation 1 is vertical, giving five columns.
            this.setLayoutManager(new GridLayoutManager(getContext(), 5, 1, false));
        } else {
            // Orientation 0 scrolls horizontally, with one row in landscape and two in portrait.
            this.setLayoutManager(new GridLayoutManager(getContext(), spanCount, 0, false));
        }

        this.setAdapter(mAdapter);
    }
}
