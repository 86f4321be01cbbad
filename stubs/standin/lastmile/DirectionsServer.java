/*
 * Stand-in for the Google Directions web service (http://maps.google.com/maps/api/directions/json), which
 * the last mile app asks for walking routes. It serves GET /maps/api/directions/json?origin=lat,lng
 * &destination=lat,lng on this machine and answers with a route it computes: from the origin along the
 * origin's latitude to the destination's longitude, then to the destination (two straight legs, as
 * along a street grid), its length in metres, and its duration at a walking pace of 1.4 m/s. The
 * points go out in Google's encoded polyline format (1e-5 degrees). A request without both points is
 * answered with status INVALID_REQUEST.
 *
 * Run: java -cp target/classes standin.lastmile.DirectionsServer [port, default 8089]
 */
package standin.lastmile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class DirectionsServer implements HttpHandler {
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double WALKING_SPEED_M_PER_S = 1.4;

    private final HttpServer mServer;

    public DirectionsServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/maps/api/directions/json", this);
        mServer.start();
    }

    /** The port it listens on (useful when it was started on port 0). */
    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DirectionsServer server = new DirectionsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("directions stand-in on http://127.0.0.1:" + server.getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        double[] origin = point(query, "origin");
        double[] destination = point(query, "destination");
        String body = origin == null || destination == null
                ? "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}"
                : route(origin, destination);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The "lat,lng" value of the named query parameter, or null. */
    static double[] point(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String parameter : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                String[] latLng = URLDecoder.decode(pair[1], StandardCharsets.UTF_8).split(",");
                try {
                    return latLng.length == 2
                            ? new double[] {Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())}
                            : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    static String route(double[] origin, double[] destination) {
        double[][] points = {origin, {origin[0], destination[1]}, destination};
        double metres = distance(points[0], points[1]) + distance(points[1], points[2]);
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encode(lat - lastLat, encoded);
            encode(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        String points64 = encoded.toString().replace("\\", "\\\\");
        return "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\"" + points64
                + "\"},\"copyrights\":\"Route computed by the directions stand-in\",\"legs\":[{"
                + "\"distance\":{\"value\":" + Math.round(metres) + "},"
                + "\"duration\":{\"value\":" + Math.round(metres / WALKING_SPEED_M_PER_S) + "}}]}]}";
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /** One signed value of the encoded polyline format: zigzag, then 5-bit chunks plus 63. */
    static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
