/*
 * Robolectric tests that drive the theme store against real files and local HTTP servers. Most
 * tests place a theme folder, an empty zip and the store config under the theme path. They then
 * open the store on its "mine" tab, tap a theme and press its apply or delete button. Afterwards
 * they check the saved preferences, the files left on disk, or the centre pixel of the Notes icon
 * once a fresh Launcher has reloaded. The theme path, the config file and the static theme package
 * lie outside the per-test temporary folder, so tearDown resets all three for the next test. Two
 * more tests cover downloading: one goes through the store grid and its download page, the other
 * calls the unzip task directly against a server that sends no length.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.themestore.LocalThemeStoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.d3d.launcher.theme.LauncherThemeUtil;
import launcher.d3d.launcher.theme.MineThemeTabView;
import launcher.d3d.launcher.util.FileUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AsyncTaskRunner;
import unnamed.DownloadUnzipTask;
import unnamed.ThemeData;

/** J15: the theme store's "mine" tab lists, applies and deletes themes; icon packs theme the icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStoreTest {
    /**
     * Store config listing a single theme, Ocean, with id 7 and a zip URL. placeOceanTheme writes
     * it as the local config, and the download test serves it from a local store root, so that
     * grid shows exactly one entry.
     */
    private static final String CONFIG = "{\"themes\":[{\"theme_name\":\"Ocean\",\"theme_id\":7,\"theme_preview\":[],"
            + "\"category_name\":[],\"zip_url\":\"https://theme.host.example/constellation_theme/Ocean.zip\"}]}";

    /**
     * Gives each test a fresh folder for the local store root and the icon pack sources; JUnit
     * deletes it after the test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The theme directory, config file and static S_THEME_PKG are not under the temporary
        // folder, so without this a later test would start with Ocean already listed or applied.
        DownloadUnzipTask.deleteRecursively(new File(AsyncTaskRunner.themePath));
        new File(ThemeConfigService.configPath).delete();
        LauncherThemeUtil.S_THEME_PKG = "";
    }

    /**
     * Polls up to 250 times. Each round idles the main looper so posted results are delivered,
     * then sleeps 20 ms, which allows about 5 s for background work. The loop stops as soon as the
     * condition holds, and the final assert fails the test if it never did.
     */
    private static void waitFor(final Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /** A theme folder as the store's zips unpack, with the Notes icon in green, and the store's list. */
    private static void placeOceanTheme() throws Exception {
        // Mirrors an unpacked store zip: a folder named after the theme, holding an icon file
        // named after the Notes package with underscores in place of dots.
        final File folder = new File(AsyncTaskRunner.themePath + "Ocean");
        folder.mkdirs();
        // A solid 48x48 fill makes every pixel 0xFF00FF00, including the centre that
        // notesIconColor samples after scaling.
        final Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "com_example_notes.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty zip beside the folder; the delete test checks that both the folder and this zip
        // are removed.
        new File(AsyncTaskRunner.themePath + "Ocean.zip").createNewFile();
        Files.write(new File(ThemeConfigService.configPath).toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the store as the settings' "icon packs" entry does, and waits for the whole list. */
    private static MineThemeTabView openMineTab(final Activity from, final int count) throws Exception {
        KKStoreTabHostActivity.launch(from, 1, "MINE");
        // Robolectric records started activities instead of creating them, so the Intent that
        // launch sent is taken from the shadow and built into a visible store activity here.
        final Activity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        final MineThemeTabView mine = (MineThemeTabView) store.findViewById(R.id.store_mine_view);
        // The list fills asynchronously, so this waits for the full count. The tests pass 7: the
        // six entries still listed after Ocean is deleted, plus Ocean or the icon pack.
        waitFor(() -> MineThemeTabView.getThemeDataList(mine).size() == count);
        return mine;
    }

    /** Taps the list's theme with this name and opens the page it starts. */
    private static Activity tapTheme(final MineThemeTabView mine, final String name) {
        // Linear search by display name; if no entry matches, get throws and the test fails.
        int position = 0;
        while (!name.equals(MineThemeTabView.getThemeDataList(mine).get(position).name)) {
            position++;
        }
        final RecyclerView grid = (RecyclerView) mine.findViewById(R.id.grid_view);
        // Scrolling, then measuring and laying out at a fixed 720x1200, makes the RecyclerView
        // bind a holder for that position. Without the layout pass,
        // findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click starts the theme's page from the store activity, which is the view's context.
        // Its Intent is built as ThemeApplyActivity whatever component it names; the SD card test
        // checks that component separately.
        final Intent page = shadowOf((Activity) mine.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeApplyActivity.class, page).setup().get();
    }

    /**
     * Reads the centre pixel of the Notes icon from the model's all-apps list. It returns 0 when
     * Notes is absent, a value that no opaque colour in the assertions can equal.
     */
    private static int notesIconColor() {
        for (final AppInfo app : LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals("com.example.notes")) {
                return app.iconBitmap.getPixel(app.iconBitmap.getWidth() / 2, app.iconBitmap.getHeight() / 2);
            }
        }
        return 0;
    }

    @Test
    public void downloadedThemeIsListedAndAppliedAndItsIconsUsed() throws Exception {
        LauncherTest.installApp("com.example.notes", "Notes");
        placeOceanTheme();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final MineThemeTabView mine = openMineTab(launcher, 7);
        // Index 6 is the last of the seven entries, where the downloaded Ocean theme appears after
        // the six others.
        final ThemeData ocean = MineThemeTabView.getThemeDataList(mine).get(6);
        assertEquals("com.welrovan.theme.Ocean", ocean.packageName);

        // Applying stores the package name the list assigned, the theme's folder name and a folder
        // preview style of Square in the default preferences.
        tapTheme(mine, "Ocean").findViewById(R.id.theme_apply_button).performClick();
        ShadowLooper.idleMainLooper();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertEquals("com.welrovan.theme.Ocean", prefs.getString("pref_theme_package_name", null));
        assertEquals("Ocean", prefs.getString("theme_file_name", null));
        assertEquals("Square", prefs.getString("pref_folder_preview", null));
        // A second Launcher reloads the model with the applied theme. The green centre pixel then
        // shows that the Ocean folder's PNG replaced the Notes icon.
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(0xFF00FF00, notesIconColor());
    }

    @Test
    public void deletingTheAppliedThemeRemovesItsFilesAndAppliesTheFirstTheme() throws Exception {
        placeOceanTheme();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Marks Ocean as the applied theme before the store opens, so deleting it has to fall back
        // to another theme.
        prefs.edit().putString("pref_theme_package_name", "com.welrovan.theme.Ocean").commit();
        final MineThemeTabView mine = openMineTab(launcher, 7);

        tapTheme(mine, "Ocean").findViewById(R.id.theme_delete_button).performClick();
        // Deletion runs asynchronously; the list dropping from 7 to 6 marks its end.
        waitFor(() -> MineThemeTabView.getThemeDataList(mine).size() == 6);
        assertFalse(new File(AsyncTaskRunner.themePath + "Ocean").exists());
        assertFalse(new File(AsyncTaskRunner.themePath + "Ocean.zip").exists());
        // After the applied theme is deleted, the package preference points at the list's first
        // theme instead of the removed one.
        assertEquals("launcher.d3d.launcher.cube_3d_theme", prefs.getString("pref_theme_package_name", null));
    }

    @Test
    public void themeOnTheSdCardOpensItsApplyPage() throws Exception {
        placeOceanTheme();
        // Only the unpacked folder moves to the SD card path; the zip and config stay in the theme
        // path, so the list still holds seven entries.
        final File onSdCard = new File(FileUtil.getSDCardThemePath() + "Ocean");
        onSdCard.getParentFile().mkdirs();
        assertTrue(new File(AsyncTaskRunner.themePath + "Ocean").renameTo(onSdCard));
        try {
            final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            final MineThemeTabView mine = openMineTab(launcher, 7);
            assertEquals(ThemeApplyActivity.class.getName(), tapTheme(mine, "Ocean").getIntent().getComponent().getClassName());
        } finally {
            // tearDown only cleans the theme path, so the SD card folder is removed here, even
            // when an assertion fails.
            DownloadUnzipTask.deleteRecursively(onSdCard.getParentFile());
        }
    }

    @Test
    public void installedIconPackIsListedAndAppliedAndItsIconsUsed() throws Exception {
        LauncherTest.installApp("com.example.notes", "Notes");
        installIconPack();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final MineThemeTabView mine = openMineTab(launcher, 7);

        tapTheme(mine, "Green Pack").findViewById(R.id.theme_apply_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.test.iconpack", PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_theme_package_name", null));
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(0xFF00FF00, notesIconColor());
    }

    @Test
    public void storeThemeIsDownloadedFromTheStoreAndUnpacked() throws Exception {
        final File root = temp.newFolder("store");
        new File(root, "constellation_theme").mkdirs();
        // Lays the files out as the store serves them: a constellation_theme directory with
        // theme_config.json and Ocean.zip. The zip's single entry holds three arbitrary bytes,
        // which is enough because only the unpacked file's existence is checked.
        Files.write(new File(root, "constellation_theme/theme_config.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "constellation_theme/Ocean.zip")))) {
            zip.putNextEntry(new ZipEntry("com_example_notes.png"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
        }
        // Port 0 lets the server pick a free port. Its URL is then saved as the store URL
        // preference so the store reads config and zip from it.
        final LocalThemeStoreServer server = new LocalThemeStoreServer(root, 0);
        try {
            final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString(ThemeConfigService.PREF_STORE_URL, server.getUrl()).commit();
            // Tab -1 with "THEME" opens the online theme tab instead of "mine".
            KKStoreTabHostActivity.launch(launcher, -1, "THEME");
            final Activity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
            final RecyclerView grid = (RecyclerView) store.findViewById(R.id.store_theme_view).findViewById(R.id.grid_view);
            // CONFIG lists one theme, so one grid item means the remote config has loaded.
            waitFor(() -> grid.getAdapter().getItemCount() == 1);
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 1200);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            final Intent download = shadowOf(store).getNextStartedActivity();
            assertEquals(ThemeDownloadActivity.class.getName(), download.getComponent().getClassName());

            final Activity downloading = Robolectric.buildActivity(ThemeDownloadActivity.class, download).setup().get();
            // The download page is done when it either starts another activity or finishes; either
            // one ends the wait.
            waitFor(() -> shadowOf(downloading).getNextStartedActivity() != null || downloading.isFinishing());
            // The zip is unpacked into a folder named after the theme under the theme path.
            assertTrue(new File(AsyncTaskRunner.themePath + "Ocean/com_example_notes.png").exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void themeSentWithoutALengthIsUnpacked() throws Exception {
        // JDK HttpServer on the loopback address, with port 0 picking a free port and a default
        // backlog.
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer use chunked encoding with no Content-Length,
            // which is the case this test covers.
            exchange.sendResponseHeaders(200, 0);
            // Closing the ZipOutputStream writes the zip's central directory and closes the
            // response body, which ends the chunked stream.
            try (ZipOutputStream zip = new ZipOutputStream(exchange.getResponseBody())) {
                zip.putNextEntry(new ZipEntry("com_example_notes.png"));
                zip.write(new byte[] {1, 2, 3});
            }
        });
        server.start();
        try {
            // The task's fields are set directly and doInBackground runs synchronously on the test
            // thread, with no executor. A true result is taken as success.
            final DownloadUnzipTask task = new DownloadUnzipTask();
            task.url = "http://localhost:" + server.getAddress().getPort() + "/Ocean.zip";
            task.baseDir = temp.getRoot().getPath();
            task.fileName = "Ocean.zip";
            task.unzipDir = temp.getRoot() + "/Ocean";
            task.extractedFiles = new ArrayList();
            assertTrue(task.doInBackground());
            assertTrue(new File(temp.getRoot(), "Ocean/com_example_notes.png").exists());
        } finally {
            server.stop(0);
        }
    }

    /** An icon pack app (ADW theme) whose appfilter gives the Notes app a green icon. */
    private void installIconPack() throws Exception {
        // Builds a small real APK: a manifest for the pack package, an appfilter that maps the
        // Notes component to drawable "notes", and a solid 48dp shape in 0xff00ff00.
        final File dir = temp.newFolder("iconpack");
        new File(dir, "res/xml").mkdirs();
        new File(dir, "res/drawable").mkdirs();
        Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.test.iconpack\"><application/></manifest>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "res/xml/appfilter.xml").toPath(), ("<resources><item component="
                + "\"ComponentInfo{com.example.notes/com.example.notes.Main}\" drawable=\"notes\"/></resources>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "res/drawable/notes.xml").toPath(), ("<shape xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<solid android:color=\"#ff00ff00\"/><size android:width=\"48dp\" android:height=\"48dp\"/></shape>").getBytes(StandardCharsets.UTF_8));
        final File apk = new File(dir, "pack.apk");
        // aapt must be on the PATH and the framework resources must exist at that path. They are
        // needed to link the android: attributes in the manifest and the shape. A non-zero exit
        // code fails the test.
        final Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).directory(dir).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        final PackageInfo info = new PackageInfo();
        info.packageName = "com.test.iconpack";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Points the installed package at the built APK so its resources, including appfilter.xml
        // and the notes drawable, can be read from it.
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        final ComponentName theme = new ComponentName(info.packageName, info.packageName + ".Theme");
        // The activity label "Green Pack" is the name tapTheme later searches for in the list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(theme).nonLocalizedLabel = "Green Pack";
        // The org.adw.launcher.THEMES filter is what makes the theme list pick up this package as
        // an icon pack.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
    }
}
