package com.zenverex.max;

import com.sun.net.httpserver.HttpServer;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class SearchScratchTest {
    @Test
    public void raw() throws Exception {
        final StringBuilder got = new StringBuilder();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            byte[] b = ex.getRequestBody().readAllBytes();
            synchronized (got) { got.append(ex.getRequestURI()).append(" CT=").append(ex.getRequestHeaders().getFirst("Content-Type")).append(" BODY=").append(new String(b)).append('\n'); }
            byte[] out = "{\"status\":200,\"msg\":\"ok\",\"data\":{}}".getBytes();
            ex.sendResponseHeaders(200, out.length); ex.getResponseBody().write(out); ex.close();
        });
        s.start();
        SpUtil.putString(RuntimeEnvironment.getApplication(), StringConstants.KEY_SERVER_URL, "http://127.0.0.1:" + s.getAddress().getPort() + "/");
        ApiRequests.postStringIntsTwo("harbor", 1, 4, new StatusListener() {
            public void onEvent(int t, String e) {}
            public void onNotice(int t, String d) {}
        });
        ApiStub.await(() -> got.length() > 0);
        System.out.println("RAW " + got);
        s.stop(0);
    }
}
