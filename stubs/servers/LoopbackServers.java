package servers;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own servers, whose hosts in the tree are placeholders (README: "Servers"):
 * the consent server (region, vendor list, consent sync, delete my data, privacy settings page),
 * the remote config, the server time, the ETS and FairFax event servers and the cross-promo config.
 * Small loopback HTTP servers at the addresses that the settings in src/main/res/values name; they
 * answer from the data files beside this class (stubs/servers/) in the format that the code parses,
 * keep what is posted to them and print each request and event they receive. The start command
 * (StartProgram) starts them before the program.
 */
public final class LoopbackServers {
    /** The data files: stubs/servers under the project's base directory. */
    static final Path DATA = Paths.get("stubs", "servers");

    /** The consent state last posted per installation id, and the eaid it came with. */
    final Map<String, JSONObject> consentByInstallation = new ConcurrentHashMap<>();
    final Map<String, String> eaidByInstallation = new ConcurrentHashMap<>();

    /** Every ETS and FairFax event received, as "ets NAME ..." / "fairfax NAME ...". */
    public final List<String> events = new CopyOnWriteArrayList<>();

    private final List<HttpServer> servers = new ArrayList<>();

    /** Starts the servers: consent at 8089, config / time / ETS / FairFax at 8787, cross-promo at 8791. */
    public static LoopbackServers start() throws IOException {
        LoopbackServers stand = new LoopbackServers();
        HttpServer consent = stand.server(8089);
        handle(consent, "/api/v3/applies", stand::applies);
        handle(consent, "/api/v3/vendor_list", stand::vendorList);
        handle(consent, "/api/v1/device", stand::deleteDevice);
        handle(consent, "/privacy-settings", exchange -> send(exchange, 200, "text/html", read("privacy-settings.html")));
        HttpServer config = stand.server(8787);
        handle(config, "/api/v3/init", exchange -> sendTagged(exchange, "application/json", read("config.json")));
        handle(config, "/v2/track/", stand::ets);
        handle(config, "/v2/pack/", stand::ets);
        // GET: the server time (time_sync_url, every answer carries it); POST: the FairFax events.
        handle(config, "/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                stand.fairfax(exchange);
            } else {
                print("GET " + exchange.getRequestURI() + ": the server time in x-easy-date");
                send(exchange, exchange.getRequestURI().getPath().equals("/") ? 200 : 404, null, new byte[0]);
            }
        });
        HttpServer crossPromo = stand.server(8791);
        handle(crossPromo, "/api/v2/config", exchange -> sendTagged(exchange, "application/json", read("campaigns.json")));
        handle(crossPromo, "/playable.html", exchange -> send(exchange, 200, "text/html", read("playable.html")));
        for (HttpServer server : stand.servers) {
            server.start();
        }
        print("listening at 127.0.0.1:8089 (consent), :8787 (config, time, ETS, FairFax), :8791 (cross-promo)");
        return stand;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    /** A body that is not the JSON the endpoint takes is answered 400. */
    private static void handle(HttpServer server, String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (JSONException e) {
                print(exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": 400, " + e.getMessage());
                send(exchange, 400, null, new byte[0]);
            }
        });
    }

    private HttpServer server(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        servers.add(server);
        return server;
    }

    /** GET: the region and age gate from settings.properties in headers; POST: the consent sync. */
    private void applies(HttpExchange exchange) throws IOException, JSONException {
        Headers request = exchange.getRequestHeaders();
        if (!"POST".equals(exchange.getRequestMethod())) {
            Properties settings = new Properties();
            try (Reader reader = Files.newBufferedReader(DATA.resolve("settings.properties"))) {
                settings.load(reader);
            }
            Headers answer = exchange.getResponseHeaders();
            answer.add("X-Easy-Applies", settings.getProperty("region"));
            answer.add("X-Easy-Vendor-List-Version", settings.getProperty("vendor_list_version"));
            answer.add("X-Easy-Agate", settings.getProperty("agate", "0"));
            if (settings.getProperty("agate_range") != null) {
                answer.add("X-Easy-A-Range", settings.getProperty("agate_range"));
            }
            print("GET /api/v3/applies: region " + settings.getProperty("region") + ", vendor list "
                    + settings.getProperty("vendor_list_version") + ", age gate " + settings.getProperty("agate", "0"));
            send(exchange, 200, null, new byte[0]);
            return;
        }
        String installation = request.getFirst("X-Easy-Installation-Id");
        JSONObject state = new JSONObject(body(exchange));
        if (installation == null) {
            send(exchange, 400, null, new byte[0]);
            return;
        }
        consentByInstallation.put(installation, state);
        eaidByInstallation.put(installation, String.valueOf(request.getFirst("X-Easy-Eaid")));
        JSONObject consentAds = consentAds(state);
        print("POST /api/v3/applies: consent state of installation " + installation + " kept: " + state.opt("consent")
                + "; consent_ads " + consentAds);
        send(exchange, 200, "application/json", new JSONObject().put("consent_ads", consentAds).toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The ad networks' consent from the posted state: only with the easy consent accepted (1) and
     * "do not sell" off; in the EU (region 1) only with the GDPR answer accepted (1) or partial
     * (2) with purpose 1 (store and access information) chosen.
     */
    static JSONObject consentAds(JSONObject state) throws JSONException {
        JSONObject consent = state.optJSONObject("consent");
        int easy = state.optJSONObject("purpose") == null ? -1 : state.optJSONObject("purpose").optInt("state", -1);
        boolean given = easy == 1 && consent != null;
        if (given && consent.optJSONObject("ccpa") != null && consent.optJSONObject("ccpa").optInt("state") == 2) {
            given = false;
        }
        if (given && consent.optInt("region") == 1) {
            JSONObject gdpr = consent.optJSONObject("gdpr");
            int gdprState = gdpr == null ? -1 : gdpr.optInt("state", -1);
            String purposes = gdpr == null ? "" : gdpr.optString("purposes", "");
            given = gdprState == 1 || (gdprState == 2 && purposes.startsWith("1"));
        }
        return new JSONObject().put("applovin", given ? 1 : 0);
    }

    /** GET /api/v3/vendor_list[?v=N]: the vendor list file when it is version N (or no N is asked). */
    private void vendorList(HttpExchange exchange) throws IOException, JSONException {
        byte[] list = read("vendor-list.json");
        String version = String.valueOf(new JSONObject(new String(list, StandardCharsets.UTF_8)).getInt("vendorListVersion"));
        String query = exchange.getRequestURI().getQuery();
        String asked = query != null && query.startsWith("v=") ? query.substring(2) : null;
        print("GET /api/v3/vendor_list" + (query == null ? "" : "?" + query) + ": serving version " + version);
        if (asked != null && !asked.equals(version)) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().add("X-Easy-Consent-Language", "en");
        send(exchange, 200, "application/json", list);
    }

    /** DELETE /api/v1/device: forgets the consent states kept for the device's eaid. */
    private void deleteDevice(HttpExchange exchange) throws IOException {
        String eaid = exchange.getRequestHeaders().getFirst("x-easy-eaid");
        String reason = body(exchange);
        int forgotten = 0;
        for (Map.Entry<String, String> entry : eaidByInstallation.entrySet()) {
            if (entry.getValue().equals(eaid)) {
                consentByInstallation.remove(entry.getKey());
                eaidByInstallation.remove(entry.getKey());
                forgotten++;
            }
        }
        print("DELETE /api/v1/device " + reason + ": forgot " + forgotten + " consent state(s) of eaid " + eaid);
        send(exchange, 200, null, new byte[0]);
    }

    /** /v2/track/APP (one event) and /v2/pack/APP (an array of them). */
    private void ets(HttpExchange exchange) throws IOException, JSONException {
        String body = body(exchange);
        JSONArray received = body.trim().startsWith("[") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
        String path = exchange.getRequestURI().getPath();
        for (int i = 0; i < received.length(); i++) {
            JSONObject event = received.getJSONObject(i);
            events.add("ets " + event.optString("name") + " " + event.optJSONObject("params"));
            print("ETS " + path + " event: " + event.optString("name") + " " + event.optJSONObject("params"));
        }
        send(exchange, 200, null, new byte[0]);
    }

    /** A FairFax batch: {"global_parameters": {...}, "events": {"NAME": [{...}, ...], ...}}. */
    private void fairfax(HttpExchange exchange) throws IOException, JSONException {
        JSONObject batch = new JSONObject(body(exchange));
        JSONObject byName = batch.optJSONObject("events");
        if (byName != null) {
            for (java.util.Iterator<String> names = byName.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray list = byName.getJSONArray(name);
                for (int i = 0; i < list.length(); i++) {
                    events.add("fairfax " + name + " " + list.get(i));
                    print("FairFax event: " + name + " " + list.get(i));
                }
            }
        }
        send(exchange, 200, null, new byte[0]);
    }

    /** A data file with an ETag made from its bytes; 304 when the request names that ETag. */
    private static void sendTagged(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        String etag = "\"" + sha256(bytes).substring(0, 16) + "\"";
        exchange.getResponseHeaders().add("ETag", etag);
        boolean same = etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"));
        print("GET " + exchange.getRequestURI().getPath() + ": " + (same ? "304, unchanged " + etag : "200, ETag " + etag));
        send(exchange, same ? 304 : 200, type, same ? new byte[0] : bytes);
    }

    /** Every answer carries the server time (x-easy-date, an HTTP date) from the clock. */
    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("x-easy-date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        InputStream in = new ByteArrayInputStream(bytes);
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = new FileInputStream(DATA.resolve(name).toFile())) {
            return in.readAllBytes();
        }
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(String line) {
        System.out.println("[servers] " + line);
    }
}
