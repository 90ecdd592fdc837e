/*
 * Shared Robolectric helpers for the screen tests. server() starts one ApiStubServer on a free
 * local port and sets the api.base.url system property to its address; the server and the property
 * then last for the whole JVM, so every test shares them. The other helpers run the paused main
 * looper until a condition holds, wait until the app's OkHttp calls and their callbacks have
 * finished, lay out RecyclerView rows, and override one endpoint for the length of a block. Both
 * server() and answering() call settle() first, so requests left over from one test finish before
 * the next test uses the server.
 */
package com.bellerel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellerel.Api.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.ApiStubServer;

/** The server stand-in on 127.0.0.1 that api.base.url points at, and the main looper's time. */
public final class TestSupport {

    /**
     * Created once per JVM and never stopped. Port 0 lets the system pick a free port, so URLs
     * must be built from address().
     */
    private static ApiStubServer server;

    public static synchronized ApiStubServer server() throws IOException, InterruptedException {
        if (server == null) {
            server = new ApiStubServer(0);
            // Set right after start, so the property carries the port that was actually picked.
            System.setProperty("api.base.url", server.address() + ApiStubServer.API);
        }
        // A request an earlier test left under way would otherwise answer into this one.
        settle();
        return server;
    }

    /** Runs the paused main looper, 50 ms of its clock at a time, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock deadline, kept apart from the looper's fake clock that idleFor
        // advances.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline)
                throw new AssertionError("the screen did not get there in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives OkHttp's threads and the local server time to run, because
            // idling the looper does not wait for them.
            Thread.sleep(5);
        }
    }

    /**
     * Runs the main looper until no request of the app is under way and their callbacks, with the
     * requests these make, have run.
     */
    public static void settle() throws InterruptedException {
        // Only calls made through ApiClient.getClient() go through this dispatcher, so only those
        // are counted.
        Dispatcher requests = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // The call counts and the looper must be idle at the same moment: a callback run on the
        // looper can enqueue a new call, which makes the count nonzero again.
        idleUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The laid-out row view at that adapter position. */
    public static View row(RecyclerView list, int position) {
        // Exact 1080 x 6000 specs lay out enough rows for the wanted position to have a view
        // holder. findViewHolderForAdapterPosition gives null for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Serves one API path with a fixed status and JSON answer while the body runs, or with status 0
     * drops the connection unanswered; returns once asked.
     */
    public static void answering(String endpoint, int status, String json, Runnable body) throws Exception {
        // server() settles earlier requests before this context is added.
        HttpServer http = server().httpServer;
        AtomicBoolean answered = new AtomicBoolean();
        // HttpServer picks the context with the longest matching path, so this full endpoint path
        // takes precedence over the server's broader API context until it is removed.
        http.createContext(ApiStubServer.API + endpoint, exchange -> {
            // With status 0 no headers are sent, and close() ends the exchange without a response,
            // so the app sees a failed call rather than an HTTP status.
            if (status > 0) {
                byte[] data = json.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, data.length);
                exchange.getResponseBody().write(data);
            }
            exchange.close();
            answered.set(true);
        });
        try {
            body.run();
            // Waits first for the handler to run, then for the app's callbacks, so the screen has
            // reacted to the answer before the caller's assertions run.
            idleUntil(answered::get);
            settle();
        } finally {
            // Removed even if the body or the wait throws, so later tests get the server's normal
            // answers again.
            http.removeContext(ApiStubServer.API + endpoint);
        }
    }
}
