/*
 * Checks that PictureSelectUtils.openGalleryWidthFile starts an ACTION_VIEW intent for images: an
 * existing file is passed as a content URI, and an empty path gives an intent that carries only
 * the type.
 */
package launcher.d3d.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectUtilsTest {
    @Test
    public void opensAFileThroughTheProviderAndAMissingOneByTypeOnly() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        File f = new File(app.getFilesDir(), "pic.png");
        // The empty file gives the path a real file in the app's files directory.
        new FileOutputStream(f).close();
        PictureSelectUtils.openGalleryWidthFile(app, f.getPath());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The expected URI maps the files directory to the provider authority's "files" path and
        // keeps the file name.
        assertEquals("content://launcher.d3d.launcher.provider/files/pic.png", open.getData().toString());
        assertEquals("image/*", open.getType());

        // An empty path names no file, so the expected intent has the image MIME type and no data
        // URI.
        PictureSelectUtils.openGalleryWidthFile(app, "");
        Intent typeOnly = Shadows.shadowOf(app).getNextStartedActivity();
        assertNull(typeOnly.getData());
        assertEquals("image/*", typeOnly.getType());
    }
}
