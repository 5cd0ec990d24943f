/*
 * Robolectric tests of the 3D wallpaper store, run against a local store server. The server holds
 * a config with two wallpapers, Gold marked prime_tag 1 and Sea without a tag, plus a solid-colour
 * preview PNG for each. setUp writes those files, starts the server, builds a visible Launcher and
 * points the store URL preference at the server; tearDown stops the server and clears the static
 * prime flag. The store opens through an "open_wallpaper3d" broadcast to the launcher. Any
 * wallpaper that gets set is caught by WelcomeTest's WallpaperShadow, whose sLast holds the last
 * bitmap.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.test3dwallpaper.store.wallpaper3dStoreMain;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.themestore.LocalThemeStoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.prime.PrimeActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigLoader;

/** The 3D wallpaper store (a free and a prime wallpaper on a local server) and the wallpaper-change widget. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WelcomeTest.WallpaperShadow.class, instrumentedPackages = "launcher.d3d.launcher.welcomeguide")
public class Wallpaper3dStoreTest {
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();
    private LocalThemeStoreServer server;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        final File root = temp.newFolder("store");
        new File(root, "wallpaper3d").mkdirs();
        server = new LocalThemeStoreServer(root, 0);
        // The preview URLs in the config point back at the same server, so the store loads its
        // images from the temporary root.
        final String url = server.getUrl() + "/wallpaper3d/";
        Files.write(new File(root, "wallpaper3d/config.json").toPath(), ("{\"config_version\":3,\"wallpaper_3d\":["
                + "{\"wallpaper_name\":\"Gold\",\"wallpaper_3d_id\":1,\"prime_tag\":1,\"wallpaper_preview\":\"" + url + "gold.png\"},"
                + "{\"wallpaper_name\":\"Sea\",\"wallpaper_3d_id\":2,\"wallpaper_preview\":\"" + url + "sea.png\"}]}").getBytes(StandardCharsets.UTF_8));
        for (final String[] image : new String[][] {{"gold.png", "FFFFD700"}, {"sea.png", "FF0000FF"}}) {
            final Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            // "FFFFD700" exceeds Integer.MAX_VALUE, so Integer.parseInt would throw. Parsing as
            // long and casting keeps the low 32 bits, which are the ARGB value.
            bitmap.eraseColor((int) Long.parseLong(image[1], 16));
            try (FileOutputStream out = new FileOutputStream(new File(root, "wallpaper3d/" + image[0]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // sLast is static, so it is cleared here; otherwise a bitmap from an earlier test could
        // satisfy a later wait.
        WelcomeTest.WallpaperShadow.sLast = null;
        launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString(ConfigLoader.PREF_STORE_URL, server.getUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        // isPrime is a static field on the store class, reset here so a prime state does not carry
        // into the next test.
        wallpaper3dStoreMain.isPrime = false;
    }

    private static void waitFor(final Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Same polling as the theme tests: up to 250 rounds of looper idling and 20 ms sleeps
        // before the final check.
        assertEquals(true, done.call());
    }

    /**
     * Returns the controller rather than the activity so a test can drive pause, stop and destroy
     * itself.
     */
    private ActivityController<wallpaper3dStoreMain> openStore() {
        launcher.sendBroadcast(new Intent("open_wallpaper3d").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(wallpaper3dStoreMain.class, shadowOf(launcher).getNextStartedActivity()).setup().visible();
    }

    @Test
    public void storeListsBothAndTheFreeOneIsSetWhileThePrimeOneAsksForPrime() throws Exception {
        final wallpaper3dStoreMain store = openStore().get();
        // The list is the ScrollView's child inside the content view.
        final ViewGroup list = (ViewGroup) ((ScrollView) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Four children are expected for the two wallpapers. Gold's clickable view sits at index 1
        // and Sea's at index 3, following the config order.
        waitFor(() -> list.getChildCount() == 4);

        list.getChildAt(1).performClick();
        // Gold carries prime_tag 1 and nothing is purchased yet, so tapping it starts
        // PrimeActivity instead of the preview.
        assertEquals(PrimeActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(3).performClick();
        final WallpaperSetActivity preview = Robolectric.buildActivity(WallpaperSetActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().visible().get();
        // The preview image arrives asynchronously from the server.
        waitFor(() -> preview.previewImage.getDrawable() != null);
        preview.findViewById(R.id.wallpaper_set).performClick();
        // The done toast marks the end of the set; by then sLast holds the Sea preview, whose
        // top-left pixel is 0xFF0000FF.
        waitFor(() -> preview.getString(R.string.wallpaper_set_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0xFF0000FF, WelcomeTest.WallpaperShadow.sLast.getPixel(0, 0));

        // a prime user (test side) gets the prime wallpaper's preview
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("is_purchased", true).commit();
        // A new store instance is opened after is_purchased is set, and it lets Gold open the
        // preview page.
        final wallpaper3dStoreMain primeStore = openStore().get();
        final ViewGroup primeList = (ViewGroup) ((ScrollView) ((ViewGroup) primeStore.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> primeList.getChildCount() == 4);
        primeList.getChildAt(1).performClick();
        assertEquals(WallpaperSetActivity.class.getName(), shadowOf(primeStore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeServerDownEndsInTheNetworkToastAndAStoreClosedWhileLoadingStops() throws Exception {
        server.stop();
        final wallpaper3dStoreMain store = openStore().get();
        // Idles the main looper over 10 s of clock time so the failed load's callbacks, including
        // the toast, run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(store.getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());

        // closed before a slow server's list came: no dialog left, no list or toast afterwards
        final MockWebServer slow = new MockWebServer();
        // Delaying the headers by 1 s keeps the load pending while the activity is being
        // destroyed.
        slow.enqueue(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS)
                .setBody("{\"config_version\":1,\"wallpaper_3d\":[{\"wallpaper_name\":\"A\",\"wallpaper_3d_id\":1}]}"));
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString(ConfigLoader.PREF_STORE_URL, slow.url("").toString()).commit();
        // The toast count is recorded so any toast that comes after the close can be detected.
        final int toasts = ShadowToast.shownToastCount();
        final ActivityController<wallpaper3dStoreMain> closed = openStore();
        final Dialog loading = ShadowDialog.getLatestDialog();
        closed.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Sleeping past the 1 s delay lets the response arrive; the idle then runs any callbacks
        // it posted. The unchanged count shows no late toast.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(toasts, ShadowToast.shownToastCount());
        slow.shutdown();
    }

    @Test
    public void widgetSetsTheFreeWallpaperAndWithTheServerDownTheLauncherToasts() throws Exception {
        // The change-wallpaper broadcast is handled by the launcher, which sets the free
        // wallpaper, Sea, as sLast's pixel confirms.
        launcher.sendBroadcast(new Intent("uri_change_wallpaper").setPackage(launcher.getPackageName()));
        waitFor(() -> WelcomeTest.WallpaperShadow.sLast != null);
        assertEquals(0xFF0000FF, WelcomeTest.WallpaperShadow.sLast.getPixel(0, 0));

        // the widget is found now and asked again
        server.stop();
        // With the server stopped, the same broadcast ends in the launcher's network error toast
        // instead of a new wallpaper.
        launcher.sendBroadcast(new Intent("uri_change_wallpaper").setPackage(launcher.getPackageName()));
        waitFor(() -> launcher.getString(R.string.wallpaper_change_network_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
