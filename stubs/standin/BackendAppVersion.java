package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * REPLACEMENT for the app server's version check (see BackendServer): the form field "data" is the
 * request text encrypted in 128-byte RSA blocks with the public key in the app's RSAUtils, Base64;
 * this server holds the private key. It answers flag 1 with the name, notes and download page of
 * the release it holds when that release's version code is above the sent one, else flag 0.
 */
public class BackendAppVersion {
    static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAMzBwilGAHE9JBI9y/l1uKrr9CxkKY1lpjB6A9l6arc4vFLuIhmauBnovHNNw5ifT6E8f0LXWlhEzbVZaQ+7vr6sXXHQIYiASEF9ue4AVVgm4+zDHw/pFIRSU1WwDvcE1GFEAs9eJoThbJgHOYT1gN4Fa6L7ZgZ6ffUkPZK1kNxlAgMBAAECgYAH7Fd/EV5jA2Kp8go6lPuYYZkJPrb86boMliwf9kS64k8nRl+7belB12ezbobrGP8T1it2gq7US5VKNzOBkFpJJNEElqsadsu4tqrQdkD5VAKtR9dPIOoJWTFkS7Q8LkbFAXD0oIVVxpBU9ArtTUp8Nvkw2HIHVU/I0m7tn4tLAQJBAPQQRuXfk0J3R+Wfe2p3oM4YZpxvXwXxfIVpNoeBA8LCrc+un65QBBrHwyE54/RDfMfRHArQynGtbKJzHvt660kCQQDWxVqX6qBBOtD5dpk9siZJ2rzP0BkKlxegOLWo55or94cESESI4F2oJbAdu6hAQHVIXSuE4sieTeUnXjtZ5Gw9AkEA8gL56pPKWEwjVQTRwn8hS3xSs6iUFzagfUIZOkCqVAPrilbkLFtX1p5jVZ0r91i8cP9fyTHErPiFEokJHeGDUQJAVJkiiUqzW15mqI0t6Z599IOD8jvfUUuY09TiwaiRExaKiYZJ8LyoR66ow92CdeSuDhYdKVgHfEvkovA8YrlWZQJBAOHd87u5vAG8pL1/McPLfcEgmSnlvM4Na9Pbjg+t4X386fRjKSvRW7rwbLYpmih0c3yI8sEJWK+qkO69cQusqGc=";

    private int releaseCode;
    private String releaseName = "";
    private String releaseNotes = "";

    void addRoutes(Map<String, HttpHandler> routes) {
        routes.put("/app/version", this::version);
    }

    /* the newest release the server offers */
    public synchronized void publish(int versionCode, String name, String notes) {
        releaseCode = versionCode;
        releaseName = name;
        releaseNotes = notes;
    }

    private void version(HttpExchange exchange) throws IOException {
        Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        Map<String, String> request;
        try {
            request = decode(decrypt(form.getOrDefault("data", "")));
        } catch (Exception e) {
            request = null;
        }
        synchronized (this) {
            if (request == null || !request.containsKey("versioncode")) {
                reply.addProperty("flag", -100);
                reply.addProperty("msg", "Bad request");
            } else if (releaseCode > Integer.parseInt(request.get("versioncode"))) {
                reply.addProperty("flag", 1);
                reply.addProperty("versionname", releaseName);
                reply.addProperty("description", releaseNotes);
                reply.addProperty("url", "http://127.0.0.1:8089/page/app_download.html?version=" + releaseCode);
            } else {
                reply.addProperty("flag", 0);
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decrypt(String data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] bytes = Base64.getDecoder().decode(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 128) {
            out.write(cipher.doFinal(bytes, i, Math.min(128, bytes.length - i)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
