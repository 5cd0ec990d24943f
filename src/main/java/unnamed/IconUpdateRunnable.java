/*
 * Puts one app's icon into a slot of the icon-shape screen. run casts the dispatch task's target
 * to the settings activity and calls updateIcon with the stored index and the app's icon.
 */
package unnamed;

import com.extra.iconshape.activity.IconShapeSettingActivity;

/**
 * Shows one shaped icon on the icon-shape screen.
 */
public final class IconUpdateRunnable implements Runnable {
    public final DispatchRunnable2 task;
    public final AppInfoCache app;
    /**
     * Slot position passed on to updateIcon.
     */
    public final int index;

    public IconUpdateRunnable(DispatchRunnable2 task, AppInfoCache app, int index) {
        this.task = task;
        this.app = app;
        this.index = index;
    }

    @Override
    public void run() {
        ((IconShapeSettingActivity) task.target).updateIcon(index, app.icon);
    }
}
