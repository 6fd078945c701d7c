/*
 * Runs a JDK HttpServer on a free loopback port with two endpoints and records what each request
 * carried. It also writes the server's URL into the consent_environment preferences so the consent
 * code calls it. Tests open it in try-with-resources, and close() stops it at once. Handlers run
 * on the server's thread while tests read the lists, hence the copy-on-write lists and the
 * volatile field.
 */
package com.lorrafen.consent2;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A consent server on loopback: GET /api/v3/applies answers with the given headers (the code reads
 * only headers). The setting `consent_environment/server_url` points the app at it.
 */
final class ConsentTestServer implements AutoCloseable {
    final HttpServer server;
    /**
     * Request headers of every call to the applies path, GET or POST, in arrival order. Tests read
     * index 0 as the first region request.
     */
    final List<Map<String, List<String>>> requests = new CopyOnWriteArrayList<>();

    /** The bodies of the consent sync POSTs. */
    final List<String> syncBodies = new CopyOnWriteArrayList<>();
    /**
     * Raw query of each vendor list request; String.valueOf records a missing query as "null".
     */
    final List<String> vendorListQueries = new CopyOnWriteArrayList<>();
    /**
     * While this is null, the vendor list path answers 404.
     */
    volatile String vendorListJson;

    ConsentTestServer(Context context, Map<String, String> appliesHeaders) throws IOException {
        // Port 0 lets the system pick a free port, read back below for server_url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v3/applies", exchange -> {
            requests.add(exchange.getRequestHeaders());
            if ("POST".equals(exchange.getRequestMethod())) {
                syncBodies.add(new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
            appliesHeaders.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // GET /api/v3/vendor_list[?v=N]: the GVL JSON, with the language it is in.
        server.createContext("/api/v3/vendor_list", exchange -> {
            vendorListQueries.add(String.valueOf(exchange.getRequestURI().getQuery()));
            String json = vendorListJson;
            if (json == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("X-Easy-Consent-Language", "en");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // commit() writes synchronously, so the URL is stored by the time the constructor returns.
        context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getAddress().getPort())
                .commit();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
