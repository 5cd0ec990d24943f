/*
 * Builds the open-folder panel in code: a rounded dark background holding a centred title, a
 * three-column grid of shortcut views and an add-apps button that opens the app picker for this
 * folder. bind must run before the button is used, because the click passes on the bound
 * FolderInfo, and each bind rebuilds the grid from that info's contents. The nested runnable and
 * listener classes are small helpers of the app picker and its grid. Each of them acts for one
 * kind value only and does nothing for any other.
 */
package launcher.d3d.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.FolderInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;

/**
 * The open folder: its name over a grid of the icons it holds. The icon views exist while the
 * folder is closed too.
 */
public class Folder extends LinearLayout {
    private static final int COLUMNS = 3;
    private final Launcher mLauncher;
    private final TextView mFolderName;
    private final GridLayout mContent;
    private FolderInfo mInfo;

    public Folder(final Context context) {
        super(context);
        // The launcher supplies the icon size and builds the shortcut views in bind.
        mLauncher = Launcher.getLauncher(context);
        setOrientation(VERTICAL);
        // 16 dp in pixels, used as the padding and also as the corner radius of the background.
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        final GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6303030);
        background.setCornerRadius(padding);
        setBackground(background);
        // A clickable view consumes the touches it receives, so taps on the panel's empty space do
        // not reach the views behind it.
        setClickable(true);
        mFolderName = new TextView(context);
        mFolderName.setTextColor(0xFFFFFFFF);
        mFolderName.setGravity(Gravity.CENTER);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContent = new GridLayout(context);
        mContent.setColumnCount(COLUMNS);
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Added after the grid, so the button sits below the icons.
        addView(createAddAppsButton(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(final FolderInfo info) {
        mInfo = info;
        mFolderName.setText(info.title);
        // Clearing first keeps a rebind from adding the icons twice.
        mContent.removeAllViews();
        // Cells are one and a half icons wide; a 96 px icon gives 144 px cells and a grid of 3 ×
        // 144 = 432 px plus padding.
        final int cellWidth = mLauncher.mDeviceProfile.iconSizePx * 3 / 2;
        for (final ShortcutInfo item : info.contents) {
            final BubbleTextView view = mLauncher.createShortcut(item);
            view.setTextColor(0xFFFFFFFF);
            // The LinearLayout params carry the cell width into GridLayout params, and the grid
            // fills its three columns row by row in the order of the contents.
            mContent.addView(view, new GridLayout.LayoutParams(new LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT)));
        }
    }

    public FolderInfo getInfo() {
        return mInfo;
    }

    /**
     * Children come back in the order they were added, which is the order of info.contents, and
     * the grid lays them out row by row in that same order.
     */
    public ArrayList<View> getItemsInReadingOrder() {
        final ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < mContent.getChildCount(); i++) {
            items.add(mContent.getChildAt(i));
        }
        return items;
    }

    /** "Add apps" opens the app picker with the folder's apps ticked. */
    private TextView createAddAppsButton(final Context context) {
        final TextView button = new TextView(context);
        button.setText(R.string.folder_add_apps);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        final int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // mInfo is read at click time, so the picker always gets the info from the latest
                // bind.
                mLauncher.startAppsSelect(mInfo);
            }
        });
        return button;
    }

    /**
     * Runnable of the app picker; kind 1 brings its panel in, the reverse of its finish animation.
     */
    static final class PanelShowRunnable implements Runnable {
        public final int kind;
        final AppsSelectActivity activity;

        public PanelShowRunnable(final AppsSelectActivity activity, final int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public final void run() {
            // Any kind other than 1 does nothing.
            switch (this.kind) {
                case 1: {
                    final LinearLayout panel = AppsSelectActivity.getLinearLayout(this.activity);
                    // The panel grows from 40% to full size while it fades in, over 300 ms,
                    // slowing towards the end.
                    final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(panel,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.4f, 1.0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.4f, 1.0f),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();
                    break;
                }
            }
        }
    }

    /**
     * Runnable of the picker's app grid; kind 3 builds its pages once the app list is set.
     */
    static final class SyncPagesRunnable implements Runnable {
        public final int kind;
        final SimpleAllAppsView view;

        public SyncPagesRunnable(final SimpleAllAppsView view, final int kind) {
            this.view = view;
            this.kind = kind;
        }

        @Override
        public final void run() {
            switch (this.kind) {
                case 3: {
                    // Any kind other than 3 does nothing.
                    this.view.syncPages();
                    break;
                }
            }
        }
    }

    /**
     * Animation listener of the app picker; kind 1 closes the picker once its exit animation ends.
     */
    static final class PickerExitListener extends AnimatorListenerAdapter {
        public final int kind;
        final AppsSelectActivity activity;

        public PickerExitListener(final AppsSelectActivity activity, final int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public final void onAnimationEnd(final Animator animator) {
            switch (this.kind) {
                case 1: {
                    // Runs only when the exit animation ends, so the picker stays on screen until
                    // that animation has finished.
                    AppsSelectActivity.markFinish(this.activity);
                    this.activity.finish();
                    break;
                }
            }
        }
    }
}
