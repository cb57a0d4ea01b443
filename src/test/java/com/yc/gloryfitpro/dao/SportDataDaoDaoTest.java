/*
 * Checks that every column of the workout entity survives a round trip through GreenDao and
 * SQLite. Two workouts with distinct values in every column are inserted, the identity cache is
 * dropped so loadAll must rebuild entities from rows, and each rebuilt entity is compared field by
 * field with its original. A column the DAO fails to bind or read shows up as a mismatch, and
 * because the two workouts differ everywhere, two columns swapped between rows would also fail.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

/* The workout table, through GreenDaoHelper: every column goes to SQLite and comes back. */
@RunWith(RobolectricTestRunner.class)
public class SportDataDaoDaoTest {

    @Test
    public void workoutsComeBackFromSQLiteWithEveryColumn() {
        SportDataDaoDao dao = GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao();
        // Emptied first so the table holds only the two rows this test inserts and the size check
        // of 2 holds.
        dao.deleteAll();
        SportDataDao walk = workout(1, "20240315073005");
        SportDataDao swim = workout(2, "20240316184512");
        dao.insert(walk);
        dao.insert(swim);

        // drop the identity cache, so loadAll builds new entities from the rows
        dao.detachAll();
        List<SportDataDao> rows = dao.loadAll();
        // Rows come back in no fixed order; sorting by the ids insert assigned puts the first
        // workout first.
        rows.sort(Comparator.comparing(SportDataDao::getAutoincrementId));

        assertEquals(2, rows.size());
        // Different instances prove the rows were rebuilt from SQLite rather than handed back from
        // the cache.
        assertNotSame(walk, rows.get(0));
        assertNotSame(swim, rows.get(1));
        assertSameColumns(walk, rows.get(0));
        assertSameColumns(swim, rows.get(1));
    }

    /* n = 1 or 2 gives each column its own non-zero value, different in the two workouts */
    private static SportDataDao workout(int n, String startDate) {
        // The null key lets insert assign the id. The end date is the start's first eight
        // characters followed by "08150" and n, and the calendar value is those eight characters
        // alone. The numbers scale with n, so no value is zero and the two workouts differ; for
        // example, step is 1005 for n = 1 and 2005 for n = 2, and distance is 2.0 and 3.7.
        return new SportDataDao(null, "user" + n + "@example.com", startDate,
                startDate.substring(0, 8) + "08150" + n, startDate.substring(0, 8),
                1000 * n + 5, 1.7f * n + 0.3f, 123.45f * n, 80 + n, 150 + n, 50 + n, 300 + n,
                1800 * n + 12, 4 + n, 5.83f + n, 2.9f * n, 0.17f * n, 3.61f + n, 0.42f * n,
                160 + n, 70 + n, 40 + n, 20 + n, 3 + n, 110 + n, 1 + n, 25 * n, 10 + n, 33 + n,
                120 + n, 180 + n, 95 + n, 60 + n, 55 + n, 6 + n, 5 + n, 90 + n, 45 + n);
    }

    /**
     * Floats are compared with a delta of 0: a float widened to SQLite's double REAL and narrowed
     * back is unchanged, so any difference means a wrong column.
     */
    private static void assertSameColumns(SportDataDao e, SportDataDao a) {
        // The expected id is the one insert wrote back into the original entity.
        assertEquals(e.getAutoincrementId(), a.getAutoincrementId());
        assertEquals(e.getAccount(), a.getAccount());
        assertEquals(e.getStartDate(), a.getStartDate());
        assertEquals(e.getEndDate(), a.getEndDate());
        assertEquals(e.getCalendar(), a.getCalendar());
        assertEquals(e.getStep(), a.getStep());
        assertEquals(e.getDistance(), a.getDistance(), 0f);
        assertEquals(e.getCalories(), a.getCalories(), 0f);
        assertEquals(e.getHeart(), a.getHeart());
        assertEquals(e.getMaxHeart(), a.getMaxHeart());
        assertEquals(e.getMinHeart(), a.getMinHeart());
        assertEquals(e.getCount(), a.getCount());
        assertEquals(e.getDuration(), a.getDuration());
        assertEquals(e.getSportsType(), a.getSportsType());
        assertEquals(e.getPace(), a.getPace(), 0f);
        assertEquals(e.getRealSpeed(), a.getRealSpeed(), 0f);
        assertEquals(e.getVerSpeed(), a.getVerSpeed(), 0f);
        assertEquals(e.getMaxSpeed(), a.getMaxSpeed(), 0f);
        assertEquals(e.getMinSpeed(), a.getMinSpeed(), 0f);
        assertEquals(e.getFrequency(), a.getFrequency());
        assertEquals(e.getStride(), a.getStride());
        assertEquals(e.getLongestStreak(), a.getLongestStreak());
        assertEquals(e.getCurConsecutiveTimes(), a.getCurConsecutiveTimes());
        assertEquals(e.getTripped(), a.getTripped());
        assertEquals(e.getJumpRopeFrequency(), a.getJumpRopeFrequency());
        assertEquals(e.getSwimType(), a.getSwimType());
        assertEquals(e.getSwimPoolLength(), a.getSwimPoolLength());
        assertEquals(e.getTripTimes(), a.getTripTimes());
        assertEquals(e.getSwimAverageSwolf(), a.getSwimAverageSwolf());
        assertEquals(e.getAltitude(), a.getAltitude());
        assertEquals(e.getHighestAltitude(), a.getHighestAltitude());
        assertEquals(e.getLowestAltitude(), a.getLowestAltitude());
        assertEquals(e.getTotalRiseHeight(), a.getTotalRiseHeight());
        assertEquals(e.getTotalDropHeight(), a.getTotalDropHeight());
        assertEquals(e.getFloorsUp(), a.getFloorsUp());
        assertEquals(e.getFloorsDown(), a.getFloorsDown());
        assertEquals(e.getPullTime(), a.getPullTime());
        assertEquals(e.getFreeTime(), a.getFreeTime());
    }
}
