/*
 * Robolectric tests of the H5 game pages. Each of the eight game activities must load its own
 * index page under one CDN path and finish on back. Nail switches the WebView to no-cache, and the
 * next game that does not set its own mode inherits it. ThirdH5GameBrowser loads a web URL from
 * its url extra but not a file URL. GameListPage lays the games out two per row and starts the one
 * tapped. H5GameBrowser.cacheModeSetting is static and shared, so it is reset before each game and
 * after each test.
 */
package launcher.d3d.H5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import launcher.d3d.H5game.game.Circlepath;
import launcher.d3d.H5game.game.Flappybird;
import launcher.d3d.H5game.game.Hextris;
import launcher.d3d.H5game.game.Jumpone;
import launcher.d3d.H5game.game.Nail;
import launcher.d3d.H5game.game.Plane;
import launcher.d3d.H5game.game.Tacit;
import launcher.d3d.H5game.game.Tower;
import launcher.d3d.launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameListPage;

@RunWith(RobolectricTestRunner.class)
public class H5GameTest {
    /**
     * Expected order in the game box, and the source of each page name: the lower-cased simple
     * class name, e.g. Flappybird gives flappybird/index.html.
     */
    private static final Class[] GAMES = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class, Nail.class, Plane.class, Tacit.class, Tower.class};

    @After
    public void resetCacheMode() {
        // Restores the static mode so that a no-cache state left by one test cannot leak into the
        // next.
        H5GameBrowser.cacheModeSetting = "Cachemode_Cache";
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.game_context);
    }

    @Test
    public void eachGameLoadsItsPageAndBackStopsIt() {
        for (Class game : GAMES) {
            // Reset for each game so the previous game's setting cannot decide this one's.
            H5GameBrowser.cacheModeSetting = "Cachemode_Cache";
            H5GameBrowser activity = (H5GameBrowser) Robolectric.buildActivity(game).setup().get();
            String name = game.getSimpleName().toLowerCase();
            assertEquals("https://cdn.example/h5-game/" + name + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
            assertEquals(name, activity.gameName);
            // Back goes through the dispatcher, as a system back press would.
            activity.getOnBackPressedDispatcher().onBackPressed();
            // The game name is the failure message, so a failing game is identified.
            assertTrue(name, activity.isFinishing());
        }
    }

    @Test
    public void onlineGamesMakeTheNextGameBypassTheCache() {
        // Creating Nail leaves the shared setting in no-cache mode, which Circlepath then picks
        // up.
        Robolectric.buildActivity(Nail.class).setup();
        Circlepath next = Robolectric.buildActivity(Circlepath.class).setup().get();
        assertEquals(WebSettings.LOAD_NO_CACHE, webView(next).getSettings().getCacheMode());
    }

    @Test
    public void eachGameLoadsWithItsOwnCacheMode() {
        Nail nail = Robolectric.buildActivity(Nail.class).setup().get();
        assertEquals(WebSettings.LOAD_NO_CACHE, webView(nail).getSettings().getCacheMode());
        Jumpone jumpone = Robolectric.buildActivity(Jumpone.class).setup().get();
        // Unlike Circlepath, Jumpone built right after Nail does not get no-cache, so it sets its
        // own mode.
        assertTrue(webView(jumpone).getSettings().getCacheMode() != WebSettings.LOAD_NO_CACHE);
    }

    @Test
    public void externalPageLoadsOnlyWebUrls() {
        String url = "https://www.games.example/detail.html?id=7";
        ThirdH5GameBrowser page = Robolectric.buildActivity(ThirdH5GameBrowser.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());

        // A file URL must be refused, so nothing is loaded.
        ThirdH5GameBrowser other = Robolectric.buildActivity(ThirdH5GameBrowser.class, new Intent().putExtra("url", "file:///sdcard/x.html")).setup().get();
        assertNull(shadowOf(webView(other)).getLastLoadedUrl());
    }

    @Test
    public void gameBoxListsTheGamesInRowsOfTwoAndOpensTheTappedOne() {
        GameListPage box = Robolectric.buildActivity(GameListPage.class).setup().get();
        ViewGroup list = box.findViewById(R.id.game_box_list);
        for (int i = 0; i < GAMES.length; i++) {
            // Row i/2, column i%2: e.g. i = 5 (Plane) sits in row 2, column 1.
            TextView game = (TextView) ((ViewGroup) list.getChildAt(i / 2)).getChildAt(i % 2);
            assertEquals(GAMES[i].getSimpleName(), game.getText().toString());
            game.performClick();
            Intent started = shadowOf(box).getNextStartedActivity();
            assertEquals(GAMES[i].getName(), started.getComponent().getClassName());
            // The page is built from the started intent to check that the tap leads to the right
            // URL.
            H5GameBrowser page = (H5GameBrowser) Robolectric.buildActivity(GAMES[i], started).setup().get();
            assertEquals("https://cdn.example/h5-game/" + GAMES[i].getSimpleName().toLowerCase() + "/index.html", shadowOf(webView(page)).getLastLoadedUrl());
        }
    }
}
