/*
 * Robolectric tests that open the icon editor from a home-screen long press or from the app
 * drawer, save or reset an edit, and check the result on screen, in the favorites table and in
 * ChangeIconPreference. The edit helper long-presses an icon, taps the edit entry in the popup,
 * takes the intent the launcher started and builds an EditInfoActivity from it. The find and
 * tapTemplate helpers then drive that editor's views, and row reads the favorites row back by id.
 * Each test sets ChangeIconPreference's static mSelf to null by reflection before any other step
 * uses that class.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.editlib.EditInfoActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J26 from the home screen: the icon's long-press popup opens the editor on the icon; its save (new
 * name, template shape) and its reset reach the home screen, the database and ChangeIconPreference.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditIconFromHomeTest {

    /**
     * Depth-first, parent before children, it returns the first TextView whose whole text equals
     * the given string, or null if none does. EditText is a TextView, so an editable field is
     * found by its current text. Callers click or cast the result directly, so a missing label
     * fails with a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper's pending tasks, so work posted by a click has finished before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps cell index of the editor's template grid (its clickable images). */
    private static void tapTemplate(View view, int[] index) {
        // index is a one-element array shared by every recursive call as a countdown. Only
        // clickable ImageViews decrement it, and the post-decrement compares the old value to
        // zero. With {3}, the fourth such image is clicked and the counter ends at -1.
        if (view instanceof ImageView && view.hasOnClickListeners() && index[0]-- == 0) {
            view.performClick();
            idle();
        } else if (view instanceof ViewGroup) {
            // Once the counter is negative the click has happened, and this condition stops the
            // walk in every caller frame.
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && index[0] >= 0; i++) {
                tapTemplate(((ViewGroup) view).getChildAt(i), index);
            }
        }
    }

    /** Long press on the icon, "Edit icon" in its popup; returns the editor it opens. */
    private static EditInfoActivity edit(Launcher launcher, View icon) {
        // The long press shows a PopupWindow, and the application shadow returns the one shown
        // last.
        icon.performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, launcher.getString(R.string.edit_icon_title)).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, and building the
        // editor with it hands the editor the launcher's extras.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
    }

    /**
     * Column order title, itemType, icon gives the indexes 0, 1 and 2 that the test reads. The
     * result of moveToFirst is ignored, so a missing row fails at the first getter instead.
     */
    private static Cursor row(Launcher launcher, long id) {
        Cursor c = LauncherDbHelper.getInstance(launcher).getReadableDatabase().query(LauncherDbHelper.TABLE_FAVORITES,
                new String[] {"title", "itemType", "icon"}, "_id = ?", new String[] {String.valueOf(id)}, null, null, null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void longPressEditSavesAndResetRestoresTheIcon() throws Exception {
        Field self = ChangeIconPreference.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        self.set(null, null);
        ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        // Gives the application info the same label as the activity that installApp labelled, so
        // both label sources read Notes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.notes").applicationInfo.nonLocalizedLabel = "Notes";
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // The row id is captured before editing, because the saved title changes the icon's text
        // and it must be found again under "Memo".
        long id = ((ShortcutInfo) LauncherTest.findIcon(launcher, "Notes").getTag()).id;

        EditInfoActivity editor = edit(launcher, LauncherTest.findIcon(launcher, "Notes"));
        ((EditText) find(editor.getWindow().getDecorView(), "Notes")).setText("Memo");
        // {3} clicks the fourth clickable image in the editor's template grid.
        tapTemplate(editor.getWindow().getDecorView(), new int[] {3});
        find(editor.getWindow().getDecorView(), launcher.getString(android.R.string.ok)).performClick();
        idle();
        assertNotNull(LauncherTest.findIcon(launcher, "Memo"));
        Cursor c = row(launcher, id);
        assertEquals("Memo", c.getString(0));
        // A saved edit leaves itemType 1 in the row, and the reset further down brings it back to
        // 0.
        assertEquals(1, c.getInt(1));
        // The template's circle cut the icon's corners away.
        Bitmap icon = BitmapFactory.decodeByteArray(c.getBlob(2), 0, c.getBlob(2).length);
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        c.close();

        // A label stored for the app (as a drawer edit stores it) is dropped by the reset.
        ChangeIconPreference.getInstance(launcher).setValue(notes.getPackageName(), notes.getClassName(), "Memo");
        // The editor is opened on "Memo" because that is the title the first save left on the home
        // screen.
        editor = edit(launcher, LauncherTest.findIcon(launcher, "Memo"));
        // A template is chosen before the reset, so the reset runs with a pending template choice.
        tapTemplate(editor.getWindow().getDecorView(), new int[] {0});
        find(editor.getWindow().getDecorView(), launcher.getString(R.string.edit_icon_reset)).performClick();
        idle();
        assertNotNull(LauncherTest.findIcon(launcher, "Notes"));
        // After the reset, the stored label for this component is gone and getValue returns null.
        assertNull(ChangeIconPreference.getInstance(launcher).getValue(notes.getPackageName(), notes.getClassName()));
        c = row(launcher, id);
        assertEquals("Notes", c.getString(0));
        assertEquals(0, c.getInt(1));
        c.close();
    }

    /** Renames the app in the editor and saves. */
    private static void rename(EditInfoActivity editor, String from, String to) {
        ((EditText) find(editor.getWindow().getDecorView(), from)).setText(to);
        // OK is looked up through the editor's own resources, the same android.R.string.ok the
        // first test uses.
        find(editor.getWindow().getDecorView(), editor.getString(android.R.string.ok)).performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the native BitmapFactory.decodeFile of the stored icon needs java.io opened
    public void renamesFromTheHomeScreenAndFromTheDrawerStayInTheDrawer() throws Exception {
        Field self = ChangeIconPreference.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        self.set(null, null);
        LauncherTest.installApp("com.example.notes", "Notes");
        LauncherTest.installApp("com.example.chat", "Chat");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();

        launcher.showAppsView(false);
        // The apps view was just shown, so find reaches the drawer's "Chat" label inside
        // mAppsView.
        EditInfoActivity editor = edit(launcher, find(launcher.mAppsView, "Chat"));
        // getLongExtra falls back to 0 here, so reading -1 shows the launcher put an explicit -1
        // for a drawer item rather than leaving the extra out.
        assertEquals(-1, editor.getIntent().getLongExtra("icon_id", 0));
        rename(editor, "Chat", "Talk");
        launcher.showWorkspace(false);
        // "Apply in drawer" is ticked for a home-screen icon
        rename(edit(launcher, LauncherTest.findIcon(launcher, "Notes")), "Notes", "Memo");

        // A second Launcher activity builds its drawer again, so both new labels must come from
        // what the two saves stored, not from views changed in the first instance.
        launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        assertNotNull(find(launcher.mAppsView, "Memo"));
        assertNotNull(find(launcher.mAppsView, "Talk"));
    }
}
