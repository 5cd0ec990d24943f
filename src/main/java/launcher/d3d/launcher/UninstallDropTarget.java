/*
 * Decides for each drag whether the dragged item may be uninstalled, and passes an accepted drop
 * to the launcher's uninstall start. canUninstall is the single test behind both the bar's
 * visibility at drag start and the acceptance of a drop, so the two always agree.
 */
package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;

/**
 * The "Uninstall" bar shown beside "Remove" while an app that the user may uninstall is dragged.
 * The drop ends once the system's uninstall screen answers.
 */
public class UninstallDropTarget extends DeleteDropTarget {
    public UninstallDropTarget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only shortcuts with a target component qualify. A package that is not installed, a system
     * app or the launcher's own package gives false. Flags 0 asks for no extra package data.
     */
    private boolean canUninstall(final ItemInfo info) {
        final ComponentName cn = info instanceof ShortcutInfo ? info.getTargetComponent() : null;
        if (cn == null) {
            return false;
        }
        try {
            final ApplicationInfo ai = getContext().getPackageManager().getApplicationInfo(cn.getPackageName(), 0);
            return (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !cn.getPackageName().equals(getContext().getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDragStart(final DropTarget$DragObject dragObject) {
        // GONE rather than INVISIBLE, so the bar takes no room beside Remove when the item can't
        // be uninstalled.
        setVisibility(canUninstall(dragObject.dragInfo) ? VISIBLE : GONE);
    }

    @Override
    public boolean acceptDrop(final DropTarget$DragObject dragObject) {
        return canUninstall(dragObject.dragInfo);
    }

    @Override
    public void onDrop(final DropTarget$DragObject dragObject) {
        Launcher.getLauncher(getContext()).startUninstall(dragObject.dragInfo);
    }
}
