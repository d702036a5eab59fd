/*
 * Exercises the request layer against a local ThemeServer, started on a free port before each test
 * and stopped after it. answer enqueues a call and records the thread its callback runs on, plus
 * either the result data or the FAILED marker. It then polls the main looper until a result
 * arrives. The tests cover paging of a category, an unknown category, a stopped server and a
 * byte-for-byte download of a pack zip.
 */
package com.bralerix.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import themeserver.ThemeServer;

/** The network layer against the running theme server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThemeServerApiTest {
    /**
     * A marker object, told apart from any response data by identity with assertSame.
     */
    private static final Object FAILED = new Object();
    private ThemeServer server;
    private Thread answeredOn;

    @Before
    public void startServer() throws Exception {
        server = ThemeServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Object answer(ApiCall call) throws InterruptedException {
        // A one-element array, so the anonymous callback can write the result.
        Object[] box = new Object[1];
        call.enqueue(new RequestManager.Callback() {
            @Override
            public void onFailure() {
                answeredOn = Thread.currentThread();
                box[0] = FAILED;
            }

            @Override
            public void onSuccess(ApiCall c, Object response) {
                answeredOn = Thread.currentThread();
                box[0] = ((ResultData<?>) response).data;
            }
        });
        // Up to 500 rounds of 10 ms, about 5 s. Idling the main looper lets a callback posted
        // there run. A success with null data looks like no answer and ends as null after the
        // timeout.
        for (int i = 0; i < 500 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box[0];
    }

    @SuppressWarnings("unchecked")
    @Test
    public void themePagesOfACategoryAndAnUnknownKey() throws Exception {
        Api api = RequestManager.getInstance().getApi();
        List<PageItem> first = (List<PageItem>) answer(api.getThemes("popular", 1));
        // Page 2 must be non-empty and share no key with page 1; with four items on page 1, none
        // of those keys may appear on page 2.
        List<PageItem> second = (List<PageItem>) answer(api.getThemes("popular", 2));
        assertEquals(4, first.size());
        assertEquals("Golden Drops", first.get(0).getTitle());
        // Thumbnail URLs must start with the server's base URL.
        assertTrue(first.get(0).getThumbUrl().startsWith(server.baseUrl()));
        assertTrue(!second.isEmpty());
        for (PageItem item : second) {
            for (PageItem earlier : first) {
                assertNotEquals(earlier.toItem().key, item.toItem().key);
            }
        }
        assertSame(FAILED, answer(api.getThemes("no_such_category", 1)));
    }

    @Test
    public void aStoppedServerEndsInFailureOnTheMainThread() throws Exception {
        server.stop();
        assertSame(FAILED, answer(RequestManager.getInstance().getApi().getCategories()));
        // Even a failed connection is reported on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), answeredOn);
    }

    @Test
    public void thePackZipDownloadsByteForByte() throws Exception {
        Theme theme = (Theme) answer(RequestManager.getInstance().getApi().getTheme("neon_pink"));
        byte[] downloaded;
        // The theme's download_url is fetched directly and compared with the pack zip under
        // ThemeServer.DATA.
        try (InputStream in = new URL(theme.download_url).openStream()) {
            downloaded = in.readAllBytes();
        }
        assertArrayEquals(Files.readAllBytes(ThemeServer.DATA.resolve("packs/neon_pink.zip")), downloaded);
    }
}
