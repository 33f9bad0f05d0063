/*
 * Tests OkHttp3ClientManager's asynchronous getAsyn and postAsyn helpers under Robolectric, with
 * the server at api.example answering. A Recorder callback logs each hook as it fires and marks
 * whether onResponse or onError ran on the main looper. Each test compares that log to an exact
 * hook order. Since the calls finish asynchronously, each test waits in waitFor until the recorder
 * has logged onAfter before it asserts.
 */
package com.fenrofen.clothhallapp.http;

import android.os.Looper;

import com.fenrofen.clothhallapp.AppTestBase;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The helper every screen's server call goes through: parsing into the callback's type, main-thread delivery, order of the hooks. */
@RunWith(RobolectricTestRunner.class)
public class OkHttp3ClientManagerTest extends AppTestBase {

    /** Records the hooks in order; the reply is kept only when it arrives on the main thread. */
    private static class Recorder<T> extends OkHttp3ClientManager.ResultCallback<T> {
        /**
         * Hook names in call order; an "off main" entry makes the list-equality assertions fail.
         */
        final List<String> events = new ArrayList<>();
        T response;
        Exception error;

        @Override
        public void onBefore(Request request) {
            events.add("before");
        }

        @Override
        public void onAfter() {
            events.add("after");
        }

        @Override
        public void onError(Request request, Exception e) {
            // Looper.myLooper() is null on a thread without a looper, so such a thread also counts
            // as off main here.
            events.add(Looper.myLooper() == Looper.getMainLooper() ? "error" : "error off main");
            error = e;
        }

        @Override
        public void onResponse(T r) {
            events.add(Looper.myLooper() == Looper.getMainLooper() ? "response" : "response off main");
            response = r;
        }
    }

    @Test
    public void postAndGetAreParsedIntoTheCallbackTypeOnTheMainThread() {
        // The empty braces make an anonymous subclass, which keeps BaseResponse<User> in its
        // generic superclass at runtime; a plain new Recorder<...>() would lose it to erasure.
        Recorder<BaseResponse<User>> login = new Recorder<BaseResponse<User>>() {
        };
        OkHttp3ClientManager.postAsyn(app, "http://api.example/api/Store/Login",
                "{\"Phone\":\"13800000001\",\"Password\":\"123456\"}", login);
        Recorder<DataResponse<List<OrderStatus>>> statuses = new Recorder<DataResponse<List<OrderStatus>>>() {
        };
        OkHttp3ClientManager.getAsyn(app, "http://api.example/api/Order/GetOrderStatus", statuses);
        // Both calls are in flight together, so the wait lasts until each has reached onAfter.
        waitFor(() -> login.events.contains("after") && statuses.events.contains("after"));

        assertEquals(Arrays.asList("before", "response", "after"), login.events);
        assertTrue(login.response.isSuccess());
        assertEquals(1, login.response.getData().getId());
        assertTrue(login.response.getData().isAdmin());

        assertEquals(Arrays.asList("before", "response", "after"), statuses.events);
        assertFalse(statuses.response.getRows().isEmpty());
        assertNotNull(statuses.response.getRows().get(0).getName());
    }

    @Test
    public void aRefusedCallEndsInOnError() throws Exception {
        Recorder<BaseResponse<User>> unknown = new Recorder<BaseResponse<User>>() {
        };
        // An unknown path is expected to go to onError, not onResponse, and onAfter must still
        // follow.
        OkHttp3ClientManager.getAsyn(app, "http://api.example/api/No/SuchPath", unknown);
        waitFor(() -> unknown.events.contains("after"));
        assertEquals(Arrays.asList("before", "error", "after"), unknown.events);

        int deadPort;
        // Port 0 makes the OS pick a free port, and closing the socket right away leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        // The refused call depends on the client routing through a proxy whose port comes from
        // this system property.
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        Recorder<BaseResponse<User>> refused = new Recorder<BaseResponse<User>>() {
        };
        // another host, so no connection kept from the live server is reused
        OkHttp3ClientManager.postAsyn(app, "http://refused.example/api/Store/Login", "{}", refused);
        waitFor(() -> refused.events.contains("after"));
        assertEquals(Arrays.asList("before", "error", "after"), refused.events);
        // A connection failure must still hand its exception to onError.
        assertNotNull(refused.error);
    }
}
