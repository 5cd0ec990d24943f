/*
 * Robolectric tests of DaxRecommendActivity against a MockWebServer. The card must show an item's
 * title, its rating drawable and images cached on disk, and must request each impression URL
 * exactly once. Its action button must follow HTTP and script redirects until it reaches a market
 * link. resolveTarget must report failure when a redirect chain ends in an error. Every test
 * enqueues its responses before the activity runs, because the server hands them out in request
 * order.
 */
package com.galdevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import launcher.d3d.launcher.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaxRecommendActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; stop shuts it
     * down afterwards.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), draining the main looper each time so posted
     * UI work runs; on timeout it returns quietly and the caller's asserts fail instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Creates any missing parent directories, then writes an 8x8 PNG so a decodable image exists
     * at that path.
     */
    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the card the way launch() does and returns it. */
    private static DaxRecommendActivity open(DaxWorker.RecommendItem item) {
        // launch needs an activity to start from; Robolectric only records the intent, so the card
        // is built from that recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DaxRecommendActivity.launch(host, item);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DaxRecommendActivity.class, intent).setup().get();
    }

    @Test
    public void cardShowsTheItemAndSendsEachImpressionOnce() throws Exception {
        // Two empty 200 responses, one for each impression URL.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        DaxWorker.RecommendItem item = new DaxWorker.RecommendItem();
        item.id = "7";
        item.title = "Star Maps";
        item.rating = 4.5f;
        item.impressionUrls.add(server.url("/imp/1").toString());
        item.impressionUrls.add(server.url("/imp/2").toString());
        // Logo and media are placed in the external cache under daxmob_cache/7, matching item id
        // 7, where the card is expected to read them.
        File dir = new File(Robolectric.buildActivity(Activity.class).get().getApplicationContext().getExternalCacheDir(), "daxmob_cache/7");
        writePng(new File(dir, "logo.png"));
        writePng(new File(dir, "media.jpg"));

        DaxRecommendActivity card = open(item);
        assertEquals("Star Maps", ((TextView) card.findViewById(R.id.title)).getText().toString());
        ImageView rating = card.findViewById(R.id.rating_icon);
        // Rating 4.5 must select the dax_rating_4_5 drawable.
        assertEquals(R.drawable.dax_rating_4_5, shadowOf(rating.getDrawable()).getCreatedFromResId());
        ImageView icon = card.findViewById(R.id.icon);
        // The media image is the second child of the media view.
        ImageView media = (ImageView) card.mediaView.getChildAt(1);
        // The images appear asynchronously, so the looper is pumped until both are set.
        waitFor(() -> icon.getDrawable() != null && media.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertNotNull(media.getDrawable());

        // A set is used because the two impression requests may arrive in either order.
        HashSet<String> paths = new HashSet<>();
        paths.add(server.takeRequest(5, TimeUnit.SECONDS).getPath());
        paths.add(server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(new HashSet<>(Arrays.asList("/imp/1", "/imp/2")), paths);
        // No third request within 300 ms shows that no impression was sent twice.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void actionFollowsRedirectsToTheStore() throws Exception {
        // Chain: /a answers 302 to /b, /b answers with a script that sets window.location to /c,
        // and /c answers 302 to a market URL; all three hops must be followed.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", server.url("/b")));
        server.enqueue(new MockResponse().setBody("<script>window.location.href='" + server.url("/c") + "';</script>"));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "market://details?id=com.example.maps"));
        DaxWorker.RecommendItem item = new DaxWorker.RecommendItem();
        item.id = "8";
        item.targetUrl = server.url("/a").toString();

        DaxRecommendActivity card = open(item);
        card.findViewById(R.id.action).performClick();
        // The card finishes once it has handed the final link to the store.
        waitFor(card::isFinishing);
        Intent store = shadowOf(card).getNextStartedActivity();
        assertEquals("market://details?id=com.example.maps", store.getDataString());
        // Exactly /a, /b and /c were fetched; the market URL itself is never requested from the
        // server.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void aChainEndingInAnErrorReportsFailure() throws Exception {
        // /a redirects to /b, which answers 404.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", server.url("/b")));
        server.enqueue(new MockResponse().setResponseCode(404));
        // The array lets the anonymous callback set a flag, and the latch lets this thread wait
        // for onFailed from whatever thread the resolver calls it on.
        final boolean[] resolved = {false};
        final CountDownLatch failed = new CountDownLatch(1);
        DaxRecommendActivity.resolveTarget(new DaxWorker.RecommendItem(), server.url("/a").toString(),
                new DaxRecommendActivity.UrlResolveCallback() {
                    @Override
                    public void onResolved() {
                        resolved[0] = true;
                    }

                    @Override
                    public void onFailed() {
                        failed.countDown();
                    }
                });
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // A failed chain must not also report success.
        assertFalse(resolved[0]);
    }
}
