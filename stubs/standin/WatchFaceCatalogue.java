package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The replacement backend's watch-face catalogue (part of {@link BackendServer}): classes of faces
 * (class "0" holds the screen-off faces), each face with a preview picture and a face file kept in
 * the server's object store, served by class, by page (start and end included), by ids, plus the
 * backgrounds and widget positions of image faces and the server's custom faces. The addresses
 * it hands out point at the host the request was sent to.
 */
class WatchFaceCatalogue {
    private static final String[][] CLASSES = {{"0", "Screen-off", "5"}, {"1", "Sport", "20"}, {"2", "Classic", "6"}, {"3", "Art", "4"}};
    private final Map<String, List<JsonObject>> faces = new LinkedHashMap<>();

    WatchFaceCatalogue(BackendServer server) throws IOException {
        for (String[] watchClass : CLASSES) {
            List<JsonObject> list = new ArrayList<>();
            int classNumber = Integer.parseInt(watchClass[0]);
            for (int i = 1; i <= Integer.parseInt(watchClass[2]); i++) {
                String bleId = String.valueOf(classNumber * 1000 + 100 + i);
                JsonObject face = new JsonObject();
                face.addProperty("bleID", bleId);
                face.addProperty("title", watchClass[1] + " " + i);
                face.addProperty("classId", watchClass[0]);
                face.addProperty("useOf", classNumber == 0 ? 1 : 0);
                list.add(face);
                server.putFile("watchface/preview/" + bleId + ".png", picture(new Color(bleId.hashCode() * 7919 & 0xffffff), 120, 120));
                server.putFile("watchface/file/" + bleId + ".bin", faceFile(bleId));
            }
            faces.put(watchClass[0], list);
        }
        for (int i = 0; i < 4; i++) {
            server.putFile("watchface/widget/" + i + ".png", picture(Color.WHITE, 40, 20));
        }
        server.putFile("watchface/bg/default.png", picture(Color.DARK_GRAY, 120, 120));
    }

    void register(Map<String, HttpHandler> routes) {
        routes.put("/watchface/classes", exchange -> {
            JsonArray list = new JsonArray();
            for (String[] watchClass : CLASSES) {
                if (!"0".equals(watchClass[0])) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("classId", watchClass[0]);
                    entry.addProperty("className", watchClass[1]);
                    entry.add("watchList", withAddresses(exchange, faces.get(watchClass[0]), 0, 2));
                    list.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            json(exchange, reply);
        });
        routes.put("/watchface/list", exchange -> {
            JsonObject request = body(exchange);
            // without a class: the faces of every class but the screen-off ones
            page(exchange, request, request.has("classId") ? request.get("classId").getAsString() : null);
        });
        routes.put("/watchface/extinguish", exchange -> page(exchange, body(exchange), "0"));
        routes.put("/watchface/byIds", exchange -> {
            JsonObject request = body(exchange);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : request.getAsJsonArray("bleIds")) {
                for (List<JsonObject> list : faces.values()) {
                    for (JsonObject face : list) {
                        if (face.get("bleID").getAsString().equals(id.getAsString())) {
                            found.add(face);
                        }
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", found.size());
            reply.add("list", withAddresses(exchange, found, 0, found.size() - 1));
            json(exchange, reply);
        });
        routes.put("/watchface/imageBg", exchange -> {
            JsonArray positions = new JsonArray();
            for (int i = 0; i < 4; i++) {
                JsonObject position = new JsonObject();
                position.addProperty("widgetPosition", i);
                position.addProperty("defaultWidget", address(exchange, "watchface/widget/" + i + ".png"));
                positions.add(position);
            }
            JsonObject background = new JsonObject();
            background.addProperty("defaultBg", address(exchange, "watchface/bg/default.png"));
            background.add("position", positions);
            JsonArray list = new JsonArray();
            list.add(background);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            json(exchange, reply);
        });
        routes.put("/watchface/custom", exchange -> {
            JsonArray list = new JsonArray();
            for (JsonObject face : faces.get("2")) {
                JsonObject custom = new JsonObject();
                String id = face.get("bleID").getAsString();
                custom.addProperty("id", id);
                custom.addProperty("preview", address(exchange, "watchface/preview/" + id + ".png"));
                custom.addProperty("file", address(exchange, "watchface/file/" + id + ".bin"));
                list.add(custom);
            }
            json(exchange, list);
        });
    }

    /* {count: faces in the class, list: faces start..end} */
    private void page(HttpExchange exchange, JsonObject request, String classId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> watchClass : faces.entrySet()) {
            if (classId == null ? !"0".equals(watchClass.getKey()) : classId.equals(watchClass.getKey())) {
                list.addAll(watchClass.getValue());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", list.size());
        reply.add("list", withAddresses(exchange, list, request.get("start").getAsInt(), request.get("end").getAsInt()));
        json(exchange, reply);
    }

    private static JsonArray withAddresses(HttpExchange exchange, List<JsonObject> list, int start, int end) {
        JsonArray array = new JsonArray();
        for (int i = Math.max(0, start); i <= end && i < list.size(); i++) {
            JsonObject face = list.get(i).deepCopy();
            String id = face.get("bleID").getAsString();
            face.addProperty("preview", address(exchange, "watchface/preview/" + id + ".png"));
            face.addProperty("file", address(exchange, "watchface/file/" + id + ".bin"));
            array.add(face);
        }
        return array;
    }

    private static String address(HttpExchange exchange, String key) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + key;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void json(HttpExchange exchange, JsonElement reply) throws IOException {
        BackendServer.reply(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] picture(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /* a face file: its id, then 400 bytes that follow from it */
    private static byte[] faceFile(String bleId) {
        byte[] head = ("FACE" + bleId).getBytes(StandardCharsets.US_ASCII);
        byte[] file = new byte[head.length + 400];
        System.arraycopy(head, 0, file, 0, head.length);
        for (int i = head.length; i < file.length; i++) {
            file[i] = (byte) (i * 31 + bleId.hashCode());
        }
        return file;
    }
}
