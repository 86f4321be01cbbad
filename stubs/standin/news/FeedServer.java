/*
 * Stand-in for the web sites whose feeds the news app reads (the feeds are the user's input). On this
 * machine it serves the files of a folder: the user's RSS feeds and web pages that link to them. Any
 * other path answers 404, as a feed that fails to download. The example folder,
 * src/test/resources/news, holds an RSS 2.0 feed (feed.xml), a page that links to it (index.html)
 * and a page without feeds (plain.html).
 *
 * Run: java -cp target/classes standin.news.FeedServer <port> <folder>, e.g.
 * java -cp target/classes standin.news.FeedServer 8090 src/test/resources/news, then add the feed in
 * the news app by http://127.0.0.1:8090/feed.xml, or search http://127.0.0.1:8090/index.html for it.
 */
package standin.news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

    private final HttpServer mServer;

    /** Starts serving the folder's files on 127.0.0.1 at the port (0 picks a free one). */
    public FeedServer(int port, Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                String type = Files.probeContentType(file);
                if (type != null) {
                    exchange.getResponseHeaders().add("Content-Type", type);
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: FeedServer <port> <folder>");
            System.exit(2);
        }
        FeedServer server = new FeedServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at " + server.url(""));
    }
}
