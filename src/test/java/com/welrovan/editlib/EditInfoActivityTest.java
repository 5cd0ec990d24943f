/*
 * Robolectric tests of EditInfoActivity's icon editing. The activity is opened through its static
 * startActivity with a red 96x96 origin bitmap and built from the recorded intent. Tapping
 * template cell 2 leads to an album pick followed by a crop intent. Tapping cell 1 opens a dialog
 * of installed icon packs, whose pick starts ChangeIconSelectActivity. Results are fed back with
 * receiveResult, and each test checks the bitmap that getIconBitmap returns. With no crop app, the
 * picked photo is used uncropped; cancelling a pack pick keeps the earlier crop and shows no
 * toast.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName mail = new ComponentName("com.mail", "com.mail.Main");
    /**
     * Red bitmap passed as both images to startActivity, so any other colour proves the icon
     * changed.
     */
    private final Bitmap origin = solid(Color.RED);

    /**
     * Every pixel has the given colour, so checking pixel (0, 0) is enough to identify the source.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Depth-first walk that adds the root and every descendant of the given type to found, in tree
     * order; it returns the same list so calls can chain.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Clicks the first TextView whose text matches, or its parent when the TextView has no
     * listener of its own (as in list rows), then drains the main looper; throws if no text
     * matches.
     */
    private static void click(View root, String text) {
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                View target = view.hasOnClickListeners() ? view : (View) view.getParent();
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Taps cell index of the template grid (its clickable images). */
    private static void tapTemplate(EditInfoActivity activity, int index) {
        // Only images with click listeners are counted, so index is a position among the tappable
        // cells: these tests use 1 for the icon-pack dialog and 2 for the album pick.
        List<ImageView> images = find(activity.getWindow().getDecorView(), ImageView.class, new ArrayList<>());
        images.removeIf(image -> !image.hasOnClickListeners());
        images.get(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A yellow photo as the album pick returns it, readable through the content resolver. */
    private Uri yellowPhoto() {
        // Registers PNG bytes so that opening this URI through the content resolver decodes to a
        // yellow bitmap.
        Uri photo = Uri.parse("content://media/photo/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        return photo;
    }

    private EditInfoActivity open() {
        // Arguments are 7L, "Mail", the red bitmap twice, the mail component, true, null and
        // false; the started intent is recorded rather than run.
        EditInfoActivity.startActivity(app, 7L, "Mail", origin, origin, mail, true, null, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
    }

    @Test
    public void albumPickIsCroppedIntoTheIcon() {
        EditInfoActivity activity = open();
        // Cell 2 starts the album pick for a result.
        tapTemplate(activity, 2);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/photo/1");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // Given the picked URI, the activity asks for the standard camera crop action on that same
        // URI.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        Bitmap cropped = solid(Color.BLUE);
        // The cropped bitmap comes back in the data extra.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        shadowOf(Looper.getMainLooper()).idle();
        // sameAs compares pixels, so the icon must equal the blue crop.
        assertTrue(cropped.sameAs(activity.getIconBitmap()));
    }

    @Test
    public void albumPickWithoutACropAppBecomesTheIconUncropped() {
        Uri photo = yellowPhoto();
        EditInfoActivity activity = open();
        tapTemplate(activity, 2);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With checkActivities on, starting an intent that no activity resolves fails as it would
        // on a device; the crop intent has no handler, so the activity must decode the photo
        // itself.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        // A yellow pixel proves the icon came from the photo stream, not the red origin.
        assertEquals(Color.YELLOW, activity.getIconBitmap().getPixel(0, 0));
    }

    @Test
    public void iconPackDialogListsInstalledPacksAndTheirPickBecomesTheIcon() {
        ComponentName pack = new ComponentName("com.pack", "com.pack.Theme");
        // Registers a fake icon pack: an activity filtering the org.adw.launcher.THEMES action,
        // which is what the dialog lists.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        EditInfoActivity activity = open();
        tapTemplate(activity, 1);

        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's second TextView is clicked by its text.
        List<TextView> rows = find(list, TextView.class, new ArrayList<>());
        click(list, rows.get(1).getText().toString());
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChangeIconSelectActivity.class.getName(), select.getComponent().getClassName());
        // The chosen pack's package name travels in the package_name extra.
        assertEquals("com.pack", select.getStringExtra("package_name"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The pack screen returns PNG bytes in package_icon; decoded, they must become the green
        // icon.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("package_icon", png.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, activity.getIconBitmap().getPixel(0, 0));
    }

    @Test
    public void cancellingAnIconPackPickKeepsTheCroppedIcon() {
        ComponentName pack = new ComponentName("com.pack", "com.pack.Theme");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        Uri photo = yellowPhoto();
        EditInfoActivity activity = open();
        tapTemplate(activity, 2);
        // Album pick and then crop, as in the first test, leave the blue crop as the icon.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap cropped = solid(Color.BLUE);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        tapTemplate(activity, 1);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(list, find(list, TextView.class, new ArrayList<>()).get(1).getText().toString());
        // RESULT_CANCELED with null data must leave the icon unchanged.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cropped.sameAs(activity.getIconBitmap()));
        // A cancel must not show any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
