/*
 * Keeps OAuth codes, refresh-to-access token pairs, live access tokens and created activity names
 * in memory; token() mints the tokens that the API handlers check, and the handlers record
 * activities that activityName() reads back.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * REPLACEMENT for the Strava API (a server that cannot be reached here), served by BackendServer
 * under /strava/: OAuth code exchange and refresh (/oauth/token), deauthorization
 * (/oauth/deauthorize), manual activities (/api/v3/activities) and file uploads
 * (/api/v3/uploads, kept in the object store under strava/uploads/ID.gpx, each an activity named
 * after its track). A code comes from
 * authorize(), as the Strava page hands one to the app once the user allows it; each code works
 * once. The API calls need "Authorization: Bearer" with a live access token.
 */
public class BackendStrava {
    private final BackendServer server;
    private final Set<String> codes = new HashSet<>();
    private final Map<String, String> refreshToAccess = new HashMap<>();
    private final Set<String> liveTokens = new HashSet<>();
    private final Map<Long, String> activities = new HashMap<>();
    private long nextId = 1;

    BackendStrava(BackendServer server) {
        this.server = server;
    }

    void addRoutes(Map<String, HttpHandler> routes) {
        routes.put("/strava/oauth/token", this::token);
        routes.put("/strava/oauth/deauthorize", this::deauthorize);
        routes.put("/strava/api/v3/activities", this::activity);
        routes.put("/strava/api/v3/uploads", this::upload);
    }

    /* the user allows the app on Strava's page: the code the page redirects with */
    public synchronized String authorize() {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.add(code);
        return code;
    }

    public synchronized boolean isLive(String accessToken) {
        return liveTokens.contains(accessToken);
    }

    /* the name of a created activity, null when none has that id */
    public synchronized String activityName(long id) {
        return activities.get(id);
    }

    private synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange);
        // Only a non-empty client_id is checked. Strava's token endpoint also requires
        // client_secret, which this stub ignores.
        if (params.getOrDefault("client_id", "").isEmpty()) {
            reply(exchange, 400, message("client_id invalid"));
            return;
        }
        boolean byCode = "authorization_code".equals(params.get("grant_type")) && codes.remove(params.get("code"));
        boolean byRefresh = !byCode && "refresh_token".equals(params.get("grant_type")) && refreshToAccess.containsKey(params.get("refresh_token"));
        if (byRefresh) {
            liveTokens.remove(refreshToAccess.remove(params.get("refresh_token")));
        } else if (!byCode) {
            reply(exchange, 400, message("Authorization Error: code or refresh_token invalid"));
            return;
        }
        JsonObject answer = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        liveTokens.add(access);
        refreshToAccess.put(refresh, access);
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("expires_at", System.currentTimeMillis() / 1000 + 6 * 3600);
        reply(exchange, 200, answer);
    }

    private synchronized void deauthorize(HttpExchange exchange) throws IOException {
        String access = form(exchange).get("access_token");
        if (access == null || !liveTokens.remove(access)) {
            reply(exchange, 401, message("Authorization Error"));
            return;
        }
        refreshToAccess.values().removeIf(access::equals);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        reply(exchange, 200, answer);
    }

    private synchronized void activity(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        Map<String, String> params = form(exchange);
        // Strava also requires sport_type and elapsed_time to create an activity; this stub asks
        // only for name and start_date_local.
        if (params.getOrDefault("name", "").isEmpty() || params.getOrDefault("start_date_local", "").isEmpty()) {
            reply(exchange, 400, message("name and start_date_local are required"));
            return;
        }
        long id = nextId++;
        activities.put(id, params.get("name"));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        reply(exchange, 201, answer);
    }

    private synchronized void upload(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        MultipartForm multipart = new MultipartForm(exchange);
        byte[] file = multipart.bytes("file");
        // Strava accepts fit, tcx and gpx files, plain or gzipped; this stub takes only gpx.
        if (file == null || !"gpx".equals(multipart.text("data_type"))) {
            reply(exchange, 400, message("a gpx file is required"));
            return;
        }
        long id = nextId++;
        server.putFile("strava/uploads/" + id + ".gpx", file);
        String gpx = new String(file, StandardCharsets.UTF_8);
        int start = gpx.indexOf("<name>") + 6, end = gpx.indexOf("</name>");
        activities.put(id, end > start ? gpx.substring(start, end) : "");
        JsonObject answer = new JsonObject();
        // Strava answers an upload with an upload id and makes the activity later, while it
        // processes the file. Here the returned id is already the activity's id.
        answer.addProperty("id", id);
        answer.addProperty("external_id", multipart.text("external_id"));
        reply(exchange, 201, answer);
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !liveTokens.contains(header.substring(7))) {
            reply(exchange, 401, message("Authorization Error"));
            return false;
        }
        return true;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
