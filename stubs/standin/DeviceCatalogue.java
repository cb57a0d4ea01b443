package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The replacement backend's watch models (part of {@link BackendServer}): per model name the
 * newest firmware published (its file in the server's object store) and a picture of the real
 * watch. A request is a form whose field "data" holds JSON with the model's "btname" (and, for a
 * firmware check, the watch's "version"); flag 1 answers with the firmware or picture, flag 0 says
 * there is no newer firmware or no picture. Addresses point at the host the request was sent to.
 */
public class DeviceCatalogue {
    private final BackendServer server;
    private final Map<String, JsonObject> firmware = new HashMap<>();
    private final Map<String, String> pictures = new HashMap<>();

    DeviceCatalogue(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, HttpHandler> routes) {
        routes.put("/device/checkVersion", exchange -> {
            JsonObject request = data(exchange);
            JsonObject reply = new JsonObject();
            JsonObject newest;
            synchronized (this) {
                newest = firmware.get(string(request, "btname"));
            }
            if (newest != null && compare(newest.get("versionname").getAsString(), string(request, "version")) > 0) {
                reply = newest.deepCopy();
                JsonObject file = new JsonObject();
                file.addProperty("urladdress", address(exchange, newest.get("key").getAsString()));
                reply.remove("key");
                reply.add("fileurl", new Gson().toJsonTree(new JsonObject[]{file}));
                reply.addProperty("flag", 1);
            } else {
                reply.addProperty("flag", 0);
            }
            json(exchange, reply);
        });
        routes.put("/device/actualPicture", exchange -> {
            String key;
            synchronized (this) {
                key = pictures.get(string(data(exchange), "btname"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", key == null ? 0 : 1);
            if (key != null) {
                reply.addProperty("preview", address(exchange, key));
            }
            json(exchange, reply);
        });
    }

    /* a new firmware for a watch model; forceupdate "1" when it must be installed */
    public void publishFirmware(String btname, String version, String description, String forceupdate, byte[] file) throws IOException {
        String key = "firmware/" + btname.replace(' ', '_') + "/" + version + ".bin";
        server.putFile(key, file);
        JsonObject entry = new JsonObject();
        entry.addProperty("versionname", version);
        entry.addProperty("btname", btname);
        entry.addProperty("description", description);
        entry.addProperty("forceupdate", forceupdate);
        entry.addProperty("pubtime", String.valueOf(System.currentTimeMillis() / 1000));
        entry.addProperty("key", key);
        synchronized (this) {
            firmware.put(btname, entry);
        }
    }

    public void putActualPicture(String btname, byte[] png) throws IOException {
        String key = "device/picture/" + btname.replace(' ', '_') + ".png";
        server.putFile(key, png);
        synchronized (this) {
            pictures.put(btname, key);
        }
    }

    /* dotted versions compared part by part as numbers; a missing part counts as 0 */
    private static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
            int r = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static JsonObject data(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.startsWith("data=")) {
                return new JsonParser().parse(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String string(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : "";
    }

    private static String address(HttpExchange exchange, String key) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + key;
    }

    private static void json(HttpExchange exchange, JsonObject reply) throws IOException {
        BackendServer.reply(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
