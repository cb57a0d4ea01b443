package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * REPLACEMENT for the app's HTTP server, which is not rebuilt here. It listens on 127.0.0.1 (the
 * port of the app's server_base_url) with the JDK's HttpServer and serves a table of routes, each
 * a path prefix with its handler: a path no route serves gets 404, a handler that throws gets 500
 * with the exception's message. Its object store keeps files in a temporary directory made at
 * start and deleted at stop: PUT /files/KEY stores the body, GET /files/KEY gives it back.
 */
public class BackendServer {
    private static final String FILES = "/files/";

    private final HttpServer server;
    private final Path store;
    private final Map<String, HttpHandler> routes = new LinkedHashMap<>();
    private final BackendAccounts accounts = new BackendAccounts(this);
    private final BackendStrava strava = new BackendStrava(this);
    private final DeviceCatalogue devices = new DeviceCatalogue(this);
    private final BackendWeather weather = new BackendWeather();
    private final BackendAppVersion appVersion = new BackendAppVersion();
    private final BackendHealth health = new BackendHealth(this);

    private BackendServer(HttpServer server, Path store) {
        this.server = server;
        this.store = store;
        routes.put(FILES, this::files);
        accounts.addRoutes(routes);
        strava.addRoutes(routes);
        devices.register(routes);
        weather.addRoutes(routes);
        appVersion.addRoutes(routes);
        health.addRoutes(routes);
        try {
            new WatchFaceCatalogue(this).register(routes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::dispatch);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(server, Files.createTempDirectory("backend-store"));
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        try (Stream<Path> files = Files.walk(store)) {
            files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /* the accounts the server holds, with the captchas it mailed */
    public BackendAccounts accounts() {
        return accounts;
    }

    /* the stand-in of the Strava API */
    public BackendStrava strava() {
        return strava;
    }

    /* the app release the server offers */
    public BackendAppVersion appVersion() {
        return appVersion;
    }

    /* the health records backed up, and the object store's keys */
    public BackendHealth health() {
        return health;
    }

    /* what the server holds under a key, null when nothing */
    public byte[] getFile(String key) throws IOException {
        Path file = file(key);
        return Files.exists(file) ? Files.readAllBytes(file) : null;
    }

    /* the watch models' firmware and pictures */
    public DeviceCatalogue devices() {
        return devices;
    }

    /* the weather it holds per place */
    public BackendWeather weather() {
        return weather;
    }

    /* stores a file as the server's own catalogue does; a key may hold '/' */
    public void putFile(String key, byte[] data) throws IOException {
        Path file = file(key);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    /* the route with the longest prefix of the path answers */
    private void dispatch(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String prefix = null;
            for (String candidate : routes.keySet()) {
                if (path.startsWith(candidate) && (prefix == null || candidate.length() > prefix.length())) {
                    prefix = candidate;
                }
            }
            if (prefix == null) {
                reply(exchange, 404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                routes.get(prefix).handle(exchange);
            } catch (Exception e) {
                reply(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void files(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(FILES.length());
        switch (exchange.getRequestMethod()) {
            case "PUT":
                putFile(key, exchange.getRequestBody().readAllBytes());
                reply(exchange, 200, "text/plain", new byte[0]);
                break;
            case "GET":
                Path file = file(key);
                if (!Files.exists(file)) {
                    reply(exchange, 404, "text/plain", ("nothing stored under " + key).getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                }
                break;
            default:
                reply(exchange, 405, "text/plain", new byte[0]);
        }
    }

    private Path file(String key) throws IOException {
        Path file = store.resolve(key).normalize();
        if (!file.startsWith(store)) {
            throw new IOException("key outside the store: " + key);
        }
        return file;
    }

    static void reply(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
