package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import standin.LocationFeed;

@RunWith(RobolectricTestRunner.class)
public class SportRecordActivityTest {
    private static final double STEP = 0.0001;

    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /* the i-th fix going north at 3 m/s, 11 m apart */
    private static void fix(int i) throws InterruptedException {
        Location location = new Location("gps");
        location.setLatitude(48.85 + i * STEP);
        location.setLongitude(2.35);
        location.setSpeed(3f);
        LocationFeed.push(location);
        idle(1000);
    }

    @Test
    public void aRunRecordedByThePhoneIsSavedWithItsFilteredTrackAndListed() throws Exception {
        SportRecords.storeRun();
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<GoogleLocationService> location = Robolectric.buildService(GoogleLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GoogleLocationService.class), location.get().onBind(null));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PageFragment page = PageFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(R.id.btStartSport).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        SportRecordActivity record = Robolectric.buildActivity(SportRecordActivity.class, opened).setup().get();
        idle(200);

        record.findViewById(R.id.btStart).performClick();
        for (int i = 0; i < 6; i++) {
            fix(i); // three to settle, then three points
        }
        record.findViewById(R.id.btPause).performClick();
        fix(6); // ignored
        record.findViewById(R.id.btContinue).performClick();
        for (int i = 7; i < 12; i++) {
            fix(i); // three to settle again, then two points
        }
        assertEquals("0.06", ((TextView) record.findViewById(R.id.tvDistance)).getText().toString());
        record.findViewById(R.id.btSave).performClick();
        idle(500);

        List<SportDataDao> sports = GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().loadAll();
        assertEquals(1, sports.size());
        assertEquals(1, sports.get(0).getSportsType());
        assertEquals(5 * 11.12, sports.get(0).getDistance(), 0.5);
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(Long.valueOf(sports.get(0).getStartDate()), 1);
        int[] kept = {3, 4, 5, 10, 11};
        assertEquals(kept.length, track.size());
        for (int i = 0; i < kept.length; i++) {
            assertEquals(48.85 + kept[i] * STEP, track.get(i).getGpsLatitude(), 1e-5);
        }
        assertTrue(record.isFinishing());
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
