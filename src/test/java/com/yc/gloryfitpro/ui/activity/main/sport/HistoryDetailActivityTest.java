/*
 * Drives the sport history screens under Robolectric with native graphics. A workout list page
 * opens the detail activity, whose pager holds a route page, a chart page and a share page. Each
 * test first writes workouts through SportRecords, opens the detail with open, moves the pager
 * with page and reads shown figures with text, advancing the main looper with idle so maps and
 * charts finish drawing. Preference switches for km or miles and for the China side are set before
 * the activity opens, since they decide the units and which map the route page draws on. open,
 * page and text are public and static so the record-screen tests can reuse them.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusTrack;
import com.yc.gloryfitpro.dao.GPSDataDaoDao;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.ui.customview.sport.SportDataItemView;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryChartFragment;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryTrackAMapFragment;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.ui.fragment.sport.ShareDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDetailActivityTest {

    /**
     * Ten rounds of 100 ms run one second of main-looper time; tasks posted with a delay, such as
     * map callbacks, only run once the clock is advanced this way.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds the detail activity with the sport type and start date as extras, takes it through
     * setup (create, start, resume) and idles one second so its pages load their data before
     * anything is read.
     */
    public static HistoryDetailActivity open(int type, String date) {
        Intent intent = new Intent().putExtra(HistoryDetailActivity.KEY_SPORT_TYPE, type).putExtra(HistoryDetailActivity.KEY_SPORT_DATE, date);
        HistoryDetailActivity activity = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Selecting the item first makes the pager create and attach that page, and the idle lets it
     * finish loading; instantiateItem then gives the page's fragment for the caller to cast to the
     * expected type.
     */
    public static Fragment page(HistoryDetailActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /**
     * SportDataItemView rows give their value; any other view is cast to TextView, so an id of
     * some other view type throws ClassCastException.
     */
    public static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof SportDataItemView ? ((SportDataItemView) view).getValue() : ((TextView) view).getText().toString();
    }

    @Test
    public void theRunIsListedAndItsDetailShowsRouteSummaryAndCharts() {
        // Both workouts are stored; the assertion on the started intent shows the run with a route
        // is at position 1 of the list.
        SportRecords.storeRun();
        SportRecords.storeRunWithoutGps();
        // Sport type "1" is chosen in preferences before the list page of type 1 is built.
        SPDao.getInstance().setSelectedSport("1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PageFragment page = PageFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Measuring and laying out the list at 1000 by 2000 creates its view holders; without
        // layout findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click starts the detail screen through the host; the intent is only captured here
        // and the screen is built again by open.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SportRecords.RUN, opened.getStringExtra(HistoryDetailActivity.KEY_SPORT_DATE));

        HistoryDetailActivity activity = open(1, SportRecords.RUN);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // With a GPS track the pager has three pages: route, charts and share.
        assertEquals(3, pager.getAdapter().getCount());
        HistoryTrackAMapFragment track = (HistoryTrackAMapFragment) page(activity, 0);
        View root = track.requireView();
        // 5200 m shows as 5.20 km and 1800 s as 00:30:00; pace 346 s/km is 5'46". Fastest and
        // slowest come from the detail rows: 330 s is 5'30" and 360 s is 6'00".
        assertEquals("5.20", text(root, R.id.txtDistance));
        assertEquals("km", text(root, R.id.txtUnit));
        assertEquals("00:30:00", text(root, R.id.itemDuration));
        assertEquals("5'46\"", text(root, R.id.itemAvgPace));
        assertEquals("350", text(root, R.id.itemCalories));
        assertEquals("Fastest 5'30\" /km", text(root, R.id.tvPaceFast));
        assertEquals("Slowest 6'00\" /km", text(root, R.id.tvPaceSlow));
        SupportMapFragment mapFragment = (SupportMapFragment) track.getChildFragmentManager().findFragmentById(R.id.fragment_google_map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // getMapAsync hands the map over on the main looper, so the reference stays empty until
        // idle runs.
        mapFragment.getMapAsync(map::set);
        idle();
        // Two markers, start then end: the first at the first point's latitude, the second at the
        // last point's longitude; one polyline through all five points; the camera is set to zoom
        // 19.
        assertEquals(2, map.get().getMarkers().size());
        assertEquals(R.drawable.icon_sport_start_marker, map.get().getMarkers().get(0).getIcon().getResourceId());
        assertEquals(SportRecords.TRACK[0][0], map.get().getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(SportRecords.TRACK[4][1], map.get().getMarkers().get(1).getPosition().longitude, 1e-9);
        assertEquals(1, map.get().getPolylines().size());
        assertEquals(5, map.get().getPolylines().get(0).getPoints().size());
        assertEquals(19f, map.get().getCameraUpdate().zoom, 0);

        // The same page is fetched twice, once for its view and once to check its class.
        View charts = page(activity, 1).requireView();
        assertTrue(page(activity, 1) instanceof HistoryChartFragment);
        // Heart 175 and 140 match the stored record; the six samples alone would average 870 / 6 =
        // 145. Max pace 5'30" is the smallest pace, 330 s. Average cadence 168 matches the
        // samples' mean, 1010 / 6 = 168.3. Altitude 15 and 9 are the highest and lowest of the
        // five points.
        assertEquals("175", text(charts, R.id.tvMaxHeartRateValue));
        assertEquals("140", text(charts, R.id.tvAvgHeartRateValue));
        assertEquals("5'30\"", text(charts, R.id.tvMaxPaceValue));
        assertEquals("5'46\"", text(charts, R.id.tvAvgPaceValue));
        assertEquals("175", text(charts, R.id.tvMaxFrequencyValue));
        assertEquals("168", text(charts, R.id.tvAvgFrequencyValue));
        assertEquals("15", text(charts, R.id.tvMaxAltitude));
        assertEquals("9", text(charts, R.id.tvMinAltitude));
        LineChart heart = charts.findViewById(R.id.includeHr).findViewById(R.id.mRateLineChar);
        LineData data = heart.getData();
        // Six heart samples one minute apart give six entries, the last at 5 × 60 = 300 s, which
        // is the axis maximum.
        assertEquals(6, data.getDataSets().get(0).getEntryCount());
        assertEquals(300f, heart.getXAxis().getAxisMaximum(), 0);
        // The speed chart is hidden for this run.
        assertEquals(View.GONE, charts.findViewById(R.id.includeSpeed).getVisibility());
        // zones of 220 - 30: one sample each in the four lower zones, two in the top one
        assertEquals("17 %", text(charts, R.id.tvValueDecompression));
        assertEquals("17 %", text(charts, R.id.tvValueFat));
        assertEquals("17 %", text(charts, R.id.tvValueCardiopulmonary));
        // The expected shares add up to 100: three zones at 17, this one at 16, and the top zone
        // at 33 for its two samples of six.
        assertEquals("16 %", text(charts, R.id.tvValueAnaerobic));
        assertEquals("33 %", text(charts, R.id.tvValueExtremity));

        // Without GPS rows the route page is absent: two pages, the first being the charts.
        HistoryDetailActivity noGps = open(1, SportRecords.RUN_NO_GPS);
        assertEquals(2, ((ViewPager) noGps.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(page(noGps, 0) instanceof HistoryChartFragment);
    }

    @Test
    public void imperialUnitsOnTheChinaSideMapFitTheWholeTrack() {
        SportRecords.storeRun();
        // Miles and the China-side map are both chosen before the activity opens.
        SPDao.getInstance().setKmType(false);
        SPDao.getInstance().setUserInChina(true);
        HistoryTrackAMapFragment track = (HistoryTrackAMapFragment) page(open(1, SportRecords.RUN), 0);
        View root = track.requireView();
        // 5200 m / 1609.344 = 3.231 mi, shown as 3.23; 346 s per km × 1.609344 = 556.8 s per mile,
        // shown as 9'16".
        assertEquals("3.23", text(root, R.id.txtDistance));
        assertEquals("mi", text(root, R.id.txtUnit));
        assertEquals("9'16\"", text(root, R.id.itemAvgPace));
        // On the China side the route is drawn on the AMap view inside the page, and its start
        // marker uses a different icon from the Google map's.
        AMap map = ((TextureMapView) root.findViewById(R.id.mAmap)).getMap();
        assertEquals(R.drawable.icon_sport_starting_point, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals(5, map.getPolylines().get(0).getPoints().size());
        // Here the camera is set to bounds, not a zoom: the southwest latitude is the first
        // point's and the northeast latitude the last's, as the track runs north.
        assertEquals(SportRecords.TRACK[0][0], map.getCameraUpdate().bounds.southwest.latitude, 1e-9);
        assertEquals(SportRecords.TRACK[4][0], map.getCameraUpdate().bounds.northeast.latitude, 1e-9);
    }

    @Test
    public void shareMakesOneImageOfMapDetailsAndChartsForTheShareSheet() throws Exception {
        SportRecords.storeRun();
        HistoryDetailActivity activity = open(1, SportRecords.RUN);
        ShareDataFragment share = (ShareDataFragment) page(activity, 2);
        View root = share.requireView();
        // The map and detail blocks are sized before sharing so the image can be compared with
        // them.
        View map = root.findViewById(R.id.layout_map);
        View details = root.findViewById(R.id.layoutDetailData);
        // The click renders and writes the image and starts a chooser; that intent is found on the
        // application's shadow, not the activity's.
        root.findViewById(R.id.bt_share).performClick();
        idle();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's last path segment names the PNG inside the cache directory's share folder,
        // where it is read back and decoded.
        assertEquals("com.yc.gloryfitpro.fileprovider", uri.getAuthority());
        byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), "share/" + uri.getLastPathSegment()).toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(image);
        // The image is as wide as the details block.
        assertEquals(details.getWidth(), image.getWidth());
        // the map, then the details and charts with the footer, which is shown only for the picture
        assertTrue(image.getHeight() > map.getHeight() + details.getHeight());
        // The footer is hidden again once the picture has been made.
        assertEquals(View.GONE, root.findViewById(R.id.includeLogo).getVisibility());
    }

    @Test
    public void theAltitudeChartRunsFromTheFirstToTheLastPointWithAnAltitude() {
        SportRecords.storeRun();
        // no altitude yet at the start, as is common, nor at the last point
        GPSDataDaoDao dao = GreenDaoHelper.getInstance().getDaoSession().getGPSDataDaoDao();
        List<GPSDataDao> points = dao.loadAll();
        // Points 0 and 4 lose their altitude, leaving points 1 to 3, one minute apart, with a
        // value.
        points.get(0).setAltitude(0);
        points.get(4).setAltitude(0);
        dao.updateInTx(points);
        View charts = page(open(1, SportRecords.RUN), 1).requireView();
        LineChart altitude = charts.findViewById(R.id.includeAltitude).findViewById(R.id.mAltitudeLineChar);
        // The chart starts at x 0 for point 1 and ends at 120 s for point 3, two minutes later.
        assertEquals(0f, altitude.getData().getDataSets().get(0).getEntryForIndex(0).getX(), 0);
        assertEquals(120f, altitude.getXAxis().getAxisMaximum(), 0);
    }

    @Test
    public void aTrackEventOnTheGoogleMapRoutePageLeavesItsRoute() {
        SportRecords.storeRun();
        // Outside China the route page draws on the Google map fragment.
        SPDao.getInstance().setUserInChina(false);
        HistoryTrackAMapFragment track = (HistoryTrackAMapFragment) page(open(1, SportRecords.RUN), 0);
        // A track event of type 1 with two other points arrives after the stored route is drawn;
        // the map is expected to keep only the stored route's single polyline.
        track.onWatchEventBusTrack(new EventBusTrack(1, List.of(new LatLng(48.85, 2.35), new LatLng(48.86, 2.36))));
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) track.getChildFragmentManager().findFragmentById(R.id.fragment_google_map)).getMapAsync(map::set);
        idle();
        assertEquals(1, map.get().getPolylines().size());
    }

    @Test
    public void theChinaMapOfTheSharePageIsReleasedWithTheScreen() {
        SportRecords.storeRun();
        SPDao.getInstance().setUserInChina(true);
        // Built through a controller rather than open, so the activity can be destroyed later in
        // the test.
        Intent intent = new Intent().putExtra(HistoryDetailActivity.KEY_SPORT_TYPE, 1).putExtra(HistoryDetailActivity.KEY_SPORT_DATE, SportRecords.RUN);
        ActivityController<HistoryDetailActivity> detail = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup();
        TextureMapView map = page(detail.get(), 2).requireView().findViewById(R.id.mAmap);
        // getMap succeeds while the screen is alive, which the later throw is compared against.
        map.getMap();
        detail.destroy();
        // the stand-in map, once destroyed, is no longer created
        assertThrows(IllegalStateException.class, map::getMap);
    }
}
