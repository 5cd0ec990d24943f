/*
 * Checks the folder open and close animation. The test puts Notes in a new workspace folder, taps
 * it and lets the clock run for a second. The opened Folder should then be in the drag layer,
 * fully opaque, with an opaque blur view just below it. A tap on that blur must take both views
 * out of the hierarchy.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.folder.Folder;
import launcher.d3d.launcher.folder.FolderIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderAnimationTest {
    @Test
    public void tappedFolderFadesInOverTheBlurAndATapOnTheBlurTakesBothAway() {
        LauncherTest.installApp("com.example.notes", "Notes");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final FolderInfo info = new FolderInfo();
        launcher.addItemToWorkspace(info);
        final BubbleTextView notes = LauncherTest.findIcon(launcher, "Notes");
        // addItemToWorkspace has created a view for the FolderInfo, and getViewForTag finds it by
        // that info.
        final FolderIcon icon = (FolderIcon) launcher.mWorkspace.getViewForTag(info);
        launcher.addToFolder(icon, (ShortcutInfo) notes.getTag(), notes);

        icon.performClick();
        // Advancing the main looper's clock by one second lets the opening animation run to its
        // end before alpha is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final Folder folder = icon.getFolder();
        assertSame(launcher.mDragLayer, folder.getParent());
        assertEquals(1.0f, folder.getAlpha(), 0.0f);
        // The blur view is the drag-layer child directly below the folder in drawing order, one
        // index before it.
        final View blur = launcher.mDragLayer.getChildAt(launcher.mDragLayer.indexOfChild(folder) - 1);
        assertEquals(1.0f, blur.getAlpha(), 0.0f);

        blur.performClick();
        // Another second lets the closing animation finish and its end handling remove both views.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(folder.getParent());
        assertNull(blur.getParent());
    }
}
