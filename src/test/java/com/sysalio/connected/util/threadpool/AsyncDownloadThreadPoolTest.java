/*
 * Runs AsyncDownloadThreadPool against a JDK HttpServer on a loopback port, created before and
 * stopped after each test. The server's handler records each request's Authorization header and
 * answers by path with text, 401 or 404. download() hands the pool an AsyncDownloadHandler whose
 * four callbacks each put one string into a queue, then waits for that string. The tests check
 * that a 200 body reaches the success callback and an error status the failure callback. They also
 * check that credentials set on one pool are not sent by another.
 */
package com.sysalio.connected.util.threadpool;

import static org.junit.Assert.assertEquals;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysalio.connected.util.net.AsyncDownloadHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The download pool against a small web server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncDownloadThreadPoolTest {

    /**
     * Created fresh in setUp; url() reads its port back for each request.
     */
    private HttpServer mServer;

    /** The Authorization header of each request, in turn ("none" for a request without one). */
    private final List<String> mAuthorizations = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops at once, without waiting for open exchanges.
        mServer.stop(0);
    }

    /** /text.txt answers a text, and so does /private.txt to alice:secret (else 401); any other path 404. */
    private void answer(HttpExchange ex) throws IOException {
        // getFirst gives null for a missing header, recorded as "none" so the list can be
        // compared.
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        mAuthorizations.add(authorization == null ? "none" : authorization);
        // The credential check runs before the path check, so /private.txt without the exact
        // header gets 401 and a Basic challenge; a length of -1 sends no body.
        if (ex.getRequestURI().getPath().equals("/private.txt") && !basic("alice", "secret").equals(authorization)) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"test\"");
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        // Only /text.txt and an authorized /private.txt reach the body; /missing.txt, for example,
        // gets 404.
        if (!ex.getRequestURI().getPath().matches("/(text|private)\\.txt")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count of the body, 5 for "hello".
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String basic(String userName, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    /** A pool of text downloads. */
    private static AsyncDownloadThreadPool<String> pool() {
        // getContent reads the whole stream into a UTF-8 string, so the success value is the body
        // text.
        return new AsyncDownloadThreadPool<String>() {
            @Override
            protected String getContent(InputStream in, String contentType) throws IOException {
                return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
            }
        };
    }

    /** Downloads the url and returns what the handler got: the text, "failed <status>" or the exception. */
    private static String download(AsyncDownloadThreadPool<String> pool, String url) throws InterruptedException {
        // The callbacks may run on another thread; the blocking queue carries their result back to
        // the test thread.
        BlockingQueue<String> outcome = new LinkedBlockingQueue<String>();
        pool.execute(url, new AsyncDownloadHandler<String>() {
            @Override
            public void onDownloadSucceeded(String content) {
                outcome.add(content);
            }

            @Override
            public void onDownloadFailed(int statusCode) {
                outcome.add("failed " + statusCode);
            }

            @Override
            public void onExceptionOccurred(IOException exception) {
                outcome.add(exception.toString());
            }

            @Override
            public void onDownloadCancelled() {
                outcome.add("cancelled");
            }
        });
        // poll gives null after ten seconds if no callback fired, failing the assertion instead of
        // hanging.
        return outcome.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void downloadsAPageAndReportsAnErrorStatusAsAFailure() throws Exception {
        assertEquals("hello", download(pool(), url("/text.txt")));
        assertEquals("failed 404", download(pool(), url("/missing.txt")));
    }

    @Test
    public void sendsBasicAuthenticationOnlyWithThePoolsOwnRequests() throws Exception {
        assertEquals("hello", download(pool().withBasicAuthentication("alice", "secret"), url("/private.txt")));

        // Cleared so that only the second pool's requests count; the first download may have made
        // more than one.
        mAuthorizations.clear();
        assertEquals("failed 401", download(pool(), url("/private.txt")));
        // Exactly one request, without an Authorization header: the fresh pool did not reuse the
        // first pool's credentials, and the 401 ended the download as a failure.
        assertEquals(Arrays.asList("none"), mAuthorizations);
    }
}
