/*
 * Maps the numeric sport types to display names and kind checks. Formats a workout's distance,
 * pace, duration and start time, choosing kilometres or miles from the unit setting in SPDao. Also
 * gives great-circle distances between two locations and shifts coordinates between WGS-84 and the
 * GCJ-02 form AMap draws, both directions sharing one offset function. Everything is static except
 * getSportTypeName, which goes through the singleton.
 */
package com.yc.gloryfitpro.utils.sport;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Sport types and the sums of a workout. Types: 1 outdoor run, 2 cycling, 3 swimming (pool),
 * 4 open-water swim, 5 walking, 6 indoor run, 7 elliptical, 8 hiking, 9 snowboarding,
 * 10 cross-country skiing, 11 indoor cycling.
 */
public class SportUtil {
    public static final int RUNNING = 1;
    public static final int CYCLING = 2;
    public static final int POOL_SWIM = 3;
    public static final int OPEN_WATER_SWIM = 4;
    public static final int WALKING = 5;
    public static final int INDOOR_RUN = 6;
    public static final int ELLIPTICAL = 7;
    public static final int HIKING = 8;
    public static final int SNOWBOARDING = 9;
    public static final int CROSS_COUNTRY_SKIING = 10;
    public static final int INDOOR_CYCLING = 11;
    /* a watch's own type, not among those the manage screen lists: its count is its strokes */
    public static final int ROWING_MACHINE = 12;
    /* every type, in the order the manage screen lists them */
    public static final int[] ALL_TYPES = {RUNNING, CYCLING, POOL_SWIM, OPEN_WATER_SWIM, WALKING, INDOOR_RUN,
            ELLIPTICAL, HIKING, SNOWBOARDING, CROSS_COUNTRY_SKIING, INDOOR_CYCLING};
    /**
     * Indexed by type − 1, so its order must follow the constants 1 to 11.
     */
    private static final int[] NAMES = {R.string.sport_type_running, R.string.sport_type_cycling, R.string.sport_type_pool_swim,
            R.string.sport_type_open_water_swim, R.string.sport_type_walking, R.string.sport_type_indoor_run,
            R.string.sport_type_elliptical, R.string.sport_type_hiking, R.string.sport_type_snowboarding,
            R.string.sport_type_cross_country_skiing, R.string.sport_type_indoor_cycling};
    /**
     * Used by gcjOffset as the ellipsoid's semi-major axis in metres and its squared eccentricity
     * when turning raw offsets into degrees.
     */
    private static final double EARTH_RADIUS = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static SportUtil instance;

    /**
     * Created on the first call; synchronized so two threads cannot each create one.
     */
    public static synchronized SportUtil getInstance() {
        if (instance == null) {
            instance = new SportUtil();
        }
        return instance;
    }

    public String getSportTypeName(int type) {
        // Type 3 reads NAMES[2], the pool-swim name. Zero, negative numbers and anything above 11,
        // ROWING_MACHINE included, get the generic "other" name.
        if (type < 1 || type > NAMES.length) {
            return StringUtil.getInstance().getStringResources(R.string.sport_type_other);
        }
        return StringUtil.getInstance().getStringResources(NAMES[type - 1]);
    }

    /* outdoor types whose track the phone records by GPS */
    public static boolean isGpsSport(int type) {
        return type == RUNNING || type == CYCLING || type == WALKING || type == HIKING;
    }

    public static boolean isRidingSport(int type) {
        return type == CYCLING || type == INDOOR_CYCLING;
    }

    public static boolean isSnowBoardingSport(int type) {
        return type == SNOWBOARDING;
    }

    public static boolean isCrossCountrySkiingSport(int type) {
        return type == CROSS_COUNTRY_SKIING;
    }

    public static boolean isEllipticalTrainerSport(int type) {
        return type == ELLIPTICAL;
    }

    public static boolean isPoolSwimSport(int type) {
        return type == POOL_SWIM;
    }

    public static boolean isOpenWaterSwimSport(int type) {
        return type == OPEN_WATER_SWIM;
    }

    public static boolean isRowingMachineSport(int type) {
        return type == ROWING_MACHINE;
    }

    public static boolean isSwimSport(int type) {
        return isPoolSwimSport(type) || isOpenWaterSwimSport(type);
    }

    /* a detail sample's speed (0.1 km/h) in km/h */
    public static float getKmSpeed(int speed) {
        // Example: 125 becomes 12.5 km/h.
        return speed / 10f;
    }

    /* seconds to m'ss" */
    public static String getMinutePace(int seconds) {
        // Example: 125 seconds gives 2'05". Minutes are not capped at 59, so 3725 seconds gives
        // 62'05".
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    /* a WGS-84 point as the AMap map draws it (GCJ-02 inside China, unchanged outside) */
    public static LatLng otherCoordToAmapCoord(LatLng latLng) {
        double[] d = gcjOffset(latLng.latitude, latLng.longitude);
        return new LatLng(latLng.latitude + d[0], latLng.longitude + d[1]);
    }

    /* the WGS-84 latitude of a GCJ-02 point (unchanged outside China) */
    public static double WGSLat(double lat, double lon) {
        // The offset is computed at the given GCJ-02 point itself rather than at the WGS-84 point
        // it came from, so one subtraction gives an approximate inverse of otherCoordToAmapCoord.
        return lat - gcjOffset(lat, lon)[0];
    }

    public static double WGSLon(double lat, double lon) {
        return lon - gcjOffset(lat, lon)[1];
    }

    /**
     * All three distance methods return the same haversine value in metres.
     */
    public static double getMetreDistancesByAmap(Location from, Location to) {
        return haversine(from, to);
    }

    public static double getMetreDistance(Location from, Location to) {
        return haversine(from, to);
    }

    public static double getMetreDistance2(Location from, Location to) {
        return haversine(from, to);
    }

    private static double haversine(Location a, Location b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Great-circle distance on a sphere of radius 6371008.8 m. Clamping the root at 1 stops
        // rounding from passing asin a value just over 1, which would give NaN for nearly opposite
        // points.
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /* the GCJ-02 offset (degrees of latitude, longitude) at a point; none outside China */
    private static double[] gcjOffset(double lat, double lon) {
        // Points outside this longitude/latitude rectangle get a zero offset, so both conversions
        // return them unchanged.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{0, 0};
        }
        // Both polynomials below are evaluated relative to longitude 105 and latitude 35.
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw offsets into degrees. Latitude uses the meridian radius of curvature
        // a(1−e²)/(1−e²sin²φ)^1.5. Longitude uses the prime-vertical radius a/√(1−e²sin²φ), scaled
        // by cos φ.
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    /* metres in km, or in miles for imperial units, with two decimals */
    public static String formatDistance(float metres) {
        // Example: 5230 metres gives "5.23" in kilometre mode. In mile mode the kilometres are
        // first divided by Utils.KM_PER_MILE.
        float km = metres / 1000f;
        return String.format(Locale.US, "%.2f", SPDao.getInstance().isKmType() ? km : km / Utils.KM_PER_MILE);
    }

    public static String getDistanceUnit() {
        return StringUtil.getInstance().getStringResources(SPDao.getInstance().isKmType() ? R.string.unit_km : R.string.unit_mile);
    }

    /* seconds per km as m'ss" per km, or per mile for imperial units */
    public static String formatPace(float secondsPerKm) {
        // The pace is cut to whole seconds before formatting, so 305.9 s/km shows as 5'05".
        return getMinutePace((int) (SPDao.getInstance().isKmType() ? secondsPerKm : Utils.kmPace2ylPace(secondsPerKm)));
    }

    /* seconds as HH:mm:ss */
    public static String formatDuration(int seconds) {
        // Hours do not wrap at 24: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /* yyyyMMddHHmmss as yyyy-MM-dd HH:mm */
    public static String formatStartDate(String startDate) {
        try {
            // A string that does not parse, or a null one, yields "" instead of an exception.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(startDate));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
