/*
 * Stand-in for the web sites whose feeds the news app reads (the feeds are the user's input). On this
 * machine it serves an RSS 2.0 feed (/feed.xml), a web page that links to it (/index.html) and a page
 * without feeds (/plain.html); any other path answers 404, as a feed that fails to download. {base}
 * in the documents becomes the server's own address.
 *
 * Run: java -cp target/classes standin.news.FeedServer [port, default 8090], then add the feed in the
 * news app by http://127.0.0.1:8090/feed.xml, or search http://127.0.0.1:8090/index.html for it.
 */
package standin.news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class FeedServer {

    public static final String FEED = """
            <?xml version="1.0" encoding="UTF-8"?>
            <rss version="2.0">
             <channel>
              <title>Test News</title>
              <description>A feed made for trying the news app</description>
              <lastBuildDate>Tue, 02 Jan 2024 10:00:00 +0000</lastBuildDate>
              <item>
               <title>Older story</title>
               <description>&lt;p&gt;The &lt;b&gt;older&lt;/b&gt; story.&lt;/p&gt;</description>
               <pubDate>Mon, 01 Jan 2024 08:00:00 +0000</pubDate>
               <enclosure url="{base}audio.mp3" type="audio/mpeg" length="1"/>
              </item>
              <item>
               <title>Newer story</title>
               <description><![CDATA[<p>The newer story &amp; more.</p>]]></description>
               <pubDate>Tue, 02 Jan 2024 09:30:00 GMT</pubDate>
               <enclosure url="{base}image.png" type="image/png" length="1"/>
              </item>
              <item>
               <title>Middle story</title>
               <description>The middle story.</description>
               <pubDate>Mon, 01 Jan 2024 12:00:00 +0000</pubDate>
              </item>
             </channel>
            </rss>
            """;

    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><title>Test site</title>
            <link rel="alternate" type="application/rss+xml" title="Test News" href="feed.xml">
            <link rel="stylesheet" href="style.css">
            </head><body><p>A web page linking to its feed.</p></body></html>
            """;

    private static final String PLAIN = "<!DOCTYPE html>\n<html><head><title>No feeds</title></head>"
            + "<body><p>A page without feeds.</p></body></html>\n";

    private final HttpServer mServer;

    /** Starts serving on 127.0.0.1 at the port (0 picks a free one). */
    public FeedServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String document = path.equals("/feed.xml") ? FEED : path.equals("/index.html") ? PAGE
                    : path.equals("/plain.html") ? PLAIN : null;
            if (document == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = document.replace("{base}", url("")).getBytes(StandardCharsets.UTF_8);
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

    /** The address of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Feed: " + server.url("feed.xml") + "  web page: " + server.url("index.html"));
    }
}
