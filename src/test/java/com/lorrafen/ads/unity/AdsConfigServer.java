/*
 * A loopback HTTP server on a port the OS picks, answering every request to /api/v3/init with the
 * current body as JSON. It also builds an ads section for that body. Tests construct it with a
 * body, give url() to the config provider, and close it through try-with-resources, which stops it
 * at once.
 */
package com.lorrafen.ads.unity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A remote-config server on loopback: answers /api/v3/init with the JSON it is given. */
final class AdsConfigServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * Read on each request, so a test may change it while the server runs.
     */
    volatile String body;
    /**
     * Incremented once per /api/v3/init request served.
     */
    volatile int requests;

    AdsConfigServer(String body) throws IOException {
        this.body = body;
        // Port 0 lets the OS choose a free port, so several servers never contend for one port;
        // url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v3/init", exchange -> {
            requests++;
            byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/init";
    }

    /** An `ads` section with the three formats on, each for the given placements, and MAX ad units. */
    static String adsConfig(int enabled) {
        String units = "\"networks\":[{\"sname\":\"max\",\"mediator\":{\"adunit_profiles\":{"
                + "\"banner\":{\"main\":{\"adunit\":\"banner-unit\"}},"
                + "\"interstitial\":{\"main\":{\"adunit\":\"inter-unit\"}},"
                + "\"rewarded\":{\"main\":{\"adunit\":\"rewarded-unit\"}}}}}]";
        // enabled switches only the whole ads section; banner, interstitial and rewarded each stay
        // at 1. For enabled 1 the text starts `{"ads":{"enabled":1,` and ends with the networks
        // array and `}}`.
        return "{\"ads\":{\"enabled\":" + enabled + ","
                + "\"banner\":{\"enabled\":1,\"placements\":[\"main\"]},"
                + "\"interstitial\":{\"enabled\":1,\"placements\":[\"level_end\"],\"game_data\":{\"level_attempt\":2}},"
                + "\"rewarded\":{\"enabled\":1,\"placements\":[\"bonus\"],\"show_without_connection\":1},"
                + units + "}}";
    }

    @Override
    public void close() {
        // Zero delay: any exchange still in progress is cut off.
        server.stop(0);
    }
}
