/*
 * The reply has getters only, so its values come in when the server's result is read. Besides the
 * flag from BaseResultBean it holds the city, the current temperature, today's high and low, the
 * climate text, humidity, UV, AQI, an update time and a list of days ahead. Int fields read 0 and
 * the forecast reads null when the reply lacks them.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/* The weather the server holds for a place: now, today's range and the days ahead (flag 1 = ok) */
public class WeatherResult extends BaseResultBean {
    private String city;
    private int temperature;
    private int high;
    private int low;
    private String climate;
    private int humidity;
    private int uv;
    private int aqi;
    private String updateTime;
    private List<Forecast> forecast;

    public String getCity() {
        return city;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public String getClimate() {
        return climate;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getUv() {
        return uv;
    }

    public int getAqi() {
        return aqi;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<Forecast> getForecast() {
        return forecast;
    }

    /* one day ahead: its date (yyyy-MM-dd), climate and range */
    public static class Forecast {
        private String date;
        private String climate;
        /**
         * These high and low values belong to one forecast day and are separate from the outer
         * high and low of today.
         */
        private int high;
        private int low;

        public String getDate() {
            return date;
        }

        public String getClimate() {
            return climate;
        }

        public int getHigh() {
            return high;
        }

        public int getLow() {
            return low;
        }
    }
}
