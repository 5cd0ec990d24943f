/*
 * Tests the app picker that opens from a home screen folder's "add apps" entry, and the square
 * folder preview. openPickerFromFolder puts a folder on the workspace, moves the Notes icon into
 * it, opens it, clicks the add-apps text and returns the intent-for-result the launcher started.
 * startPicker runs the picker on that intent and idles the main looper so posted work finishes.
 * The tests click picker rows by their visible label, confirm or cancel, and hand the result back
 * to the launcher with receiveResult. Native graphics mode lets the preview test read real pixel
 * colours from the drawn folder icon.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.folder.AppsSelectActivity;
import launcher.d3d.launcher.folder.FolderIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppsSelectTest {
    /**
     * Returns the first view that findViewsWithText matches, or null when nothing matches. The
     * null case lets tests assert that a label is absent.
     */
    private static View findText(final View root, final String text) {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A home screen folder holding Notes; its "add apps" opens the picker. */
    private static ShadowActivity.IntentForResult openPickerFromFolder(final Launcher launcher, final FolderInfo folder) {
        // The title is set before the folder is added to the workspace, so the folder icon is
        // built with it.
        folder.title = "Tools";
        launcher.addItemToWorkspace(folder);
        final BubbleTextView notes = LauncherTest.findIcon(launcher, "Notes");
        final FolderIcon folderIcon = (FolderIcon) launcher.mWorkspace.getViewForTag(folder);
        // Notes goes into the folder first, so the picker request lists it as existing content
        // under "apps".
        launcher.addToFolder(folderIcon, (ShortcutInfo) notes.getTag(), notes);
        launcher.openFolder(folderIcon);
        findText(folderIcon.getFolder(), launcher.getString(R.string.folder_add_apps)).performClick();
        // The returned record holds the started intent and its request code. receiveResult later
        // needs both to route the answer back.
        return shadowOf(launcher).getNextStartedActivityForResult();
    }

    private static AppsSelectActivity startPicker(final Intent intent) {
        // visible() attaches the window so clicks reach the rows, and the one-second idle runs
        // work posted while the list loads.
        final AppsSelectActivity picker = Robolectric.buildActivity(AppsSelectActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return picker;
    }

    @Test
    public void folderAddAppsPicksAppsInTickOrderAndTheFolderGetsThem() {
        final ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        final ComponentName maps = LauncherTest.installApp("com.example.maps", "Maps");
        final ComponentName clock = LauncherTest.installApp("com.example.clock", "Clock");
        LauncherTest.installApp("com.example.secret", "Secret");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // The hidden-apps preference takes "package/class;" entries. It is written after launcher
        // setup but before the picker opens, so only the picker's list should drop Secret.
        launcher.getSharedPrefs().edit().putString("pref_hide_apps", "com.example.secret/com.example.secret.Main;").commit();
        final FolderInfo folder = new FolderInfo();
        final ShadowActivity.IntentForResult request = openPickerFromFolder(launcher, folder);
        // The request carries the folder's current contents, which at this point is just Notes.
        assertEquals(Arrays.asList(notes), request.intent.getParcelableArrayListExtra("apps"));

        final AppsSelectActivity picker = startPicker(request.intent);
        final View root = picker.getWindow().getDecorView();
        assertNull(findText(root, "Secret"));
        // Clock is ticked before Maps. The expected result, notes then clock then maps, keeps the
        // existing item first and then follows tick order rather than alphabetical order.
        findText(root, "Clock").performClick();
        findText(root, "Maps").performClick();
        root.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        final Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(notes, clock, maps), result.getParcelableArrayListExtra("apps"));
        // getLongExtra falls back to 0 when the extra is missing, so this also checks that the
        // folder id travels back with the result.
        assertEquals(folder.id, result.getLongExtra("appDrawerFolderId", 0));

        // Delivers the picker's answer to the launcher as the result of the original request,
        // which is what adds the picked apps to the folder.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Notes plus the two ticked apps gives 3. Maps sits at index 2 as the last one ticked, and
        // its container is the folder's id.
        assertEquals(3, folder.contents.size());
        assertEquals(maps, folder.contents.get(2).getTargetComponent());
        assertEquals(folder.id, folder.contents.get(2).container);
    }

    @Test
    public void cancelReturnsNothing() {
        LauncherTest.installApp("com.example.notes", "Notes");
        LauncherTest.installApp("com.example.maps", "Maps");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final ShadowActivity.IntentForResult request = openPickerFromFolder(launcher, new FolderInfo());
        final AppsSelectActivity picker = startPicker(request.intent);
        final View root = picker.getWindow().getDecorView();
        findText(root, "Maps").performClick();
        // Maps is ticked before cancelling, so the null result shows that cancel drops ticks
        // instead of returning them.
        root.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void squareFolderPreviewShowsNineIconsInThreeRows() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The preview style is set before the folder is added, so its icon is built in the square
        // style.
        launcher.getSharedPrefs().edit().putString("pref_folder_preview", "Square").commit();
        final FolderInfo folder = new FolderInfo();
        folder.title = "Nine";
        for (int i = 0; i < 9; i++) {
            final ShortcutInfo item = new ShortcutInfo();
            item.title = "App " + i;
            item.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            // Each icon is a solid colour with red 20*i and blue 255-20*i. The fifth icon (i=4) is
            // rgb(80,0,175) and the ninth (i=8) is rgb(160,0,95), which are the colours the
            // assertions look for.
            item.iconBitmap.eraseColor(Color.rgb(20 * i, 0, 255 - 20 * i));
            folder.contents.add(item);
        }
        launcher.addItemToWorkspace(folder);
        final Drawable preview = ((FolderIcon) launcher.mWorkspace.getViewForTag(folder)).getIcon();

        // The preview is drawn at the device profile's icon size, the size it gets on the
        // workspace.
        final int size = launcher.mDeviceProfile.iconSizePx;
        final Bitmap drawn = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        preview.setBounds(0, 0, size, size);
        preview.draw(new Canvas(drawn));
        // 3 x 3 cells: the middle one holds the fifth icon, the bottom-right one the ninth
        assertEquals(Color.rgb(80, 0, 175), drawn.getPixel(size / 2, size / 2));
        // The point at 4/5 of the size on both axes lies past 2/3, so it falls in the bottom-right
        // cell of the 3 x 3 grid.
        assertEquals(Color.rgb(160, 0, 95), drawn.getPixel(size * 4 / 5, size * 4 / 5));
    }
}
