/*
 * Handles the quick-action menu item picked for a workspace widget, branching on the action code.
 * Code 102 removes the item from the workspace or its folder, 104 starts resizing through a stored
 * runnable, and 105 opens a settings activity or dialog chosen by the widget's view type. Any
 * other code does nothing. For 105, the captured view is checked first, then the first child of a
 * widget host view.
 */
package launcher.d3d.launcher;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.Objects;

import launcher.d3d.launcher.popup.QuickAction$onActionListener;
import launcher.d3d.launcher.setting.SearchStyleActivity;
import launcher.d3d.launcher.widget.SearchWidgetView;
import launcher.d3d.launcher.widget.custom.ComposeWidgetWrapView;
import launcher.d3d.launcher.widget.custom.CustomVideoWidgetView;
import launcher.d3d.launcher.widget.video.VideoWidgetBottomDialogFragment;

import unnamed.ComposeWidgetDialog;
import unnamed.ResultBox;
import unnamed.ResultBoxHolder;

final class Workspace$14 implements QuickAction$onActionListener {
    final Workspace workspace;
    final View       child;
    final LauncherAppWidgetInfo       item;

    public Workspace$14(final Workspace workspace, final View child, final LauncherAppWidgetInfo item) {
        this.workspace = workspace;
        this.child = child;
        this.item = item;
    }

    @Override
    public final void onActionClick(final int n) {
        final Launcher mLauncher = this.workspace.mLauncher;
        final View child = this.child;
        Objects.toString(child);
        // Codes are tested in the order 102, 104, 105.
        if (n != 102) {
            if (n != 104) {
                if (n == 105) {
                    // A search widget that is itself the captured view opens the search-style
                    // settings activity.
                    if (child instanceof SearchWidgetView) {
                        // A failure to start the activity is printed rather than thrown out of the
                        // click handler.
                        try {
                            final Intent intent = new Intent(this.workspace.getContext(), SearchStyleActivity.class);
                            this.workspace.getContext().startActivity(intent);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    else if (child instanceof LauncherAppWidgetHostView) {
                        final LauncherAppWidgetHostView launcherAppWidgetHostView = (LauncherAppWidgetHostView)child;
                        Objects.toString(launcherAppWidgetHostView.getChildAt(0));
                        // Each branch checks getChildCount() > 0 first, so a host view without
                        // children matches none of the three and nothing opens.
                        if (launcherAppWidgetHostView.getChildCount() > 0 && launcherAppWidgetHostView.getChildAt(0) instanceof SearchWidgetView) {
                            try {
                                final Intent intent2 = new Intent(this.workspace.getContext(), SearchStyleActivity.class);
                                this.workspace.getContext().startActivity(intent2);
                            }
                            catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                        else if (launcherAppWidgetHostView.getChildCount() > 0 && launcherAppWidgetHostView.getChildAt(0) instanceof ComposeWidgetWrapView) {
                            // The dialog is given the compose view and that view's widget data
                            // before it is shown under the tag widget_dialog.
                            final ComposeWidgetView composeView = ((ComposeWidgetWrapView)launcherAppWidgetHostView.getChildAt(0)).composeView;
                            composeView.getClass();
                            mLauncher.getClass();
                            ResultBoxHolder.instance.getClass();
                            ResultBox.log(new Object[0]);
                            final ComposeWidgetDialog dialog = new ComposeWidgetDialog();
                            dialog.composeView = composeView;
                            dialog.widgetData = composeView.widgetData;
                            dialog.resourceBaseUrl = "https://res.widgets.example/clock/";
                            dialog.widgetCode = "p-m-c-w";
                            dialog.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                        }
                        else if (launcherAppWidgetHostView.getChildCount() > 0 && launcherAppWidgetHostView.getChildAt(0) instanceof CustomVideoWidgetView) {
                            final CustomVideoWidgetView videoWidgetView = (CustomVideoWidgetView)launcherAppWidgetHostView.getChildAt(0);
                            videoWidgetView.getClass();
                            // The bottom dialog is given the video widget view and is shown under
                            // the tag VideoWidgetBottomDialog.
                            final VideoWidgetBottomDialogFragment videoWidgetBottomDialogFragment = new VideoWidgetBottomDialogFragment();
                            videoWidgetBottomDialogFragment.videoWidgetView = videoWidgetView;
                            videoWidgetBottomDialogFragment.show(mLauncher.getSupportFragmentManager(), "VideoWidgetBottomDialog");
                        }
                    }
                }
            }
            else {
                // The kind-10 runnable is stored in mDelayedResizeRunnable before it runs, so the
                // workspace holds a reference to the same task that is running.
                final Runnable mDelayedResizeRunnable = new ResizeFrameOrPageEndRunnable(this, 10);
                this.workspace.mDelayedResizeRunnable = mDelayedResizeRunnable;
                mDelayedResizeRunnable.run();
            }
        }
        else if (child != null) {
            // Removal needs the view, so code 102 with a null child does nothing.
            DeleteDropTarget.removeWorkspaceOrFolderItem(mLauncher, this.item, child);
        }
    }
}
