/*
 * Robolectric tests of the weather screen against the test backend provided by LoginTestSupport.
 * Seeded weather records per place, a granted coarse-location permission and a faked last known
 * network location decide what is shown. The first test goes from the home page's weather chip to
 * the weather screen and checks the nearest place's values. It then replays a pull-down gesture
 * and ends the spinner animation through reflection so the refresh runs. The second test replaces
 * the backend with a socket that closes every connection and expects the no-network dialog.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest extends LoginTestSupport {

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric draws no frames, so a view animation never ends by itself. The animation is
     * cleared, and then the view's non-public onAnimationEnd is called through reflection. Any
     * reflection failure becomes an AssertionError, so the test fails at once instead of waiting.
     */
    private static void endAnimation(View view) {
        try {
            Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            onAnimationEnd.setAccessible(true);
            view.clearAnimation();
            onAnimationEnd.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theChipOpensTheServersWeatherForThePhonesPlaceAndASwipeRefreshesIt() throws InterruptedException {
        // Lisbon is seeded at 38.72, -9.14 and Oslo at 59.91, 10.75. The phone is later placed at
        // 38.70, -9.10, nearest Lisbon, so Lisbon's 23, 26, 17, Sunny and 55 are the values
        // expected below.
        backend.weather().setWeather("Lisbon", 38.72, -9.14, 23, 26, 17, "Sunny", 55, 6, 32, "12:00");
        backend.weather().addForecast("Lisbon", "2026-01-02", "Cloudy", 21, 15);
        backend.weather().addForecast("Lisbon", "2026-01-03", "Rain", 18, 13);
        backend.weather().setWeather("Oslo", 59.91, 10.75, -4, -1, -8, "Snow", 80, 1, 12, "12:00");
        Application app = RuntimeEnvironment.getApplication();
        // The location permission and the last known network location are set before the home
        // fragment exists, so its first location read finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(38.70);
        here.setLongitude(-9.10);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        AppCompatActivity host = open(AppCompatActivity.class, new Intent());
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously. Idling the main looper runs its posted
        // work so the chip can be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        home.requireView().findViewById(R.id.ll_weather).performClick();
        // The click only records the started intent; the weather activity is then built from that
        // intent.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        WeatherActivity weather = open(WeatherActivity.class, opened);
        // Weather arrives asynchronously, so the test waits until the current temperature shows
        // 23° before reading the other fields.
        waitFor(() -> text(weather, R.id.temperature).equals("23°"));
        assertEquals("Lisbon", text(weather, R.id.weather_address));
        assertEquals("26°", text(weather, R.id.tv_weather_temperature_highest));
        assertEquals("17°", text(weather, R.id.tv_weather_temperature_lowest));
        assertEquals("Sunny", text(weather, R.id.climate));
        assertEquals("55%", text(weather, R.id.humidity));
        RecyclerView forecast = weather.findViewById(R.id.mRecyclerView);
        assertEquals(2, forecast.getAdapter().getItemCount());
        // The second forecast row is the Rain day seeded with 18 and 13, shown low first: "13° /
        // 18°".
        TextView range = forecast.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_forecast_range);
        assertEquals("13° / 18°", range.getText().toString());

        // The server now reports 25° and Cloudy for Lisbon, and the refresh must pick this up.
        backend.weather().setWeather("Lisbon", 38.72, -9.14, 25, 27, 17, "Cloudy", 60, 4, 40, "13:00");
        View swipe = weather.findViewById(R.id.swipe_container);
        long now = SystemClock.uptimeMillis();
        // Down at y=10, then moves from y=30 in 60 px steps up to 870 (the next step, 930, exceeds
        // 900), then up at y=900. This is a long downward drag from the top.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        // Robolectric draws no frames: the spinner's animation is ended as its last frame would, and
        // at its end the refresh starts
        ViewGroup layout = (ViewGroup) swipe;
        // Only children with a pending animation are ended, so views without one are left alone.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getAnimation() != null) {
                endAnimation(child);
            }
        }
        waitFor(() -> text(weather, R.id.temperature).equals("25°"));
        assertEquals("Cloudy", text(weather, R.id.climate));
        // After the refresh, the forecast list reads as empty.
        assertEquals(0, forecast.getAdapter().getItemCount());
    }

    @Test
    public void withTheServerOutOfReachTheNoNetworkNoticeShows() throws Exception {
        // The running backend is stopped so its port can be taken below.
        backend.stop();
        backend = null;
        // the server's port is held and each connection closed unanswered, as a server out of reach
        try (ServerSocket dead = new ServerSocket(8089, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) dead.accept().close();
                } catch (IOException closed) {
                }
            }).start();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            // An empty Location lies at latitude and longitude 0.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
            WeatherActivity weather = open(WeatherActivity.class, new Intent());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // The dialog's message must equal the no_network string.
            assertEquals(app.getString(R.string.no_network), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message)).getText().toString());
            // No weather arrived, so the address text stays empty.
            assertEquals("", text(weather, R.id.weather_address));
        }
    }
}
