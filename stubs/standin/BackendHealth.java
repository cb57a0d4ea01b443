package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * REPLACEMENT for the app server's health backup and for the object store (OSS) it hands out keys
 * of (see BackendServer). Bodies are JSON with the access token of a signed-in account. Per account
 * and kind (step, sleep, heartRate, oxygen, mood, sport) it keeps each day sent, a day sent again
 * replacing the old one, and answers with its last day (yyyy-MM-dd, "" when none). A heart-rate or
 * workout day names its file in the object store, which must be there. /upload/sts issues a key id,
 * secret and token, encrypted with the server's private key in blocks of 117 bytes; PUT /oss/BUCKET/KEY
 * stores a file when it is signed with an issued secret: "Authorization: OSS id:Base64(HmacSHA1(secret,
 * "PUT\n/BUCKET/KEY"))" and the token in x-oss-security-token.
 */
public class BackendHealth {
    private static final String OSS = "/oss/";

    private final BackendServer server;
    private final Map<String, Map<String, TreeMap<String, JsonObject>>> days = new HashMap<>();
    private final Map<String, String[]> stsKeys = new HashMap<>();
    private final List<String> received = new ArrayList<>();

    BackendHealth(BackendServer server) {
        this.server = server;
    }

    void addRoutes(Map<String, HttpHandler> routes) {
        routes.put("/upload/lastdate/", json((account, kind, body) -> lastDate(account, kind)));
        routes.put("/upload/sts", json((account, kind, body) -> sts()));
        routes.put("/upload/download", json((account, kind, body) -> download(account)));
        routes.put("/upload/", json(this::upload));
        routes.put(OSS, this::oss);
    }

    /* each backup request, as "kind day day ..." in the order they came */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /* the days an account has backed up of a kind, by yyyy-MM-dd */
    public synchronized Map<String, JsonObject> days(String account, String kind) {
        return new TreeMap<>(kindOf(account, kind));
    }

    private TreeMap<String, JsonObject> kindOf(String account, String kind) {
        return days.computeIfAbsent(account, a -> new HashMap<>()).computeIfAbsent(kind, k -> new TreeMap<>());
    }

    private JsonObject lastDate(String account, String kind) {
        TreeMap<String, JsonObject> held = kindOf(account, kind);
        JsonObject ret = new JsonObject();
        ret.addProperty("lastdate", held.isEmpty() ? "" : held.lastKey());
        JsonObject reply = reply(1, "");
        reply.add("ret", ret);
        return reply;
    }

    private JsonObject upload(String account, String kind, JsonObject body) throws IOException {
        StringBuilder log = new StringBuilder(kind);
        for (JsonElement element : body.getAsJsonArray("datas")) {
            JsonObject day = element.getAsJsonObject();
            String file = day.has("bpmArray") ? day.get("bpmArray").getAsString() : day.has("dataFile") ? day.get("dataFile").getAsString() : null;
            if (file != null && server.getFile("oss/" + file) == null) {
                return reply(-1, "No such file: " + file);
            }
        }
        for (JsonElement element : body.getAsJsonArray("datas")) {
            String date = element.getAsJsonObject().get("datetime").getAsString();
            kindOf(account, kind).put(date, element.getAsJsonObject());
            log.append(' ').append(date);
        }
        received.add(log.toString());
        return lastDate(account, kind);
    }

    private JsonObject sts() throws Exception {
        String[] key = {"STS." + UUID.randomUUID(), UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        stsKeys.put(key[0], key);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessKeyId", key[0]);
        credentials.addProperty("accessKeySecret", key[1]);
        credentials.addProperty("securityToken", key[2]);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(BackendAppVersion.PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] text = credentials.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length; i += 117) {
            out.write(cipher.doFinal(text, i, Math.min(117, text.length - i)));
        }
        JsonObject reply = reply(1, "");
        reply.addProperty("ret", Base64.getEncoder().encodeToString(out.toByteArray()));
        return reply;
    }

    /* every kind's days; a heart-rate or workout day with the values of its file */
    private JsonObject download(String account) throws IOException {
        JsonObject ret = new JsonObject();
        for (String kind : new String[]{"step", "sleep", "heartRate", "oxygen", "mood", "sport"}) {
            JsonArray list = new JsonArray();
            for (JsonObject day : kindOf(account, kind).values()) {
                JsonObject copy = day.deepCopy();
                String file = day.has("bpmArray") ? day.get("bpmArray").getAsString() : day.has("dataFile") ? day.get("dataFile").getAsString() : null;
                if (file != null) {
                    copy.add("value", new JsonParser().parse(new String(server.getFile("oss/" + file), StandardCharsets.UTF_8)).getAsJsonObject().get("value"));
                }
                list.add(copy);
            }
            ret.add(kind, list);
        }
        JsonObject reply = reply(1, "");
        reply.add("ret", ret);
        return reply;
    }

    private void oss(HttpExchange exchange) throws IOException {
        String object = exchange.getRequestURI().getPath().substring(OSS.length());
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String[] key;
        synchronized (this) {
            key = authorization.startsWith("OSS ") && authorization.indexOf(':') > 0
                    ? stsKeys.get(authorization.substring(4, authorization.indexOf(':'))) : null;
        }
        if (!"PUT".equals(exchange.getRequestMethod())) {
            BackendServer.reply(exchange, 405, "text/plain", new byte[0]);
        } else if (key == null || !key[2].equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))
                || !authorization.equals("OSS " + key[0] + ":" + sign(key[1], "PUT\n/" + object))) {
            BackendServer.reply(exchange, 403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
        } else {
            server.putFile("oss/" + object, exchange.getRequestBody().readAllBytes());
            BackendServer.reply(exchange, 200, "text/plain", new byte[0]);
        }
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Handler {
        JsonObject handle(String account, String kind, JsonObject body) throws Exception;
    }

    /* reads the JSON body, finds the account of its token and answers with the handler's JSON */
    private HttpHandler json(Handler handler) {
        return exchange -> {
            JsonObject body = new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String path = exchange.getRequestURI().getPath();
            String account = server.accounts().accountOfToken(body.has("access_token") ? body.get("access_token").getAsString() : null);
            JsonObject answer;
            try {
                synchronized (this) {
                    answer = account == null ? reply(-105, "Please log in again") : handler.handle(account, path.substring(path.lastIndexOf('/') + 1), body);
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    private static JsonObject reply(int flag, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", flag);
        reply.addProperty("msg", msg);
        return reply;
    }
}
