/*
 * Tests the network layer against ApiStub's local server: one test sends a plain fetch and parses
 * the answer, and the other stops the server first and expects the error callback. Both tests
 * share one StatusListener that stores what it is told in atomic fields, which ApiStub.await polls
 * until the value a test needs has changed from its start.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenverex.max.data.bean.ApiResponse;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule
    public ApiStub stub = new ApiStub();

    /**
     * Zero means no callback has arrived yet, so the error test waits for eventCode to leave zero.
     */
    private final AtomicInteger noticeCode = new AtomicInteger();
    private final AtomicInteger eventCode = new AtomicInteger();
    private final AtomicReference<String> body = new AtomicReference<>();

    private final StatusListener listener = new StatusListener() {
        @Override
        public void onEvent(int code, String message) {
            eventCode.set(code);
        }

        @Override
        public void onNotice(int code, String response) {
            noticeCode.set(code);
            body.set(response);
        }
    };

    @Test
    public void aRequestReachesTheStandInAndItsAnswerIsParsed() {
        // Counted before the fetch, so the check below holds whatever was already logged; exactly
        // one more entry shows the fetch reached the server once.
        int before = stub.server.requestLog().size();
        ApiRequests.fetchPlain(listener);
        assertTrue(ApiStub.await(() -> body.get() != null));
        assertEquals(200, noticeCode.get());
        assertEquals(before + 1, stub.server.requestLog().size());
        ApiResponse response = JsonParser.fromJson(body.get(), ApiResponse.class);
        assertNotNull(response);
        assertEquals(200, response.status);
    }

    @Test
    public void withTheServerDownTheErrorPathRuns() {
        // With the server stopped the fetch fails: onEvent reports -2 and onNotice never runs, so
        // body stays null.
        stub.server.stop();
        ApiRequests.fetchPlain(listener);
        assertTrue(ApiStub.await(() -> eventCode.get() != 0));
        assertEquals(-2, eventCode.get());
        assertEquals(null, body.get());
    }
}
