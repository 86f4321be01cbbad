package com.sysalio.connected.news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Serves the test feed (/feed.xml) and a web page linking to it (/index.html) from
 * src/test/resources/news on 127.0.0.1, with {base} in them replaced by the server's address; any
 * other path answers 404.
 */
public final class NewsServer {

    private final HttpServer mServer;

    public NewsServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            InputStream in = NewsServer.class.getResourceAsStream("/news" + path);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = new String(in.readAllBytes(), "UTF-8").replace("{base}", url(""))
                        .getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", path.endsWith(".xml")
                        ? "application/rss+xml;charset=UTF-8" : "text/html;charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        mServer.stop(0);
    }
}
