/*
 * Keeps one ready JSON weather object per city, with forecast days appended by addForecast. A
 * query gets the place whose latitude and longitude lie nearest by squared degree difference, or
 * flag -1 when no place is held or a coordinate is missing.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's weather: the places it holds weather for, each at its latitude and
 * longitude. GET /weather/now?lat=..&lon=.. answers the nearest place's weather with its forecast,
 * or flag -1 when it holds none.
 */
public class BackendWeather {
    private final List<Place> places = new ArrayList<>();

    void addRoutes(Map<String, HttpHandler> routes) {
        routes.put("/weather/now", this::now);
    }

    /* the weather now at a place; a place already held is replaced */
    public synchronized void setWeather(String city, double lat, double lon, int temperature, int high, int low,
                                        String climate, int humidity, int uv, int aqi, String updateTime) {
        places.removeIf(place -> place.city.equals(city));
        Place place = new Place(city, lat, lon);
        place.weather.addProperty("flag", 1);
        place.weather.addProperty("city", city);
        place.weather.addProperty("temperature", temperature);
        place.weather.addProperty("high", high);
        place.weather.addProperty("low", low);
        place.weather.addProperty("climate", climate);
        place.weather.addProperty("humidity", humidity);
        place.weather.addProperty("uv", uv);
        place.weather.addProperty("aqi", aqi);
        place.weather.addProperty("updateTime", updateTime);
        place.weather.add("forecast", new JsonArray());
        places.add(place);
    }

    /* one day ahead at a place already held */
    public synchronized void addForecast(String city, String date, String climate, int high, int low) {
        for (Place place : places) {
            if (place.city.equals(city)) {
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("climate", climate);
                day.addProperty("high", high);
                day.addProperty("low", low);
                place.weather.getAsJsonArray("forecast").add(day);
            }
        }
    }

    private synchronized void now(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        double lat = Double.parseDouble(query.getOrDefault("lat", "NaN"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "NaN"));
        Place nearest = null;
        for (Place place : places) {
            if (nearest == null || place.distanceTo(lat, lon) < nearest.distanceTo(lat, lon)) {
                nearest = place;
            }
        }
        String body = nearest == null || Double.isNaN(lat) || Double.isNaN(lon) ? "{\"flag\":-1}" : nearest.weather.toString();
        BackendServer.reply(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static class Place {
        final String city;
        final double lat;
        final double lon;
        final JsonObject weather = new JsonObject();

        Place(String city, double lat, double lon) {
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }

        double distanceTo(double lat, double lon) {
            return (this.lat - lat) * (this.lat - lat) + (this.lon - lon) * (this.lon - lon);
        }
    }
}
