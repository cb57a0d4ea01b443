/*
 * Serves the account routes from in-memory maps. addRoutes registers the handlers, and most are
 * wrapped by form, which checks the MD5 signature and then runs the handler under this object's
 * lock, with a parameter map that gives an empty string for any missing field. One Account object
 * sits in byId and also, where it has them, in byEmail and byPlatformId, so delete takes it out of
 * all three. The public synchronized methods let a run seed accounts and read back tokens, profile
 * fields and captchas under the same lock.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * REPLACEMENT for the account part of the app's HTTP server (see BackendServer): e-mail captcha,
 * registration, e-mail login, login with another platform, the user's info, the exchange of a
 * WeChat sign-in code, and the privacy policy and user agreement pages. Requests are forms whose
 * field "data" holds "k=v&...&sign=MD5(text before &sign)"; a bad signature is refused. Replies
 * are {flag, msg, ...}: flag 1 ok, negative with the reason in msg. A captcha is "mailed" into an
 * outbox that a run reads with outbox(email).
 */
public class BackendAccounts {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$");
    private static final Set<String> PLATFORMS = Set.of("0", "1", "3", "5", "7");
    private static final Map<String, String> PAGES = Map.of(
            "privacy_policy.html", "<html><body><h1>Privacy Policy</h1><p>Smart Watch keeps your account"
                    + " and the data your watch records only to show them to you.</p></body></html>",
            "user_agreement.html", "<html><body><h1>User Agreement</h1><p>By using Smart Watch you agree"
                    + " to keep your account details safe.</p></body></html>",
            "app_download.html", "<html><body><h1>Smart Watch</h1><p>Download the newest version of the"
                    + " app here.</p></body></html>");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byPlatformId = new HashMap<>();
    private final Map<String, Account> byId = new HashMap<>();
    private final Map<String, String> pendingCaptcha = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Set<String> usedWechatCodes = new HashSet<>();
    private int nextId = 10001;
    private final BackendServer server;

    BackendAccounts(BackendServer server) {
        this.server = server;
    }

    private static final class Account {
        final String id;
        final String email;
        final String passwordHash;
        String nickname;
        String accessToken;
        String headurl = "";
        String elbpToken;
        boolean elbpActive;
        final Map<String, String> profile = new HashMap<>();

        Account(String id, String email, String passwordHash, String nickname) {
            this.id = id;
            this.email = email;
            this.passwordHash = passwordHash;
            this.nickname = nickname;
        }
    }

    void addRoutes(Map<String, HttpHandler> routes) {
        routes.put("/user/emailCaptcha", form(this::emailCaptcha));
        routes.put("/user/register", form(this::register));
        routes.put("/user/login", form(this::login));
        routes.put("/user/otherLogin", form(this::otherLogin));
        routes.put("/user/info", form(this::info));
        routes.put("/user/checkToken", form(params -> signedIn(params) == null ? fail(-105, "Please log in again") : ok()));
        routes.put("/elbp/refreshToken", form(this::refreshElbpToken));
        routes.put("/elbp/active", form(this::activeElbp));
        routes.put("/user/delete", form(this::delete));
        routes.put("/user/update", form(this::update));
        routes.put("/user/head", this::head);
        routes.put("/wechat/accessToken", form(this::wechatAccessToken));
        routes.put("/page/", this::page);
    }

    /* the captchas mailed to an address, oldest first */
    public synchronized List<String> outbox(String email) {
        return new ArrayList<>(outbox.getOrDefault(email, Collections.emptyList()));
    }

    /* an account made on the server's side, as its staff would */
    public synchronized void addAccount(String email, String password) {
        Account account = new Account(String.valueOf(nextId++), email, hash(password), email.substring(0, email.indexOf('@')));
        byEmail.put(email, account);
        byId.put(account.id, account);
    }

    /* the avatar an account was given on another phone */
    public synchronized void setHeadurl(String email, String headurl) {
        byEmail.get(email).headurl = headurl;
    }

    public synchronized boolean hasAccount(String email) {
        return byEmail.containsKey(email);
    }

    /* signs the user of an e-mail in as a login would: {id, access token} */
    public synchronized String[] signIn(String email) {
        Account account = byEmail.get(email);
        account.accessToken = UUID.randomUUID().toString();
        return new String[]{account.id, account.accessToken};
    }

    /* the account signed in with an access token, null when none */
    public synchronized String accountOfToken(String token) {
        for (Account account : byId.values()) {
            if (token != null && token.equals(account.accessToken)) {
                return account.id;
            }
        }
        return null;
    }

    /* the account a platform's user id belongs to, null when none */
    public synchronized String accountOfPlatformUser(int platform, String openId) {
        Account account = byPlatformId.get(platform + ":" + openId);
        return account == null ? null : account.id;
    }

    private JsonObject emailCaptcha(Map<String, String> params) {
        String email = params.get("email");
        if (!EMAIL.matcher(email).matches()) {
            return fail(-100, "Invalid e-mail address");
        }
        if (byEmail.containsKey(email)) {
            return fail(-101, "This e-mail is already registered");
        }
        String captcha = String.format("%06d", random.nextInt(1_000_000));
        pendingCaptcha.put(email, captcha);
        outbox.computeIfAbsent(email, k -> new ArrayList<>()).add(captcha);
        return ok();
    }

    private JsonObject register(Map<String, String> params) {
        String email = params.get("email");
        if (byEmail.containsKey(email)) {
            return fail(-101, "This e-mail is already registered");
        }
        String captcha = pendingCaptcha.get(email);
        if (captcha == null || !captcha.equals(params.get("captcha"))) {
            return fail(-102, "Wrong captcha");
        }
        if (params.get("password").isEmpty()) {
            return fail(-100, "Empty password");
        }
        pendingCaptcha.remove(email);
        addAccount(email, params.get("password"));
        return ok();
    }

    private JsonObject login(Map<String, String> params) {
        Account account = byEmail.get(params.get("email"));
        if (account == null || !account.passwordHash.equals(hash(params.get("password")))) {
            return fail(-103, "Wrong e-mail or password");
        }
        account.accessToken = UUID.randomUUID().toString();
        return keyOf(account);
    }

    /* a platform's user the server has not seen gets a new account */
    private JsonObject otherLogin(Map<String, String> params) {
        String platform = params.get("platform");
        if (!PLATFORMS.contains(platform) || params.get("openid").isEmpty() || params.get("access_token").isEmpty()) {
            return fail(-104, "Unknown platform or missing id");
        }
        Account account = byPlatformId.computeIfAbsent(platform + ":" + params.get("openid"), k -> {
            Account made = new Account(String.valueOf(nextId++), null, null, "");
            byId.put(made.id, made);
            return made;
        });
        account.accessToken = params.get("access_token");
        return keyOf(account);
    }

    private JsonObject info(Map<String, String> params) {
        Account account = byId.get(params.get("id"));
        if (account == null || account.accessToken == null || !account.accessToken.equals(params.get("access_token"))) {
            return fail(-105, "Please log in again");
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("id", account.id);
        ret.addProperty("nickname", account.nickname);
        ret.addProperty("headurl", account.headurl);
        account.profile.forEach(ret::addProperty);
        ret.addProperty("email", account.email);
        JsonObject reply = ok();
        reply.add("ret", ret);
        return reply;
    }

    /* nick, sex, age, stature and weight: each one the request holds */
    private JsonObject update(Map<String, String> params) {
        Account account = signedIn(params);
        if (account == null) {
            return fail(-105, "Please log in again");
        }
        for (String field : new String[]{"sex", "age", "stature", "weight"}) {
            if (params.containsKey(field)) {
                account.profile.put(field, params.get(field));
            }
        }
        if (params.containsKey("nick")) {
            if (params.get("nick").trim().isEmpty()) {
                return fail(-107, "Empty nickname");
            }
            account.nickname = params.get("nick");
        }
        return ok();
    }

    /* the avatar: a multipart form with the signed "data" field and the image as "head", kept in the object store */
    private void head(HttpExchange exchange) throws IOException {
        MultipartForm multipart = new MultipartForm(exchange);
        String data = multipart.text("data");
        int sign = data.lastIndexOf("&sign=");
        JsonObject answer;
        byte[] image = multipart.bytes("head");
        synchronized (this) {
            Account account = sign < 0 || !md5(data.substring(0, sign)).equals(data.substring(sign + "&sign=".length()))
                    ? null : signedIn(decode(data.substring(0, sign)));
            if (account == null) {
                answer = fail(-105, "Please log in again");
            } else if (image == null || image.length == 0) {
                answer = fail(-108, "No image");
            } else {
                String key = "heads/" + account.id + ".jpg";
                server.putFile(key, image);
                account.headurl = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/files/" + key;
                answer = ok();
            }
        }
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }

    public synchronized String nicknameOf(String id) {
        return byId.get(id).nickname;
    }

    /* a stored profile field: sex, age, stature or weight */
    public synchronized String profileOf(String id, String field) {
        return byId.get(id).profile.get(field);
    }

    private Account signedIn(Map<String, String> params) {
        Account account = byId.get(params.get("id"));
        return account == null || account.accessToken == null || !account.accessToken.equals(params.get("access_token")) ? null : account;
    }

    /* a new token of the blood-pressure algorithm for a signed-in user; the old one is void */
    private JsonObject refreshElbpToken(Map<String, String> params) {
        Account account = signedIn(params);
        if (account == null) {
            return fail(-105, "Please log in again");
        }
        account.elbpToken = UUID.randomUUID().toString();
        JsonObject reply = ok();
        reply.addProperty("token", account.elbpToken);
        return reply;
    }

    /* the algorithm is switched on for the user holding its current token */
    private JsonObject activeElbp(Map<String, String> params) {
        Account account = byId.get(params.get("id"));
        if (account == null || account.elbpToken == null || !account.elbpToken.equals(params.get("elbp_token"))) {
            return fail(-107, "Invalid algorithm token");
        }
        account.elbpActive = true;
        return ok();
    }

    /* the user's blood-pressure algorithm token, null before a refresh; and whether it is switched on */
    public synchronized String elbpTokenOf(String id) {
        return byId.get(id).elbpToken;
    }

    public synchronized boolean elbpActive(String id) {
        return byId.get(id).elbpActive;
    }

    /* the account goes with its e-mail and platform sign-ins */
    private JsonObject delete(Map<String, String> params) {
        Account account = byId.get(params.get("id"));
        if (account == null || account.accessToken == null || !account.accessToken.equals(params.get("access_token"))) {
            return fail(-105, "Please log in again");
        }
        if (params.get("appid").isEmpty()) {
            return fail(-100, "Unknown app");
        }
        byId.remove(account.id);
        if (account.email != null) {
            byEmail.remove(account.email);
        }
        byPlatformId.values().removeIf(a -> a == account);
        return ok();
    }

    /* in place of WeChat's OAuth server: each code gives one WeChat user id and token, once */
    private JsonObject wechatAccessToken(Map<String, String> params) {
        // Unlike WeChat's OAuth endpoint, the reply has no expires_in, refresh_token or scope, and
        // a failure comes as flag and msg rather than errcode and errmsg; any non-empty text
        // passes as a code, and a code is refused only when it is reused, never because of its
        // age.
        String code = params.get("code");
        if (code.isEmpty() || !usedWechatCodes.add(code)) {
            return fail(-106, "Invalid WeChat code");
        }
        JsonObject reply = ok();
        reply.addProperty("openid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("access_token", UUID.randomUUID().toString());
        return reply;
    }

    private void page(HttpExchange exchange) throws IOException {
        String html = PAGES.get(exchange.getRequestURI().getPath().substring("/page/".length()));
        if (html == null) {
            reply(exchange, 404, "text/plain", "no such page");
        } else {
            reply(exchange, 200, "text/html; charset=utf-8", html);
        }
    }

    public String page(String name) {
        return PAGES.get(name);
    }

    private static JsonObject keyOf(Account account) {
        JsonObject ret = new JsonObject();
        ret.addProperty("id", account.id);
        ret.addProperty("access_token", account.accessToken);
        JsonObject reply = ok();
        reply.add("ret", ret);
        return reply;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", 1);
        reply.addProperty("msg", "");
        return reply;
    }

    private static JsonObject fail(int flag, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", flag);
        reply.addProperty("msg", msg);
        return reply;
    }

    private interface FormHandler {
        JsonObject handle(Map<String, String> params);
    }

    /* reads the form, checks the signature and answers with the handler's JSON */
    private HttpHandler form(FormHandler handler) {
        return exchange -> {
            Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String data = form.getOrDefault("data", "");
            int sign = data.lastIndexOf("&sign=");
            JsonObject answer;
            if (sign < 0 || !md5(data.substring(0, sign)).equals(data.substring(sign + "&sign=".length()))) {
                answer = fail(-100, "Bad signature");
            } else {
                Map<String, String> params = decode(data.substring(0, sign));
                synchronized (this) {
                    answer = handler.handle(new HashMap<>(params) {
                        @Override
                        public String get(Object key) {
                            return getOrDefault(key, "");
                        }
                    });
                }
            }
            reply(exchange, 200, "application/json; charset=utf-8", answer.toString());
        };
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

    private static String md5(String text) {
        return digest("MD5", text);
    }

    private static String hash(String password) {
        return digest("SHA-256", password);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
